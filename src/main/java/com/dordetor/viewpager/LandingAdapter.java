/*
 * Supplies the three intro pages of a fragment pager, with positions 0 to 2 mapped to Landing1,
 * Landing2 and Landing3.
 */
package com.dordetor.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dordetor.Landing1;
import com.dordetor.Landing2;
import com.dordetor.Landing3;

/**
 * The intro pages of the Landing screen, in order.
 */
public class LandingAdapter extends FragmentPagerAdapter {

	public LandingAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return new Landing1();
		case 1:
			return new Landing2();
		// Any position from 2 upward gives Landing3; getCount keeps the pager to 3 pages.
		default:
			return new Landing3();
		}
	}

	@Override
	public int getCount() {
		return 3;
	}
}
