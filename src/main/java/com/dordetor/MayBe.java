/*
 * Fragment listing "maybe" users, using the visitors layouts. Each start sends the
 * "getMayBeUserList" request through CommunicationHandler, starts an empty alist and hides the
 * activity's rGrp group. The reply reaches successCBwithMethod, which fills alist with Visitor
 * beans and attaches a fresh CustomAdapter; a "deleteUserProfileVisitor" reply removes the row at
 * deletePosition. Tapping a row opens ViewPublicProfile for that user, and every row hides its
 * date and close views.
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

import com.dordetor.bean.Visitor;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MayBe extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack {
	View view;
	CustomAdapter adapter;
	ListView list;
	ArrayList<Visitor> alist;
	LayoutInflater inflater;
	int deletePosition=0;
	public MayBe(){}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.visitors, container,false);
		return view;
	}
	@Override
	public void onStart() {
		super.onStart();
		// Any exception in the three steps is printed, and the steps after it are skipped. For
		// example, if initComponents throws, row taps get no listener.
		try {
			initComponents();
			prepareView();
			setActionListener();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void initComponents() {
		 inflater=getActivity().getLayoutInflater();
		 // The request goes out before alist and list are set here. successCBwithMethod fills
		 // both, so it relies on the reply arriving after this method returns.
		 CommunicationHandler.getInstance(this,getActivity()).
		 callWsForMiscellaneousCalls("getMayBeUserList").showProgress();
		 alist=new ArrayList<Visitor>();
		 // The list view of a started-again screen still shows the old rows: it is told they are gone.
		 if(adapter!=null)
			 adapter.notifyDataSetChanged();
		 list=(ListView) view.findViewById(R.id.visitors_list);
	}
	private void prepareView() {
		// tvHeading comes from BackButtonSuperFragment and here shows the maybe-list title.
		tvHeading.setText(getResources().getString(R.string.maybelist));
		MainApplicationActivity.rGrp.setVisibility(View.GONE);
	}
	private void setActionListener() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				Fragment fragment = new ViewPublicProfile();
				Bundle bundle = new Bundle();
				// Positions index alist directly, since row n is drawn from alist.get(n). The
				// username is passed under the key "username".
				bundle.putString("username",alist.get(position).getUserName());
				fragment.setArguments(bundle);
				// On back, onStart runs again and the list is fetched anew.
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
                if (tag.equalsIgnoreCase("getMayBeUserList")) {
                	// Any other status shows the no-records alert and leaves the list empty.
                	if(json.getString("status").equalsIgnoreCase("success")){
                        JSONArray jsonArray = json.getJSONArray("response");
                        for (int i = 0; i < jsonArray.length(); i++) {
                        	json = jsonArray.getJSONObject(i);
                        	Visitor visitor=new Visitor();
                        	visitor.setFullName(json.getString("fullName"));
                        	visitor.setProfilePicThumb(json.getString("profilePicThumb"));
                        	visitor.setUserName(json.getString("userName"));
                        	visitor.setGender(json.getString("gender"));
                        	// Both calls set gender, so the short_gender value is the one that
                        	// stays, and the row shows its first character.
                        	visitor.setGender(json.getString("short_gender"));
                        	visitor.setAge(json.getString("age"));
                        	visitor.setRelationshipStatus(json.getString("relation_status"));
                        	alist.add(visitor);
                        }
                        // Attached only after the loop. A missing key throws out of the loop
                        // first, so the rows read before it stay in alist but are not shown.
                        adapter = new CustomAdapter(getActivity(), R.layout.listitemvisitors);
                        list.setAdapter(adapter);
                	}else{
                        SmartSuperActivity.showAlert(getActivity(),getResources().getString(R.string.norecordsfound));
                	}
                }else if (tag.equalsIgnoreCase("deleteUserProfileVisitor")) {
                	if(json.getString("status").equalsIgnoreCase("success")){
                		// On success, the row at deletePosition is removed and the rest are
                		// redrawn. If none are left, msgmaybelist is shown.
                		alist.remove(deletePosition);
                		adapter.notifyDataSetChanged();
                		if(alist.isEmpty())
                            SmartSuperActivity.showAlert(getActivity(),getResources().getString(R.string.msgmaybelist));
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
	 * Count and rows come from the enclosing alist, not from the ArrayAdapter's own items.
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
			Holder holder;
			try {
				// A row is inflated and its views looked up only when no recycled view is given.
				// The Holder tag saves the lookups on reuse.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.listitemvisitors,parent,false);
					holder = new Holder();
					holder.tvOption = (TextView) convertView.findViewById(R.id.listitemvisitors_tv_option);
					holder.ivOptionImage = (CircleImageView) convertView.findViewById(R.id.listitemvisitors_niv_optionimage);
					holder.tvDetail = (TextView) convertView.findViewById(R.id.listitemvisitors_tv_date);
					holder.btnClose = (TextView) convertView.findViewById(R.id.listitemvisitors_tv_close);
					holder.ivOptionImage.setDefaultImageResId(R.drawable.noimage);
					convertView.setTag(holder);
				} else {
					holder = (Holder) convertView.getTag();
				}
				//fullName / gender initial / age / relation_status
				holder.tvOption.setText(alist.get(position).getFullName()+" / "
						+alist.get(position).getGender().charAt(0)+" / "
						+alist.get(position).getAge()+" / "
						+alist.get(position).getRelationshipStatus());
				// The thumbnail path is appended to a fixed base address. If the text line above
				// threw, as charAt(0) does on an empty gender, this step is skipped and the catch
				// prints the error.
				holder.ivOptionImage.setImageUrl("http://mobiapi.example/" + alist.get(position).getProfilePicThumb(),
					    SmartApplication.getInstance().getImageLoader());
				// Date and close views are hidden on every row, so rows here offer no per-row
				// delete control.
				holder.tvDetail.setVisibility(View.GONE);
				holder.btnClose.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}
	public class Holder {
		TextView tvOption,tvDetail,btnClose;
		CircleImageView ivOptionImage;
	}
}
