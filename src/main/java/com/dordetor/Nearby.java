/*
 * Shows nearby users in a three-column grid where each group of three tiles has one 2x2 tile, and
 * lets the user narrow the list by distance and four filter boxes. Every request goes through
 * CommunicationHandler.callWsForGetNearbyUsers with the current page, distance, stored latitude
 * and longitude and four 0/1 flags. successCBwithMethod parses the answer on the UI thread, writes
 * each user into the DataAccessManager cache, and calls nearByMeData to rebuild the grid from that
 * cache. page, callWS, distance, alist and adapter are shared by the scroll, refresh, seek bar and
 * checkbox handlers. onStart needs the root view from onCreateView and must run initComponents
 * before setActionListener, because the listeners use the views found there.
 */
package com.dordetor;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.dordetor.staggered.recycler.AGVRecyclerViewAdapter;
import com.dordetor.staggered.recycler.AsymmetricItem;
import com.dordetor.staggered.recycler.AsymmetricRecyclerView;
import com.dordetor.staggered.recycler.AsymmetricRecyclerViewAdapter;
import com.dordetor.staggered.recycler.NearAdapter;
import com.dordetor.staggered.recycler.SpacesItemDecoration;
import com.dordetor.staggered.recycler.Utils;
import com.dordetor.unevenGridView.ScaleImageView;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Presence;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Nearby extends MenuButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack, View.OnClickListener{

	/**
	 * Root inflated in onCreateView; every findViewById in initComponents searches it, so it must
	 * be set before onStart.
	 */
	View view;
	AsymmetricRecyclerView gridView;
	/**
	 * One dialog shared by all requests; initComponents creates it only when null, and onDetach
	 * drops it only if it was showing at the time.
	 */
	public ProgressDialog progress ;
	TextView tvDistance,tvInitial,tvFinal;
	SeekBar seekBar;
	/**
	 * Static, so the instance found by the latest initComponents is the one every handler and
	 * callback uses.
	 */
	static SwipeRefreshLayout swipeRefreshLayout;
	CheckBox chkOnlineUsers,chkWithPhoto,chkHot,chkFavourites;
	ListView customUserList;
	LayoutInflater inflater;
	RecyclerViewAdapter adapter;
	/** The grid's spacing: removed before it is added, so each start leaves the grid one. */
	SpacesItemDecoration spaces = new SpacesItemDecoration(3);
	private int view_count;

	/**
	 * Static, so the chosen radius outlives this fragment; initComponents stores any value other
	 * than 100 before reading the stored one back.
	 */
	public  static int distance = 100;
	/**
	 * Static flag that makes onResume tick the photo box before building the request.
	 */
	public static boolean isWithPhotoChecked = false;
	/**
	 * Backing list for the grid; the same object is handed to RecyclerViewAdapter, so clearing it
	 * and notifying the adapter empties the grid.
	 */
	List<NearAdapter> alist = new ArrayList<NearAdapter>();
	/**
	 * Next page to request; reset to 1 by resume, refresh, seek and filter changes, and raised by
	 * one after each success response.
	 */
	int page = 1;
	/**
	 * Lets a bottom-of-list scroll send only one request at a time; onReachEnd sets it false and
	 * only a success response sets it back to true.
	 */
	boolean callWS = true;
	boolean loadingMore = false;
	/**
	 * Distance cap for non-premium users; every check tests for -1 first, so -1 means no cap.
	 */
	int maxFreeLimit = -1;
	/**
	 * Profile opens are refused to non-premium users once view_count exceeds this, e.g. view_count
	 * 10 against 9 shows the subscribe alert.
	 */
	int maxProfileViewLimit = 9;
	String updateType="pull";
	ViewPager pager;
	List<List<String>> alistFilterData;
	int margin;
	View footerView;
	int SelectedPosition;
	
	RecyclerView.OnScrollListener mScrollListener; 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view=inflater.inflate(R.layout.nearby, container, false);
		return view;
	}
	/**
	 * Any exception from the three setup steps is logged and ends the rest, e.g. a failure in
	 * initComponents leaves no listeners attached.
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
		super.onStop();
		// Stops and drops the shared task queue; the response callbacks restart it only while the
		// field is non-null.
		if(MainApplicationActivity.mTaskQueue != null){
			MainApplicationActivity.mTaskQueue.stop();
			MainApplicationActivity.mTaskQueue = null;
		}
	}

	private void initComponents() {
		tvDistance = (TextView) view.findViewById(R.id.nearby_tv_distance);
		seekBar = (SeekBar) view.findViewById(R.id.nearby_seekbar);
		gridView = (AsymmetricRecyclerView)view.findViewById(R.id.staggeredGridView1);

		gridView.setRequestedColumnCount(3);
		gridView.setRequestedHorizontalSpacing(Utils.dpToPx(getContext(), 3.0f));
		gridView.removeItemDecoration(spaces);
		gridView.addItemDecoration(spaces);
		inflater = getActivity().getLayoutInflater();
		if(progress == null){
			progress = new ProgressDialog(getActivity());
			progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
			progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
			progress.setCancelable(false);
			progress.setIndeterminate(true);
		}
		margin = getResources().getDimensionPixelSize(R.dimen.margin);
		gridView.setPadding(margin, 0, margin, 0);
		
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,android.R.color.holo_green_light,
                android.R.color.holo_orange_light,android.R.color.holo_red_light);
        swipeRefreshLayout.setEnabled(true);

		chkOnlineUsers = (CheckBox) view.findViewById(R.id.nearby_chk_onlineusers);
		chkWithPhoto = (CheckBox) view.findViewById(R.id.nearby_chk_withphoto);
		chkHot = (CheckBox) view.findViewById(R.id.nearby_chk_hot);
		chkFavourites = (CheckBox) view.findViewById(R.id.nearby_chk_favourite);
		tvInitial = (TextView) view.findViewById(R.id.nearby_tv_initial);
		tvFinal = (TextView) view.findViewById(R.id.nearby_tv_total);
		tvInitial.setText(SmartSuperActivity.convertDistance(getActivity(), "0"));
		tvFinal.setText(SmartSuperActivity.convertDistance(getActivity(), "1000"));
		// A distance that differs from the default is saved first, so the stored value read just
		// below reflects it.
		if(distance != 100){
			DataAccessManager.saveSeekDistance(getActivity(), distance+"");
		}

		// A non-numeric stored value makes Integer.parseInt throw, and onStart's catch then skips
		// the rest of setup.
		if(!DataAccessManager.getSeekDistance(getActivity()).equalsIgnoreCase("")){
			String seekDist = DataAccessManager.getSeekDistance(getActivity());
			distance = Integer.parseInt(seekDist);
			// Example: cap 50, stored 80, non-premium: distance becomes 50 and both the label and
			// the bar show 50.
			if(!SmartSuperActivity.isPremium() && maxFreeLimit != -1 && distance  >= maxFreeLimit)	{
				distance = maxFreeLimit;
				tvDistance.setText(""+SmartSuperActivity.convertDistance(getActivity(), distance+""));
				seekBar.setProgress(distance);
			}
			else{
				tvDistance.setText(SmartSuperActivity.convertDistance(getActivity(), seekDist));
				seekBar.setProgress(Integer.parseInt(DataAccessManager.getSeekDistance(getActivity())));
			}
		}
		else{
			if(!SmartSuperActivity.isPremium() && maxFreeLimit != -1){
				distance = maxFreeLimit;
				seekBar.setProgress(distance);
				tvDistance.setText(SmartSuperActivity.convertDistance(getActivity(), distance+""));
			}
			else{
				tvDistance.setText(SmartSuperActivity.convertDistance(getActivity(), "100"));
			}
		}

		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
		MainApplicationActivity.rbtnNearby.setChecked(true);

		// Sends an "available" presence over the shared XMPP connection off the main thread; any
		// failure, such as no connection yet, is only logged.
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				try {
					Log.i("onResume Connected", ""+false);
					Presence presence = new Presence(Presence.Type.available);

					ConnectToXmpp.connection.sendPacket(presence);
					Log.i("onResume Connected", ""+true);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onPostExecute(Void result) {
			}
		};

		task.execute();

		// Filter values of "0" are what getStatus returns when all boxes are unchecked; cached
		// rows fill the grid at once, otherwise page 1 is awaited behind the dialog.
		if(!(DataAccessManager.getPeopleNearMe("0", "0", "0", "0")).isEmpty())
			nearByMeData();
		else{
			page = 1;
			if(progress == null || !progress.isShowing()){
				progress.show();
			}
		}
	}

	/**
	 * Rebuilds alist from the cache using the current checkbox states rather than from the raw
	 * response, so both filtering and paging come from the stored rows.
	 */
	private void nearByMeData() {
		alist.clear();
		List<List<String>> people = DataAccessManager.getPeopleNearMe(getStatus(chkWithPhoto), getStatus(chkOnlineUsers), getStatus(chkHot), getStatus(chkFavourites));
		int firstOfGroup=0;
		int secondOfGroup=1;
		int thirdOfGroup=2;
		int rowSpan = 0,colSpan = 0;
		boolean isEven = false;
		
		// every row of three items has one large tile, alternating between the first and the last column
		for (int i = 0; i < people.size(); i++) {
			// Trace: i=0 flips isEven to true and gives 2x2; i=1 and 2 give 1x1; i=3 flips it back
			// so i=3 and 4 are 1x1 and i=5 is 2x2; i=6 is 2x2 again.
			if(i%3==0)
			{
				if(isEven){
					isEven=false;
				}else{
					isEven=true;
				}
			}
			if(isEven==true)
			{
				// The three counters advance by 3 and start at 0, 1 and 2, so each index matches
				// exactly one of them.
				if(firstOfGroup==i)
				{
					colSpan=2;
					rowSpan=2;
					firstOfGroup=firstOfGroup+3;
				}
				else if(secondOfGroup==i){
					colSpan=1;
					rowSpan=1;
					secondOfGroup=secondOfGroup+3;
				}
				else if(thirdOfGroup==i)
				{
					colSpan=1;
					rowSpan=1;
					thirdOfGroup=thirdOfGroup+3;
				}
			}else
			{
				if(firstOfGroup==i)
				{
					colSpan=1;
					rowSpan=1;
					firstOfGroup=firstOfGroup+3;
				}
				else if(secondOfGroup==i){
					colSpan=1;
					rowSpan=1;
					secondOfGroup=secondOfGroup+3;
				}
				else if(thirdOfGroup==i)
				{
					colSpan=2;
					rowSpan=2;
					thirdOfGroup=thirdOfGroup+3;
				}
			}
			// Row columns read: 2 name, 3 user number, 5 distance, 0 image URL, 4 online flag.
			NearAdapter nearBy = new NearAdapter(colSpan,rowSpan,i);
			nearBy.setUsername1(people.get(i).get(2));
			nearBy.setUserNumber1(people.get(i).get(3));
			nearBy.setDistance1(people.get(i).get(5));
			nearBy.setImg1(people.get(i).get(0));
			nearBy.setImgOnline1(people.get(i).get(4));
			alist.add(nearBy);
		}	
		System.out.println("Alist size"+alist.size());
		// A new adapter and wrapper are set on every call, so the grid rebinds from scratch with
		// the spans just computed.
		adapter = new RecyclerViewAdapter(alist);
		gridView.setAdapter(new AsymmetricRecyclerViewAdapter<NearAdapter>(getActivity(), gridView,adapter));
	}
	private void prepareView() {
		tvHeading.setText(getResources().getString(R.string.nearby));
	}
	@Override
	public void onResume() {
		super.onResume();

		// The cache is emptied on each resume so the grid is refilled from page 1 of a fresh
		// answer.
		DataAccessManager.deletePeopleNearMe();
		page = 1;

		// Shows the dialog when it exists, whatever its current state.
		if(progress != null || !progress.isShowing()){
			progress.show();
		}
		if(isWithPhotoChecked){
			chkWithPhoto.setChecked(true);
		}

		int isHot = 0, isFav = 0, isWithPhoto = 0, isOnline = 0;

		if(chkHot.isChecked())	isHot = 1;
		if(chkFavourites.isChecked())	isFav = 1;
		if(chkWithPhoto.isChecked())	isWithPhoto = 1;
		if(chkOnlineUsers.isChecked())	isOnline = 1;
		// Before the first answer there is no adapter, so the try keeps that case from stopping
		// the request below.
		try {

			alist.clear();
			adapter.notifyDataSetChanged();
			swipeRefreshLayout.setEnabled(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

		CommunicationHandler.getInstance(this, getActivity()).callWsForGetNearbyUsers("getPeopleNearMe",""+page,distance,
				DataAccessManager.getLatitude(getActivity()),DataAccessManager.getLongitude(getActivity()),isHot,isFav,isWithPhoto,isOnline);

	}
	
	private void setActionListener() {
		// Edge detection drives both the pull-to-refresh switch and paging.
		mScrollListener=new RecyclerView.OnScrollListener() {
			String edge="";
		    @Override
		    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		        super.onScrolled(recyclerView, dx, dy);

		        // A zero vertical delta is taken as being at the top, which turns pull-to-refresh
		        // back on.
		        if (dy == 0) {
		            edge="top";
		            onReachEnd(edge);
		        } else {
					// The cast assumes the grid uses a LinearLayoutManager or a subclass of it.
					LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
					int visibleItemCount = mLayoutManager.getChildCount();
					int totalItemCount = mLayoutManager.getItemCount();
					int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

					// Example: 9 children shown, first visible at 21, 30 items: 9 + 21 >= 30, so
					// the last page is on screen and the next one is requested.
					if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
						Log.v("...", "Last Item Wow !");
						edge="bottom";
						onReachEnd(edge);
					}
		        }
		    }
		    public void onReachEnd(String edge) {
		    	if(edge.equalsIgnoreCase("top"))
		    		swipeRefreshLayout.setEnabled(true);
		    	else if(edge.equalsIgnoreCase("bottom"))
		    	{
		            loadingMore = true;
					// The callWS gate drops further bottom hits until the pending request
					// succeeds.
					if(callWS)
					{
						progress.show();
						updateType = "pull";
						callWS = false;
						System.out.println("In nearby "+page);
						int isHot = 0, isFav = 0, isWithPhoto = 0, isOnline = 0;

						if(chkHot.isChecked())	isHot = 1;
						if(chkFavourites.isChecked())	isFav = 1;
						if(chkWithPhoto.isChecked())	isWithPhoto = 1;
						if(chkOnlineUsers.isChecked())	isOnline = 1;
						CommunicationHandler.getInstance(Nearby.this, getActivity()).callWsForGetNearbyUsers("getPeopleNearMe",""+page,distance,
								DataAccessManager.getLatitude(getActivity()),DataAccessManager.getLongitude(getActivity()),isHot,isFav,isWithPhoto,isOnline);
		            	System.out.println("here 2");
					}
		    	}
		    }
			public void onMoveInBetween() {
				if(swipeRefreshLayout.isEnabled())
					swipeRefreshLayout.setEnabled(false);
			}
		};
		gridView.addOnScrollListener(mScrollListener);
		chkWithPhoto.setOnClickListener(this);
		chkOnlineUsers.setOnClickListener(this);
		chkFavourites.setOnClickListener(this);
		chkHot.setOnClickListener(this);

		// A pull reloads page 1 with the current filters; successCBwithMethod stops the spinner
		// when the answer arrives.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;
				loadingMore = true;
				updateType = "seek";
				int isHot = 0, isFav = 0, isWithPhoto = 0, isOnline = 0;

				if(chkHot.isChecked())	isHot = 1;
				if(chkFavourites.isChecked())	isFav = 1;
				if(chkWithPhoto.isChecked())	isWithPhoto = 1;
				if(chkOnlineUsers.isChecked())	isOnline = 1;

				// Shows the dialog when it exists, whatever its current state.
				if(progress != null || !progress.isShowing())
					progress.show();

				CommunicationHandler.getInstance(Nearby.this, getActivity()).callWsForGetNearbyUsers("getPeopleNearMe",""+page,distance,
						DataAccessManager.getLatitude(getActivity()),DataAccessManager.getLongitude(getActivity()),isHot,isFav,isWithPhoto,isOnline);
				System.out.println("here 3");

			}
		});

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			// Releasing the thumb saves distance and asks for page 1; callWS goes false, so bottom
			// scrolling cannot request until this answer succeeds.
			@Override
			public void onStopTrackingTouch(SeekBar bar) {
				// Example: cap 50, released at 50: the subscribe alert appears and the request is
				// sent with 50.
				if(!SmartSuperActivity.isPremium() && maxFreeLimit != -1 && bar.getProgress() >= maxFreeLimit){
					SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
					distance = maxFreeLimit;
				}

				page = 1;
				progress.show();
				updateType = "seek";
				callWS = false;
				System.out.println(DataAccessManager.getLatitude(getActivity())+","+DataAccessManager.getLongitude(getActivity()));
				DataAccessManager.saveSeekDistance(getActivity(), distance+"");//saving distance in db

				int isHot = 0, isFav = 0, isWithPhoto = 0, isOnline = 0;

				if(chkHot.isChecked())	isHot = 1;
				if(chkFavourites.isChecked())	isFav = 1;
				if(chkWithPhoto.isChecked())	isWithPhoto = 1;
				if(chkOnlineUsers.isChecked())	isOnline = 1;
				CommunicationHandler.getInstance(Nearby.this, getActivity()).callWsForGetNearbyUsers("getPeopleNearMe",""+page,distance,
						DataAccessManager.getLatitude(getActivity()),DataAccessManager.getLongitude(getActivity()),isHot,isFav,isWithPhoto,isOnline);
				System.out.println("here 4");
			}
			@Override
			public void onStartTrackingTouch(SeekBar bar) {
			}
			@Override
			public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
				// Clamps while dragging: with a cap of 50, dragging to 70 puts both distance and
				// the bar back at 50.
				if(!SmartSuperActivity.isPremium() && maxFreeLimit != -1 && value >= maxFreeLimit){
					distance = maxFreeLimit;
					seekBar.setProgress(maxFreeLimit);
					tvDistance.setText(SmartSuperActivity.convertDistance(getActivity(), distance+""));
				}
				else{
					distance = value;
					tvDistance.setText(SmartSuperActivity.convertDistance(getActivity(), value+""));
				}
			}
		});

		// Sends another available presence on a plain thread; failures are only logged.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.i("onPause Connected", ""+true);
					Presence presence = new Presence(Presence.Type.available);

					ConnectToXmpp.connection.sendPacket(presence);
					Log.i("onPause Connected", ""+false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Nulling the dialog makes the next initComponents create a new one for the new activity.
		if(progress != null && progress.isShowing()){
			progress.dismiss();
			progress = null;
		}
	}

	@Override
	public void successCBwithMethod(final String mMethod, final String mResponse) 
	{
		// With no activity only the dialog and clickAll are handled; nothing is parsed or stored.
		if(getActivity() != null){
			// Parsing and view updates run on the UI thread because they touch the grid, seek bar
			// and dialog.
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if((mResponse != null)&&(mMethod.equalsIgnoreCase("getPeopleNearMe")))
					{
						System.out.println("page "+page);


						JSONObject jsonObject;
						try {
							if(swipeRefreshLayout.isRefreshing())	swipeRefreshLayout.setRefreshing(false);
							loadingMore=false;
							jsonObject = new JSONObject(mResponse);

							if(jsonObject.getString("status").equalsIgnoreCase("success"))
							{
								callWS = true;
								view_count = jsonObject.optInt("view_count", 0);

								// The cache is cleared only for page 1, so later pages add to
								// earlier rows and nearByMeData shows them all.
								if(page == 1){
									DataAccessManager.deletePeopleNearMe();
								}
								// The distance in the answer replaces the local one and is saved,
								// and the bar is set from the saved value.
								distance = jsonObject.getInt("distance");
								DataAccessManager.saveSeekDistance(getActivity(), distance+"");
								seekBar.setProgress(Integer.parseInt(DataAccessManager.getSeekDistance(getActivity())));
								// Raised before the rows are stored, so a later scroll asks for
								// the following page.
								page++;
								// The response holds either one user object or an array; only the
								// single-object branch removes "thumb/" from the thumbnail path.
								if(jsonObject.get("response") instanceof JSONObject)
								{
									jsonObject = jsonObject.getJSONObject("response");

									String presence = jsonObject.getString("userPresence");
									String hot = jsonObject.getString("userHot");
									String fav = jsonObject.getString("userFav");
									String userPic = jsonObject.getString("userPic");
									jsonObject = jsonObject.getJSONObject("userProfileData");

									DataAccessManager.insertPeopleNearMeData(
											"http://media.example/"+jsonObject.getString("profile_pic_thumb").replace("thumb/", ""),
											"http://media.example/"+jsonObject.getString("profile_pic"),
											jsonObject.getString("fullname"),
											jsonObject.getString("username"),
											presence,
											jsonObject.getString("distance"),
											hot, fav, userPic);
								}
								else
								{
									JSONArray jsonArray = jsonObject.getJSONArray("response");
									for(int count = 0; count < jsonArray.length();count++)
									{
										JSONObject object = jsonArray.getJSONObject(count);

										String presence = object.getString("userPresence");
										String hot = object.getString("userHot");
										String fav = object.getString("userFav");
										String userPic = object.getString("userPic");
										object = object.getJSONObject("userProfileData");

										DataAccessManager.insertPeopleNearMeData(
												"http://media.example/"+object.getString("profile_pic_thumb"),
												"http://media.example/"+object.getString("profile_pic"),
												object.getString("fullname"),
												object.getString("username"),
												presence,
												object.getString("distance"),
												hot, fav, userPic);
									}
								}
								// Rebuilds the grid from the whole cache with the current filters;
								// the adapter notified next is the one just created.
								nearByMeData();
								adapter.notifyDataSetChanged();
							}
							else if(jsonObject.getString("response").equalsIgnoreCase(DataAccessManager.getLocalizedLang(getResources().getString(R.string.norecordsfound))))
							{
								System.out.println("AAAA No record found");
								SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.nearbynorecordfound));

								if( page == 1)
								{
									alist.clear();
									DataAccessManager.deletePeopleNearMe();
								}
								// Ensures an adapter exists so the notify call below has one.
								if(adapter == null)
								{
									adapter = new RecyclerViewAdapter(alist);
								}
								adapter.notifyDataSetChanged();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} 
					}  
					// Runs after parsing whether it succeeded or threw, so the queue and dialog
					// are always handled.
					if(MainApplicationActivity.mTaskQueue != null){
						MainApplicationActivity.mTaskQueue.start();
					}

					if ((progress != null) && (progress.isShowing()))
					{
						progress.dismiss();
					}
					// Holds the UI thread for 150 ms before MainApplicationActivity.clickAll.
					SystemClock.sleep(150);
					MainApplicationActivity.clickAll();
				}
			});
		} else {
			if ((progress != null) && (progress.isShowing()))
			{
				progress.dismiss();
			}
			SystemClock.sleep(150);
			MainApplicationActivity.clickAll();
		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		// Unlike success, this callback does not post to the UI thread and leaves callWS
		// unchanged.
		MainApplicationActivity.clickAll();
		if ((progress != null) && (progress.isShowing()))
		{
			progress.dismiss();
		}
		if(MainApplicationActivity.mTaskQueue != null){
			MainApplicationActivity.mTaskQueue.start();
		}
	}
	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {}

	/**
	 * Holds the list it is given without copying it, so changes made through alist show after a
	 * notify.
	 */
	class RecyclerViewAdapter extends AGVRecyclerViewAdapter<ViewHolder> {
		private final List<NearAdapter> items;

		public RecyclerViewAdapter( List<NearAdapter> items) {
			this.items=items;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			View convertView = inflater.inflate(R.layout.type_even_layout, parent, false);
			ViewHolder holder=new ViewHolder(parent,convertView,viewType);

			return holder;
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, final int position) {

			uiDataset(holder, position);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		/**
		 * Each item is a NearAdapter that carries its own column and row span for the grid.
		 */
		@Override
		public AsymmetricItem getItem(int position) {
			return items.get(position);
		}

		/**
		 * Every tile uses one view type and the same layout; only the span differs.
		 */
		@Override
		public int getItemViewType(int position) { 
			return 0;
		}
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		ScaleImageView imageViewProfile1;
		TextView tvUsernameDis1;
		ImageView status1;

		/**
		 * parent and viewType are accepted but not read; the views come from type_even_layout.
		 */
		public ViewHolder(ViewGroup parent,View convertView, int viewType) {
			super(convertView);
			
			imageViewProfile1 = (ScaleImageView) convertView.findViewById(R.id.listitemunevengrid_iv_large);
			tvUsernameDis1 = (TextView) convertView.findViewById(R.id.listitemunevengrid_tv_large);
			status1 = (ImageView) convertView.findViewById(R.id.listitemunevengrid_iv_status_large);
			imageViewProfile1.setDefaultImageResId(R.drawable.chili_logo_1);
		
		}

	}

	/**
	 * Reads alist by position rather than the adapter's own list; they are the same object.
	 */
	private void uiDataset(ViewHolder holder, final int position) {

		// A null image URL hides the photo, dot and name, leaving the tile blank.
		if(alist.get(position).getImg1() == null){
			holder.imageViewProfile1.setVisibility(View.GONE);
			holder.status1.setVisibility(View.GONE);
			holder.tvUsernameDis1.setVisibility(View.GONE);
		}
		else{
			holder.imageViewProfile1.setImageUrl(alist.get(position).getImg1(), SmartApplication.getInstance().getImageLoader());

			// An empty distance shows only the name; "0" is shown through convertDistance as 0.01,
			// and any other value as it is.
			if(!alist.get(position).getDistance1().equalsIgnoreCase(""))
			{
				if(alist.get(position).getDistance1().equalsIgnoreCase("0"))
					holder.tvUsernameDis1.setText(alist.get(position).getUsername1()+" / "+SmartSuperActivity.convertDistance(getActivity(), "0.01"));
				else
					holder.tvUsernameDis1.setText(alist.get(position).getUsername1()+" / "+SmartSuperActivity.convertDistance(getActivity(), alist.get(position).getDistance1()));
			}
			else
				holder.tvUsernameDis1.setText(alist.get(position).getUsername1());

			// Only the text "1" counts as online and gets the green dot; anything else gets the
			// grey one.
			if(alist.get(position).getImgOnline1().equalsIgnoreCase("1"))
				holder.status1.setBackgroundResource(R.drawable.nearby_green_dot);
			else 
				holder.status1.setBackgroundResource(R.drawable.nearby_grey_dot);
		}

		// A new listener is made on each bind, so its last-click time starts at 0 for that tile.
		holder.imageViewProfile1.setOnClickListener(new DoubleClickListener() {

			@Override
			public void onSingleClick(View v) {
			}

			@Override
			public void onDoubleClick(View v) {
				// Free users with view_count above maxProfileViewLimit get the subscribe alert
				// instead of the profile.
				if(view_count > maxProfileViewLimit && !SmartSuperActivity.isPremium()){
					SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
					return;
				}


				Fragment fragment = new ViewPublicProfile();
				Bundle bundle = new Bundle();
				// Both branches pass the same three arguments: the user number as username, the
				// position as text, and "nearby" as the class.
				if(DataAccessManager.isUserHidden(alist.get(position).getUserNumber1()))
				{
					bundle.putString("username", alist.get(position).getUserNumber1());
					bundle.putString("position", position+"");
					bundle.putString("class", "nearby");
					fragment.setArguments(bundle);
				}
				else
				{
					bundle.putString("username", alist.get(position).getUserNumber1());
					bundle.putString("position", position+"");
					bundle.putString("class", "nearby");
					fragment.setArguments(bundle);
				}
				// Adding to the back stack makes Back return to this grid.
				getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
			}
		});
	}

	public abstract class DoubleClickListener implements View.OnClickListener {

		private static final long DOUBLE_CLICK_TIME_DELTA = 300; //milliseconds

		long lastClickTime = 0;

		/**
		 * Example: taps at 1000, 1200 and 1400 ms give a single, then a double (200 < 300), then
		 * another double, since the time is updated on every tap.
		 */
		@Override
		public void onClick(View v) {
			long clickTime = System.currentTimeMillis();
			if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
				onDoubleClick(v);
			} else {
				onSingleClick(v);
			}
			lastClickTime = clickTime;
		}

		public abstract void onSingleClick(View v);
		public abstract void onDoubleClick(View v);

	}
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// The click has already toggled the box, so toggling it again restores the old state
		// before the alert, and no request is sent.
		if(!SmartSuperActivity.isPremium() && (viewId == R.id.nearby_chk_onlineusers || 
				viewId == R.id.nearby_chk_withphoto || 
				viewId == R.id.nearby_chk_hot || 
				viewId == R.id.nearby_chk_favourite)){
			if(v instanceof CheckBox){
				CheckBox chkBox = (CheckBox) v;
				chkBox.setChecked(!chkBox.isChecked());
			}
			SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
			return;
		}

		// Each filter box makes the same call; getDataAndRefresh reads all four boxes itself.
		switch (v.getId()) {
		case R.id.nearby_chk_withphoto:
		{
			getDataAndRefresh();
			break;
		}
		case R.id.nearby_chk_onlineusers:
		{
			getDataAndRefresh();
			break;
		}
		case R.id.nearby_chk_hot:
		{
			getDataAndRefresh();
			break;
		}
		case R.id.nearby_chk_favourite:
		{
			getDataAndRefresh();
			break;
		}
		default:
			break;
		}
	}

	public void getDataAndRefresh()
	{
		// The cache is not cleared here. It is cleared when the page 1 success response arrives.
		// Before any answer there is no adapter yet.
		page=1;
		alist.clear();
		if(adapter != null)
			adapter.notifyDataSetChanged();

		int isHot = 0, isFav = 0, isWithPhoto = 0, isOnline = 0;

		if(chkHot.isChecked())	isHot = 1;
		if(chkFavourites.isChecked())	isFav = 1;
		if(chkWithPhoto.isChecked())	isWithPhoto = 1;
		if(chkOnlineUsers.isChecked())	isOnline = 1;

		// Shows the dialog when it exists, whatever its current state.
		if(progress != null || !progress.isShowing())
			progress.show();

		// Sends page 1 with the new flags; the success answer clears the cache and rebuilds the
		// grid.
		CommunicationHandler.getInstance(Nearby.this, getActivity()).callWsForGetNearbyUsers("getPeopleNearMe",""+page,distance,
				DataAccessManager.getLatitude(getActivity()),DataAccessManager.getLongitude(getActivity()),isHot,isFav,isWithPhoto,isOnline);

	}

	/**
	 * Gives the "1"/"0" text form used in the cache query, while requests use int flags.
	 */
	public String getStatus(CheckBox chk){
		return chk.isChecked()?"1":"0";
	}
}
