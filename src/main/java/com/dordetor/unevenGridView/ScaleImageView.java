package com.dordetor.unevenGridView;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Network image of a grid tile: the picture is scaled to cover the whole cell, cropping what
 * overflows. Where the cell leaves the height open, the tile is as high as it is wide, as far as
 * the cell allows.
 */
public class ScaleImageView extends NetworkImageView {

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredWidth(), heightMeasureSpec));
	}
}
