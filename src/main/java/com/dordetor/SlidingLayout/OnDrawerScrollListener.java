package com.dordetor.SlidingLayout;

/**
 * Told when a SlidingDrawer starts moving (drag or animation) and when it comes to rest.
 */
public interface OnDrawerScrollListener {

	public void onScrollStarted();

	public void onScrollEnded();

}
