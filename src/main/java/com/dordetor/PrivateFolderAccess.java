/*
 * Shows the people who asked for, or hold, access to the user's private photos, and lets the user
 * grant access for a chosen duration, extend it, or reject it. Each onStart localizes the duration
 * labels, requests the list through CommunicationHandler, builds the duration popup and wires the
 * click handlers. Replies come back through successCBwithMethod, which branches on the method name
 * passed with each request. A list reply rebuilds alist and the adapter, and a successful accept
 * or reject reply requests the list again. Row buttons record selectedListPosition before opening
 * the shared popup, and the popup handlers read that index.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.NotifCounterObs;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the callback for its own web-service requests and as an observer of notification
 * counter changes.
 */
public class PrivateFolderAccess extends MenuButtonSuperFragment implements
		CommunicationHandler.CommunicationHandlerCallBack, Observer {
	View view;
	ProgressDialog progress;
	ListView list;
	List<String> listTime;
	LayoutInflater inflater;
	/**
	 * Rows shown by CustomAdapter, which reads this field for its count, so it must be set before
	 * the adapter is attached; each list reply replaces it with a new list.
	 */
	ArrayList<com.dordetor.bean.PrivateFolderAccess> alist;
	/**
	 * One popup of durations shared by every row, created in prepareView and shown by a row's
	 * accept or access-till view.
	 */
	Dialog dialog;
	
	ListView listPopup;
	ArrayAdapter<String> arrayAdapter;
	CustomAdapter adapter;
	Button btnCancel;
	/**
	 * Index into alist of the row whose button last opened the popup or sent a reject; the popup's
	 * confirm handlers use it to pick the user.
	 */
	int selectedListPosition = 0;
	/**
	 * Holder of the row bound most recently by getView; the popup handler checks its accept label
	 * to choose between the extend and accept messages.
	 */
	Holder holder = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflates here; the widgets are wired in onStart, so they are rebuilt and the list
		// is fetched again each time the fragment starts.
		view = inflater.inflate(R.layout.privatefolderaccess, container, false);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		initComponents();
		prepareView();
		setActionListener();
	}

	@Override
	public void onStop() {
		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
		super.onStop();
	}
	
	private void initComponents() {
		list = (ListView) view.findViewById(R.id.privatefolderaccess_list);
		String[] data = getResources().getStringArray(R.array.privatefoldertime);
		// Arrays.asList returns a fixed-size list backed by the array, so set works in the loop
		// below but add or remove would throw.
		listTime = Arrays.asList(data);
		
		// Replaces each duration label in place with its localized text; the popup shows these
		// strings and an accept request sends the chosen one.
		for(int i=0 ; i<listTime.size();i++)
		{
			String setData = DataAccessManager.getLocalizedLang(listTime.get(i));
			listTime.set(i, setData);
		}
		
		inflater = this.getActivity().getLayoutInflater();
		progress = new ProgressDialog(getActivity());
		progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
		progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
		progress.setCancelable(false);
		progress.setIndeterminate(true);
		// The reply arrives in successCBwithMethod under "getPvtAccessFolderList". The same call
		// runs again after a successful accept or reject, which reloads the list.
		CommunicationHandler.getInstance(this, getActivity())
		.callWsForGetPrivateFolderAccessList(
				"getPvtAccessFolderList").showProgress();
	}
	
	private void prepareView() {
		tvHeading.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.privatephotosaccessrequest)));
		dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
		View vieweDialge = inflater.inflate(R.layout.privatefolderpopup, null);
		dialog.setContentView(vieweDialge);
		SmartSuperActivity.changeLang(vieweDialge);
		listPopup = (ListView) dialog.findViewById(R.id.privatefolderspopup_list);
		btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		
		// Backed by listTime, so a popup row index is also an index into listTime for the duration
		// sent with an accept.
		arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.privatefolderaccesstextview,listTime);
		listPopup.setAdapter(arrayAdapter);
	}

	private void setActionListener() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {

				// Tapping a row opens that user's public profile with the class "nearby"; the back
				// stack entry lets Back return to this list.
				Fragment fragment = new ViewPublicProfile();
				Bundle bundle = new Bundle();
				bundle.putString("username", alist.get(position).getUserName());
				bundle.putString("class", "nearby");
				fragment.setArguments(bundle);
				getFragmentManager().beginTransaction()
						.replace(R.id.content_frame, fragment).addToBackStack(null)
						.commit();
			}
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (dialog!=null && dialog.isShowing())
					dialog.dismiss();	
			}
		});
		
		// Popup row 1 starts a reject. Any other row starts an accept, and its text from listTime
		// is sent as the duration.
		listPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, final View clickedView, final int position, long id) {
			
				// For example, tapping the second popup entry asks to confirm a reject instead of
				// an accept.
				if (position==1){
					System.out.println("Stop Access Position ::-"+position);
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.rejectprivatefolderrequest)));
					builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.accept)),
							new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							PrivateFolderAccess.this.dialog.dismiss();
							progress.show();
							CommunicationHandler communicationHandler = CommunicationHandler
									.getInstance(PrivateFolderAccess.this, getActivity());
							// This branch does not remove the row locally; the list is reloaded
							// when the success reply calls initComponents.
							communicationHandler.callWSForAcceptRejectPvtFolderAccessRequest(
									"acceptRejectPvtFolderAccess",
									alist.get(selectedListPosition).getUserName(),
									"reject","").showProgress();	
							selectedListPosition = position;
							dialog.dismiss();
						}
					});
					builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.decline)),
							new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							PrivateFolderAccess.this.dialog.dismiss();
						}
					});
					builder.show();
				}
				else if (holder!=null && holder.btnAccept.getText().toString().equalsIgnoreCase(DataAccessManager.getLocalizedLang(getResources().getString(R.string.accepted)))){
						
					// Runs when the last bound row's accept label reads the localized "accepted";
					// only the message differs from the plain accept below, and both send
					// "accept".
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.extendprivatefolderrequest)));
					builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.accept)),
							new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							PrivateFolderAccess.this.dialog.dismiss();
							progress.show();
							// The username is read before the row is removed; removing and
							// notifying drops the row at once, before the server answers.
							String tempUserName = alist.get(selectedListPosition).getUserName();
							alist.remove(selectedListPosition);
							adapter.notifyDataSetChanged();
							CommunicationHandler communicationHandler = CommunicationHandler
									.getInstance(PrivateFolderAccess.this, getActivity());
							// The duration sent is the localized popup text at the tapped index.
							communicationHandler.callWSForAcceptRejectPvtFolderAccessRequest(
									"acceptRejectPvtFolderAccess",
									tempUserName,
									"accept",listTime.get(position)).showProgress();
						}
					});
					builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.decline)),
							new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							PrivateFolderAccess.this.dialog.dismiss();
						}
					});
					builder.show();
				}else{
					// Default case: confirms a first grant of access and sends the same accept
					// request with the chosen duration.
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.acceptprivatefolderrequest)));
					builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.accept)),
							new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							PrivateFolderAccess.this.dialog.dismiss();
							progress.show();
							String tempUserName = alist.get(selectedListPosition).getUserName();
							alist.remove(selectedListPosition);
							adapter.notifyDataSetChanged();
							CommunicationHandler communicationHandler = CommunicationHandler
									.getInstance(PrivateFolderAccess.this, getActivity());
							communicationHandler.callWSForAcceptRejectPvtFolderAccessRequest(
									"acceptRejectPvtFolderAccess",
									tempUserName,
									"accept",listTime.get(position)).showProgress();
						}
					});
					builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.decline)),
							new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							PrivateFolderAccess.this.dialog.dismiss();
						}
					});
					builder.show();
				}
			}
		});
		
		
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		// Strips this fixed error phrase from the reply so the rest can still be parsed as JSON.
		if (mResponse != null && mResponse.contains("One of required parameter is empty"))
		{
			mResponse = mResponse.replaceAll("One of required parameter is empty", "");
		}
		if (mResponse != null) {
			try {
				// Any parse error or missing key jumps to the catch, but progress.dismiss below
				// still runs.
				JSONObject object = new JSONObject(mResponse);
				if (mMethod.equalsIgnoreCase("getPvtAccessFolderList")) {
					if (object.getString("status")
							.equalsIgnoreCase("success"))
					{
						int conter=0;
						JSONArray array = object.getJSONArray("response");
						// A new list is built on each reply, so reloading never duplicates rows.
						alist = new ArrayList<com.dordetor.bean.PrivateFolderAccess>();
						for (int count = 0; count < array.length(); count++) {
							com.dordetor.bean.PrivateFolderAccess f = new com.dordetor.bean.PrivateFolderAccess();
							Log.v("Private photo : ", array.getJSONObject(count)
									.toString());
							f.setFullName(array.getJSONObject(count)
									.getString("fullName").toString());
							f.setUserName(array.getJSONObject(count)
									.getString("userName").toString());
							f.setProfileImageThumb(array.getJSONObject(count)
									.getString("profilePicThumb").toString());
							// These fields get a " / " prefix so getView can join them, for
							// example "Ana / F / 29 / single"; a JSON null arrives as the text
							// "null", which getView strips out.
							f.setAge(" / "
									+ array.getJSONObject(count).getString("age")
											.toString());
							f.setGender(" / "
									+ array.getJSONObject(count).getString("gender")
											.toString());
							
							f.setShort_gender(" / "
									+ array.getJSONObject(count).getString("short_gender")
											.toString());
							
							f.setRelationshipStatus(" / "
									+ array.getJSONObject(count).getString("relation_status")
											.toString());
							
							f.setAccessTill(array.getJSONObject(count)
									.getString("accessTill").toString());

							f.setPvtFolderAccessStatus(array.getJSONObject(count)
									.getString("pvtFolderAccessStatus").toString());
							
							// count the requests that are not rejected
							if (f.getPvtFolderAccessStatus().equalsIgnoreCase("reject")==false)
							{conter++;}
							alist.add(f);
						}
						
						// Saves the number of non-rejected rows, for example "2" when three rows
						// include one "reject".
						DataAccessManager.savePrivateFolderAccessCount( getActivity(), String.valueOf(conter));
						SmartApplication.REF_SMART_APPLICATION.getmNotifCounterObs().setCounterName("Private Photo Access");
						// The adapter is created only after alist is filled, because getCount
						// reads alist.
						adapter = new CustomAdapter(getActivity(), R.layout.listitemprivatefolderaccess);
						list.setAdapter(adapter);
					}
					else {
						// On a non-success status the user sees an alert, the saved count becomes
						// "0" and the list is emptied; an existing adapter is notified so old rows
						// disappear.
						SmartSuperActivity.showAlert(getActivity(), getResources()
								.getString(R.string.msgprivatephoto));
						DataAccessManager.savePrivateFolderAccessCount( getActivity(), "0");
						SmartApplication.REF_SMART_APPLICATION.getmNotifCounterObs().setCounterName("Private Photo Access");
						alist = new ArrayList<com.dordetor.bean.PrivateFolderAccess>();
						if (adapter!=null)
						adapter.notifyDataSetChanged();
					}
				} else if (mMethod.equalsIgnoreCase("acceptRejectPvtFolderAccess")) {

					// After a successful accept or reject, initComponents builds a new progress
					// dialog and requests the list again.
					if (object.getString("status")
							.equalsIgnoreCase("success")) {
						progress.hide();
						initComponents();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs for every reply, including a null response and one that failed to parse.
		progress.dismiss();
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		// Errors only close the progress dialog; the list stays as it was, including rows already
		// removed locally.
		progress.dismiss();
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}
	
	/**
	 * Holds no items of its own: the count and each row come from the outer alist by position, so
	 * any change to alist needs notifyDataSetChanged.
	 */
	public class CustomAdapter extends ArrayAdapter<String> {
		public CustomAdapter(Context context, int textViewResourceId){
			super(context, textViewResourceId);
		}

		@Override
		public int getCount() {
			return alist.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			// Labels are localized when a row is first inflated. The accept label is set again on
			// every bind below.
			if (convertView == null) {
				// Assigns the fragment's shared holder field, so after binding it refers to the
				// last row bound.
				holder = new Holder();
				convertView = inflater.inflate(R.layout.listitemprivatefolderaccess, parent, false);
				holder.tvName = (TextView) convertView.findViewById(R.id.listitemprivatefolderaccess_tv_option);
				holder.ivOptionImage = (CircleImageView) convertView.findViewById(R.id.listitemprivatefolderaccess_niv_optionimage);
				holder.btnAccept = (TextView) convertView.findViewById(R.id.listitemprivatefolderaccess_tv_accept);				
				holder.btnReject = (TextView) convertView.findViewById(R.id.listitemprivatefolderaccess_tv_reject);
				holder.tvAccessTill = (TextView) convertView.findViewById(R.id.listitemprivatefolderaccess_tv_accesstill);
				holder.ivOptionImage.setDefaultImageResId(R.drawable.noimage);
				holder.btnAccept.setText(DataAccessManager.getLocalizedLang((holder.btnAccept.getText().toString())));
				holder.btnReject.setText(DataAccessManager.getLocalizedLang((holder.btnReject.getText().toString())));
				holder.tvAccessTill.setText(DataAccessManager.getLocalizedLang((holder.tvAccessTill.getText().toString())));														
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			try {
				// Joins the name with the prefixed fields and removes every "null" substring. A
				// missing age yields "Ana / F /  / single", and a name that contains "null" loses
				// those letters too.
				String currentNameval = (alist.get(position).getFullName() + alist.get(position).getShort_gender() + alist.get(position).getAge() + alist.get(position).getRelationshipStatus()).replace("null","");
				holder.tvName
						.setText(currentNameval);
				// The image URL is a fixed host followed by the thumbnail path, loaded through the
				// application's image loader.
				holder.ivOptionImage
				.setImageUrl(
					"http://media-host.example/"
+ alist.get(position).getProfileImageThumb(),SmartApplication.getInstance().getImageLoader());
				
				// A row starts as inflated, whatever a recycled view showed; only the "pending"
				// and "accept" statuses change it.
				holder.btnReject.setVisibility(View.GONE);
				holder.btnAccept.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.accept)));
				holder.tvAccessTill.setVisibility(View.GONE);
				if (alist.get(position).getPvtFolderAccessStatus().equalsIgnoreCase("pending"))			
					holder.btnReject.setVisibility(View.VISIBLE);
				else 
				if (alist.get(position).getPvtFolderAccessStatus().equalsIgnoreCase("accept"))				
				{
					holder.btnAccept.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.accepted)));
					holder.tvAccessTill.setText(alist.get(position).getAccessTill());
					System.out.println("First Access till :::--" + alist.get(position).getAccessTill());
					holder.tvAccessTill.setVisibility(View.VISIBLE);
				}
				
				// The accept label and the access-till text both open the duration popup and
				// record this row's position.
				holder.btnAccept.setOnClickListener(new View.OnClickListener() {
	
					@Override
					public void onClick(View v) {
						dialog.show();
						selectedListPosition = position;
					}
				});
				
				holder.tvAccessTill.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.show();
						selectedListPosition = position;
						System.out.println("Accepted position :::---"+selectedListPosition);
					}
				});
			
				// Rejects at once without a confirmation dialog, sending an empty duration; the
				// row is removed locally before the request.
				holder.btnReject.setOnClickListener(new View.OnClickListener() {
		
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						progress.show();
						selectedListPosition = position;
						
						String tempUserName = alist.get(selectedListPosition).getUserName();
						alist.remove(selectedListPosition);
						adapter.notifyDataSetChanged();
		
						CommunicationHandler communicationHandler = CommunicationHandler
								.getInstance(PrivateFolderAccess.this, getActivity());
						communicationHandler.callWSForAcceptRejectPvtFolderAccessRequest(
								"acceptRejectPvtFolderAccess",
								tempUserName,
								"reject","").showProgress();					
					}
				});
			} catch (Exception e) {
				// A failure while binding is only logged, and the row view is still returned,
				// possibly half filled.
				e.printStackTrace();
			}
			return convertView;
		}
	}
	/**
	 * Caches a row's views on its tag so recycled rows skip the findViewById lookups.
	 */
	public class Holder {
		TextView tvName,btnAccept,btnReject,tvAccessTill;
		CircleImageView ivOptionImage;
	}

	@Override
	public void update(Observable observable, Object data) {
		// Reacts only to NotifCounterObs. The refresh is posted to the UI thread because update
		// may be called on another thread, and views must change on the UI thread.
		if (observable instanceof NotifCounterObs) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SlideMenu.RefreshMainSubNoti();
					MenuButtonSuperFragment.RefreshNoti();
				}
			});}
	}
}
