package com.dordetor.staggered.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * The adapter that supplies the tiles of an AsymmetricRecyclerView: its view holders are placed
 * by AsymmetricRecyclerViewAdapter according to the spans of getItem(position).
 */
public abstract class AGVRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	public abstract AsymmetricItem getItem(int position);
}
