/*
 * Builds the account menu, where each row's click opens another screen in content_frame or, for
 * edit profile, expands a sub-menu. onClick first requires a network, then blocks premium-only
 * rows for non-premium users, removes the fragment it opened last and dispatches on the view id.
 * Account deletion runs in order: a confirm dialog starts DeleteAccount, which asks ConnectToXmpp
 * to delete the XMPP account. deleteSuccess then sets xmppAccountDeleted and calls the
 * deleteUserAccount web service, whose success restarts the app at Landing, and onPostExecute
 * wipes local data only when that flag is set. The fragment observes the notification counter from
 * onCreateView until onStop.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordetor.reusables.Const;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.NotifCounterObs;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;
import com.norratec.webservice.NetworkReachability;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class MyAccount extends MenuButtonSuperFragment implements ConnectToXmpp.XMPPResponse,CommunicationHandler.CommunicationHandlerCallBack,View.OnClickListener,Observer{
	/**
	 * Shared instance. initComponents makes this fragment its callback, so delete results arrive
	 * in deleteSuccess and xmppFailure.
	 */
	ConnectToXmpp connectToXmpp;
	ProgressDialog progress;
	RelativeLayout relEditProfile;
	ImageView ivEditProfile;
	LinearLayout linEditProfile,linMatch,linPublicPhotos,linVisitors,linMyFavourites,
	linReceivedGifts,linPrivatePhotos,linEditLoginDetails,linDeleteAccount,
	linSetProfile,linMayBe;
	View view;
	
	ArrayList<String> alist;
	/**
	 * Last fragment opened from this menu; the next passing click removes it before handling the
	 * new one.
	 */
	Fragment currentFragment;
	// Set by deleteSuccess: only then does DeleteAccount wipe the stored account.
	boolean xmppAccountDeleted;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.myaccount, container,false);
		// Added here and removed in onStop, so update receives counter changes only between these
		// two calls.
		SmartApplication.REF_SMART_APPLICATION.getmNotifCounterObs().addObserver(this);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Any exception during setup is only printed, which can leave the screen partly wired
		// instead of crashing.
		try{
			initComponents();
			prepareView();
			setActionListener();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void onStop() {
		super.onStop();
		SmartApplication.REF_SMART_APPLICATION.getmNotifCounterObs().deleteObserver(this);
	}
	private void initComponents(){
		connectToXmpp=ConnectToXmpp.getConnectToXmpp();
		connectToXmpp.setCallBack(this);
		relEditProfile=(RelativeLayout)view.findViewById(R.id.myaccount_rel_editpofile);
		ivEditProfile=(ImageView)view.findViewById(R.id.myaccount_iv_arrow);
		linEditProfile=(LinearLayout)view.findViewById(R.id.myaccount_lin_editprofile);
		linSetProfile=(LinearLayout)view.findViewById(R.id.myaccount_lin_setprofile);
		linMatch=(LinearLayout)view.findViewById(R.id.myaccount_lin_match);
		linPublicPhotos=(LinearLayout)view.findViewById(R.id.myaccount_lin_publicphotos);
		linPrivatePhotos=(LinearLayout)view.findViewById(R.id.myaccount_lin_privatephotos);
		linVisitors=(LinearLayout)view.findViewById(R.id.myaccount_lin_visitors);
		linMyFavourites=(LinearLayout)view.findViewById(R.id.myaccount_lin_myfavourites);
		linReceivedGifts=(LinearLayout)view.findViewById(R.id.myaccount_lin_receivedgifts);
		linEditLoginDetails=(LinearLayout)view.findViewById(R.id.myaccount_lin_editlogindetails);
		linDeleteAccount=(LinearLayout)view.findViewById(R.id.myaccount_lin_deleteaccount);
		linMayBe=(LinearLayout)view.findViewById(R.id.myaccount_lin_maybe);
	}
	private void prepareView(){
		tvHeading.setText(getResources().getString(R.string.myaccount));
		// Makes the activity's shared rGrp visible each time this screen starts.
		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
	}
	
	private void setActionListener(){
		relEditProfile.setOnClickListener(this);
		linMatch.setOnClickListener(this);
		linPublicPhotos.setOnClickListener(this);
		linPrivatePhotos.setOnClickListener(this);
		linVisitors.setOnClickListener(this);
		linMyFavourites.setOnClickListener(this);
		linReceivedGifts.setOnClickListener(this);
		linEditLoginDetails.setOnClickListener(this);
		linDeleteAccount.setOnClickListener(this);
		linSetProfile.setOnClickListener(this);
		linMayBe.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Offline, every click only shows the no-internet alert.
		if (NetworkReachability.isNetworkAvailable()) {
			final int id=v.getId();
					// After the network check, a non-premium user tapping one of these rows, such
					// as Matches, gets the subscribe alert and the screen does not change.
					if(!SmartSuperActivity.isPremium()&&(id==R.id.myaccount_lin_match||
							id==R.id.myaccount_lin_maybe||
							id==R.id.myaccount_lin_visitors||
							id==R.id.myaccount_lin_myfavourites||
							id==R.id.myaccount_lin_wholikedyou)){
						SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
					 }else{
						 try{
							// The previous fragment is removed on every click that passes the
							// checks, including the edit-profile toggle that opens nothing.
							if(currentFragment!=null){
								getFragmentManager().beginTransaction().remove(currentFragment).commit();
							}
							switch (id) {
							case R.id.myaccount_rel_editpofile:
								// Toggles the sub-menu and turns the arrow: 90 degrees when open,
								// 0 when closed.
								if(linEditProfile.getVisibility()==View.VISIBLE){
									linEditProfile.setVisibility(View.GONE);
									ivEditProfile.setRotation(0f);
								}else{
									linEditProfile.setVisibility(View.VISIBLE);
									ivEditProfile.setRotation(90);
								}
								break;
							case R.id.myaccount_lin_setprofile:
								currentFragment=new EditProfile();
								Bundle bundle=new Bundle();
								bundle.putString("screen", "myaccount");
								currentFragment.setArguments(bundle);
								// Const.showPrivateButton is set to true for the edit and photo
								// screens, and nothing in this fragment resets it.
								Const.showPrivateButton=true;
								// The tag "edit" lets this fragment be looked up by tag in the
								// manager.
								getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment, "edit").addToBackStack(null).commit();
								break;
							case R.id.myaccount_lin_publicphotos:
								currentFragment=new PublicImages();
								Bundle bundlePublicImages=new Bundle();
								Const.showPrivateButton=true;
								// The user's own stored mobile number is passed as the username
								// argument.
								bundlePublicImages.putString("username", DataAccessManager.getMobileNumber(getActivity()));
								currentFragment.setArguments(bundlePublicImages);
								getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
								break;
							case R.id.myaccount_lin_privatephotos:
								currentFragment=new PrivateImages();
								Bundle bundlePrivateImages=new Bundle();
								Const.showPrivateButton=true;
								bundlePrivateImages.putString("username", DataAccessManager.getMobileNumber(getActivity()));
								currentFragment.setArguments(bundlePrivateImages);
								getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
								break;
							case R.id.myaccount_lin_editlogindetails:
								currentFragment=new ChangePassword();
								getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
								break;
							case R.id.myaccount_lin_match:
								currentFragment=new Matches();
								getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
								break;
							case R.id.myaccount_lin_maybe:
								// MayBe is not kept in currentFragment, so a later click does not
								// remove it.
								getFragmentManager().beginTransaction().replace(R.id.content_frame, new MayBe()).addToBackStack(null).commit();
								break;
							case R.id.myaccount_lin_visitors:
								currentFragment=new Visitors();
								getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
								break;
							case R.id.myaccount_lin_myfavourites:
								currentFragment=new MyFavourites();
								getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
								break;
							case R.id.myaccount_lin_receivedgifts:
								SmartSuperActivity.showAlert(getActivity(), getString(R.string.section_in_progress));
								break;
							case R.id.myaccount_lin_deleteaccount:
								// Deletion starts only from the dialog's positive button; the
								// negative button just closes the dialog.
								AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
								builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.deleteaccountdescription)));
								builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.delete)), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										new DeleteAccount().execute();
									}
								});
								builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.cancel)), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder.show();
								break;
							case R.id.myaccount_rel_notifications:
								if(linEditProfile.getVisibility()==View.VISIBLE){
									linEditProfile.setVisibility(View.GONE);
									ivEditProfile.setRotation(0f);
								}
								break;
						case R.id.myaccount_lin_privatefolderaccess:
								currentFragment=new PrivateFolderAccess();
								getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
								break;
						case R.id.myaccount_lin_chatrequest:
								currentFragment=new ChatRequest();
								getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
								break;		
						case R.id.myaccount_lin_wholikedyou:
								currentFragment=new WhoLikedYou();
								getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
								break;
						case R.id.myaccount_lin_messages:
								SmartSuperActivity.showAlert(getActivity(), getString(R.string.section_in_progress));
								break;
							default:
								break;
							}
						 }catch(Exception ex){
							 ex.printStackTrace();
						 }
						
				}
		}else {
			noInternet();
		}
	}
	
	
	public void noInternet() {
		SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.nointernet));
		
	}
	/**
	 * Shows a localized section-in-progress message with an OK button that only closes it.
	 */
	public void showDialogWithMessage(){
		AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
		builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.sectioninprogress)));
		builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	@Override
	public void xmppSuccess() {
		
	}

	@Override
	public void xmppFailure(String msg) {
		if(progress!=null){
			progress.dismiss();
		}
		// The "delete failure" message is shown; the account stays. Any other message just
		// dismisses the dialog.
		if(msg.equalsIgnoreCase("delete failure")){
			// Posted with runOnUiThread so the alert is built on the UI thread whatever thread
			// reports the failure.
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.errorconnectingtoserver));
				}
			});
		}
		
	}

	@Override
	public void loginSuccess() {
		
	}

	@Override
	public void loginFailure(String msg) {
		
	}

	@Override
	public void registerSuccess() {
		
	}

	@Override
	public void registerFailure(String msg) {
		
	}

	@Override
	public void deleteSuccess() {
		// XMPP account removed; now delete the account on the web service
		xmppAccountDeleted=true;
		// Posted to the UI thread for the same reason. The method name "deleteUserAccount" passed
		// here is the one successCBwithMethod matches.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommunicationHandler.getInstance(MyAccount.this, getActivity()).callWsForDeleteUserAccount("deleteUserAccount").showProgress();
			}
		});
	}
	
	@Override
	public void changePasswordSuccess() {
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		if(mResponse!=null){
			if(mMethod.equalsIgnoreCase("deleteUserAccount")){
				try{
					JSONObject jObjAuth= new JSONObject(mResponse);
					String status=jObjAuth.getString("status");
					// On success the task is cleared and Landing becomes its only activity, so
					// Back cannot return to the deleted account's screens. Any other status or a
					// parse error leaves the user here with no message.
					if(status.equalsIgnoreCase("success")){
						Intent intent=new Intent(getActivity(),Landing.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						getActivity().finish();
					}
				}catch(Exception ex){
					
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
	@Override
	public void receivedMessage() {
		
	}
	/**
	 * Deletes the XMPP account off the UI thread. onPostExecute then wipes the stored credentials
	 * and cached data, once deleteSuccess has reported the XMPP account deleted.
	 */
	class DeleteAccount extends AsyncTask<Void, Void, Void>{
		@Override
		protected void onPreExecute() {
			// Shows the dialog on the UI thread before the background delete starts; onPostExecute
			// hides it on both of its paths.
			super.onPreExecute();
			showProgressDialog();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs on a worker thread; xmppAccountDeleted is read only after this returns, in
			// onPostExecute.
			connectToXmpp.deleteXMPPAccount(getActivity());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// Without the flag nothing local is touched, so the user stays logged in and can tap
			// delete again.
			if(!xmppAccountDeleted){
				hideProgressDialog();
				return;
			}
			// Removes this user by the stored mobile number before the number is cleared below; in
			// the reverse order it would pass an empty number.
			DataAccessManager.removeLoggedIUser(DataAccessManager.getMobileNumber(getActivity()));
			DataAccessManager.saveUserPassword(getActivity(), "");
			DataAccessManager.savemobileNumber(getActivity(), "");
			DataAccessManager.saveRememberPassword(getActivity(), "");
			DataAccessManager.saveDisplayName(getActivity(), "");
			DataAccessManager.saveAgeLocation(getActivity(), "");
			DataAccessManager.saveAuthToken(getActivity(), "");
			// Credentials and settings are blanked, autologin is set to "false", and the counters
			// are reset to "0".
			DataAccessManager.saveAutologin(getActivity(), "false");
			DataAccessManager.saveShowPasscodeScreen(getActivity(), "");
			DataAccessManager.saveWhoLikesYouCount(getActivity(),"0");
			DataAccessManager.saveMessagesCount(getActivity(),"0");
			DataAccessManager.savePrivateFolderAccessCount(getActivity(),"0");
			DataAccessManager.saveSeekDistance(getActivity(),"");
			DataAccessManager.savePrivateFolderAccessCount(getActivity(), "0");
			DataAccessManager.saveChatRequestCount(getActivity(),"0");
			DataAccessManager.saveProfileImage(getActivity(), "");
			DataAccessManager.saveUnitSystem(getActivity(), "");
			// Every cached table is then cleared, and isLoggedIn is reset last.
			DataAccessManager.deletePeopleNearMe();
			DataAccessManager.deleteAllChatsData();
			DataAccessManager.deleteChatMessageData();
			DataAccessManager.deleteBlockedUser();
			DataAccessManager.deleteHiddenUser();
			DataAccessManager.deleteXMPPData();
			DataAccessManager.deleteEditProfileData();
			DataAccessManager.deleteAlbumImages();
			DataAccessManager.deleteMessagesData();
			DataAccessManager.deleteMessagesFromChili69();
			DataAccessManager.deleteAlbumImages();
			DataAccessManager.deleteVisitors();
			DataAccessManager.deleteFilterData();
			DataAccessManager.deletePrivacySettings();
			DataAccessManager.deleteInstagramImages();
			DataAccessManager.deleteBlockedUser();
			DataAccessManager.deleteAvatarData();
			DataAccessManager.deleteChatsData();
			DataAccessManager.deleteSlideMenuData();
			SmartApplication.isLoggedIn=false;
			
			hideProgressDialog();
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Only changes from NotifCounterObs are handled; other observables are ignored.
		if(observable instanceof NotifCounterObs){
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}
}
