package com.dordetor.customComponents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn in Museo 500, loaded from the app's assets.
 */
public class TextViewMuseo500 extends TextView {

	public TextViewMuseo500(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/museo500.ttf"));
	}
}
