package com.dordetor.customComponents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button drawn in OpenSans Regular, loaded from the app's assets.
 */
public class ButtonOpenSansRegular extends Button {

	public ButtonOpenSansRegular(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/opensans_regular.ttf"));
	}
}
