/*
 * A grid of avatar images drawn from locally stored rows. The rows are fetched from the web
 * service when storage is empty or on pull-to-refresh, and a successful response replaces the
 * stored rows and rebuilds the adapter. Tapping an image asks for confirmation, sends that image's
 * file name to the server, and on success passes its full stored path to backListener. The list
 * and selectedPosition fields are shared between the grid's click handler and the network
 * callbacks.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvatarScreen extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack
{
	
	GridView gridView;
	View view;
	LayoutInflater inflater;
	/**
	 * Rows from DataAccessManager.getAvatarData. Index 2 of each row is read as the image path,
	 * both for the grid URL and for the value reported on selection.
	 */
	List<List<String>> list;
	/**
	 * Set on tap and read again when the server's answer arrives, because the dialog and network
	 * callbacks run later.
	 */
	int selectedPosition = 0;
	ProgressDialog progress;
	SwipeRefreshLayout swipeRefreshLayout;
	CustomAdapter adapter;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.avatar, container, false);
		
		return view;
	}
	
	
	@Override
	public void onStart()
	{
		super.onStart();
		try
		{
			initComponents();
			prepareView();
			setActionListener();
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	private void initComponents()
	{
		inflater = getActivity().getLayoutInflater();
		list = DataAccessManager.getAvatarData();
		gridView = (GridView) view.findViewById(R.id.avatar_grid);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light, android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// The dialog can't be cancelled, so only the success or failure callbacks close it. A
		// restart keeps the one already made, which may still be showing.
		if (progress == null)
		{
			progress = new ProgressDialog(getActivity());
		}
		progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(
				R.string.processing)));
		progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(
				R.string.pleasewait)));
		progress.setCancelable(false);
		progress.setIndeterminate(true);
		// An empty store triggers a fetch behind the dialog, and the adapter is then built in
		// successCBwithMethod. Otherwise the stored rows are shown at once without a request.
		if (list.isEmpty())
		{
			progress.show();
			CommunicationHandler.getInstance(this, getActivity()).callWsForGetAvatarData();
		}
		else
		{
			setAdapter();
		}
	}
	
	
	private void prepareView()
	{
		tvHeading.setText(getResources().getString(R.string.avatar));
		// Hidden here, while the About screen shows it.
		MainApplicationActivity.rGrp.setVisibility(View.GONE);
		
	}
	
	
	private void setActionListener()
	{
		// Both the heading and the back icon report an empty string, which the host treats as
		// going back without a choice.
		tvHeading.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View arg0)
			{
				if (backListener != null)
				{
					backListener.onBackListener("");
				}
			}
		});
		ivBack.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View arg0)
			{
				if (backListener != null)
				{
					backListener.onBackListener("");
				}
				
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				selectedPosition = position;
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(
						R.string.setpictureasprofilepicture)));
				builder.setPositiveButton(
						DataAccessManager.getLocalizedLang(getResources()
								.getString(R.string.yes)),
						new android.content.DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								// For a stored path such as avatars/set1/img.png, the name sent
								// would be img.png.
								dialog.dismiss();
								// Sends only the file name, the last segment of the image path
								CommunicationHandler
										.getInstance(AvatarScreen.this, getActivity())
										.callWsForSetAvatarProfileImage(
												"setUserProfileImage",
												list.get(selectedPosition)
														.get(2)
														.split("/")[list.get(
														selectedPosition).get(2)
														.split("/").length - 1]).showProgress();
							}
						});
				builder.setNegativeButton(
						DataAccessManager.getLocalizedLang(getResources()
								.getString(R.string.no)),
						new android.content.DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.dismiss();
							}
						});
				builder.show();
			}
		});
		// Pull-to-refresh fetches again without the progress dialog. The spinner is stopped when
		// the response is handled or the call fails.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			
			@Override
			public void onRefresh()
			{
				CommunicationHandler.getInstance(AvatarScreen.this, getActivity())
						.callWsForGetAvatarData();
				
			}
		});
		
	}
	
	
	@Override
	public void successCBwithMethod(String mMethod, String mResponse)
	{
		// A null response is ignored entirely, so the dialog and refresh spinner stay as they are.
		if (mResponse != null)
		{
			if (mMethod.equalsIgnoreCase("getAvatarData"))
			{
				// Dismissed before parsing, so a parse error cannot leave the dialog open.
				progress.dismiss();
				try
				{
					swipeRefreshLayout.setRefreshing(false);
					JSONObject jsonObject = new JSONObject(mResponse);
					if (jsonObject.getString("status").equalsIgnoreCase("success"))
					{
						// Stored avatars are deleted only on a success status. The response may be
						// a single object or an array, and each entry is inserted as id, image and
						// thumb.
						DataAccessManager.deleteAvatarData();
						if (jsonObject.get("response") instanceof JSONObject)
						{
							jsonObject = jsonObject.getJSONObject("response");
							DataAccessManager.insertAvatarData(jsonObject.getString("avatar_id"),
									jsonObject.getString("avatar_image"),
									jsonObject.getString("avatar_image_thumb"));
						}
						else
						{
							JSONArray jsonArray = jsonObject.getJSONArray("response");
							for (int count = 0; count < jsonArray.length(); count++)
							{
								DataAccessManager.insertAvatarData(
										jsonArray.getJSONObject(count).getString("avatar_id"),
										jsonArray.getJSONObject(count)
												.getString("avatar_image"),
										jsonArray.getJSONObject(count).getString(
												"avatar_image_thumb"));
							}
						}
						// Reloads list from storage, so the grid shows exactly what was just
						// inserted.
						setAdapter();
					}
					else
					{
						progress.dismiss();
						SmartSuperActivity.showAlert(getActivity(),
								getResources().getString(R.string.noavatarsfound));
					}
					
				}
				catch (Exception e)
				{
					
				}
			}
			else if (mMethod.equalsIgnoreCase("setUserProfileImage"))
			{
				try
				{
					if (new JSONObject(mResponse).getString("status")
							.equalsIgnoreCase("success"))
					{
						if (backListener != null)
						{
							// Reports the full stored path of the chosen avatar, not the file name
							// that was sent.
							backListener.onBackListener(list.get(selectedPosition).get(2));
						}
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	
	@Override
	public void failureCBwithMethod(String mMethod, String mError)
	{
		// Any failure, for either method, stops both the dialog and the refresh spinner.
		progress.dismiss();
		swipeRefreshLayout.setRefreshing(false);
	}
	
	
	/**
	 * Count and cells come from the outer list field rather than from items held by the
	 * ArrayAdapter. Reassigning list therefore changes what the grid draws.
	 */
	public class CustomAdapter extends ArrayAdapter<String>
	{
		
		public CustomAdapter(Context context, int resource)
		{
			super(context, resource);
		}
		
		@Override
		public int getCount()
		{
			return list.size();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			Holder holder;
			// View holder pattern: a reused cell keeps its NetworkImageView in its tag, so
			// findViewById runs only for new cells.
			if (convertView == null)
			{
				holder = new Holder();
				convertView = inflater.inflate(R.layout.listitemphotogallery, parent, false);
				holder.ivAvatar = (NetworkImageView) convertView
						.findViewById(R.id.listitemphotogallery_iv);
				convertView.setTag(holder);
			}
			else
			{
				holder = (Holder) convertView.getTag();
			}
			
			// The URL is a fixed base plus the path at index 2, loaded through the app-wide
			// ImageLoader.
			holder.ivAvatar.setImageUrl("http://api.company.example/" + list.get(position).get(2),
					SmartApplication.getInstance().getImageLoader());
			
			return convertView;
		}
		
		class Holder
		{
			NetworkImageView ivAvatar;
		}
	}
	
	
	public void setAdapter()
	{
		// Storage is re-read before creating the adapter because getCount and getView use list
		// when the grid draws.
		list = DataAccessManager.getAvatarData();
		adapter = new CustomAdapter(getActivity(), R.layout.listitemphotogallery);
		gridView.setAdapter(adapter);
	}
	
	
	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse)
	{
		
	}
	
	/**
	 * Set by the host after creation. The null checks skip the call while it is unset.
	 */
	private BackListener backListener;
	
	
	public void setonBackListener(BackListener listener)
	{
		backListener = listener;
	}
	
	/**
	 * An empty string means "go back without choosing"; otherwise it is the chosen image path.
	 */
	public interface BackListener
	{
		void onBackListener(String url);
	}
	
}
