/*
 * Shows one spinner filled from the bodytype string array, drawing the closed spinner with
 * spinnerdropdown and the open rows with the platform simple_spinner_item layout.
 */
package com.dordetor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class CustomSpinner extends Activity {
	Spinner spinner;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.customspinner);
		
		spinner=(Spinner)findViewById(R.id.spnr);
		ArrayAdapter<CharSequence> adapter= ArrayAdapter.createFromResource(this,R.array.bodytype ,R.layout.spinnerdropdown);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
		spinner.setAdapter(adapter);
	}

}
