package com.dordetor.staggered.recycler;

import android.content.Context;

public class Utils {

	/**
	 * dp converted to pixels at the display's density, rounded.
	 */
	public static int dpToPx(Context context, float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
