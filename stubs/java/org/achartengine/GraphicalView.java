// Stand-in for AChartEngine (not served): a view that draws the dataset's series as lines inside the
// renderer's axis ranges (ranges left unset follow the data).
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public void repaint() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] m = renderer.getMargins();
        float left = m.length > 1 ? m[1] : 0, top = m.length > 0 ? m[0] : 0;
        float right = getWidth() - (m.length > 3 ? m[3] : 0), bottom = getHeight() - (m.length > 2 ? m[2] : 0);
        if (renderer.getMarginsColor() != 0) {
            canvas.drawColor(renderer.getMarginsColor());
        }
        if (renderer.getBackgroundColor() != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getBackgroundColor());
            canvas.drawRect(left, top, right, bottom, paint);
        }
        double minX = renderer.getXAxisMin(), maxX = renderer.getXAxisMax();
        double minY = renderer.getYAxisMin(), maxY = renderer.getYAxisMax();
        int count = dataset.getSeriesCount();
        for (int s = 0; s < count; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                double x = series.getX(i), y = series.getY(i);
                if (Double.isNaN(renderer.getXAxisMin())) minX = Double.isNaN(minX) ? x : Math.min(minX, x);
                if (Double.isNaN(renderer.getXAxisMax())) maxX = Double.isNaN(maxX) ? x : Math.max(maxX, x);
                if (Double.isNaN(renderer.getYAxisMin())) minY = Double.isNaN(minY) ? y : Math.min(minY, y);
                if (Double.isNaN(renderer.getYAxisMax())) maxY = Double.isNaN(maxY) ? y : Math.max(maxY, y);
            }
        }
        // Only horizontal grid lines and two bare axes are drawn, with no labels, legend or point
        // markers. So xLabels, showLegend, yLabelsAlign and pointSize change nothing here, unlike
        // AChartEngine's line chart, which draws axis labels and a legend.
        if (renderer.isShowGrid()) {
            paint.setColor(renderer.getGridColor());
            paint.setStrokeWidth(1f);
            for (int i = 0; i <= renderer.getYLabels(); i++) {
                float gy = top + (bottom - top) * i / Math.max(1, renderer.getYLabels());
                canvas.drawLine(left, gy, right, gy, paint);
            }
        }
        paint.setColor(renderer.getAxesColor());
        paint.setStrokeWidth(1f);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        double spanX = maxX - minX, spanY = maxY - minY;
        if (!(spanX > 0) || !(spanY > 0)) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        for (int s = 0; s < count; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer r = s < renderer.getSeriesRendererCount() ? renderer.getSeriesRendererAt(s) : null;
            paint.setColor(r != null ? r.getColor() : renderer.getLabelsColor());
            paint.setStrokeWidth(r != null ? r.getLineWidth() : 1f);
            float px = 0, py = 0;
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = (float) (left + (series.getX(i) - minX) / spanX * (right - left));
                float y = (float) (bottom - (series.getY(i) - minY) / spanY * (bottom - top));
                if (i > 0) {
                    canvas.drawLine(px, py, x, y, paint);
                }
                px = x;
                py = y;
            }
        }
    }
}
