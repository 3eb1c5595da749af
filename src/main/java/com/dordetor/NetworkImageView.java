package com.dordetor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Volley's network image view that the user can zoom with two fingers; while it is zoomed the
 * profile screens don't treat a swipe as "next photo".
 */
public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {

	private float scale = 1f;
	private final ScaleGestureDetector scaleDetector;

	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
				setScaleX(scale);
				setScaleY(scale);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		return super.onTouchEvent(event) || scaleDetector.isInProgress();
	}

	public boolean isZoomed() {
		return scale > 1f;
	}
}
