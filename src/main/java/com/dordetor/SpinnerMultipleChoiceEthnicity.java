/*
 * Presents a multi-select choice as a spinner that shows one summary line of the checked entries.
 * performClick opens a dialog of check boxes over _items and the parallel flag array. onClick
 * handles each toggle, keeps entry 0 ("All") consistent with the rest and writes the new summary
 * into _proxyAdapter. Callers must supply entries with setItems before opening the dialog or using
 * any getter or selection setter. The dialog can be put behind a premium check through
 * setCheckForPremium and made read-only through isEditable(false).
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

public class SpinnerMultipleChoiceEthnicity extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

	/**
	 * Entries shown in the dialog; index 0 acts as "All" for onClick, getSelectedStrings and
	 * areAllTrue.
	 */
	String[] _items = null;
	/**
	 * One flag per entry of _items, used as the dialog's starting check state and kept current by
	 * onClick.
	 */
	boolean[] array;
	private boolean isinEdit = true;
	private boolean isPremiumUser = false;
	Context context;
	/**
	 * Only ever holds the one summary string ("All", "" or a comma-joined list) that the spinner
	 * displays.
	 */
	ArrayAdapter<String> _proxyAdapter;

	public SpinnerMultipleChoiceEthnicity(Context context) {
		super(context);
		this.context=context;
		_proxyAdapter = new ArrayAdapter<String>(context, R.layout.multiselectspinner);
		super.setAdapter(_proxyAdapter);
		this.context=context;
	}

	public SpinnerMultipleChoiceEthnicity(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		_proxyAdapter = new ArrayAdapter<String>(context, R.layout.multiselectspinner);
		// The call goes through super since the overriding setAdapter below throws.
		super.setAdapter(_proxyAdapter);
	}

	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
	}

	/**
	 * With true, a user for whom SmartSuperActivity.isPremium() is false gets a subscribe alert
	 * instead of the dialog.
	 */
	public void setCheckForPremium(boolean isCheckForPremium){
		isPremiumUser = isCheckForPremium;
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
	}

	/**
	 * A false value keeps the dialog openable but with its list disabled.
	 */
	public void isEditable(boolean isinedit){
		isinEdit = isinedit;
	}

	/**
	 * Resets every flag including entry 0, leaving the summary text in _proxyAdapter as it was.
	 */
	public void removeSelection(String[] selection){

		for (int j = 0; j < _items.length; ++j) {
			array[j] = false;
		}
	}

	public void notifyDataSetChanged(){
		_proxyAdapter.notifyDataSetChanged();
	}


	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// Set on each toggle, even one that then fails the bounds check.
		Filter.isChanged = true;
		if (array != null && which < array.length) {

			array[which] = isChecked;

			_proxyAdapter.clear();

			ListView alertDialogList=((AlertDialog)dialog).getListView();

			// Toggling "All" checks or unchecks every row together with its flag.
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
				// Any row other than "All" clears entry 0, and entry 0 is set again once all other
				// rows are checked. Example: Ethnicity entries All,X,Y all on; turning Y off gives
				// summary "X", and turning it back on restores "All".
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
			// Nothing selected prints two quote marks, the marker setSelection(List) treats as
			// clearing all flags.
			if (selectedItems.size() > 0) {
				String serviceString = TextUtils.join(",", selectedItems);
				System.out.println("___ "+serviceString);
			}
			else
				System.out.println("___ "+"\"\"");


			_proxyAdapter.clear();
			_proxyAdapter.add(buildSelectedItemString());
			// Position 0 is the only entry after the clear and add above.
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
						// On OK the summary becomes "All" if every row after entry 0 is checked;
						// otherwise it keeps what onClick wrote.
						if(areAllTrue())
						{
							_proxyAdapter.clear();
							_proxyAdapter.add("All");
						}
					}
				});

				// Back presses and outside touches do not close the dialog; only OK does.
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

		// The click counts as handled whether the dialog, the subscribe alert, or neither was
		// shown.
		return true;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		// Outside adapters are refused so the summary adapter cannot be replaced.
		throw new RuntimeException("setAdapter is not supported by MultiSelectSpinner.");
	}

	public void setItems(String[] items) {
		setItems(Arrays.asList(items));
	}

	public void setItems(List<String> items) {
		// Equal strings in equal order count as the same entries, even from a different list
		// object.
		boolean sameItems = _items != null && Arrays.asList(_items).equals(items);
		_items = items.toArray(new String[items.size()]);
		// Allocates on the first call and when the entries change, so only the same entries keep
		// the old flags.
		if(array==null || !sameItems)
		{
			array = new boolean[_items.length];
			Arrays.fill(array, false);
		}
	}

	/**
	 * Only sets flags for exact matches; previous flags remain and the summary is left unchanged.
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

		// The first element picks the mode: "All" in any letter case checks every entry, two quote
		// marks uncheck every entry, anything else names entries to check. An empty list throws at
		// get(0).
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

			// Flags already set stay set, and strings that match no entry are skipped.
			for (String sel : selection) {
				for (int j = 0; j < _items.length; ++j) {
					if (_items[j].equals(sel)) {
						array[j] = true;
					}
				}
			}

			if(areAllTrue())
			{
				// Entry 0 needs setting here because only the named entries were matched above.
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
	 * A bad index throws after earlier indices were already applied; the summary is not refreshed.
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
		// Index 0 never appears in the result, whether or not it is checked. With All,X,Y and X
		// checked the result is [X].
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
		// Index 0 is part of this result whenever it is checked.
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
		// Emptiness is tested before areAllTrue, so an entry list of just "All" gives "" rather
		// than "All".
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
		// With one entry or none, the loop never runs and the result is true.
		for(int i = 1;i<array.length;i++){
			if(! array[i])
				return false;
		}
		return true;
	}
}
