/*
 * Shows the tutorial videos that a web service returns, as a list whose rows open the chosen video
 * when tapped. Each start sends a new request and binds the views. The service reply is handed to
 * successCBwithMethod, which parses the JSON into TutorialVideos beans in alist and sets a new
 * adapter on the list. The adapter and the click listener both read alist and inflater directly,
 * so those fields are shared state between the callback, the adapter and the row clicks.
 */
package com.dordetor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dordetor.bean.TutorialVideos;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.norratec.communicationHandler.CommunicationHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TutorialVideo extends BackButtonSuperFragment  implements CommunicationHandler.CommunicationHandlerCallBack{

	ListView list;
	/**
	 * Replaced as a whole on each successful parse; row positions in the list map one-to-one onto
	 * its indices.
	 */
	ArrayList<TutorialVideos> alist;
	CustomAdapter adapter;
	LayoutInflater inflater;
	View view;

	/**
	 * Only inflates and keeps the root view; components are looked up in onStart, so they are
	 * re-bound each time the fragment starts.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.tutorialvideo, container,false);
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		initComponents();
		prepareView();
		setActionListener();		
	}


	private void initComponents() {
		// The reply is expected back in successCBwithMethod under the method name getVideoData.
		CommunicationHandler.getInstance(TutorialVideo.this, getActivity()).callWsForGetVideoList();
		inflater =getActivity().getLayoutInflater();
		list = (ListView)view.findViewById(R.id.tutorialvideos_list);
		
	}

	private void prepareView() {
		// tvHeading is not declared here, so it comes from the base fragment.
		tvHeading.setText(getResources().getString(R.string.tutorialvideo));
	}

	private void setActionListener() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			// The position indexes alist directly, which holds because getCount is alist's size
			// and there are no header rows.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alist.get(position).getUrl())));
				
			}		
		});
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		// A null response is ignored and the list keeps whatever it showed before.
		if(mResponse!=null){
			try {
				if(mMethod.equalsIgnoreCase("getVideoData")){
				JSONObject object = new JSONObject(mResponse);
				// Only a status of "success", compared case-insensitively, leads to a new adapter;
				// any other status leaves the list unchanged.
				if(object.getString("status").equalsIgnoreCase("success")){
					// When response is an empty string, alist is not rebuilt, yet the adapter
					// below is still set, so it shows the previous alist, or no rows if alist is
					// still null.
					if(!object.get("response").equals("")){
					// A single video comes as an object, several as an array
					if(object.get("response") instanceof JSONObject){
						object=object.getJSONObject("response");
						alist = new ArrayList<TutorialVideos>();
						TutorialVideos tutorialVideos = new TutorialVideos();
						tutorialVideos.setTitle(object.getString("title"));
						tutorialVideos.setDescription(object.getString("description"));
						tutorialVideos.setThumb(object.getString("video_thumb"));
						tutorialVideos.setUrl(object.getString("video"));
						alist.add(tutorialVideos);
					}else{
						alist = new ArrayList<TutorialVideos>();
						JSONArray array = object.getJSONArray("response");
						for(int count=0;count<array.length();count++){
							TutorialVideos tutorialVideos = new TutorialVideos();
							tutorialVideos.setTitle(array.getJSONObject(count).getString("title"));
							tutorialVideos.setDescription(array.getJSONObject(count).getString("description"));
							tutorialVideos.setThumb(array.getJSONObject(count).getString("video_thumb"));
							tutorialVideos.setUrl(array.getJSONObject(count).getString("video"));
							alist.add(tutorialVideos);
						}
					}
						
					}
					// A fresh adapter is built on each reply instead of notifying the old one; it
					// stores no items itself and reads alist through getCount and getView.
					adapter = new CustomAdapter(getActivity(), R.layout.listitemtutorialvideo);
					list.setAdapter(adapter);
				}					
			}
			} catch (JSONException e) {
				// A missing key aborts parsing before the adapter line, so the list keeps its
				// previous adapter.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
	}
	
	/**
	 * Extends ArrayAdapter only for its plumbing; the inherited item storage stays empty and all
	 * row data comes from alist.
	 */
	public class CustomAdapter extends ArrayAdapter<String>{
		public CustomAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public int getCount() {
			// The null check covers a layout pass before the first reply has filled alist.
			return alist == null ? 0 : alist.size();
		}	

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// Recycled rows reuse the Holder stored in the view's tag, so the child views are
			// looked up only once per inflated row.
			if(convertView==null){
				holder = new Holder();
				convertView = inflater.inflate(R.layout.listitemtutorialvideo, parent,false);
				holder.tvTitle = (TextView)convertView.findViewById(R.id.listitemtutorialvideo_tv_videotitle);
				holder.tvDescription = (TextView)convertView.findViewById(R.id.listitemtutorialvideo_tv_videodescription);
				holder.ivThumb = (NetworkImageView)convertView.findViewById(R.id.listitemtutorialvideo_iv_videothumb);
				convertView.setTag(holder);
			}else{
				holder = (Holder) convertView.getTag();			
			}
			holder.tvTitle.setText(alist.get(position).getTitle());
			holder.tvDescription.setText(alist.get(position).getDescription());
			// Each bind sets the thumbnail URL again, which makes a recycled row switch to the
			// image for its new position.
			holder.ivThumb.setImageUrl(alist.get(position).getThumb(), SmartApplication.getInstance().getImageLoader());
			return convertView;
		}
		public class Holder {
			TextView tvTitle,tvDescription;
			NetworkImageView ivThumb;
		}
	}
	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {	
	}

}
