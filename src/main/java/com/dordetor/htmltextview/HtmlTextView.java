package com.dordetor.htmltextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows a piece of HTML as styled text, with its links clickable.
 */
public class HtmlTextView extends TextView {

	public HtmlTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * With useLocalDrawables an {@code <img src="name">} is drawn from the app's drawable of that
	 * name (a path and an extension are ignored); an image that is not found, or any image
	 * without the flag, shows as a placeholder character.
	 */
	public void setHtmlFromString(String html, boolean useLocalDrawables) {
		Html.ImageGetter imageGetter = null;
		if (useLocalDrawables) {
			imageGetter = new Html.ImageGetter() {

				@Override
				public Drawable getDrawable(String source) {
					String name = source.substring(source.lastIndexOf('/') + 1);
					if (name.indexOf('.') > 0)
						name = name.substring(0, name.indexOf('.'));
					int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
					if (id == 0)
						return null;
					Drawable drawable = getResources().getDrawable(id);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					return drawable;
				}
			};
		}
		setText(Html.fromHtml(html, imageGetter, null));
		setMovementMethod(LinkMovementMethod.getInstance());
	}
}
