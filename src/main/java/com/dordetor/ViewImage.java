/*
 * Shows the album images in a swipeable pager with a page indicator, and lets the user delete the
 * shown image or make it the profile image after a yes/no dialog. Each start reads the arguments,
 * reloads the image rows from DataAccessManager, sets up the pager and then attaches the
 * listeners. The indicator's page listener keeps currentPage in step with the visible page. Both
 * actions go through CommunicationHandler with this fragment as the callback, and
 * successCBwithMethod tells the replies apart by the method name sent with the request.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.Const;
import com.dordetor.reusables.SmartSuperActivity;
import com.dordetor.viewpager.CirclePageIndicator;
import com.dordetor.viewpager.GalleryAdapter;
import com.dordetor.viewpager.PageIndicator;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen pager over the album images from DataAccessManager.getAlbumImages(). It opens at the
 * "position" argument. Delete and set-as-profile act on the page recorded in currentPage.
 */
public class ViewImage extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack{

	View view;
	TextView tvAlbum,tvDelete,tvSetProfileImage;
	Bundle bundle;
	/**
	 * Image rows indexed by page: the delete request sends column 3 of the current row, and the
	 * profile request sends the last path segment of column 1.
	 */
	List<List<String>> list;
	GalleryAdapter mAdapter;
    ViewPager mPager;
    PageIndicator mIndicator;
    /**
     * Row index used by both actions; it is set from the "position" argument on every start and
     * then follows page selection.
     */
    int currentPage = 0;
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.viewimage, container, false);
		return view; 
	}

	@Override
    public void onStart() {
        super.onStart();
        // The steps run in this order because prepareView and setActionListener use views and
        // arguments read in initComponents; an exception in any step is printed and the steps
        // after it are skipped.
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
		tvSetProfileImage.setVisibility(View.VISIBLE);
		super.onStop();
	}
	
	private void initComponents() {
		
		bundle = this.getArguments();
		
		tvAlbum = (TextView)view.findViewById(R.id.viewimage_tv_album);
		tvDelete = (TextView)view.findViewById(R.id.viewimage_tv_delete);
		tvSetProfileImage = (TextView)view.findViewById(R.id.viewimage_tv_setprofilepicture);

		// The delete and set-profile buttons appear only when Const.showPrivateButton is true, and
		// prepareView may hide set-profile again afterward.
		if(Const.showPrivateButton == false){
			tvDelete.setVisibility(View.GONE);
			tvSetProfileImage.setVisibility(View.GONE);
		}else{
			tvDelete.setVisibility(View.VISIBLE);
			tvSetProfileImage.setVisibility(View.VISIBLE);
		}
		
		list = DataAccessManager.getAlbumImages();
		
		mAdapter = new GalleryAdapter(getChildFragmentManager());
		
		mPager = (ViewPager) view.findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);
		
		mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager);
		
		mPager.setCurrentItem(Integer.parseInt(bundle.getString("position")));
		mIndicator.setCurrentItem(Integer.parseInt(bundle.getString("position")));
		
		// Set directly because the page listener is attached later, in setActionListener, so these
		// setCurrentItem calls never reach onPageSelected; e.g. a "position" of "2" keeps
		// currentPage at 2 until the user swipes.
		currentPage = Integer.parseInt(bundle.getString("position"));
	}

	private void prepareView() {
		if(bundle != null){
			// A "prototype" of "public" in any letter case gives the public heading. Any other
			// value gives the private heading and hides set-profile even when
			// Const.showPrivateButton showed it.
			if(bundle.getString("prototype").equalsIgnoreCase("public")){
				tvHeading.setText(getResources().getString(R.string.publicphotos));
			}else{
				tvHeading.setText(getResources().getString(R.string.privatephotos));
				tvSetProfileImage.setVisibility(View.GONE);
			}
			
		}
	}

	private void setActionListener() {
		
		tvDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.deletethisphoto)));
				builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.yes)), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The method name must match the "deleteImageFromAlbum" branch in
						// successCBwithMethod; the row is read from currentPage when Yes is
						// pressed, not when the dialog opened.
						CommunicationHandler.getInstance(ViewImage.this,getActivity()).CallWSForDeleteImage("deleteImageFromAlbum",bundle.getString("prototype"),list.get(currentPage).get(3)).showProgress();
					}
				});
				builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.no)), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.show();
			}
		});
		
		tvSetProfileImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.setthisimageasprofileimage)));
				builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.yes)), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Sends only the file name from column 1: e.g. "album/7/pic.jpg" splits on
						// "/" into three parts, and the last, "pic.jpg", is sent.
						CommunicationHandler.getInstance(ViewImage.this,getActivity()).callWSForSetProfileImageFromAlbum("setProfileImageFromAlbum",bundle.getString("prototype"),list.get(currentPage).get(1).split("/")[list.get(currentPage).get(1).split("/").length-1]).showProgress();
					}
				});
				builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.no)), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.show();
			}
		});
		
		mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				currentPage = position;
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		
		// A null reply is ignored; JSON errors are printed and the screen stays as it is.
		if(mResponse != null){
			try{
				JSONObject json = new JSONObject(mResponse);
				if(mMethod.equalsIgnoreCase("deleteImageFromAlbum")){
					if(json.getString("status").equalsIgnoreCase("success")){
						// A successful delete leaves this screen by popping the back stack instead
						// of refreshing the pager.
						getFragmentManager().popBackStack();
						bundle.getString("prototype").equalsIgnoreCase("public");
					}else{
						SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.servererror));
					}
				}
				else if(mMethod.equalsIgnoreCase("setProfileImageFromAlbum")){
					// Only a successful set-profile gets a message; the first element of its
					// "response" array is then cached as the new profile data.
					if(json.getString("status").equalsIgnoreCase("success")){
						SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.profileimagesetsuccessfully));
						JSONArray profileData = json.getJSONArray("response");
						JSONObject object = profileData.getJSONObject(0);
						insertData(object);
					}
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Both cached profile stores are cleared before the new record goes in, and
	 * SlideMenu.setSliderData() is called last so that it runs after both stores are filled.
	 */
	private void insertData(JSONObject data) {
		DataAccessManager.deleteEditProfileData();
		DataAccessManager.deleteSlideMenuData();
		DataAccessManager.insertEditProfileData(data);
		DataAccessManager.insertSlideMenuData(DataAccessManager.getMobileNumber(getActivity()), data);
		SlideMenu.setSliderData();
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {
	}
	
}
