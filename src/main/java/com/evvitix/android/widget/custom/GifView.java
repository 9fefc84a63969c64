/*
 * Plays an animated GIF through android.graphics.Movie, scaled to the view's width. The movie
 * comes from the gif attribute at construction or from setMovie or setMovieResource. onMeasure
 * derives the scale and height from the movie's size, and onLayout centres it. onDraw picks the
 * frame from elapsed uptime, draws it and requests another while the view is visible and not
 * paused. The visibility callbacks keep the visible flag current, so a hidden view stops
 * scheduling frames and resumes when shown.
 */
package com.evvitix.android.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.R;

public class GifView extends View {

	/**
	 * Called when playback nears the end of a loop, with the running loop count.
	 */
	public interface GifLoopListener {
		void onRepeat(int nCurrentRepeat);
	}

	private long startTime;
	private Movie movie;
	private int movieTime = 0;
	private int loopCount;
	private float scale;
	private int viewWidth;
	private int viewHeight;
	private float offsetY;
	private float offsetX;

	private GifLoopListener repeatListener;
	private int resourceId;
	private boolean visible = true;

	public GifView(Context context) {
		this(context, null);
	}

	public GifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	@SuppressLint("NewApi")
	private void scheduleRedraw() {
		// Frames are requested only while visible; the visibility callbacks call this again when
		// the flag turns true, which restarts the frame loop. From Android 4.1, the redraw is tied
		// to the next animation frame.
		if (visible) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				postInvalidateOnAnimation();
			} else {
				invalidate();
			}
		}
	}
	@SuppressLint("NewApi")
	private void init(Context context, AttributeSet attrs, int defStyle) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.GifView, defStyle, R.style.GifTheme);
		// -1 means no gif attribute was given; no movie is decoded, and onDraw draws nothing until
		// one is set.
		resourceId = array.getResourceId(R.styleable.GifView_gif, -1);
		paused = array.getBoolean(R.styleable.GifView_paused, false);
		array.recycle();

		if (resourceId != -1) {
			movie = Movie.decodeStream(getResources().openRawResource(
					resourceId));
		}
	}

	private void drawFrame(Canvas canvas) {
		movie.setTime(movieTime);
		canvas.save();
		// The canvas is scaled, so the offsets are divided by scale to land at the same view
		// pixels after scaling.
		canvas.scale(scale, scale);
		movie.draw(canvas, offsetX / scale, offsetY / scale);
		canvas.restore();
	}

	private void advanceFrame() {
		long t = SystemClock.uptimeMillis();
		if (startTime == 0) {
			startTime = t;
		}
		int duration = movie.duration();
		if (duration == 0) {
			duration = 1500;
		}

		// The frame time is the time since the first frame, wrapped to the duration. A reported
		// duration of 0 is treated as 1500 ms, so 3200 ms after start gives frame time 200.
		movieTime = (int) ((t - startTime) % duration);

		// A loop is counted whenever a drawn frame lands in the last 20 ms of the duration, so the
		// count depends on when frames happen to be drawn.
		if ((duration - movieTime) <= 20) {
			loopCount++;
			if (repeatListener != null) {
				repeatListener.onRepeat(loopCount);
			}
		}
	}

	public Movie getMovie() {
		return movie;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie != null) {
			// When paused, the frame at the stored movieTime is redrawn without advancing, and no
			// further frame is requested.
			if (!paused) {
				advanceFrame();
				drawFrame(canvas);
				scheduleRedraw();
			} else {
				drawFrame(canvas);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// viewWidth equals the measured width, so offsetX is normally 0, and offsetY centres the
		// movie vertically when the view is taller than the scaled movie.
		offsetX = (getWidth() - viewWidth) / 2.0f;
		offsetY = (getHeight() - viewHeight) / 2.0f;
		visible = getVisibility() == View.VISIBLE;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int desiredHeight;
		int desiredWidth;
		if (movie != null) {
			int gifWidth = movie.width();
			int gifHeight = movie.height();
			int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
			// scale is measured width over GIF width: a 100x50 GIF in 300 px gives scale 3 and
			// height 150. The height spec is never consulted.
			scale = 1f / ((float) gifWidth / (float) (measureWidth));
			viewWidth = measureWidth;
			viewHeight = (int) (gifHeight * scale);
			desiredWidth = viewWidth;
			desiredHeight = viewHeight;

		} else {
			desiredWidth = getSuggestedMinimumWidth();
			desiredHeight = getSuggestedMinimumHeight();
		}

		setMeasuredDimension(desiredWidth, desiredHeight);
	}

	@SuppressLint("NewApi")
	@Override
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		visible = screenState == SCREEN_STATE_ON;
		scheduleRedraw();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		visible = visibility == View.VISIBLE;
		scheduleRedraw();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		visible = visibility == View.VISIBLE;
		scheduleRedraw();
	}

	public void setMovie(Movie movie) {
		this.movie = movie;
		// requestLayout triggers onMeasure, so the scale and size follow the new movie.
		requestLayout();
	}

	public void setMovieResource(int nResId) {
		loopCount = 0;
		this.resourceId = nResId;
		movie = Movie.decodeStream(getResources().openRawResource(resourceId));
		requestLayout();
	}

	public void setMovieTime(int time) {
		movieTime = time;
		invalidate();
	}

	public void setOnRepeatListener(GifLoopListener listener) {
		repeatListener = listener;
	}

	/**
	 * Written by setPaused and init and read in onDraw; volatile makes a write from another thread
	 * visible to the drawing thread.
	 */
	private volatile boolean paused = false;

	public void setPaused(boolean paused) {
		this.paused = paused;
		if (!paused) {
			// Moving startTime back by movieTime makes playback resume from the frame shown while
			// paused instead of jumping ahead.
			startTime = SystemClock.uptimeMillis() - movieTime;
		}
		invalidate();
	}

}
