/*
 * Shows a multi-select choice as a spinner whose only visible entry is a summary of the checked
 * entries. Tapping opens a dialog of check boxes built from _items and the parallel flags in
 * array. Each toggle arrives in onClick, which keeps entry 0, the "All" row, in step with the
 * others and rewrites the summary through buildSelectedItemString. setItems must run before the
 * dialog, getters or selection setters, since they all index _items and array. setCheckForPremium
 * can put the dialog behind a premium check, and isEditable(false) shows the dialog with its list
 * disabled.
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

public class SpinnerMultipleChoiceBodyType extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

	/**
	 * Dialog entries in display order; onClick, getSelectedStrings and areAllTrue treat index 0 as
	 * the "All" entry.
	 */
	String[] _items = null;
	/**
	 * Checked flags parallel to _items, handed to the dialog as its starting check state and
	 * updated by onClick.
	 */
	boolean[] array;
	private boolean isinEdit = true;
	private boolean isPremiumUser = false;
	Context context;

	/**
	 * Holds a single summary string such as "All", "" or "A,B", which the spinner shows at
	 * position 0.
	 */
	ArrayAdapter<String> _proxyAdapter;

	public SpinnerMultipleChoiceBodyType(Context context) {
		super(context);
		this.context=context;
		_proxyAdapter = new ArrayAdapter<String>(context, R.layout.multiselectspinner);
		// Goes through super because this class's own setAdapter always throws.
		super.setAdapter(_proxyAdapter);
		this.context=context;
	}

	public SpinnerMultipleChoiceBodyType(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		_proxyAdapter = new ArrayAdapter<String>(context, R.layout.multiselectspinner);
		super.setAdapter(_proxyAdapter);
	}

	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
	}

	public void notifyDataSetChanged(){
		_proxyAdapter.notifyDataSetChanged();
	}

	/**
	 * When false, performClick still opens the dialog but disables its list, so no entry can be
	 * toggled.
	 */
	public void isEditable(boolean isinedit){
		isinEdit = isinedit;
	}

	/**
	 * Clears every flag, entry 0 included; the summary text in _proxyAdapter is not changed here.
	 */
	public void removeSelection(String[] selection){

		for (int j = 0; j < _items.length; j++) {
			array[j] = false;
		}
	}

	/**
	 * When true, performClick shows a subscribe alert instead of the dialog unless
	 * SmartSuperActivity.isPremium() holds.
	 */
	public void setCheckForPremium(boolean isCheckForPremium){
		isPremiumUser = isCheckForPremium;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// Raised on every toggle, before the bounds check.
		Filter.isChanged = true;
		if (array != null && which < array.length) {

			array[which] = isChecked;

			_proxyAdapter.clear();

			ListView alertDialogList=((AlertDialog)dialog).getListView();

			// Toggling "All" sets every row and its flag to the same state.
			if(which == 0)
			{
				if(isChecked)
				{
					for(int i =0;i<array.length;i++)
					{
						alertDialogList.setItemChecked(i, true);

						if(!array[i])
							array[i] = true;
					}
					_proxyAdapter.add("All");
				}

				else
				{
					for(int i =0;i<array.length;i++)
					{
						alertDialogList.setItemChecked(i, false);

						if(array[i])
							array[i] = false;
					}
					_proxyAdapter.add("");
				}
			}
			else
			{
				// Toggling any other row drops "All" first, then restores it if every other row is
				// now checked. With All,A,B all checked, unchecking B leaves the summary "A";
				// checking B again sets entry 0 back and the summary becomes "All".
				if(array[0])
				{
					array[0] = false;
					alertDialogList.setItemChecked(0, false);
				}

				if(areAllTrue())
				{
					array[0] = true;
					alertDialogList.setItemChecked(0, true);
				}
			}

			List<String> selectedItems = getSelectedStrings();
			// An empty selection is printed as two quote marks, the same marker setSelection(List)
			// reads as "none".
			if (selectedItems.size() > 0) {
				String serviceString = TextUtils.join(",", selectedItems);
				System.out.println("___ "+serviceString);
			}
			else
				System.out.println("___ "+"\"\"");


			_proxyAdapter.clear();
			_proxyAdapter.add(buildSelectedItemString());
			// The adapter holds one entry, so position 0 is always the summary just added.
			setSelection(0);

		} else {
			throw new IllegalArgumentException("Argument 'which' is out of bounds.");
		}
	}

	@Override
	public boolean performClick() {

		try {
			if (isPremiumUser && !SmartSuperActivity.isPremium()){
				SmartSuperActivity.showAlertForSubscribe(getContext(), getContext().getString(R.string.only_for_premium));
			}
			else{
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
				builder.setMultiChoiceItems(_items, array, this);
				builder.setPositiveButton(DataAccessManager.getLocalizedLang(getContext().getString(R.string.ok)),
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// OK shows "All" again when every row after entry 0 is checked; otherwise
						// the summary last written by onClick stays.
						if(areAllTrue())
						{
							_proxyAdapter.clear();
							_proxyAdapter.add("All");
						}
					}
				});

				// Not cancelable, so the dialog closes only through OK.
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
		// Reports the click as handled in every case, including when the premium alert is shown or
		// building the dialog throws.
		return true;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		// Keeps _proxyAdapter as the only adapter; the constructors reach the parent method
		// through super.
		throw new RuntimeException(
				"setAdapter is not supported by MultiSelectSpinner.");
	}

	public void setItems(String[] items) {
		setItems(Arrays.asList(items));
	}

	/**
	 * array is allocated on the first call and again when the entries change, so only a call with
	 * the same entries keeps the earlier flags.
	 */
	public void setItems(List<String> items) {
		// Compares element by element, so a new list with the same strings in the same order
		// counts as the same entries.
		boolean sameItems = _items != null && Arrays.asList(_items).equals(items);
		_items = items.toArray(new String[items.size()]);
		if(array==null || !sameItems)
		{
			array = new boolean[_items.length];
			Arrays.fill(array, false);
		}
	}

	/**
	 * Sets flags for exact matches only; earlier flags stay set and the summary text is not
	 * updated.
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

	public void setSelection(List<String> selection) {
		_proxyAdapter.clear();

		// The first element decides the mode: "All" in any case checks every flag, two quote marks
		// clear them all, anything else is matched entry by entry. An empty list throws at get(0).
		if(selection.get(0).equalsIgnoreCase("All"))
		{
			for (int j = 0; j < array.length; ++j) {
				array[j] = true;
			}
			_proxyAdapter.add("All");
		}
		else if(selection.get(0).equalsIgnoreCase("\"\"")){
			for (int j = 0; j < array.length; ++j) {
				array[j] = false;
			}
			_proxyAdapter.add("");
		}
		else{
			// Matches are added to flags already set; nothing is cleared first and unknown strings
			// are ignored.
			for (String sel : selection) {
				for (int j = 0; j < _items.length; ++j) {
					if (_items[j].equals(sel)) {
						array[j] = true;
					}
				}
			}

			if(areAllTrue())
			{
				// Entry 0 is set here because the matching above only covers named entries.
				array[0]=true;
				_proxyAdapter.add("All");
			}
			else
			{
				_proxyAdapter.add(buildSelectedItemString());
			}
		}
	}

	/**
	 * Indices before an out-of-range one stay set when the exception is thrown; the summary text
	 * is not updated.
	 */
	public void setSelection(int[] selectedIndicies) {
		for (int index : selectedIndicies) {
			if (index >= 0 && index < array.length) {
				array[index] = true;
			} else {
				throw new IllegalArgumentException("Index " + index
						+ " is out of bounds.");
			}
		}
	}

	public List<String> getSelectedStrings() {
		List<String> selection = new LinkedList<String>();
		// Entry 0 is never returned: when checked it is skipped, and when unchecked the flag test
		// drops it. For All,A,B with A and B checked the result is [A, B].
		for (int i = 0; i < _items.length; ++i) {
			if(array[i])
			{
				if(array[0])
				{
					if(i==0)
						continue;
				}
				selection.add(_items[i]);
			}
		}
		return selection;
	}

	public List<Integer> getSelectedIndicies() {
		List<Integer> selection = new LinkedList<Integer>();
		// Unlike getSelectedStrings, index 0 is included when checked.
		for (int i = 0; i < _items.length; ++i) {
			if (array[i]) {
				selection.add(i);
			}
		}
		return selection;
	}

	private String buildSelectedItemString() {
		StringBuilder sb = new StringBuilder();

		List<String> selectedItems = getSelectedStrings();
		// Testing for emptiness first means a list holding only "All" yields "", even though
		// areAllTrue is then true with nothing to check.
		if (selectedItems.size() > 0) {
			if(areAllTrue())
			{
				sb.append("All");
			}
			else
			{
				sb.append(TextUtils.join(",", selectedItems));
			}
		}
		else
		{
			sb.append("");
		}
		return sb.toString();
	}

	// Index 0 is the "All" entry, so only the remaining entries are checked
	private boolean areAllTrue(){
		// An array of length 0 or 1 counts as all true.
		for(int i = 1;i<array.length;i++){
			if(! array[i])
				return false;
		}
		return true;
	}
}
