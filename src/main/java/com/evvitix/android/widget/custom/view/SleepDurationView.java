/*
 * Compound view that shows a sleep duration as bold number views, each followed by a unit view,
 * with an optional content label and coloured icon. The constructor reads styled attributes into
 * fields. initView then inflates the layout and applies them, and setTime(0) fills the starting
 * value. The setTime overloads replace every child of the container and read the stored colours
 * and text sizes on each call, so the values read in the constructor style all later text.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.common.lang.text.StringUtils;

public class SleepDurationView extends RelativeLayout {
    private LinearLayout container;
    private RelativeLayout contentLayout;
    private TextView contentText;
    private ImageView iconView;

    /**
     * Paddings are pixel values from getDimension, cast to int when applied.
     */
    private float paddingTop;
    private float containerPaddingBottom, textPaddingBottom, paddingBottom;
    private float valueTextSize, contentTextSize, unitTextSize;
    private int valueColor, contentColor, iconColor, unitColor;
    /**
     * Set only when the icon colour attribute is present. It controls both the icon and the extra
     * paddings.
     */
    private boolean showIcon = false;
    private String contentString = "";
    private Context context;

    private String logTag = "SleepDurationView-->";

    public SleepDurationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The loop visits only attributes that have a value, from the XML or the default style.
        // Absent attributes keep their field defaults, which is zero for the numeric fields.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SleepDurationView, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);

            // The cases match each attribute's index within the SleepDurationView styleable array,
            // as returned by getIndex.
            switch (attr) {
                case 0:
                    valueColor = typedArray.getColor(attr, Color.parseColor("#000000"));
                    break;

                case 1:
                    contentColor = typedArray.getColor(attr, Color.parseColor("#000000"));
                    break;

                case 2:
                    iconColor = typedArray.getColor(attr, Color.parseColor("#000000"));
                    showIcon = true;
                    break;

                case 3:
                    unitColor = typedArray.getColor(attr, Color.parseColor("#000000"));
                    break;

                case 4:
                    paddingTop = typedArray.getDimension(attr, 14);
                    break;

                case 5:
                    containerPaddingBottom = typedArray.getDimension(attr, 14);
                    break;

                case 6:
                    textPaddingBottom = typedArray.getDimension(attr, 14);
                    break;

                case 7:
                    paddingBottom = typedArray.getDimension(attr, 14);
                    break;

                case 8:
                    // Text sizes are read in pixels and passed through ConvertUtils.px2sp before being used
                    // with setTextSize.
                    valueTextSize = com.blankj.utilcode.util.ConvertUtils.px2sp(typedArray.getDimension(attr, 14));
                    break;

                case 9:
                    contentTextSize = com.blankj.utilcode.util.ConvertUtils.px2sp(typedArray.getDimension(attr, 14));
                    break;

                case 10:
                    unitTextSize = com.blankj.utilcode.util.ConvertUtils.px2sp(typedArray.getDimension(attr, 14));
                    break;

                case 11:
                    contentString = typedArray.getString(attr);
                    break;

                default:
                    break;

            }

        }

        // Recycled before initView, which reads only the copied fields.
        typedArray.recycle();

        // Order matters: initView needs the fields read above, and setTime needs the container
        // that initView looks up.
        initView(context);
        setTime(0);
    }

    public SleepDurationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepDurationView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with this view as parent, so the layout's views become children here and are
        // found through the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sleep_duration_view, this);
        container = view.findViewById(R.id.sleep_dura_container);
        contentLayout = view.findViewById(R.id.sleep_content_ll);
        contentText = view.findViewById(R.id.sleep_content_text);
        iconView = view.findViewById(R.id.sleep_icon);

        // Without a content string, the label is left untouched here.
        if (!StringUtils.isEmpty(contentString)) {
            contentText.setTextColor(contentColor);
            contentText.setTextSize(contentTextSize);
            contentText.setText(contentString);
        }

        // Container bottom padding is applied whether or not the icon shows. It stays 0 when the
        // attribute is absent.
        container.setPadding(0, 0, 0, (int) containerPaddingBottom);

        if (showIcon) {
            iconView.setVisibility(VISIBLE);
            iconView.setBackgroundColor(iconColor);
            contentText.setPadding(0, 0, 0, (int) textPaddingBottom);
            // This outer padding replaces the view's own padding, with left and right set to 0.
            setPadding(0, (int) paddingTop, 0, (int) paddingBottom);
        }

        invalidate();
    }

    /**
     * Each call reapplies the stored content colour and size. The contentString field is not used
     * here.
     */
    public void setContent(String content) {
        contentText.setText(content);
        contentText.setTextColor(contentColor);
        contentText.setTextSize(contentTextSize);
    }

    public void setTime(int minutes) {
        container.removeAllViews();
        // Under an hour shows one value and one unit: for example, 45 gives 45 followed by the
        // minute string. Negative values also land here.
        if (minutes < 60) {
            String timeStr = String.valueOf(minutes);
            final TextView timeText = new TextView(context);
            final TextView unitText = new TextView(context);
            timeText.setTextSize(valueTextSize);
            timeText.setTextColor(valueColor);
            timeText.getPaint().setFakeBoldText(true);
            unitText.setTextSize(unitTextSize);
            unitText.setTextColor(unitColor);
            timeText.setText(timeStr);
            unitText.setText(" " + context.getString(R.string.minute));

            container.addView(timeText);
            container.addView(unitText);
        } else {
            final TextView houText = new TextView(context);
            final TextView houUnit = new TextView(context);
            houText.setTextSize(valueTextSize);
            houText.setTextColor(valueColor);
            houText.getPaint().setFakeBoldText(true);
            houUnit.setTextSize(unitTextSize);
            houUnit.setTextColor(unitColor);

            // Example: 135 gives hours 2 and minute 15, shown as 2, the hour string, 15 and the
            // minute string. 120 still shows a 0 minute part.
            int hours = minutes / 60;
            int minute = minutes % 60;

            houText.setText(String.valueOf(hours));
            houUnit.setText(" " + context.getString(R.string.hour));
            container.addView(houText);
            container.addView(houUnit);

            final TextView minuText = new TextView(context);
            final TextView minuUnit = new TextView(context);
            minuText.setTextSize(valueTextSize);
            minuText.setTextColor(valueColor);
            minuText.getPaint().setFakeBoldText(true);
            minuUnit.setTextSize(unitTextSize);
            minuUnit.setTextColor(unitColor);

            // The leading spaces separate each pair from the one before it.
            minuText.setText(" " + String.valueOf(minute));
            minuUnit.setText(" " + context.getString(R.string.minute));
            container.addView(minuText);
            container.addView(minuUnit);

        }
    }

    /**
     * Shows arbitrary text as a single bold value with no unit, replacing whatever setTime last
     * added. The content label is not touched.
     */
    public void setTime(String content) {

        TextView contentTex = new TextView(context);
        contentTex.setTextSize(valueTextSize);
        contentTex.setTextColor(valueColor);
        contentTex.setText(content);
        contentTex.getPaint().setFakeBoldText(true);

        container.removeAllViews();
        container.addView(contentTex);

    }
}
