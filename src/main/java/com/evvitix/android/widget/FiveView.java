/*
 * Draws a solid red five-pointed star whose points lie on a circle of radius half the view width,
 * centred at (radius, radius). The path visits every second vertex of a regular pentagon, starting
 * at the top, so its edges cross to form the star.
 */
package com.evvitix.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class FiveView extends View{
	
	@SuppressLint("NewApi")
	public FiveView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public FiveView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FiveView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FiveView(Context context) {
		super(context);
	}
	
	/**
	 * Both helpers take whole degrees and convert them to radians before calling Math.
	 */
	float cosDegrees( int deg){
		return (float) Math.cos(deg*Math.PI/180);
	}
	
	float sinDegrees( int deg){
		return (float) Math.sin(deg*Math.PI/180);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		//大圆半径
		int raidus = getWidth()/2;
		// Moves the origin to the circle centre so vertices use signed offsets. Only the width
		// sets the radius, so a view shorter than it is wide clips the lower points.
		canvas.translate(raidus, raidus);
		Path path = new Path();
		path.moveTo(0, -raidus);
		path.lineTo(raidus*sinDegrees(36),raidus*cosDegrees(36));
		path.lineTo(-raidus*sinDegrees(72), -raidus*cosDegrees(72));
		path.lineTo(raidus*sinDegrees(72), -raidus*cosDegrees(72));
		path.lineTo(-raidus*sinDegrees(36), raidus*cosDegrees(36));
		path.close();
		
		Paint paintFR = new Paint();
		paintFR.setAntiAlias(true);
		paintFR.setColor(0xffff0000);
		paintFR.setStyle(Paint.Style.FILL);
		paintFR.setStrokeWidth(5);
		
		canvas.drawPath(path, paintFR);
		
	}
	
}
