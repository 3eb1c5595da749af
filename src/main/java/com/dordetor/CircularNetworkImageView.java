package com.dordetor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The slide menu's profile picture: a network image drawn as a circle.
 */
public class CircularNetworkImageView extends CircleImageView {

	public CircularNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
