/*
 * RecyclerView whose measured height can be capped by a value read from its MaxHeightRecyclerView
 * XML attribute.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;

public class MaxHeightRecyclerView extends RecyclerView {

	/**
	 * Zero means no cap. The one-argument constructor never reads attributes, so the value stays 0
	 * there.
	 */
	private int maxHeight;

	public MaxHeightRecyclerView(Context context) {
		super(context);
	}

	public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

		// Reads index 0 of the styleable; if the attribute is absent, the current value 0 is kept.
		// Negative layout values such as match_parent or wrap_content also leave no cap, because
		// onMeasure only applies a positive value.
		maxHeight = a.getLayoutDimension(0, maxHeight);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		if(maxHeight > 0) {
			// The parent's height spec is replaced by AT_MOST maxHeight, so the list can be
			// shorter than the cap but never taller.
			heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthSpec, heightSpec);
	}
}
