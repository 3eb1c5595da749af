// Stand-in for the emoji library github.ankushsachdeva.emojicon (not available from a registry):
// EmojiconTextView is a TextView that shows each emoji of its text as the app's image of it
// (com.dordetor.R.drawable.emoji_<hex>), sized by the attribute emojiconSize or else the text size.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dordetor.R;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconTextView extends TextView {

	private int emojiconSize;

	public EmojiconTextView(Context context) {
		super(context);
		init(null);
	}

	public EmojiconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
		emojiconSize = a.getDimensionPixelSize(R.styleable.Emojicon_emojiconSize, (int) getTextSize());
		a.recycle();
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (text != null && text.length() > 0) {
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			int size = emojiconSize > 0 ? emojiconSize : (int) getTextSize();
			for (int i = 0; i < builder.length(); ) {
				int codePoint = Character.codePointAt(builder, i);
				int length = Character.charCount(codePoint);
				int icon = Emojicon.getIcon(codePoint);
				if (icon != 0) {
					Drawable drawable = getResources().getDrawable(icon);
					drawable.setBounds(0, 0, size, size);
					builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), i, i + length,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				i += length;
			}
			text = builder;
		}
		super.setText(text, type);
	}
}
