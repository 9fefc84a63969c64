// Stand-in for AChartEngine (not served): axis ranges, colours and the per-series renderers of a chart.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
    private final List<XYSeriesRenderer> renderers = new ArrayList<>();
    private double xAxisMin = Double.NaN;
    private double xAxisMax = Double.NaN;
    private double yAxisMin = Double.NaN;
    private double yAxisMax = Double.NaN;
    private int axesColor = Color.LTGRAY;
    private int labelsColor = Color.LTGRAY;
    private int gridColor = Color.argb(75, 200, 200, 200);
    private int xLabels = 5;
    private int yLabels = 5;
    private int[] margins = {20, 30, 10, 20};
    private int marginsColor = Color.TRANSPARENT;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean showLegend = true;
    private boolean showGrid;
    private Paint.Align yLabelsAlign = Paint.Align.CENTER;
    private float pointSize = 3f;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public double getXAxisMin() { return xAxisMin; }
    public void setXAxisMin(double v) { xAxisMin = v; }
    public double getXAxisMax() { return xAxisMax; }
    public void setXAxisMax(double v) { xAxisMax = v; }
    public double getYAxisMin() { return yAxisMin; }
    public void setYAxisMin(double v) { yAxisMin = v; }
    public double getYAxisMax() { return yAxisMax; }
    public void setYAxisMax(double v) { yAxisMax = v; }
    public int getAxesColor() { return axesColor; }
    public void setAxesColor(int c) { axesColor = c; }
    public int getLabelsColor() { return labelsColor; }
    public void setLabelsColor(int c) { labelsColor = c; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int c) { gridColor = c; }
    public int getXLabels() { return xLabels; }
    public void setXLabels(int n) { xLabels = n; }
    public int getYLabels() { return yLabels; }
    public void setYLabels(int n) { yLabels = n; }
    public int[] getMargins() { return margins; }
    public void setMargins(int[] m) { margins = m; }
    public int getMarginsColor() { return marginsColor; }
    public void setMarginsColor(int c) { marginsColor = c; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int c) { backgroundColor = c; }
    public boolean isShowLegend() { return showLegend; }
    public void setShowLegend(boolean b) { showLegend = b; }
    public boolean isShowGrid() { return showGrid; }
    public void setShowGrid(boolean b) { showGrid = b; }
    public Paint.Align getYLabelsAlign() { return yLabelsAlign; }
    public void setYLabelsAlign(Paint.Align a) { yLabelsAlign = a; }
    public float getPointSize() { return pointSize; }
    public void setPointSize(float s) { pointSize = s; }
}
