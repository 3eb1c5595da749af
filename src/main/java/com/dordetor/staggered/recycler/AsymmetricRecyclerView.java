package com.dordetor.staggered.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A vertical list of grid rows in which a tile may span several columns and rows. The rows are
 * laid out by AsymmetricRecyclerViewAdapter; this view holds the grid's column count and spacing
 * and the column width that follows from them.
 */
public class AsymmetricRecyclerView extends RecyclerView {

	private int requestedColumnCount = 1;
	private int requestedHorizontalSpacing;

	public AsymmetricRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutManager(new LinearLayoutManager(context));
	}

	public void setRequestedColumnCount(int requestedColumnCount) {
		this.requestedColumnCount = requestedColumnCount;
	}

	/**
	 * The space in pixels between neighbouring tiles, across and down.
	 */
	public void setRequestedHorizontalSpacing(int requestedHorizontalSpacing) {
		this.requestedHorizontalSpacing = requestedHorizontalSpacing;
	}

	int getColumnCount() {
		return requestedColumnCount;
	}

	int getHorizontalSpacing() {
		return requestedHorizontalSpacing;
	}

	/**
	 * The size of a one-column tile, which is also the height of a one-row tile: the width inside
	 * the padding, less the spaces between the columns, shared out among the columns.
	 */
	int getColumnWidth() {
		int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		return Math.max(0, (width - (requestedColumnCount - 1) * requestedHorizontalSpacing) / requestedColumnCount);
	}
}
