/*
 * Shows the users who liked the current user and opens a tapped user's public profile. Each start
 * makes a new empty alist and sends "whoLikedYouUserList". A successful reply turns each element
 * of "response" into a WhoLikeYou bean, appends it to alist and attaches a new CustomAdapter. Any
 * other status stores a who-likes-you count of "0" and shows an alert. Unlike Visitors, exceptions
 * thrown by the start steps are not caught here.
 */
package com.dordetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.bean.WhoLikeYou;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WhoLikedYou extends MenuButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack{

	View view;
	ListView list;
	LayoutInflater inflater;
	CustomAdapter adapter;
	ArrayList<WhoLikeYou> alist;
	ProgressDialog progress;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.wholikedyou, container, false);
		return view; 
	}

	@Override
    public void onStart() {
        super.onStart();
        // initComponents must run first, since it sets list and alist, which the listener and the
        // reply handling use.
        this.initComponents();
        this.prepareView();
        this.setActionListener();
    }
	
	@Override
	public void onStop() {
		// Shows MainApplicationActivity.rGrp again when leaving; nothing in this class hides it.
		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
		super.onStop();
	}
	
	private void initComponents() {
		inflater = getActivity().getLayoutInflater();
		alist = new ArrayList<WhoLikeYou>();
		// The list view of a started-again screen still shows the old rows: it is told they are gone.
		if (adapter != null)
			adapter.notifyDataSetChanged();
		list = (ListView)view.findViewById(R.id.wholikedyou_list);
		// The dialog can't be cancelled and is indeterminate; successCBwithMethod dismisses it
		// after handling any non-null reply.
		progress = new ProgressDialog(getActivity());
		progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
		progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
		progress.setCancelable(false);
		progress.setIndeterminate(true);
		CommunicationHandler.getInstance(this,getActivity()).callWsForMiscellaneousCalls("whoLikedYouUserList").showProgress();
	}

	private void prepareView() {
		tvHeading.setText(getResources().getString(R.string.wholikedyou));
	}

	private void setActionListener() {
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Fragment fragment = new ViewPublicProfile();
				Bundle bundle = new Bundle();
				// Passes the bean's user name as "username" to ViewPublicProfile and keeps this
				// screen on the back stack.
				bundle.putString("username",alist.get(position).getUserName());
				fragment.setArguments(bundle);
			    
			    getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
			}
		});
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {

		if(mResponse != null){
			try{
				JSONObject json = new JSONObject(mResponse);
				if(mMethod.equalsIgnoreCase("whoLikedYouUserList")){
					if(json.getString("status").equalsIgnoreCase("success")){
						JSONObject dataObject;
						JSONArray dataArray = json.getJSONArray("response");
						// Beans are appended to the list made in initComponents, so a repeated
						// start does not duplicate rows. A missing key throws, stops the loop and
						// is printed.
						for(int i =0;i<dataArray.length();i++){
							dataObject = dataArray.getJSONObject(i);
							WhoLikeYou data = new WhoLikeYou();
							data.setFullName(dataObject.getString("fullName"));
							data.setProfileImageThumb(dataObject.getString("profilePicThumb"));
							data.setUserName(dataObject.getString("userName"));
							data.setGender(dataObject.getString("gender"));
							data.setShort_gender(dataObject.getString("short_gender"));
							data.setAge(dataObject.getString("age"));
							data.setRelationshipStatus(dataObject.getString("relation_status"));
							alist.add(data);
						}
						adapter = new CustomAdapter(getActivity(), R.layout.listitemwholikedyou);
						list.setAdapter(adapter);
					}else{
						// A non-success status resets the saved count to "0" and shows the
						// no-likes alert, and no new adapter is attached.
						DataAccessManager.saveWhoLikesYouCount(getActivity(), "0");
						SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.curr_no_people_liked));
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			// Runs after parsing even when parsing failed, but not when the reply is null.
			progress.dismiss();
		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {
		
	}
	
	public class CustomAdapter extends ArrayAdapter<String>{

		public CustomAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public int getCount() {
			// The row count comes from alist, since the ArrayAdapter's own item list stays empty.
			return alist.size();
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			Holder holder = null;
			try{
				if (convertView == null) {
					holder = new Holder();
					convertView = inflater.inflate(R.layout.listitemwholikedyou, parent, false);
					holder.tvOption = (TextView)convertView.findViewById(R.id.listitemwholikedyou_tv_option);
					holder.ivOptionImage = (CircleImageView)convertView.findViewById(R.id.listitemwholikedyou_iv_optionimage);
					convertView.setTag(holder);
				} else {
					holder = (Holder) convertView.getTag();
				}
				// Joins full name, short gender, age and relationship status with " / "; e.g.
				// Name, M, 28 and single show as "Name / M / 28 / single".
				holder.tvOption.setText(alist.get(position).getFullName()+" / "+ alist.get(position).getShort_gender()+" / "+alist.get(position).getAge()+" / "+alist.get(position).getRelationshipStatus());
				holder.ivOptionImage.setImageUrl("http://api.example/"+alist.get(position).getProfileImageThumb(), SmartApplication.getInstance().getImageLoader());
				
			 }catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
				
		}
	}
	
	public class Holder{
		TextView tvOption;
		Button btnClose;
		CircleImageView ivOptionImage;
	}
}
