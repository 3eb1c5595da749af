package com.dordetor.SlidingLayout;

/**
 * Told when a SlidingDrawer has finished opening.
 */
public interface OnDrawerOpenListener {

	public void onDrawerOpened();

}
