/*
 * A Spinner that swaps its drop-down for a multi-choice dialog. It stores one tick per entry of
 * _items in array and shows the picks as one summary line through a single-entry adapter. If the
 * premium check is on and SmartSuperActivity.isPremium() is false, a tap shows a subscribe alert
 * instead. Entry 0 works as the master tick, kept in step by onClick. buildSelectedItemString
 * renders "All", a comma-joined list or "", and setSelection(List) reads the same forms back.
 * setItems must come first, since the other methods read _items and array directly.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class SpinnerMultipleChoiceRelationshipStatus extends Spinner
		implements DialogInterface.OnMultiChoiceClickListener {

	/**
	 * Holds at most one string, the summary; every update clears it before adding.
	 */
	ArrayAdapter<String> _proxyAdapter;

	String[] _items = null;
	/**
	 * Tick flags matched to _items by index; index 0 is the "All" flag.
	 */
	boolean[] array;

	private boolean isinEdit = true;
	/**
	 * Set by both setCheckForPremium and setToCheckPremium; when true, the dialog opens only for
	 * premium accounts.
	 */
	private boolean isPremiumUser = false;

	Context context;

	public SpinnerMultipleChoiceRelationshipStatus(Context context) {
		super(context);
		this.context = context;
		_proxyAdapter = new ArrayAdapter<String>(context,
				R.layout.multiselectspinner);
		super.setAdapter(_proxyAdapter);
		this.context = context;
	}

	public SpinnerMultipleChoiceRelationshipStatus(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		_proxyAdapter = new ArrayAdapter<String>(context,
				R.layout.multiselectspinner);
		// Goes through super because the overridden setAdapter throws.
		super.setAdapter(_proxyAdapter);
	}

	public void setCheckForPremium(boolean isCheckForPremium) {
		isPremiumUser = isCheckForPremium;
	}

	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
	}

	public void isEditable(boolean isinedit) {
		this.isinEdit = isinedit;
	}

	/**
	 * Writes the same flag as setCheckForPremium.
	 */
	public void setToCheckPremium(boolean ispremium) {
		this.isPremiumUser = ispremium;
	}

	/**
	 * Unticks every entry without refreshing the summary.
	 */
	public void removeSelection(String[] selection) {
		for (int j = 0; j < _items.length; ++j) {
			array[j] = false;
		}
	}

	public void notifyDataSetChanged() {
		_proxyAdapter.notifyDataSetChanged();
	}

	/**
	 * Runs for each tap in the dialog. It stores the tap, applies the master rule to array and the
	 * visible rows, then rewrites the summary. With items [All, A, B] and A ticked, ticking B
	 * gives [false,true,true]; areAllTrue is then true, so entry 0 is ticked and the summary reads
	 * "All".
	 */
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {

		Filter.isChanged = true;
		if (array == null || which >= array.length) {
			throw new IllegalArgumentException(
					"Argument 'which' is out of bounds.");
		}

		array[which] = isChecked;

		_proxyAdapter.clear();

		final AlertDialog alertDialog = (AlertDialog) dialog;
		ListView alertDialogList = alertDialog.getListView();
		if (which == 0) {

			// Index 0 is the "All" entry: toggle every item with it
			if (isChecked) {
				for (int i = 0; i < array.length; i++) {

					// Keeps the visible rows in step with array, which is all the assignments
					// change.
					alertDialogList.setItemChecked(i, true);
					if (!array[i]) {
						array[i] = true;
					}
				}
				
				_proxyAdapter.add("All");

				
			} else {
				for (int i = 0; i < array.length; i++) {
					alertDialogList.setItemChecked(i, false);
					if (array[i]) {
						array[i] = false;
					}
				}
			
				
				_proxyAdapter.add("");

				
			}
		} else {

			// Any other tap drops the master tick and restores it only if every later entry is
			// ticked. Unticking A from [true,true,true] leaves [false,false,true].
			if (array[0]) {
				array[0] = false;
				alertDialogList.setItemChecked(0, false);
			}

			if (areAllTrue()) {
				array[0] = true;
				alertDialogList.setItemChecked(0, true);
			}
		}

		// The joined selection is only printed; the summary is built separately below.
		List<String> selectedItems = getSelectedStrings();
		if (selectedItems.size() > 0) {
			String serviceString = TextUtils.join(",", selectedItems);
			System.out.println("___ " + serviceString);
		} else {
			System.out.println("___ \"\"");
		}

		_proxyAdapter.clear();
		_proxyAdapter.add(buildSelectedItemString());
		// Points the spinner at the adapter's single entry so the new summary is displayed.
		setSelection(0);
	}

	/**
	 * Either shows the subscribe alert or opens a modal dialog over _items and array with this
	 * object as the tap listener. Returns true either way. Unlike the other multi-choice spinners,
	 * it does not mark unsaved changes.
	 */
	@Override
	public boolean performClick() {

		try {
			if (isPremiumUser && !SmartSuperActivity.isPremium()) {
				SmartSuperActivity.showAlertForSubscribe(getContext(),
						getContext().getString(R.string.only_for_premium));
			} else {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						getContext());
				builder.setMultiChoiceItems(_items, array, this);
				builder.setPositiveButton(DataAccessManager
						.getLocalizedLang(getContext().getString(R.string.ok)),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

								// onClick has already written the summary; OK only re-applies
								// "All" when every entry after 0 is ticked.
								if (areAllTrue()) {
									_proxyAdapter.clear();
									_proxyAdapter.add("All");
								}
							}
						});
				// Back presses and outside taps can't close the dialog, so OK is the only exit.
				builder.setCancelable(false);
				AlertDialog dialoge = builder.create();
				if (!isinEdit) {
					for (int i = 0; i < _items.length; i++) {
						dialoge.getListView().setEnabled(false);
					}
				}

				
				dialoge.show();

			}
		} catch (Exception e) {

		}

		return true;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		throw new RuntimeException(
				"setAdapter is not supported by MultiSelectSpinner.");
	}

	public void setItems(String[] items) {
		// Delegates so both overloads share the reset rule below.
		setItems(Arrays.asList(items));
	}

	public void setItems(List<String> items) {
		// Compared before _items is overwritten. List.equals checks element by element in order,
		// so reordered texts count as new entries and clear the ticks.
		boolean sameItems = _items != null && Arrays.asList(_items).equals(items);
		_items = items.toArray(new String[items.size()]);
		// array is allocated on the first call and again when the entries change; the same entries
		// keep their ticks.
		if (array == null || !sameItems) {
			array = new boolean[_items.length];
			Arrays.fill(array, false);
		}
	}

	/**
	 * Ticks each entry whose text equals a given string exactly. Unmatched strings are ignored,
	 * nothing is unticked, and the summary stays as it was.
	 */
	public void setSelection(String[] selection) {

		for (String sel : selection) {
			for (int j = 0; j < _items.length; ++j) {
				if (_items[j].equals(sel)) {
					array[j] = true;
				}
			}
		}
	}

	/**
	 * Restores a saved summary from its first element. "All" in any case ticks everything, a pair
	 * of double quotes clears everything, and otherwise matching entries are ticked on top of
	 * existing ones. An empty list throws from get(0).
	 */
	public void setSelection(List<String> selection) {
		_proxyAdapter.clear();
		if (selection.get(0).equalsIgnoreCase("All")) {
			for (int i = 0; i < array.length; i++) {
				array[i] = true;
			}
			_proxyAdapter.add("All");
			return;
		}

		if (selection.get(0).equalsIgnoreCase("\"\"")) {
			for (int i = 0; i < array.length; i++) {
				array[i] = false;
			}
			_proxyAdapter.add("");
			return;
		}

		for (String sel : selection) {
			for (int j = 0; j < _items.length; ++j) {
				if (_items[j].equals(sel)) {
					array[j] = true;
				}
			}
		}
		// For items [All, A, B], restoring [A, B] ticks entry 0 and shows "All", while [A] shows
		// "A".
		if (areAllTrue()) {
			array[0] = true;
			_proxyAdapter.add("All");
		} else {

			_proxyAdapter.add(buildSelectedItemString());
		}
	}

	public void setSelection(int[] selectedIndicies) {
		// An index out of range throws, but the indices before it stay ticked.
		for (int index : selectedIndicies) {
			if (index >= 0 && index < array.length) {
				array[index] = true;
			} else {
				throw new IllegalArgumentException("Index " + index
						+ " is out of bounds.");
			}
		}
	}

	/**
	 * Returns the texts of ticked entries in item order; ticks [true,true,false] over [All, A, B]
	 * give [A].
	 */
	public List<String> getSelectedStrings() {
		List<String> selection = new LinkedList<String>();
		for (int i = 0; i < _items.length; ++i) {
			if (array[i]) {
				// Skip the "All" entry itself
				if (array[0] && i == 0) {

				} else {

					selection.add(_items[i]);
				}
			}
		}
		return selection;
	}

	/**
	 * Unlike getSelectedStrings, includes index 0 when it is ticked, so [true,true,false] gives
	 * [0,1].
	 */
	public List<Integer> getSelectedIndicies() {
		List<Integer> selection = new LinkedList<Integer>();
		for (int i = 0; i < _items.length; ++i) {
			if (array[i]) {
				selection.add(i);
			}
		}
		return selection;
	}

	/**
	 * Returns "" when nothing after entry 0 is ticked and "All" when every entry after 0 is
	 * ticked. Otherwise it joins the texts with commas and no spaces, such as "A,C".
	 */
	private String buildSelectedItemString() {
		StringBuilder sb = new StringBuilder();

		List<String> selectedItems = getSelectedStrings();
		if (selectedItems.size() > 0) {
			if (areAllTrue()) {
				sb.append("All");
			} else {
				String serviceString = TextUtils.join(",", selectedItems);

				sb.append(serviceString);
			}

		} else {
			sb.append("");
		}

		return sb.toString();
	}

	// True when every item after the "All" entry is checked
	private boolean areAllTrue() {

		// If there is only entry 0, the loop never runs and the result is true.
		for (int i = 1; i < array.length; i++) {
			if (!array[i]) {
				return false;
			}
		}
		return true;
	}
}
