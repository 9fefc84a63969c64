/*
 * Shows an integer as a centered row of ImageViews, one per digit plus an optional leading sign,
 * with drawables looked up by name at runtime. setNum picks the name prefixes from the sign,
 * stores the absolute value and calls rebuildDigits, which recreates every child view.
 * Non-negative values use the "num_" images with a "plus" sign, and negative values use the
 * "num_blue_" images with a "subtract" sign.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvitix.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class KissNumView extends LinearLayout {
    private List<String> digits;
    private String imagePrefix;
    private String signPrefix;
    private int digitSize = 18;
    private Resources resources;
    private int value = 0;
    private boolean showSign = true;

    public KissNumView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public KissNumView(Context context) {
        super(context);

        init();
    }

    private void rebuildDigits() {
        removeAllViews();

        digits = new ArrayList<>();
        int value = this.value;
        // Peels off digits starting with the least significant one and inserts each at the front,
        // so 305 becomes "3", "0", "5". A value of 0 yields no digits and is handled on the next
        // line.
        while (value > 0) {
            digits.add(0, String.valueOf(value % 10));

            value /= 10;
        }
        if (digits.size() == 0) digits.add(0, String.valueOf(0));
        // The sign name is later joined to the image prefix like the digits, giving names such as
        // num_plus or num_blue_subtract.
        if (showSign) digits.add(0, signPrefix);

        for (String digit : digits) {
            ImageView imageView = new ImageView(getContext());
            // Height is fixed at digitSize dp, width follows the image, and each view gets a 1 dp
            // margin on both sides.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(getContext(), digitSize));
            layoutParams.setMargins(AppUtils.dpToPx(getContext(), 1), 0, AppUtils.dpToPx(getContext(), 1), 0);
            // A drawable named prefix plus element, such as num_blue_7, must exist in this
            // package's drawables for each element shown.
            int drawableId = resources.getIdentifier(imagePrefix + digit, "drawable", getContext().getPackageName());
            imageView.setImageDrawable(resources.getDrawable(drawableId));
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
        }
    }

    private void init() {
        resources = getResources();
        setGravity(Gravity.CENTER);
        // Renders the initial value 0, with the sign shown by default.
        setNum(value);
    }

    public void setNumWithSign(int num, boolean show) {
        showSign = show;
        // A negative number always shows its sign, even when show is false.
        if (num < 0) showSign = true;

        setNum(num);
    }

    public void setNum(int num) {
        if (num >= 0) {
            signPrefix = "plus";
            imagePrefix = "num_";
        } else {
            signPrefix = "subtract";
            imagePrefix = "num_blue_";
        }

        value = Math.abs(num);

        rebuildDigits();
    }

    public void setSize(int size) {
        // The size is in dp; the rebuild applies the new height to every digit.
        digitSize = size;
        rebuildDigits();
    }
}
