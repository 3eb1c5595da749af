package com.dordetor.reusables;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dordetor.R;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the stored countries in a dialog and hands the picked one to the listener as its ISO code
 * and calling code, the same pair the screens take from the device locale.
 */
public class CountrySelector {

	Activity activity;
	LayoutInflater inflater;
	CountryDetail countryDetail;

	public interface CountryDetail {

		public void setCountryDetail(String strCountryDetail, String strCode);

	}

	public CountrySelector(Activity activity, LayoutInflater inflater) {
		this.activity = activity;
		this.inflater = inflater;
	}

	public void setCountryDetail(CountryDetail countryDetail) {
		this.countryDetail = countryDetail;
	}

	public void showPicker() {
		// Each row is iso2, short_name, calling_code.
		final List<List<String>> countries = DataAccessManager.getCountryListData(activity);
		List<String> labels = new ArrayList<String>();
		for (List<String> country : countries) {
			labels.add(country.get(1) + " (+" + country.get(2) + ")");
		}
		View view = inflater.inflate(R.layout.dialoglistview, null);
		ListView list = (ListView) view.findViewById(R.id.dialoglistview_lst_country);
		list.setAdapter(new ArrayAdapter<String>(activity, R.layout.list_countrycode, labels));

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				dialog.dismiss();
				countryDetail.setCountryDetail(countries.get(position).get(0),
						countries.get(position).get(2));
			}
		});
		dialog.show();
	}
}
