// Stand-in for AChartEngine (not served): makes chart views.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public final class ChartFactory {
    private ChartFactory() {
    }

    public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        // There is no parameter check here. AChartEngine throws IllegalArgumentException when the
        // dataset or renderer is null or their series counts differ. This stub accepts both, and
        // GraphicalView draws a series without a renderer in the labels colour at width 1.
        return new GraphicalView(context, dataset, renderer);
    }
}
