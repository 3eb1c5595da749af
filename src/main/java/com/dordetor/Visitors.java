/*
 * Lists the profile visitors fetched from the server and lets the user open a visitor's public
 * profile or remove the visitor. Each start hides MainApplicationActivity.rGrp, which onStop shows
 * again, and sends "displayVisitorsUserProfile". A successful reply replaces the stored visitor
 * rows in DataAccessManager, reads them back into alist and attaches a new CustomAdapter. A row's
 * close button asks for confirmation, records the row in deletePosition and sends
 * "deleteUserProfileVisitor"; when that succeeds, the row is removed from alist. The profile tap
 * and the delete both use column 3 of the row.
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
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Visitors extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack{
	
	View view;
	ListView list;
	LayoutInflater inflater;
	CustomAdapter adapter;
	List<List<String>> alist;
	/**
	 * Row of the latest delete request; the success branch removes this index, so it is set just
	 * before the request is sent.
	 */
	int deletePosition = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.visitors, container, false);
		return view; 
	}

	@Override
    public void onStart() {
        super.onStart();
        try{
        	this.initComponents();
        	this.prepareView();
        	this.setActionListener();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
	
	@Override
	public void onStop() {
		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
		super.onStop();
	}
	
	private void initComponents() {
		inflater = getActivity().getLayoutInflater();
		// The reply is handled in successCBwithMethod, which fills alist and sets the list's
		// adapter.
		CommunicationHandler.getInstance(this,getActivity()).callWsForMiscellaneousCalls("displayVisitorsUserProfile").showProgress();
		list = (ListView)view.findViewById(R.id.visitors_list);
	}

	private void prepareView() {
		tvHeading.setText(getResources().getString(R.string.visitors));
		MainApplicationActivity.rGrp.setVisibility(View.GONE);	
	}

	private void setActionListener() {
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Fragment fragment = new ViewPublicProfile();
				Bundle bundle = new Bundle();
				// Opens ViewPublicProfile with column 3 of the tapped row as "username", and adds
				// the change to the back stack so that Back returns here.
				bundle.putString("username", alist.get(position).get(3));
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
				if(mMethod.equalsIgnoreCase("displayVisitorsUserProfile")){
					if(json.getString("status").equalsIgnoreCase("success")){
						
						JSONObject dataObject;
						JSONArray dataArray = json.getJSONArray("response");
						// Stored rows are cleared first so that the cache holds only this reply's
						// visitors. Every field is read with getString, so a missing key throws,
						// stops the loop part way and is printed by the catch below.
						DataAccessManager.deleteVisitors();
						for(int i =0;i<dataArray.length();i++){
							dataObject = dataArray.getJSONObject(i);
							DataAccessManager.insertVisitors(DataAccessManager.getMobileNumber(getActivity()), dataObject.getString("fullName"),
									dataObject.getString("profilePicThumb"), dataObject.getString("userName"), dataObject.getString("date"),
									dataObject.getString("relation_status"),dataObject.getString("gender"),dataObject.getString("age"),dataObject.getString("short_gender"));
						}
						alist = DataAccessManager.getVisitors();
						adapter = new CustomAdapter(getActivity(), R.layout.listitemvisitors);
						list.setAdapter(adapter);
					}else{
						// Any status other than "success" shows the no-more-visitors alert and
						// leaves the list as it was.
						SmartSuperActivity.showAlert(getActivity(), getActivity().getString(R.string.nomorevisitors));
					}
				}
				else if(mMethod.equalsIgnoreCase("deleteUserProfileVisitor")){
					if(json.getString("status").equalsIgnoreCase("success")){
						// Only the in-memory row is removed, and the stored visitor rows are not
						// changed here; if no rows are left, the no-records alert follows.
						alist.remove(deletePosition);
						adapter.notifyDataSetChanged();
						if(alist.isEmpty())
							SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.norecordsfound));
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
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

		/**
		 * Counts from alist rather than from the ArrayAdapter's own item list, which stays empty;
		 * getView reads rows from alist by the same index.
		 */
		@Override
		public int getCount() {
			return alist.size();
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			Holder holder = null;
			try{
				// A new row view gets a Holder with its child views and the default image once; a
				// recycled view reuses the Holder stored in its tag.
				if (convertView == null) {
					holder = new Holder();
					convertView = inflater.inflate(R.layout.listitemvisitors, parent, false);
					holder.tvOption = (TextView)convertView.findViewById(R.id.listitemvisitors_tv_option);
					holder.ivOptionImage = (CircleImageView)convertView.findViewById(R.id.listitemvisitors_niv_optionimage);
					holder.tvDetail = (TextView)convertView.findViewById(R.id.listitemvisitors_tv_date);
					holder.btnClose = (TextView)convertView.findViewById(R.id.listitemvisitors_tv_close);
					holder.ivOptionImage.setDefaultImageResId(R.drawable.noimage);
					convertView.setTag(holder);
				} else {
					holder = (Holder) convertView.getTag();
				}
				// Joins columns 1, 8, 7 and 5 with " / ": e.g. the values Name, F, 30 and single
				// show as "Name / F / 30 / single".
				holder.tvOption.setText(alist.get(position).get(1)+ " / "+alist.get(position).get(8)+" / "+alist.get(position).get(7)+" / "+alist.get(position).get(5));
				holder.ivOptionImage.setImageUrl("http://api.example/"+alist.get(position).get(2), SmartApplication.getInstance().getImageLoader());
				holder.tvDetail.setText(alist.get(position).get(4));
				
				// A new listener is set on every bind so that the captured position matches the
				// row now shown, not the row the recycled view first held.
				holder.btnClose.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.thiswilldeleteyourconversations)));
						builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)), new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								deletePosition = position;
								CommunicationHandler.getInstance(Visitors.this,getActivity()).callWsForDeleteUserProfileVisitor("deleteUserProfileVisitor", alist.get(position).get(3)).showProgress();
							}
						});
						builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.cancel)), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.show();
					
					}
				});
			 }catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
				
		}
	}
	
	public class Holder{
		TextView tvOption,tvDetail;
		TextView btnClose;
		CircleImageView ivOptionImage;
	}
}
