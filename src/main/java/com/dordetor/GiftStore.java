/*
 * Fetches the gift catalogue from the server and lists the gift titles. onStart finds the list
 * view, sends the "getGiftData" request and sets the heading, so the request is sent again each
 * time the fragment starts. successCBwithMethod parses the reply into alistGifts, a field shared
 * with the inner adapter, and then attaches a new adapter that reads titles from that list by
 * position.
 */
package com.dordetor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.bean.Gifts;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.norratec.communicationHandler.CommunicationHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftStore extends MenuButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack {
	View view;
	ListView list;
	CustomAdapter   adapter;
	LayoutInflater   inflater;
	ArrayList<Gifts> alistGifts;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		this.view = inflater.inflate(R.layout.giftstore, container, false);
		return this.view;
	}

	@Override
	public void onStart() {
		super.onStart();
		initComponents();
		prepareView();
		setActionListener();
	}

	/**
	 * Used to prepare all the components of this activity.
	 */
	private void initComponents() {
		// The activity's inflater is kept so the adapter can inflate rows.
		this.inflater   = getActivity().getLayoutInflater();
		this.list       = (ListView)view.findViewById(R.id.giftstore_list);
		// The reply comes back through successCBwithMethod with the method name "getGiftData";
		// showProgress shows progress while the request waits.
		CommunicationHandler.getInstance(this, getActivity()).CallWSForGetGiftData("getGiftData").showProgress();
	}

	/**
	 * Used to prepare the content of every component.
	 */
	private void prepareView() {
		this.tvHeading.setText(getResources().getString(R.string.chili69giftstore));
	}

	/**
	 * Used to set actionlisteners for the components.
	 */
	private void setActionListener() {
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		// Replies for other methods and null responses are ignored.
		if (mResponse != null && mMethod.equalsIgnoreCase("getGiftData")) {
			try {
				JSONObject jResponse = new JSONObject(mResponse);
				if (jResponse.getString("status").equalsIgnoreCase("success")) {
					// An empty-string response skips parsing, so alistGifts keeps its earlier
					// contents (null before any load), and the adapter below shows those or no
					// rows.
					if(!jResponse.get("response").equals("")){
					// "response" holds either a single gift object or an array of gifts
					if (jResponse.get("response")instanceof JSONObject){
				    JSONObject jobjResponse=jResponse.getJSONObject("response");		
					// Each parse builds a new list, so it replaces the earlier gifts instead of
					// adding to them.
					alistGifts = new ArrayList<Gifts>();
					Gifts objGifts = new Gifts();
					objGifts.setGiftTitle(jobjResponse.getString("gift_title"));
					objGifts.setGiftDescription(jobjResponse.getString("gift_desc"));
					objGifts.setGiftPrice(jobjResponse.getString("gift_price"));
					objGifts.setGiftImage(jobjResponse.getString("gift_image"));
					
					alistGifts.add(objGifts);
				}else{
					JSONArray jArr = jResponse.getJSONArray("response");
					alistGifts = new ArrayList<Gifts>();
						for (int iCount = 0; iCount < jArr.length(); iCount++) {
							Gifts objGifts = new Gifts();
							objGifts.setGiftTitle(jArr.getJSONObject(iCount).getString("gift_title"));
							objGifts.setGiftDescription(jArr.getJSONObject(iCount).getString("gift_desc"));
							objGifts.setGiftPrice(jArr.getJSONObject(iCount).getString("gift_price"));
							objGifts.setGiftImage(jArr.getJSONObject(iCount).getString("gift_image"));
							alistGifts.add(objGifts);
						}
					}
					}
					// The adapter holds no items of its own; its count and rows come from
					// alistGifts.
					this.adapter = new CustomAdapter(getActivity(),R.layout.listitemgifts);
					this.list.setAdapter(adapter);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// alistGifts may already hold the gifts read before the bad one
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {
		
	}

	/**
	 * ArrayAdapter is used only for its view handling; getCount and getView read from the
	 * enclosing fragment's alistGifts.
	 */
	public class CustomAdapter extends ArrayAdapter<String> {
		public CustomAdapter(Context context, int resource) {
			super(context, resource);
		}

		public class Holder {
			TextView  tvTitle;
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows, which covers an empty response before any gifts
			// have loaded.
			return alistGifts == null ? 0 : alistGifts.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder objHolder;
			// A new row is inflated only when no recycled view is passed in; its title view is
			// cached in a Holder tag so later calls skip the lookup.
			if (convertView == null) {
				objHolder   = new Holder();
				convertView = inflater.inflate(R.layout.listitemgifts, parent,false);
				objHolder.tvTitle = (TextView)convertView.findViewById(R.id.listitemgifts_tv_title);
				convertView.setTag(objHolder);
			} else {
				objHolder = (Holder) convertView.getTag();
			}
			objHolder.tvTitle.setText(alistGifts.get(position).getGiftTitle());
			return convertView;
		}
	}
}
