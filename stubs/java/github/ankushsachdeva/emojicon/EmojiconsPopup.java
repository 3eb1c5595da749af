// Stand-in for the emoji library github.ankushsachdeva.emojicon (not available from a registry):
// EmojiconsPopup is an emoji keyboard, a PopupWindow over the soft keyboard's area at the bottom
// of a root view. It offers every emoji the app has an image of in a grid (layout emojicons) and
// tells its listeners which emoji or the backspace key was tapped; it watches the root view's
// layout to find when the soft keyboard opens or closes and how high it is.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dordetor.R;

import java.util.List;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow {

	public interface OnSoftKeyboardOpenCloseListener {
		void onKeyboardOpen(int keyBoardHeight);

		void onKeyboardClose();
	}

	public interface OnEmojiconBackspaceClickedListener {
		void onEmojiconBackspaceClicked(View v);
	}

	/** Height while the keyboard's is unknown, and the least height difference that counts as a keyboard, in dp. */
	private static final int DEFAULT_HEIGHT_DP = 250;
	private static final int MIN_KEYBOARD_HEIGHT_DP = 100;
	/** How long showAtBottomPending waits for the soft keyboard before it shows the popup anyway. */
	private static final long PENDING_TIMEOUT_MS = 500;

	private final View rootView;
	private final float density;
	private boolean keyBoardOpen;
	private boolean pendingOpen;
	private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;
	private EmojiconGridView.OnEmojiconClickedListener onEmojiconClickedListener;
	private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;

	public EmojiconsPopup(View rootView, Context context) {
		super(context);
		this.rootView = rootView;
		density = context.getResources().getDisplayMetrics().density;
		final LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.emojicons, null);

		final List<Emojicon> emojicons = Emojicon.getAll();
		GridView grid = (GridView) view.findViewById(R.id.Emoji_GridView);
		grid.setAdapter(new ArrayAdapter<Emojicon>(context, R.layout.emojicon_item, emojicons) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.emojicon_item, parent, false);
				}
				((ImageView) convertView.findViewById(R.id.emojicon_icon)).setImageResource(getItem(position).getIcon());
				return convertView;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (onEmojiconClickedListener != null) {
					onEmojiconClickedListener.onEmojiconClicked(emojicons.get(position));
				}
			}
		});
		view.findViewById(R.id.emojis_backspace).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onEmojiconBackspaceClickedListener != null) {
					onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
				}
			}
		});

		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight((int) (DEFAULT_HEIGHT_DP * density));
	}

	/** Watches the root view's layout: a visible area shorter than the window by a keyboard's height means the soft keyboard is open. */
	public void setSizeForSoftKeyboard() {
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect visible = new Rect();
				rootView.getWindowVisibleDisplayFrame(visible);
				int heightDifference = rootView.getRootView().getHeight() - visible.bottom;
				if (heightDifference > MIN_KEYBOARD_HEIGHT_DP * density) {
					if (heightDifference != getHeight()) {
						setHeight(heightDifference);
						if (isShowing()) {
							update(-1, heightDifference);
						}
					}
					if (!keyBoardOpen) {
						keyBoardOpen = true;
						if (onSoftKeyboardOpenCloseListener != null) {
							onSoftKeyboardOpenCloseListener.onKeyboardOpen(heightDifference);
						}
					}
					if (pendingOpen) {
						pendingOpen = false;
						showAtBottom();
					}
				} else if (keyBoardOpen) {
					keyBoardOpen = false;
					if (onSoftKeyboardOpenCloseListener != null) {
						onSoftKeyboardOpenCloseListener.onKeyboardClose();
					}
				}
			}
		});
	}

	public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
		onSoftKeyboardOpenCloseListener = listener;
	}

	public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
		onEmojiconClickedListener = listener;
	}

	public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
		onEmojiconBackspaceClickedListener = listener;
	}

	public boolean isKeyBoardOpen() {
		return keyBoardOpen;
	}

	public void showAtBottom() {
		showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	/** Shows the popup once the soft keyboard that is being asked for opens; where none opens (a hardware keyboard), shortly after. */
	public void showAtBottomPending() {
		if (isKeyBoardOpen()) {
			showAtBottom();
			return;
		}
		pendingOpen = true;
		rootView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (pendingOpen) {
					pendingOpen = false;
					showAtBottom();
				}
			}
		}, PENDING_TIMEOUT_MS);
	}
}
