/*
 * Draws a Volley network image clipped to a circle centred in the view, then strokes an optional
 * ring over its edge. The constructor reads the ring's width and colour from the layout attributes
 * once. onDraw clips the canvas, lets the parent draw the centre-cropped bitmap, restores the
 * canvas and then strokes the ring.
 */
package com.dordetor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Network image drawn as a circle that fills the view's shorter side, with an optional ring
 * around it (attributes border_width and border_color).
 */
public class CircleImageView extends NetworkImageView {

	private final Path clip = new Path();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int borderWidth;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK));
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		clip.reset();
		// The clip radius drops by the full border width so the image ends where the ring begins;
		// a 100 by 100 view with a 4 px border clips at 50 - 4 = 46.
		clip.addCircle(cx, cy, radius - borderWidth, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		// A stroke is centred on its circle, so drawing at radius minus half the width covers 46
		// to 50 in that example, just outside the clip.
		if (borderWidth > 0)
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
	}
}
