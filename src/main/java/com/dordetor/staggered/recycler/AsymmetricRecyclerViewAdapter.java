package com.dordetor.staggered.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items of an AGVRecyclerViewAdapter out as a grid of rows. Items are taken in order; a
 * row is as high as its highest item, and consecutive items of the same width are stacked in one
 * column while they fit that height. A row takes items until the next one no longer fits the
 * column count. Each tile is the wrapped adapter's own view holder, sized to its spans; the rows
 * are worked out again whenever the wrapped adapter reports a change of its data.
 */
public class AsymmetricRecyclerViewAdapter<T extends AsymmetricItem> extends RecyclerView.Adapter<AsymmetricRecyclerViewAdapter.RowHolder> {

	private final Context context;
	private final AsymmetricRecyclerView recyclerView;
	@SuppressWarnings("rawtypes")
	private final AGVRecyclerViewAdapter wrapped;
	/** Each row is a list of columns, each column the positions of the items stacked in it. */
	private final List<List<List<Integer>>> rows = new ArrayList<List<List<Integer>>>();
	/** Tile view holders not in any row, by view type. */
	private final SparseArray<List<RecyclerView.ViewHolder>> spareTiles = new SparseArray<List<RecyclerView.ViewHolder>>();

	public AsymmetricRecyclerViewAdapter(Context context, AsymmetricRecyclerView recyclerView, AGVRecyclerViewAdapter<?> wrapped) {
		this.context = context;
		this.recyclerView = recyclerView;
		this.wrapped = wrapped;
		wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

			@Override
			public void onChanged() {
				calculateRows();
				notifyDataSetChanged();
			}
		});
		calculateRows();
	}

	private void calculateRows() {
		rows.clear();
		List<Integer> row = new ArrayList<Integer>();
		List<List<Integer>> columns = null;
		for (int position = 0; position < wrapped.getItemCount(); position++) {
			row.add(position);
			List<List<Integer>> packed = pack(row);
			if (packed == null) {
				rows.add(columns);
				row = new ArrayList<Integer>();
				row.add(position);
				packed = pack(row);
			}
			columns = packed;
		}
		if (!row.isEmpty())
			rows.add(columns);
	}

	/**
	 * The columns of one row holding the given items, or null where they are too wide for it
	 * (a single item always makes a row).
	 */
	private List<List<Integer>> pack(List<Integer> items) {
		int height = 0;
		for (int position : items)
			height = Math.max(height, wrapped.getItem(position).getRowSpan());

		List<List<Integer>> columns = new ArrayList<List<Integer>>();
		List<Integer> column = null;
		int width = 0;
		int filled = 0;
		for (int position : items) {
			AsymmetricItem item = wrapped.getItem(position);
			if (column != null && wrapped.getItem(column.get(0)).getColumnSpan() == item.getColumnSpan()
					&& filled + item.getRowSpan() <= height) {
				filled += item.getRowSpan();
			} else {
				width += item.getColumnSpan();
				if (width > recyclerView.getColumnCount() && column != null)
					return null;
				column = new ArrayList<Integer>();
				columns.add(column);
				filled = item.getRowSpan();
			}
			column.add(position);
		}
		return columns;
	}

	@Override
	public int getItemCount() {
		return rows.size();
	}

	@Override
	public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new RowHolder(row);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(RowHolder holder, int position) {
		for (RecyclerView.ViewHolder tile : holder.tiles) {
			((ViewGroup) tile.itemView.getParent()).removeView(tile.itemView);
			List<RecyclerView.ViewHolder> spare = spareTiles.get(tile.getItemViewType());
			if (spare == null) {
				spare = new ArrayList<RecyclerView.ViewHolder>();
				spareTiles.put(tile.getItemViewType(), spare);
			}
			spare.add(tile);
		}
		holder.tiles.clear();
		holder.row.removeAllViews();

		// Columns share the row's width by their spans; a tile is as high as a square tile of its
		// spans would be.
		holder.row.setWeightSum(recyclerView.getColumnCount());
		int columnWidth = recyclerView.getColumnWidth();
		int spacing = recyclerView.getHorizontalSpacing();
		List<List<Integer>> columns = rows.get(position);
		for (int c = 0; c < columns.size(); c++) {
			LinearLayout column = new LinearLayout(context);
			column.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
					wrapped.getItem(columns.get(c).get(0)).getColumnSpan());
			if (c > 0)
				columnParams.leftMargin = spacing;
			holder.row.addView(column, columnParams);

			List<Integer> items = columns.get(c);
			for (int i = 0; i < items.size(); i++) {
				int itemPosition = items.get(i);
				int viewType = wrapped.getItemViewType(itemPosition);
				List<RecyclerView.ViewHolder> spare = spareTiles.get(viewType);
				RecyclerView.ViewHolder tile = spare == null || spare.isEmpty()
						? wrapped.createViewHolder(column, viewType) : spare.remove(spare.size() - 1);
				wrapped.bindViewHolder(tile, itemPosition);

				int rowSpan = wrapped.getItem(itemPosition).getRowSpan();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						rowSpan * columnWidth + (rowSpan - 1) * spacing);
				if (i > 0)
					params.topMargin = spacing;
				column.addView(tile.itemView, params);
				holder.tiles.add(tile);
			}
		}
	}

	public static class RowHolder extends RecyclerView.ViewHolder {

		final LinearLayout row;
		final List<RecyclerView.ViewHolder> tiles = new ArrayList<RecyclerView.ViewHolder>();

		RowHolder(LinearLayout row) {
			super(row);
			this.row = row;
		}
	}
}
