/*
 * Shows random user profiles one at a time from a fetched batch and sends a like, maybe or dislike
 * rating for the profile at the head of that batch. onStart builds the dialog and views, then
 * setNextProfile either displays the head of alistRoulette or, when the batch is empty, requests a
 * new one with countWS as the count. A successful fetch replaces the batch, raises countWS and
 * displays the new head. A successful rating removes the head and calls setNextProfile again, so
 * using up the batch triggers the next fetch. Both replies arrive in successCBwithMethod, told
 * apart by the method name sent with each request.
 */
package com.dordetor;

import android.app.ProgressDialog;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dordetor.bean.Roulette;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotOrNot extends MenuButtonSuperFragment implements View.OnClickListener, CommunicationHandler.CommunicationHandlerCallBack {

	View view;
	Bundle bundle;
	ProgressDialog progress;

	TextView tvLike;
	NetworkImageView profileImage;
	TextView tvDislike;
	TextView tvMayBe;
	TextView tvName;
	TextView tvViewProfile;
	LinearLayout linMain;
	ImageView ivLoading;
	
	/**
	 * Batch of fetched profiles, with index 0 being the one shown, rated and opened. It is created
	 * empty only when null, so it survives a restart of the fragment and the same profile
	 * reappears on return.
	 */
	ArrayList<Roulette> alistRoulette;
	 /**
	  * Counts successful fetches and is sent as the count argument of the next one. It starts at 0
	  * and rises by one per successful fetch, so the third request sends "2".
	  */
	 int countWS=0;
	int size=0;
	// LOCATION
	public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
	public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 	UPDATE_INTERVAL_IN_MILLISECONDS / 2;
	LocationRequest mLocationRequest;
	Location mCurrentLocation;
	GoogleApiClient mGoogleApiClient;
	
	
	/**
	 * Only inflates and keeps the layout; every view lookup waits for initComponents in onStart.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.hotornot, container, false);
		
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// A setup exception is printed and swallowed, so the screen may stay partly wired instead
		// of crashing.
		try {
			initComponents();
			prepareView();
			setActionListener();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initComponents() {
		bundle = getArguments();
		// A new dialog is built on each start.
		progress = new ProgressDialog(getActivity());
		progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
		progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
		progress.setCancelable(false);
		progress.setIndeterminate(true);
		
		tvLike = (TextView) view.findViewById(R.id.hotornot_tv_like);
		profileImage = (NetworkImageView) view.findViewById(R.id.hotornot_niv_profileimage);
		tvDislike = (TextView) view.findViewById(R.id.hotornot_tv_dislike);
		tvMayBe = (TextView) view.findViewById(R.id.hotornot_tv_maybe);
		tvName = (TextView) view.findViewById(R.id.hotornot_tv_namegender);
		tvViewProfile = (TextView) view.findViewById(R.id.hotornot_tv_viewprofile);
		
		linMain=(LinearLayout)view.findViewById(R.id.hotornot_lin_main);
		ivLoading=(ImageView)view.findViewById(R.id.hotornot_iv_loading);
		
		if (alistRoulette == null)
			alistRoulette = new ArrayList<Roulette>();
		
        // Must run after the dialog is created, because the fetch shows it. Back from a profile
        // shows the batch still held; only an empty one fetches the next.
        setNextProfile();
	}

	public void prepareView() {
		tvHeading.setText(getResources().getString(R.string.hotornot));
		// Makes MainApplicationActivity.rGrp visible while this screen is up.
		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
	}

	public void setActionListener() {
		tvLike.setOnClickListener(this);
		tvDislike.setOnClickListener(this);
		tvMayBe.setOnClickListener(this);
		tvViewProfile.setOnClickListener(this);
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		if (mResponse != null) {
			if (mMethod.equalsIgnoreCase("getRandomUserProfileData")) {
				// The dialog is dismissed as soon as a fetch reply arrives, whatever its status.
				progress.dismiss();

				try {
					JSONObject jObject = new JSONObject(mResponse);
					if (jObject.getString("status").equalsIgnoreCase("success")) {
						countWS++;
						// The batch is replaced, not extended. If the response array is empty,
						// setNextProfile finds nothing and fetches again at once with the raised
						// count.
						alistRoulette=new ArrayList<Roulette>();
						JSONArray jArrayResponse = jObject.getJSONArray("response");
						for (int i = 0; i < jArrayResponse.length(); i++) {
							// Each entry wraps its fields in userProfileData. A missing key throws
							// JSONException, which ends parsing with the list holding only the
							// entries read so far and nothing displayed.
							JSONObject userInfo = jArrayResponse.getJSONObject(i).getJSONObject("userProfileData");
							Roulette roulette = new Roulette();
							roulette.setFullName(userInfo.getString("fullname"));
							roulette.setAge(userInfo.getString("age"));
							roulette.setGender(userInfo.getString("gender"));
							roulette.setShort_gender(userInfo.getString("short_gender"));
							roulette.setProfilePic(userInfo.getString("profile_pic"));
							roulette.setUserName(userInfo.getString("username"));
							roulette.setRelationStatus(userInfo.getString("relation_status"));
							alistRoulette.add(roulette);
						}

						setNextProfile();
					} else {
					 // Other non-success replies are ignored. This text alone hides the main
					 // layout and loading image and raises an alert.
					 if (jObject.getString("response").equalsIgnoreCase("No user found")) {
							 linMain.setVisibility(View.GONE);
							SmartSuperActivity.showAlert(getActivity(),
									getResources().getString(R.string.nousers));
							ivLoading.setVisibility(View.GONE);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (mMethod.equalsIgnoreCase("userLikeUnlike")) {
				try {
					JSONObject jObject = new JSONObject(mResponse);
					if (jObject.getString("status").equalsIgnoreCase("success")) {
						 // The head is dropped only once the server confirms the rating, so an
						 // unconfirmed rating leaves the same profile on screen.
						 if(!alistRoulette.isEmpty()){
				             alistRoulette.remove(0);
				             }
						 setNextProfile();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		// On failure of either request the batch and the shown profile stay as they were.
		progress.dismiss();
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.hotornot_tv_viewprofile:
			// Opens the head profile on the back stack, so Back returns to this screen with its
			// state. With no profile held yet there is nothing to open.
			if (alistRoulette.isEmpty())
				break;
			Fragment fragment = new ViewPublicProfile();
			Bundle args = new Bundle();
			args.putString("username", alistRoulette.get(0).getUserName());
			fragment.setArguments(args);
			getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
			break;
		
		case R.id.hotornot_tv_like:
			try {
				if (!alistRoulette.isEmpty()) {
					// Sends rating code 1 for the head's username. Maybe sends 2 and dislike sends
					// 0, and the list changes only when the success reply arrives.
					CommunicationHandler.getInstance(this, getActivity()).callWsForUserLikeUnlike("userLikeUnlike", alistRoulette.get(0).getUserName(), "1").showProgress();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.hotornot_tv_maybe:
			try {

				if (!alistRoulette.isEmpty()) {
					CommunicationHandler.getInstance(this, getActivity()).callWsForUserLikeUnlike("userLikeUnlike", alistRoulette.get(0).getUserName(), "2").showProgress();

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.hotornot_tv_dislike:
			try {

				if (!alistRoulette.isEmpty()) {
					CommunicationHandler.getInstance(this, getActivity()).callWsForUserLikeUnlike("userLikeUnlike", alistRoulette.get(0).getUserName(), "0").showProgress();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
	}

	private void setNextProfile() {
		try {
			if (!alistRoulette.isEmpty()) {
				
				// Builds the label as full name, short gender, age and relation status joined by "
				// / ".
				tvName.setText(alistRoulette.get(0).getFullName()+ " / " + alistRoulette.get(0).getShort_gender() + " / "+ alistRoulette.get(0).getAge()+" / "+alistRoulette.get(0).getRelationStatus());
				// The server's picture path is appended to a fixed base address and loaded through
				// the application's shared image loader.
				profileImage.setImageUrl("http://api.example/"+ alistRoulette.get(0).getProfilePic(), SmartApplication.getInstance().getImageLoader());
			}else{
				// Call WS for new profiles
				callWSForGetRandomUserProfiles(countWS);
				}
		} catch (Exception e) {
		e.printStackTrace();
		}
	}

	

	public void callWSForGetRandomUserProfiles(int count) {
		try {
			// Shown before the request and dismissed by successCBwithMethod or failureCBwithMethod
			// when it answers.
			progress.show();

			System.out.println("count " + count);
			
			// Sends the count as a string, the "hot_not" mode, and the latitude and longitude held
			// by DataAccessManager.
			CommunicationHandler.getInstance(this, getActivity()).callWsForGetRandomProfileData("getRandomUserProfileData", count+"",
							"hot_not", DataAccessManager.getLatitude(getActivity()),
							DataAccessManager.getLongitude(getActivity()));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
}
