package com.dordetor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.Const;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Grid of the public album of the user in the "username" argument. The album is fetched with
 * getMyAlbum and kept in the AlbumImages table, which ViewImage pages through when a photo is
 * tapped. On the user's own album (Const.showPrivateButton) photos can be imported from Facebook
 * and Instagram, which list the photo service's feed fetched here.
 */
public class PublicImages extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack {

	View view;
	GridView gridView;
	LinearLayout linFacebook, linInstagram;
	TextView tvNoImages;
	CustomAdapter adapter;
	LayoutInflater inflater;
	String username;
	/** Rows of AlbumImages: Username, ProfileImage, ProfileImageThumb, ImageId, LastUpdatedDate. */
	List<List<String>> list = new ArrayList<List<String>>();
	/** "public" here, "private" in PrivateImages; sent to the server and handed to ViewImage. */
	String prototype = "public";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.publicimages, container, false);
		return view;
	}

	/**
	 * Runs on every start, so coming back from ViewImage (after a delete) fetches the album again.
	 */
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

	@Override
	public void onStop() {
		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
		super.onStop();
	}

	private void initComponents() {
		inflater = getActivity().getLayoutInflater();
		username = getArguments().getString("username");
		gridView = (GridView) view.findViewById(R.id.gridGallery);
		linFacebook = (LinearLayout) view.findViewById(R.id.publicimages_lin_facebook);
		linInstagram = (LinearLayout) view.findViewById(R.id.publicimages_lin_instagram);
		tvNoImages = (TextView) view.findViewById(R.id.publicimages_tv_noimages);
		gridView.setEmptyView(tvNoImages);
		adapter = new CustomAdapter(getActivity(), R.layout.listitemphotogallery);
		gridView.setAdapter(adapter);
		CommunicationHandler.getInstance(this, getActivity()).CallWSForGetMyAlbum("getMyAlbum", username, prototype).showProgress();
	}

	private void prepareView() {
		tvHeading.setText(DataAccessManager.getLocalizedLang(getResources().getString(
				prototype.equals("public") ? R.string.publicphotos : R.string.privatephotos)));
		MainApplicationActivity.rGrp.setVisibility(View.GONE);
		// Imports go to the user's own album only. The Facebook screen uploads to the public
		// album, so it is offered there alone.
		linInstagram.setVisibility(Const.showPrivateButton ? View.VISIBLE : View.GONE);
		linFacebook.setVisibility(Const.showPrivateButton && prototype.equals("public") ? View.VISIBLE : View.GONE);
	}

	private void setActionListener() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				Fragment fragment = new ViewImage();
				Bundle bundle = new Bundle();
				bundle.putString("position", position + "");
				bundle.putString("prototype", prototype);
				fragment.setArguments(bundle);
				getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
			}
		});
		linFacebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openWithPhotoFeed(new Facebook());
			}
		});
		linInstagram.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = new Instagram();
				Bundle bundle = new Bundle();
				bundle.putString("prototype", prototype);
				fragment.setArguments(bundle);
				openWithPhotoFeed(fragment);
			}
		});
	}

	/**
	 * Both imports list the InstagramImages table: it is replaced by the user's recent media from
	 * the photo service, then the import screen is opened.
	 */
	private void openWithPhotoFeed(final Fragment fragment) {
		SmartApplication.getInstance().getRequestQueue().add(new JsonObjectRequest(Request.Method.GET,
				"http://photos.example/v1/users/self/media/recent", (JSONObject) null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject feed) {
						if (!isAdded()) {
							return;
						}
						DataAccessManager.deleteInstagramImages();
						JSONArray items = feed.optJSONArray("data");
						for (int i = 0; items != null && i < items.length(); i++) {
							DataAccessManager.insertInstagramData(username, items.optJSONObject(i));
						}
						getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (isAdded()) {
							SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.servererror));
						}
					}
				}));
	}

	@Override
	public void successCBwithMethod(String method, String response) {
		try {
			if (method.equalsIgnoreCase("getMyAlbum")) {
				JSONObject obj = new JSONObject(response);
				// The cached album is replaced even when the answer is empty, so ViewImage never
				// pages through another album.
				DataAccessManager.deleteAlbumImages();
				if (obj.getString("status").equalsIgnoreCase("success")) {
					// One image comes as an object, several as an array.
					JSONArray images = obj.optJSONArray("response");
					if (images == null) {
						images = new JSONArray();
						images.put(obj.getJSONObject("response"));
					}
					for (int i = 0; i < images.length(); i++) {
						JSONObject image = images.getJSONObject(i);
						DataAccessManager.insertAlbumImages(username, image.getString("image_name"),
								image.getString("thumb_image_name"), image.getString("id"), "");
					}
				}
				list = DataAccessManager.getAlbumImages();
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void failureCBwithMethod(String method, String response) {
	}

	@Override
	public void cacheCBwithMethod(String method, String response) {
	}

	/**
	 * The cells come from the list field; the adapter holds no items of its own.
	 */
	public class CustomAdapter extends ArrayAdapter<String> {

		public CustomAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.listitemphotogallery, parent, false);
				holder = new Holder();
				holder.ivImage = (NetworkImageView) convertView.findViewById(R.id.listitemphotogallery_iv);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Column 2 is the thumbnail path, relative to the image host.
			holder.ivImage.setImageUrl("http://api.example/" + list.get(position).get(2), SmartApplication.getInstance().getImageLoader());
			return convertView;
		}
	}

	class Holder {
		NetworkImageView ivImage;
	}
}
