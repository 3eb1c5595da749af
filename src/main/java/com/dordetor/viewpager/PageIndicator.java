package com.dordetor.viewpager;

import android.support.v4.view.ViewPager;

/**
 * A view that shows which page of a ViewPager is on screen.
 */
public interface PageIndicator {

	/**
	 * Binds the indicator to the pager; the pager's page changes then reach the indicator and,
	 * through it, the listener set with setOnPageChangeListener.
	 */
	void setViewPager(ViewPager view);

	/**
	 * Moves the bound pager, and the indicator with it, to the given page.
	 */
	void setCurrentItem(int item);

	/**
	 * The listener that receives the bound pager's page changes.
	 */
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
