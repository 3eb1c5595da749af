/*
 * Presents a multi-select choice as a spinner whose single visible entry summarises the checked
 * entries. performClick opens an AlertDialog of check boxes over _items and the flag array.
 * onClick updates the flags, keeps entry 0 ("All") in line with the others and replaces the
 * summary in _proxyAdapter. setItems has to be called before the dialog, getters or selection
 * setters are used.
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

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class SpinnerMultipleChoiceHobbies extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

	/**
	 * Dialog entries; onClick, getSelectedStrings and areAllTrue treat index 0 as "All".
	 */
	String[] _items = null;
	/**
	 * Check flags, one per entry of _items, shared with the dialog as its starting state.
	 */
	boolean[] array;
	private boolean isinEdit = true;
	Context context;

	/**
	 * Holds exactly one summary string, which the spinner displays.
	 */
	ArrayAdapter<String> _proxyAdapter;

	public SpinnerMultipleChoiceHobbies(Context context) {
		super(context);
		this.context=context;
		_proxyAdapter = new ArrayAdapter<String>(context, R.layout.multiselectspinner);
		super.setAdapter(_proxyAdapter);
		this.context=context;
	}

	public SpinnerMultipleChoiceHobbies(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		_proxyAdapter = new ArrayAdapter<String>(context, R.layout.multiselectspinner);
		// Uses super because this class's setAdapter refuses every adapter.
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
	
	/**
	 * With false, the dialog still opens but its list is disabled.
	 */
	public void isEditable(boolean isinedit){
		isinEdit = isinedit;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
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
				// Any other row unchecks "All", then checks it again if every row after entry 0 is
				// now on. For All,P,Q all checked, unchecking Q gives summary "P"; checking Q
				// again gives "All".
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
			// An empty selection prints two quote marks, matching the "none" marker of
			// setSelection(List).
			if (selectedItems.size() > 0) {
				String serviceString = TextUtils.join(",", selectedItems);
				System.out.println("___ "+serviceString);
			}
			else
				System.out.println("___ "+"\"\"");


			_proxyAdapter.clear();
			_proxyAdapter.add(buildSelectedItemString());
			// After the clear and single add, position 0 holds the new summary.
			setSelection(0);

		} else {
			throw new IllegalArgumentException("Argument 'which' is out of bounds.");
		}
	}

	@Override
	public boolean performClick() {

		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setMultiChoiceItems(_items, array, this);
			// The button label is the fixed text "Ok"; pressing it sets the summary to "All" when
			// every row after entry 0 is checked.
			builder.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if(areAllTrue())
					{
						_proxyAdapter.clear();
						_proxyAdapter.add("All");
					}
				}
			});

			// Only OK can close the dialog.
			builder.setCancelable(false);

			AlertDialog dialoge = builder.create();
			if (!isinEdit) {
				for (int i = 0; i < _items.length; i++) {
					dialoge.getListView().setEnabled(false);
				}
			}

			dialoge.show();

		} catch (Exception e) {
		}

		// Reports the click as handled even when building or showing the dialog throws.
		return true;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		// Keeps _proxyAdapter as the spinner's sole adapter.
		throw new RuntimeException("setAdapter is not supported by MultiSelectSpinner.");
	}

	public void setItems(String[] items) {
		setItems(Arrays.asList(items));
	}

	public void setItems(List<String> items) {
		boolean sameItems = _items != null && Arrays.asList(_items).equals(items);
		_items = items.toArray(new String[items.size()]);
		// Allocates on the first call and when the entries change, so only the same entries keep
		// their flags.
		if(array==null || !sameItems)
		{
			array = new boolean[_items.length];
			Arrays.fill(array, false);
		}
	}

	/**
	 * Sets flags of exact matches only; older flags stay and the summary is not refreshed.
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

		// The first element chooses: "All" in any case checks all, two quote marks clear all,
		// anything else names entries. An empty list throws at get(0).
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

			// Previously set flags are kept; strings matching no entry are ignored.
			for (String sel : selection) {
				for (int j = 0; j < _items.length; ++j) {
					if (_items[j].equals(sel)) {
						array[j] = true;
					}
				}
			}

			if(areAllTrue())
			{
				// Entry 0 is set separately since the matching above covers only named entries.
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
	 * Indices handled before a bad one remain set when the exception is thrown.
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
		// Entry 0 is never included, checked or not. With All,P,Q and Q checked the result is [Q].
		for (int i = 0; i < _items.length; ++i) {
			if (array[i]) {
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
		// Includes index 0 whenever its flag is set.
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
		// An empty selection gives "" before areAllTrue is consulted, which matters when the only
		// entry is "All".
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
		// Arrays of length 0 or 1 return true.
		for(int i = 1;i<array.length;i++){
			if(! array[i])
				return false;
		}
		return true;
	}
}
