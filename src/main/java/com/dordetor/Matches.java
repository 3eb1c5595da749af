/*
 * Fragment listing the user's matches. Each start builds an empty list, sends the
 * "displayMatchUserProfile" request through CommunicationHandler and hides the activity's rGrp
 * group, which onStop shows again. Replies come back to successCBwithMethod, sorted by tag. The
 * list reply fills alist with Match beans and attaches a fresh CustomAdapter; a
 * "deleteMatchUserProfile" reply removes the row at deletePosition. Tapping a row opens
 * ViewPublicProfile for that user, and tapping its delete text stores the row index and sends the
 * delete request.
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

import com.dordetor.bean.Match;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Matches extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack {
	View view;
	CustomAdapter adapter;
	ListView list;
	ArrayList<Match> alist;
	LayoutInflater inflater;
	/**
	 * Index of the row whose delete text was last tapped. The delete reply removes this index from
	 * alist.
	 */
	int deletePosition=0;
	public Matches(){}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.matches, container,false);
		return view;
	}
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so returning from a profile fetches the whole list again.
		initComponents();
		prepareView();
		setActionListener();
	}
	private void initComponents() {
		 inflater =getActivity().getLayoutInflater();
		 list=(ListView) view.findViewById(R.id.matches_list);
		 // The adapter's getCount reads alist. With the new empty list, an adapter kept from an
		 // earlier start reports no rows until the reply comes.
		 alist=new ArrayList<Match>();
		 // The list view of a started-again screen still shows the old rows: it is told they are gone.
		 if(adapter!=null)
			 adapter.notifyDataSetChanged();
		 CommunicationHandler.getInstance(this,getActivity()).
         callWsForMiscellaneousCalls("displayMatchUserProfile").showProgress();
	}
	@Override
	public void onStop() {
		// Undoes the hiding done in prepareView, so rGrp is gone only while this fragment is
		// started.
		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
		super.onStop();
	}
	private void prepareView() {
		tvHeading.setText(getResources().getString(R.string.match));
		MainApplicationActivity.rGrp.setVisibility(View.GONE);
	}
	private void setActionListener() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				Fragment fragment = new ViewPublicProfile();
				Bundle bundle = new Bundle();
				// Row positions index alist directly, because the adapter draws row n from
				// alist.get(n).
				bundle.putString("username",alist.get(position).getUserName());
				fragment.setArguments(bundle);
				// The transaction is added to the back stack, so back returns here and onStart
				// fetches the list again.
				getFragmentManager().beginTransaction().replace(R.id.content_frame,fragment).addToBackStack(null).commit();
			}
		});
	}
	@Override
	public void cacheCBwithMethod(String tag, String response) {}
	@Override
	public void successCBwithMethod(String tag, String response) {
		if(response!=null){
            try {
                JSONObject json = new JSONObject(response);
                if (tag.equalsIgnoreCase("displayMatchUserProfile")) {
                	// Any status other than success, in any letter case, shows the no-records
                	// alert and leaves the list empty.
                	if(json.getString("status").equalsIgnoreCase("success")){
                        JSONArray jsonArray = json.getJSONArray("response");
                        for (int i = 0; i < jsonArray.length(); i++) {
                        	json = jsonArray.getJSONObject(i);
                        	Match match=new Match();
                        	// getString throws when a key is missing. The catch below then ends
                        	// parsing: rows added so far stay in alist, but the adapter is never
                        	// attached, so none of them show.
                        	match.setFullName(json.getString("fullName"));
                        	match.setProfileImageThumb(json.getString("profilePicThumb"));
                        	match.setUserName(json.getString("userName"));
                        	match.setGender(json.getString("gender"));
                        	match.setAge(json.getString("age"));
                        	match.setShort_gender(json.getString("short_gender"));
                        	match.setRelationshipStatus(json.getString("relation_status"));
                        	alist.add(match);
                        }
                        // Made only after all rows are in alist. The layout id passed on is not
                        // used for drawing, since getView inflates its own rows.
                        adapter = new CustomAdapter(getActivity(), R.layout.listitemmatches);
                        list.setAdapter(adapter);
                	}else{
                        SmartSuperActivity.showAlert(getActivity(),getResources().getString(R.string.norecordsfound));        	}
                }else if (tag.equalsIgnoreCase("deleteMatchUserProfile")) {
                	if(json.getString("status").equalsIgnoreCase("success")){
                		// Example: deleting row 1 of three leaves two, and notifyDataSetChanged
                		// redraws them. The alert shows once the last row is gone.
                		alist.remove(deletePosition);
                		adapter.notifyDataSetChanged();
                		if(alist.isEmpty())
                            SmartSuperActivity.showAlert(getActivity(),getResources().getString(R.string.norecordsfound));
                	}
                }
            }catch(Exception e){
                e.printStackTrace();
            }
		}
	}
	@Override
	public void failureCBwithMethod(String tag, String response) {}
	/**
	 * getCount and getView read the enclosing alist rather than the ArrayAdapter's own items.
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			Holder holder;
			try {
				// A new row view is inflated only when no recycled one is given. Its views are
				// kept in a Holder tag, so reuse skips the lookups.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.listitemmatches,parent,false);
					holder = new Holder();
					holder.tvOption = (TextView) convertView.findViewById(R.id.listitemmatches_tv_option);
					holder.ivOptionImage = (CircleImageView) convertView.findViewById(R.id.listitemmatches_iv_optionimage);
					holder.ivOptionImage.setDefaultImageResId(R.drawable.noimage);
					holder.tvDelete=(TextView) convertView.findViewById(R.id.listitemmatches_tv_close);
					convertView.setTag(holder);
				} else {
					holder = (Holder) convertView.getTag();
				}
				//fullName / short_gender / age / relation_status
				holder.tvOption.setText(alist.get(position).getFullName()+" / "
						+alist.get(position).getShort_gender()+" / "
						+alist.get(position).getAge()+" / "
						+alist.get(position).getRelationshipStatus());
				// The thumbnail path from the reply is appended to a fixed base address and loaded
				// through the shared ImageLoader.
				holder.ivOptionImage.setImageUrl("http://mobiapi.example/" + alist.get(position).getProfileImageThumb(),
					    SmartApplication.getInstance().getImageLoader());
				// The listener is set again on each bind, so a recycled row always deletes the
				// entry it now shows.
				holder.tvDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deletePosition=position;
						CommunicationHandler.getInstance(Matches.this,getActivity()).
						callWsForDeleteUserProfileVisitor("deleteMatchUserProfile", alist.get(position).getUserName()).showProgress();
					}
				});
			} catch (Exception e) {
				// A binding error is printed and the row is returned as far as it got. For a
				// recycled view, that can still show an earlier user's data.
				e.printStackTrace();
			}
			return convertView;
		}
	}
	public class Holder {
		TextView tvOption,tvDelete;
		CircleImageView ivOptionImage;
	}
}
