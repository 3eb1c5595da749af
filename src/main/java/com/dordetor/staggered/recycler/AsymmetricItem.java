package com.dordetor.staggered.recycler;

/**
 * An item of an AsymmetricRecyclerView: how many columns wide and how many rows high its tile is.
 */
public interface AsymmetricItem {

	int getColumnSpan();

	int getRowSpan();
}
