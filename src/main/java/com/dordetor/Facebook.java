/*
 * Shows a grid of image thumbnails from the list stored by DataAccessManager. Tapping one
 * downloads the full image to a file and uploads that file to the user's album with the stored
 * mobile number and auth token. Each inner list gives the download URL at index 1 and the
 * thumbnail URL at index 3. One ProgressDialog tracks both transfers and one AsyncHttpClient runs
 * them in turn; a finished upload pops this fragment off the back stack.
 */
package com.dordetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.android.volley.toolbox.NetworkImageView;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norratec.communicationHandler.DataAccessManager;

import java.io.File;
import java.util.List;

import org.apache.http.Header;

public class Facebook extends BackButtonSuperFragment {
	
	View 					view;
	/**
	 * Loaded in initComponents. getCount and getView read it directly, so the ArrayAdapter's own
	 * item list stays empty.
	 */
	List<List<String>> 		list;
	CustomAdapter 			adapter;
	GridView 				gridView;
	LayoutInflater 			inflater;
	String 					filePath 	= "";
	AsyncHttpClient			client;
	ProgressDialog 			progress;
	RequestParams			params;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept in a field because initComponents, which runs later in onStart, finds the grid
		// through it.
		view 	=	inflater.inflate(R.layout.instagram, container, false);
		return view;
	}
	
	/**
	 * Setup runs on every onStart, so a new client and adapter are made each time the fragment
	 * becomes visible. Any exception is only logged.
	 */
	@Override
	public void onStart() {
		
		super.onStart();
		
		try{
			initComponents();
			prepareView();
			setActionListener();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void initComponents() {
		gridView 	= 	(GridView) 		view.findViewById(R.id.gridGallery);
		client		=	new AsyncHttpClient();
		inflater 	=	getActivity().getLayoutInflater();
		list		=	DataAccessManager.getInstagramImages();
		// The dialog cannot be cancelled, so every download and upload outcome has to dismiss it.
		// A restart keeps the one already made, which may still be showing.
		if (progress == null) {
			progress	=	new ProgressDialog(getActivity());
		}
		progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
		progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
		progress.setCancelable(false);
		progress.setIndeterminate(true);
		adapter		=	new CustomAdapter(getActivity(), R.layout.listitemphotogallery);
		gridView.setAdapter(adapter);
		
	}
	
	private void prepareView() {
		tvHeading.setText(getResources().getString(R.string.facebookimages));
	}

	private void setActionListener() {
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
				
				// Download the selected image, then upload it to the user's album
				progress.show();
				// The upload starts only from this download's success callback, so the two
				// requests for one tap never overlap.
				client.get(list.get(position).get(1), new FileAsyncHttpResponseHandler(getActivity()){
					
					@Override
					public void onProgress(int bytesWritten, int totalSize) {
						super.onProgress(bytesWritten, totalSize);
						// The percentage is bytesWritten / totalSize * 100 cast to int: 512 of
						// 2048 bytes shows 25. When totalSize is zero or below, -1 is shown.
						progress.setMessage(getResources().getString(R.string.downloading)+(int)((totalSize>0)?(1.0*bytesWritten/totalSize*100):-1)+"%)");
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, File file) {
						progress.dismiss();
						// A failed download ends the flow; no upload is attempted.
						SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.filedownloadfailed));
						
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							final File myFile) {
						
							try {
									params			=	new RequestParams();
									params.put("prototype"	, "public");
									params.put("username"	, DataAccessManager.getMobileNumber(getActivity()));
									// The downloaded File is attached as the multipart part
									// "filename"; the other values go as plain form fields.
									params.put("filename", myFile);
									params.put("auth_token"	, DataAccessManager.getAuthToken(getActivity()));
									client.post("https://mobiapi.app.example/webservice/mobile_connect/uploadMyAlbum", params, 
											new AsyncHttpResponseHandler() {
										
										@Override
										public void onStart() {
										}
									
										@Override
										public void onProgress(int bytesWritten, int totalSize) {
											super.onProgress(bytesWritten, totalSize);
											progress.setMessage(getResources().getString(R.string.uploading)+(int)((totalSize>0)?(1.0*bytesWritten/totalSize*100):-1)+"%)");
										}
																				
										@Override
										public void onRetry(int retryNo) {}
										
										@Override
										public void onFailure(int statusCode,Header[] headers, byte[] responseBody, Throwable error) {
											progress.dismiss();
											// An upload failure shows the same download-failed
											// message.
											SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.filedownloadfailed));
										}
										
										@Override
										public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
											progress.dismiss();
											// A completed upload leaves this screen by popping the
											// back stack.
											getFragmentManager().popBackStack();
										}
									});
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						
					}
				});
				
			}
		});
		
	}

	public class CustomAdapter extends ArrayAdapter<String> {
		
		public CustomAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public int getCount() {
			// The count comes from list rather than from items added to this adapter.
			return list.size();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			Holder holder;
			
			// Recycled rows reuse the Holder stored as the view tag, which skips findViewById.
			if(convertView==null){
				convertView=inflater.inflate(R.layout.listitemphotogallery, parent,false);
				holder=new Holder();
				holder.ivImage=(NetworkImageView)convertView.findViewById(R.id.listitemphotogallery_iv);
				convertView.setTag(holder);
			}else{
				holder=(Holder)convertView.getTag();
			}
			
			// Index 3 of the row is the thumbnail URL, which the application's shared ImageLoader
			// fetches.
			holder.ivImage.setImageUrl(list.get(position).get(3),SmartApplication.getInstance().getImageLoader());
			return convertView;
		}
	}
	
	/**
	 * Holds the row's image view so getView can reuse it.
	 */
	class Holder{
		NetworkImageView 	ivImage;
	}
}
