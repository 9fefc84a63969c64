// Stand-in for AChartEngine (org.achartengine, not served): point marker styles.
package org.achartengine.chart;

public enum PointStyle {
    X, CIRCLE, TRIANGLE, SQUARE, DIAMOND, POINT
}
