package com.dordetor.customComponents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn in OpenSans Regular, loaded from the app's assets.
 */
public class TextViewOpenSansRegular extends TextView {

	public TextViewOpenSansRegular(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/opensans_regular.ttf"));
	}
}
