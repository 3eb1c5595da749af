// Stand-in for the Emojicon class of the emoji library github.ankushsachdeva.emojicon (not
// available from a registry): one emoji, its code point and the app's image of it
// (com.dordetor.R.drawable.emoji_<hex>). The emoji offered are those that have such an image.
package github.ankushsachdeva.emojicon.emoji;

import android.util.SparseIntArray;

import com.dordetor.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Emojicon {

	private static SparseIntArray icons;

	private final int codePoint;
	private final int icon;

	private Emojicon(int codePoint, int icon) {
		this.codePoint = codePoint;
		this.icon = icon;
	}

	/** The emoji as text (a surrogate pair for code points above U+FFFF). */
	public String getEmoji() {
		return new String(Character.toChars(codePoint));
	}

	public int getIcon() {
		return icon;
	}

	/** The drawable id of the image for this code point, or 0 when there is none. */
	public static int getIcon(int codePoint) {
		return icons().get(codePoint);
	}

	/** Every emoji that has an image, in code point order. */
	public static List<Emojicon> getAll() {
		SparseIntArray map = icons();
		List<Emojicon> all = new ArrayList<Emojicon>(map.size());
		for (int i = 0; i < map.size(); i++) {
			all.add(new Emojicon(map.keyAt(i), map.valueAt(i)));
		}
		return all;
	}

	private static synchronized SparseIntArray icons() {
		if (icons == null) {
			SparseIntArray map = new SparseIntArray();
			for (Field field : R.drawable.class.getFields()) {
				String name = field.getName();
				if (name.startsWith("emoji_")) {
					try {
						map.put(Integer.parseInt(name.substring(6), 16), field.getInt(null));
					} catch (NumberFormatException e) {
						// not an emoji image (no code point in the name)
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			icons = map;
		}
		return icons;
	}
}
