/*
 * Shows the user's favourite users as a list in a fragment and opens a public profile when one is
 * tapped. Each onStart starts a fresh empty alist, requests "myFavouriteUserList" through
 * CommunicationHandler and hides the shared MainApplicationActivity.rGrp bar, which onStop shows
 * again. The reply arrives in successCBwithMethod, which fills alist and attaches a CustomAdapter.
 * The adapter and the click listener both read rows straight from alist, so list positions and
 * alist indexes stay aligned.
 */
package com.dordetor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.bean.MyFavourite;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFavourites extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack {

	ArrayList<MyFavourite> alist;
	View view;
	ListView list;
	CustomAdapter adapter;
	LayoutInflater inflater;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.myfavourites, container, false);
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Views must be found before prepareView and the listener use them; any exception is only
		// printed, so the screen stays empty.
		try {
			initComponents();
			prepareView();
			setActionListener();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onStop() {
		// Restores the bar that prepareView hid, so other screens get it back once this fragment
		// stops.
		MainApplicationActivity.rGrp.setVisibility (View.VISIBLE);
		super.onStop();
	}
	
	private void initComponents() {
		inflater = getActivity().getLayoutInflater ();
		alist = new ArrayList<MyFavourite>();
		list = (ListView) view.findViewById (R.id.myfavourites_list);
		// The reply comes back later through successCBwithMethod, tagged with this same method
		// name.
		CommunicationHandler.getInstance(this, getActivity()).callWsForMiscellaneousCalls ("myFavouriteUserList").showProgress();
	}
	
	private void prepareView() {
		tvHeading.setText (getResources().getString(R.string.myfavourites));
		MainApplicationActivity.rGrp.setVisibility (View.GONE);
	}
	
	private void setActionListener() {
		list.setOnItemClickListener (new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Fragment fragment = new ViewPublicProfile();
				Bundle bundle = new Bundle();
				// The tapped position indexes alist directly, and only the user name is passed on,
				// under the "username" key.
				bundle.putString("username", alist.get (position).getUserName());
				fragment.setArguments (bundle);
				getFragmentManager().beginTransaction().replace (R.id.content_frame, fragment).addToBackStack(null).commit();
			}
		});		
	}
	
	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		if (mResponse != null) {
			try {
				JSONObject jsonObject = new JSONObject(mResponse);
				if (mMethod.equalsIgnoreCase("myFavouriteUserList")) {					
					// Any other status shows the msgmyfavoritos alert instead of a list.
					if (jsonObject.getString("status").equalsIgnoreCase("success")) {
						JSONArray entries = jsonObject.getJSONArray ("response");
						// getString throws when a key is absent; the catch below then ends the
						// loop, entries already added stay in alist and no adapter is attached.
						for (int count = 0; count < entries.length(); count++) {
							JSONObject entry = entries.getJSONObject(count);
							MyFavourite myFavourite = new MyFavourite();
							myFavourite.setFullName (entry.getString("fullName"));
							myFavourite.setProfileImageThumb (entry.getString ("profilePicThumb"));
							myFavourite.setUserName (entry.getString("userName"));
							myFavourite.setGender (entry.getString("gender"));
							myFavourite.setShort_gender (entry.getString ("short_gender"));
							myFavourite.setAge (entry.getString("age"));
							myFavourite.setRelationshipStatus (entry.getString ("relation_status"));
							alist.add(myFavourite);
						}
						// The adapter is built without items, because its count and rows come from
						// alist, so it is created only after the loop has filled the list.
						adapter = new CustomAdapter (getActivity(), R.layout.listitemmyfavourites);
						list.setAdapter(adapter);
					}
					else {
						SmartSuperActivity.showAlert (getActivity(), getResources().getString (R.string.msgmyfavoritos));						
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {
		
	}
	
	/**
	 * getCount and getView are overridden to draw from the outer alist and inflater rather than
	 * from the adapter's own item store.
	 */
	public class CustomAdapter extends ArrayAdapter<String> {
		
		public CustomAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}
		
		@Override
		public int getCount() {
			return alist.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try {
			Holder holder;
			// View holder pattern: a new row is inflated and its child views are cached in a
			// Holder tag once; recycled rows reuse those cached views.
			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate (R.layout.listitemmyfavourites, parent, false);
				holder.tvOption = (TextView) convertView.findViewById (R.id.listitemmyfavourites_tv_option);
				holder.ivOptionImage = (CircleImageView) convertView.findViewById (R.id.listitemmyfavourites_iv_optionimage);
				holder.ivOptionImage.setDefaultImageResId (R.drawable.noimage);
				convertView.setTag (holder);				
			}
			else {
				holder = (Holder) convertView.getTag();
			}
			// Joins four fields with " / ", e.g. Ana, F, 29 and Single give "Ana / F / 29 /
			// Single".
			holder.tvOption.setText (alist.get(position).getFullName() + " / " + alist.get(position).getShort_gender() + " / " + alist.get(position).getAge() + " / " + alist.get (position).getRelationshipStatus());
			// The thumbnail path is appended to a fixed base address and loaded through the
			// application's shared image loader; the noimage drawable set at inflation shows until
			// then.
			holder.ivOptionImage.setImageUrl("http://mobiapi.example/" + alist.get(position).getProfileImageThumb(), SmartApplication.getInstance().getImageLoader());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}

	public class Holder {
		TextView tvOption;
		CircleImageView ivOptionImage;
	}
}
