package com.dordetor.SlidingLayout;

/**
 * Told when a SlidingDrawer has finished closing.
 */
public interface OnDrawerCloseListener {

	public void onDrawerClosed();

}
