/*
 * Lists the users the current user has blocked and lets them tick several and unblock them in one
 * request. onStart requests the list, and successCBwithMethod branches on the method name. For
 * "getblockUserList" it rebuilds alistBlocked and sets a new adapter. For
 * "unblockUsersFromUserList" it removes the ticked users through DataAccessManager, confirms with
 * a dialog and then requests the list again. Tick state lives in the BlockUsers beans, which the
 * row checkboxes update through this fragment's onClick using the row position stored in their
 * tag. The save control is disabled while an unblock request is pending and is re-enabled by
 * either callback.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.bean.BlockUsers;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnblockUsers extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack,View.OnClickListener {
	
	ListView list;
	CustomAdapter adapter;
	LayoutInflater inflater;
	View view;
	/**
	 * Holds row data and each row's ticked state; it is replaced on every list reply, so all ticks
	 * reset after a reload.
	 */
	ArrayList<BlockUsers> alistBlocked;
	LinearLayout linUnblock;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		view = inflater.inflate(R.layout.unblockusers, container,false);
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Any exception during setup is printed and swallowed, which can leave the screen only
		// partly wired.
		try{
		initComponents();
		prepareView();
		setActionListener();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void initComponents(){
			list = (ListView) view.findViewById(R.id.unblockusers_list);
			inflater = getActivity().getLayoutInflater();
			linUnblock = (LinearLayout)view.findViewById(R.id.unlockusers_lin_save);
			// Starts empty so that getCount returns zero until the first reply arrives.
			alistBlocked = new ArrayList<BlockUsers>();
			callWS();
	}
	
	public void prepareView(){
			tvHeading.setText(getResources().getString(R.string.blockedusers));

	}
	
	public void setActionListener(){
			linUnblock.setOnClickListener(this);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Entries whose user_exists was false have no public profile to open, so
					// tapping them shows an alert instead.
					if(alistBlocked.get(position).isRegistered()){
					Fragment fragment = new ViewPublicProfile();
					Bundle bundle = new Bundle();
					bundle.putString("username", alistBlocked.get(position).getUserName());
					bundle.putBoolean("IsFromBlockUser", true);
					fragment.setArguments(bundle);
					// Added to the back stack so that Back returns to this list, which onStart
					// then reloads.
					getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
					}else{
						SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.usernotregistered));
					}
				}			
			});
	}
	
	
	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
	if(mResponse!=null){
		try {
			JSONObject jsonObject = new JSONObject(mResponse);
			// The JSON is parsed before the method name is checked, and replies for any other
			// method are ignored.
			if(mMethod.equalsIgnoreCase("getblockUserList")){
			if(jsonObject.getString("status").equalsIgnoreCase("success")){
			alistBlocked = new ArrayList<BlockUsers>();
			JSONArray jsonArray = jsonObject.getJSONArray("response");
			for(int count =0; count<jsonArray.length();count++){
				JSONObject jObject = jsonArray.getJSONObject(count);
				BlockUsers blockUsers = new BlockUsers();
				blockUsers.setIsChecked(false);
				blockUsers.setUserName(jObject.getString("userName"));
				blockUsers.setFullName(jObject.getString("fullName"));
				blockUsers.setGender(jObject.getString("gender"));
				blockUsers.setShortGender(jObject.getString("short_gender"));
				blockUsers.setAge(jObject.getString("age"));
				blockUsers.setRelationshipStatus(jObject.getString("relation_status"));
				blockUsers.setProfilePicThumb(jObject.getString("profilePicThumb"));
				// Boolean.parseBoolean yields true only for the text "true" in any letter case;
				// any other value, including a missing-looking one, counts as not registered.
				blockUsers.setRegistered(Boolean.parseBoolean(jObject.getString("user_exists")));
				alistBlocked.add(blockUsers);
			}
			adapter = new CustomAdapter(getActivity(), R.layout.listitemblockedusers);
			list.setAdapter(adapter);
			}else{
				// A non-success status is treated as having no blocked users: alistBlocked is
				// swapped for an empty list and the existing adapter, which reads the field in
				// getCount, is told to redraw. If there is no adapter yet, there is nothing to
				// clear.
				if(adapter!=null){
				alistBlocked = new ArrayList<BlockUsers>();
				adapter.notifyDataSetChanged();
				}
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.noblockedusers));
			}
			}
			else if(mMethod.equalsIgnoreCase("unblockUsersFromUserList")){
				// Re-enabled whatever the status, so the user can try again.
				linUnblock.setEnabled(true);
				if(jsonObject.getString("status").equalsIgnoreCase("success")){
					// Local removal relies on the ticks still being set from when the request was
					// sent; the list is reloaded only after the dialog is dismissed.
					for(int count=0;count<alistBlocked.size();count++){
						if(alistBlocked.get(count).getIsChecked()){					
							DataAccessManager.removeBlockedUser(alistBlocked.get(count).getUserName());
						}
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.usersunblockedsuccesfully)));
					builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)),new DialogInterface.OnClickListener() {						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Reloading from the server rebuilds alistBlocked, which clears every
							// tick.
							callWS();
						}
					});
					builder.show();
				}else{
					// On a non-success status, the server's response text is shown as the alert
					// message.
					SmartSuperActivity.showAlert(getActivity(), jsonObject.getString("response"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	 }
	}
	

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		// Failed requests of either kind re-enable the save control, so an unblock can be retried.
		linUnblock.setEnabled(true);
	}
	/**
	 * Rebuilt on each save press; it holds user names, not numbers.
	 */
	String unblockNumbers = "";
	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {	
	}	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.listitemblockedusers_chk:	
			if(((CheckBox)v).isChecked()){
				// The tag is the row position as a string, set in getView; for example, the third
				// row carries "2" and updates alistBlocked index 2.
				alistBlocked.get(Integer.parseInt(""+v.getTag())).setIsChecked(true);
			}else{
				alistBlocked.get(Integer.parseInt(""+v.getTag())).setIsChecked(false);
			}
			break;
		case R.id.unlockusers_lin_save:
			try{
			// Ticked user names are joined with spaces, then trimmed and turned into commas, so
			// ticked ann and bob give "ann bob " and then "ann,bob".
			unblockNumbers = "";
			for(int count=0;count<alistBlocked.size();count++){
				if(alistBlocked.get(count).getIsChecked()){
				unblockNumbers = unblockNumbers+alistBlocked.get(count).getUserName()+" ";	
				}
			}
			// If nothing is ticked, no request is sent and an alert is shown instead.
			if(!unblockNumbers.equalsIgnoreCase("")){
				// Disabled so that a second tap cannot send another request before a callback
				// re-enables it.
				linUnblock.setEnabled(false);
				CommunicationHandler.getInstance(UnblockUsers.this, getActivity()).callWsForBlockUser("unblockUsersFromUserList",unblockNumbers.trim().replace(" ", ","),"").showProgress();
				}else{
					SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.therearenomoreuserstobeunblocked));
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	
	private void callWS(){
		CommunicationHandler.getInstance(UnblockUsers.this, getActivity()).callWsForGetBlockedUserList("getblockUserList", "").showProgress();		
	}
	
	
	public class CustomAdapter extends ArrayAdapter<String>{
		public CustomAdapter(Context context, int resource) {
			super(context, resource);
		}
		/**
		 * A single field overwritten on every getView call rather than a per-row holder.
		 */
		Holder holder=null;
		@Override
		public int getCount() {	
			return alistBlocked.size();
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			try{
				// Every call inflates a new row without recycling, so each checkbox starts
				// unchecked; that is why the ticked branch below needs no else.
				holder = new Holder();
				convertView = inflater.inflate(R.layout.listitemblockedusers, parent,false);				
				holder.chk = (CheckBox)convertView.findViewById(R.id.listitemblockedusers_chk);
				holder.ivProfileImage = (CircleImageView)convertView.findViewById(R.id.listitemblockedusers_niv_profileimage);
				holder.tvName = (TextView)convertView.findViewById(R.id.listitemblockedusers_tv_name);
				convertView.setTag(holder);
				
				if(alistBlocked.get(position).getIsChecked()){
					holder.chk.setChecked(true);
				}
				holder.chk.setTag(""+position);	
				holder.chk.setOnClickListener(UnblockUsers.this);	
				if(alistBlocked.get(position).isRegistered()){
					// Registered users show "full name / short gender / age / relationship status"
					// and a profile thumbnail; unregistered users show only their user name and no
					// image.
					holder.tvName.setText(alistBlocked.get(position).getFullName()+" / "+alistBlocked.get(position).getShortGender()+" / "+alistBlocked.get(position).getAge()+" / "+alistBlocked.get(position).getRelationshipStatus());
					holder.ivProfileImage.setImageUrl("http://mobiapi.example/"+alistBlocked.get(position).getProfilePicThumb(),SmartApplication.getInstance().getImageLoader());
				}else{
					holder.tvName.setText(alistBlocked.get(position).getUserName());
				}
							
				
			}catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
		public class Holder{
			CheckBox chk;
			CircleImageView ivProfileImage;
			TextView tvName;
		}
		
	}
	
}
