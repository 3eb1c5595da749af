package com.dordetor;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dordetor.SlidingLayout.SlidingMenu;
import com.dordetor.reusables.SmartSuperActivity;

/**
 * Base of the main screen. The sliding menu sm (layout slidingmenumain) holds the SlideMenu
 * fragment in its menu frame, and the activity's content, together with the action bar when
 * setSlidingActionBarEnabled(true) is set, becomes the part that slides over it. sm is static so
 * that fragments can toggle the menu.
 */
public class BaseActivity extends SmartSuperActivity {

	public static SlidingMenu sm;

	public Activity activity;

	private int mTitleRes;

	private boolean mSlidingActionBarEnabled = false;

	public BaseActivity(int titleRes) {
		mTitleRes = titleRes;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setTitle(mTitleRes);
		sm = (SlidingMenu) getLayoutInflater().inflate(R.layout.slidingmenumain, null);
		// On a re-creation the FragmentManager puts the saved SlideMenu back itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new SlideMenu()).commit();
		}
	}

	/**
	 * Whether the action bar slides with the content. Read when the menu is attached, after
	 * onCreate.
	 */
	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
		mSlidingActionBarEnabled = slidingActionBarEnabled;
	}

	/**
	 * The content set in onCreate (or the whole window below the decor) is moved into sm, and sm
	 * takes its place.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		ViewGroup parent = mSlidingActionBarEnabled ? (ViewGroup) getWindow().getDecorView()
				: (ViewGroup) super.findViewById(android.R.id.content);
		View above = parent.getChildAt(0);
		parent.removeView(above);
		// The content needs the window background, or the menu shows through it.
		TypedArray a = getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		above.setBackgroundResource(a.getResourceId(0, 0));
		a.recycle();
		sm.setContent(above);
		parent.addView(sm);
	}

	/**
	 * Views of the menu are found before sm is attached to the window, so the SlideMenu fragment
	 * can be placed in its frame during onStart.
	 */
	@Override
	public <T extends View> T findViewById(int id) {
		T view = super.findViewById(id);
		if (view == null && sm != null) {
			view = sm.findViewById(id);
		}
		return view;
	}
}
