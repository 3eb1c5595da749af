package com.dordetor.reusables;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norratec.communicationHandler.DataAccessManager;

public class SmartSuperSuperActivity extends FragmentActivity {

	/**
	 * OnResume is true and OnPause false while an activity of the app is resumed.
	 */
	public static boolean OnResume = false;
	public static boolean OnPause = false;
	public static String CURRENT_CLASS_NAME = "";

	@Override
	protected void onResume() {
		super.onResume();
		OnResume = true;
		OnPause = false;
		CURRENT_CLASS_NAME = getClass().getName();
	}

	@Override
	protected void onPause() {
		super.onPause();
		OnResume = false;
		OnPause = true;
	}

	/**
	 * Replaces the text of every TextView and Button, and the hint of every EditText, in the view
	 * tree by its localized message. The English text is the key, and a text without a message
	 * stays as it is. A null view is ignored.
	 */
	public static void changeLang(View view) {
		if (view == null)
			return;
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				changeLang(viewGroup.getChildAt(i));
			}
		} else if (view instanceof EditText) {
			EditText editText = (EditText) view;
			if (editText.getHint() != null) {
				String hint = editText.getHint().toString();
				String localized = DataAccessManager.getLocalizedLang(hint);
				if (!localized.equals(hint))
					editText.setHint(localized);
			}
		} else if (view instanceof TextView) {
			TextView textView = (TextView) view;
			String text = textView.getText().toString();
			String localized = DataAccessManager.getLocalizedLang(text);
			if (!localized.equals(text))
				textView.setText(localized);
		}
	}
}
