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

/**
 * MultiSelectSpinner - A Spinner which allows users to select multiple pieces
 * of information.
 */
public class SpinnerReceiveMessagesFrom extends Spinner implements DialogInterface.OnMultiChoiceClickListener {
 
    String[] _items = null;
    boolean[] array;
    Context context;
    public SpinnerReceiveMessagesFrom(Context context) {
        super(context);
        this.context = context;
       
        _proxyAdapter = new ArrayAdapter<String>(context, R.layout.multiselectspinner);
        super.setAdapter(_proxyAdapter);
        this.context = context;
    }
 
    public SpinnerReceiveMessagesFrom(Context context, AttributeSet attrs) {
        super(context, attrs);
 
        this.context = context;
        _proxyAdapter = new ArrayAdapter<String>(context, R.layout.multiselectspinner);
        
        super.setAdapter(_proxyAdapter);
    }
    
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }
    private boolean isinEdit = true;
    private boolean isPremiumUser = false;
    public void setCheckForPremium(boolean isCheckForPremium)
    {
    	this.isPremiumUser = isCheckForPremium;
    }
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }
    public void notifyDataSetChanged()
    {
    	_proxyAdapter.notifyDataSetChanged();
    }
    public void isEditable(boolean isinedit){
    	this.isinEdit = isinedit;
    }
    public void removeSelection(String[] strings) {
        for(int j = 0; j < _items.length; j++) {
            	array[j] = false;
        }
    }

    /**
     * Item 0 acts as "All". Ticking it ticks every row and unticking it clears every row. Ticking
     * any other row drops item 0, then sets it again once every other row is ticked.
     */
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
    	Filter.isChanged = true;
        // A null array, or a which past its end, throws below.
        if(array != null && which < array.length) {
            array[which] = isChecked;
            _proxyAdapter.clear();
            AlertDialog alertDialog = ((AlertDialog)dialog);
            ListView alertDialogList = alertDialog.getListView();
            if(which == 0){//1st item
            	//if 1st item is selected.
            	if(isChecked){
            		for(int i = 0; i < array.length; i++)
            		{
                		alertDialogList.setItemChecked(i, true);
            			if(!array[i])
            				array[i] = true;
            		}
            		_proxyAdapter.add("All");
            	}
            	//if unchecked
            	else{
            		for(int i = 0; i < array.length; i++)
            		{
            			alertDialogList.setItemChecked(i, false);
            			if(array[i])
            				array[i] = false;
            		}
            		_proxyAdapter.add("");
            	}
            }
            else{
            	//if any other item
        		//check if 1st item is checked.
        		//if checked, uncheck it.
        		if(array[0] == true)
        		{
        			array[0] = false;
        			alertDialogList.setItemChecked(0, false);
        		}
        			if(areAllTrue()){
        				array[0] = true;
        				alertDialogList.setItemChecked(0, true);
        			}
            }
            // getSelectedStrings leaves out item 0, so items {"All","A","B"} with A and B ticked
            // join to "A,B".
            List<String> selectedItems = getSelectedStrings();
            if(selectedItems.size() > 0){
            	String serviceString = TextUtils.join(",", selectedItems);
            	System.out.println("___ "+serviceString);
            }else{
            	System.out.println("___ "+"\"\"");
            }

            //Selection
            _proxyAdapter.clear();
            // The adapter always ends up holding exactly one string, the summary, and position 0
            // shows it.
            _proxyAdapter.add(buildSelectedItemString());
            setSelection(0);
        } else {
            throw new IllegalArgumentException("Argument 'which' is out of bounds.");
        }
    }
    public boolean performClick() {
    	try{
    		// With the premium check on and a non-premium user, only the subscribe alert appears
    		// and no dialog opens.
    		if(isPremiumUser && ! SmartSuperActivity.isPremium())
    		{
    			SmartSuperActivity.showAlertForSubscribe(getContext(), getContext().getString(R.string.only_for_premium));
    		}
    		else{
		        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		        builder.setMultiChoiceItems(_items, array, this);
		        builder.setPositiveButton(DataAccessManager.getLocalizedLang(getContext().getString(R.string.ok)), new DialogInterface.OnClickListener() {
		        	
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// OK rewrites the shown text only when every row after item 0 is ticked.
						// Otherwise the text from the last click stays.
						dialog.dismiss();
							//Selection
							if(areAllTrue()){
								_proxyAdapter.clear();
					            _proxyAdapter.add("All");
							}
					}
				});
		        // Back and outside taps do not close the dialog, so it closes through OK.
		        builder.setCancelable(false);
		        AlertDialog dialoge = builder.create();
		        // When not editable the list is disabled, so the dialog only shows the current
		        // ticks.
		        if(!isinEdit){
		        	for(int i = 0; i < _items.length; i++)
		        	{
		        		dialoge.getListView().setEnabled(false);
		        	}
		        }
		        dialoge.show();
    		}
    	}catch(Exception ex)
		{
			
		}
        // Returns true whether or not a dialog was shown, and also when building it threw.
        return true;
    }
 
    /**
     * MultiSelectSpinner does not support setting the adapter. Use setItems() instead.
     */
    public void setAdapter(SpinnerAdapter adapter) {
        // Display goes only through _proxyAdapter, which the constructors set.
        throw new RuntimeException("setAdapter is not supported by MultiSelectSpinner.");
    }
    ArrayAdapter<String> _proxyAdapter;
    public void setItems(String[] items) {
        setItems(Arrays.asList(items));
    }
 
    public void setItems(List<String> items) {
        boolean sameItems = _items != null && Arrays.asList(_items).equals(items);
        _items = items.toArray(new String[items.size()]);
        // array is created on the first call and again when the entries change. The same entries
        // keep their ticks.
        if(array == null || !sameItems){
	        array = new boolean[_items.length];
	        Arrays.fill(array, false);
        }
    }
 
    /**
     * Sets the selection of the spinner.
     * @param selection - List of items that should be selected.
     */
    public void setSelection(String[] selection) {
        for(String sel : selection) {
            for(int j = 0; j < _items.length; ++j) {
                if(_items[j].equals(sel)) {
                    array[j] = true;
                }
            }
        }
    }
 
    /**
     * Sets the selection of the spinner.
     * @param selection - List of items that should be selected.
     */
    public void setSelection(List<String> selection) {
    	_proxyAdapter.clear();
    	// The first element decides the mode. "All" ticks everything, and the quoted empty marker,
    	// the same one onClick prints, clears everything. An empty list throws here.
    	if(selection.get(0).equalsIgnoreCase("All"))
    	{
    		for(int i = 0; i < array.length; i++)
        	{
        		array[i] = true;
        	}
    		_proxyAdapter.add("All");
    		return;
    		
    	}
    	if(selection.get(0).equalsIgnoreCase("\"\""))
    	{
    		for(int i = 0; i < array.length; i++)
        	{
        		array[i] = false;
        	}
    		_proxyAdapter.add("");
    		return;
    	}
        for(String sel : selection) {
            for(int j = 0; j < _items.length; ++j) {
                if(_items[j].equals(sel)) {
                    array[j] = true;
                }
            }
        }
        // When every named entry matched, item 0 is ticked too, so the dialog opens with "All"
        // checked.
        if(areAllTrue()){
        	array[0] = true;

            _proxyAdapter.add("All");
        }else{
        	_proxyAdapter.add(buildSelectedItemString());    	
        }
    }
 
    /**
     * Sets the selection of the spinner.
     * @param selectedIndicies - List of indicies that should be selected.
     */
    public void setSelection(int[] selectedIndicies) {
        // An out-of-range index throws, leaving earlier indexes in the list already set.
        for(int index : selectedIndicies) {
            if(index >= 0 && index < array.length) {
                array[index] = true;
            } else {
                throw new IllegalArgumentException("Index " + index 
                                                   + " is out of bounds.");
            }
        }
    }
 
    /**
     * Returns a list of strings, one for each selected item.
     * @return List of strings that have been selected
     */
    public List<String> getSelectedStrings() {
        // Item 0 is never returned, so the result holds only individual entries.
        List<String> selection = new LinkedList<String>();
        for(int i=0; i < _items.length; ++i) {
            if(array[i] == true) {
            	if(array[0] == true && i == 0){
            		//Skip. Not needed to take this 1st item as 1st item is "ALL"
            	}
            	else{
            		selection.add(_items[i]);
            	}
                
            }
        }
        return selection;
    }
 
    /**
     * Returns a list of indicies, one for each selected item.
     * @return Lit of indicies that have been selected.
     */
    public List<Integer> getSelectedIndicies() {
        // Unlike getSelectedStrings, index 0 is included when ticked.
        List<Integer> selection = new LinkedList<Integer>();
        for(int i=0; i < _items.length; ++i) {
            if(array[i] == true) {
                selection.add(i);
            }
        }
        return selection;
    }
    
    private String buildSelectedItemString(){
    	//Display "All" if all off the items are selected.
        //Otherwise show the selected items, or an empty string if none is selected
    	StringBuilder sb = new StringBuilder();
 
        List<String> selectedItems = getSelectedStrings();
        // "All" shows only when something is selected and every row after item 0 is ticked. With
        // nothing selected the text is empty.
        if(selectedItems.size() > 0){
            if(areAllTrue()){
            	sb.append("All");
            }
            else{
            	String serviceString = TextUtils.join(",", selectedItems);
            	sb.append(serviceString);
            }

        }
        else{
        	sb.append("");
        }
        return sb.toString();
    }
    /**
     * Index 0 is the "All" entry, so checking starts at 1. With one entry or none the loop never
     * runs and the result is true.
     */
    private boolean areAllTrue(){
    	boolean iss = true;
        for(int i = 1; i < array.length; i++)
        {
          if(array[i])
          {
             iss = true;
          }
          else
        	  return false;
        }
        return iss;
    }
}
