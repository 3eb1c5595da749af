/*
 * Shows a grid of images from a list held by DataAccessManager. After a yes/no confirmation, it
 * asks a web service to upload the chosen one. Each entry is a list of strings: element 3 is the
 * URL shown in the grid cell and element 1 is the path sent with the upload. The request also
 * carries the fragment's "prototype" argument. Its reply comes back through successCBwithMethod,
 * which leaves this screen on success or shows the server's message otherwise.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.loopj.android.http.RequestParams;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.List;

import org.json.JSONObject;

public class Instagram extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack {

	View view;
	Bundle bundle;
	GridView gridView;
	LayoutInflater inflater;
	/**
	 * Entries are reread from DataAccessManager on every start, and the adapter reads this field
	 * directly for both count and content.
	 */
	List<List<String>> list;
	CustomAdapter adapter;
	String filePath = "";
	ProgressDialog progress;
	AsyncHttpClient client;
	RequestParams params;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.instagram, container, false);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			initComponents();
			prepareView();
			setActionListener();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() {
		bundle = getArguments();
		gridView = (GridView) view.findViewById(R.id.gridGallery);
		client = new AsyncHttpClient();
		inflater = getActivity().getLayoutInflater();
		list = DataAccessManager.getInstagramImages();

		// A restart keeps the dialog already made, which may still be showing.
		if (progress == null) {
			progress = new ProgressDialog(getActivity());
		}
		progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
		progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
		progress.setCancelable(false);
		progress.setIndeterminate(true);

		// The adapter holds no items of its own; getCount and getView read list instead.
		adapter = new CustomAdapter(getActivity(), R.layout.listitemphotogallery);
		gridView.setAdapter(adapter);
	}

	private void prepareView() {
		tvHeading.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.instagramimages)));
	}

	private void setActionListener() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(DataAccessManager
						.getLocalizedLang(getResources().getString(R.string.uploadtoalbum)));
				builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.yes)),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Shown before the upload, then dismissed by successCBwithMethod or
								// by failureCBwithMethod.
								progress.show();
								// position is final so this callback can still read it after
								// onItemClick has returned.
								callWS(list.get(position).get(1));
							}
						});

				builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.no)),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});

				builder.show();
			}
		});
	}

	/**
	 * Calls the web service to upload the selected image
	 * 
	 * @param fPath
	 */
	public void callWS(String fPath) {
		CommunicationHandler.getInstance(this, getActivity()).callWsForUploadInstagramFacebookImage(
				"uploadFacebookInstagramImage", bundle.getString("prototype"), fPath);
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		if (mResponse != null) {
			if (mMethod.equalsIgnoreCase("uploadFacebookInstagramImage")) {
				try {
					JSONObject jObject = new JSONObject(mResponse);
					if (jObject.getString("status").equalsIgnoreCase("success")) {
						progress.dismiss();
						// Success closes the dialog and pops the back stack, returning to the
						// previous screen.
						getFragmentManager().popBackStack();
					} else {
						progress.dismiss();
						// Otherwise the server's response text is shown as an alert.
						SmartSuperActivity.showAlert(getActivity(), "" + jObject.getString("response"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A parse error still closes the dialog so the screen is not left blocked.
					progress.dismiss();
				}
			}
		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		progress.dismiss();
	}

	public class CustomAdapter extends ArrayAdapter<String> {

		public CustomAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// Recycled rows reuse the Holder kept in their tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.listitemphotogallery, parent, false);
				holder = new Holder();
				holder.ivImage = (NetworkImageView) convertView.findViewById(R.id.listitemphotogallery_iv);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Loads element 3 of the entry as the cell's image through the shared image loader.
			holder.ivImage.setImageUrl(list.get(position).get(3), SmartApplication.getInstance().getImageLoader());
			return convertView;
		}
	}

	class Holder {
		NetworkImageView ivImage;
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}
}
