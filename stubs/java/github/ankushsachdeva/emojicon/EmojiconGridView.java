// Stand-in for the emoji library github.ankushsachdeva.emojicon (not available from a registry):
// EmojiconGridView holds the listener that is told which emoji was tapped in the grid of the
// EmojiconsPopup (the grid itself is built by EmojiconsPopup).
package github.ankushsachdeva.emojicon;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconGridView {

	public interface OnEmojiconClickedListener {
		void onEmojiconClicked(Emojicon emojicon);
	}
}
