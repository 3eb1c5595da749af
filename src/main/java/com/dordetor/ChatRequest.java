/*
 * Shows the user's pending and accepted XMPP chat requests as a list with Accept, Reject or Open
 * actions. On each start it registers with the shared ConnectToXmpp instance and loads the roster
 * on a background thread. getList keeps only roster entries of type "from" or "both" and saves the
 * count of "from" entries. It then asks the web service for those users' profiles, and
 * successCBwithMethod turns the reply into the rows that CustomAdapter draws. Accepting or
 * rejecting goes back through ConnectToXmpp, and xmppSuccess then reloads the whole list, so chat,
 * alistMap and collection are rebuilt on every round.
 */
package com.dordetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.bean.ChatList;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.packet.RosterPacket;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives XMPP results from ConnectToXmpp and web-service results from CommunicationHandler, and
 * both kinds of callback update the same list state.
 */
public class ChatRequest extends MenuButtonSuperFragment implements
		ConnectToXmpp.XMPPResponse, CommunicationHandler.CommunicationHandlerCallBack {

	View view;
	ListView list;
	ProgressDialog progress;
	CustomAdapter adapter;
	/**
	 * Rows in the order the profile response lists them; the adapter and every click listener
	 * index into this by list position.
	 */
	ArrayList<ChatList> chat;
	ConnectToXmpp connectToXmpp;
	/**
	 * Roster written by the background task and read by getList on the UI thread only after
	 * onPostExecute.
	 */
	Collection<RosterEntry> collection;
	/**
	 * Set to the clicked row's index when Accept or Reject sends a request to the server.
	 */
	int position;

	/**
	 * Keys are full roster ids such as "anna@xmpp-host.example"; values are the item type text,
	 * and only "from" and "both" are ever stored.
	 */
	HashMap<String, String> alistMap;
	SimpleDateFormat sdf, sdfLast;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.chatrequest, container, false);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs each time the fragment becomes visible again, so returning from a pushed
		// screen re-registers the callback and reloads the roster; errors are printed so a failed
		// setup leaves the screen empty instead of crashing.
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
	}

	/**
	 * Also called from xmppSuccess, so each call re-registers the callback and starts another
	 * roster load.
	 */
	private void initComponents() {
		list = (ListView) view.findViewById(R.id.chatrequest_list);
		connectToXmpp = ConnectToXmpp.getConnectToXmpp();
		// ConnectToXmpp is shared, so XMPP results go to whichever screen registered last.
		connectToXmpp.setCallBack(this);
		sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		sdfLast = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// Loads the roster in the background after a short delay, then builds the list
		new AsyncTask<Void, Void, Void>() {

			protected void onPreExecute() {
				super.onPreExecute();
				showProgressDialog();
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// Blocks only the worker thread; the list cannot appear sooner than four
					// seconds after loading starts.
					Thread.sleep(4000);
					// If this throws, collection keeps its previous value, which is null on the
					// first load, and getList's loop then fails inside getList's own catch.
					collection = connectToXmpp.getRoster(getActivity());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				try {
					hideProgressDialog();
					// Runs on the UI thread and only after the dialog is hidden, whether or not
					// the roster read succeeded.
					getList();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.execute();

	}

	private void prepareView() {
		// tvHeading is not declared here, so it comes from MenuButtonSuperFragment.
		tvHeading.setText(getResources().getString(R.string.chatrequest));
	}

	private void setActionListener() {
		// Opens the public profile of the tapped row's user; any error while doing so is ignored.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					Fragment fragment = new ViewPublicProfile();
					Bundle bundle = new Bundle();
					bundle.putString("username", chat.get(position)
							.getUserName());
					fragment.setArguments(bundle);
					// Adding the transaction to the back stack lets Back return here, and onStart
					// then reloads the list.
					getFragmentManager().beginTransaction()
							.replace(R.id.content_frame, fragment)
							.addToBackStack(null).commit();
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	public void xmppSuccess() {
		// XMPP callbacks may arrive off the UI thread, so UI work is posted to it. Once the
		// fragment is detached there is no activity, and nothing is done.
		if (getActivity() == null)
			return;
		// Re-running initComponents starts a fresh delayed roster load, so the row that was
		// accepted or rejected is redrawn from new data.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					initComponents();
					setActionListener();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void xmppFailure(final String message) {
		if (getActivity() == null)
			return;
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// The dialog is dismissed first so the alert is not hidden behind it.
					if (progress != null && progress.isShowing()) {
						progress.dismiss();
					}
					// A null message only dismisses the dialog; otherwise "nointernet", in any
					// letter case, selects the offline alert, and any other text selects the
					// server error alert.
					if (message != null) {
						if (message.equalsIgnoreCase("nointernet")) {
							SmartSuperActivity.showAlert(getActivity(),
									getResources().getString(R.string.nointernet));
						} else {
							SmartSuperActivity.showAlert(getActivity(),
									getResources().getString(R.string.errorconnectingtoserver));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The remaining callbacks are required by the interface and do nothing on this screen.
	 */
	@Override
	public void loginFailure(String message) {

	}

	@Override
	public void registerFailure(String message) {

	}

	@Override
	public void loginSuccess() {

	}

	@Override
	public void registerSuccess() {

	}

	@Override
	public void deleteSuccess() {

	}

	@Override
	public void changePasswordSuccess() {

	}

	@Override
	public void receivedMessage() {

	}

	/**
	 * The ArrayAdapter's own item list stays empty; the count and the row data both come from the
	 * outer chat list.
	 */
	public class CustomAdapter extends ArrayAdapter<String> {

		public CustomAdapter(Context context, int textViewResourceId) {

			super(context, textViewResourceId);
		}

		@Override
		public int getCount() {
			// Because the count follows chat, the adapter is created only after chat has been
			// filled, in successCBwithMethod.
			return chat.size();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			try {
				Holder holder;
				// Fresh rows have their view lookups and localized labels set up once and stored
				// in the tag; recycled rows reuse that holder.
				if (convertView == null) {
					holder = new Holder();
					convertView = getActivity().getLayoutInflater().inflate(
							R.layout.listitemchatrequest, parent, false);

					holder.tvOption = (TextView) convertView
							.findViewById(R.id.listitemchatrequest_tv_option);

					holder.ivOptionImage = (CircleImageView) convertView
							.findViewById(R.id.listitemchatrequest_iv_optionimage);

					holder.tvAccept = (TextView) convertView
							.findViewById(R.id.listitemchatrequest_tv_accept);

					holder.tvReject = (TextView) convertView
							.findViewById(R.id.listitemchatrequest_tv_reject);

					holder.ivOptionImage
							.setDefaultImageResId(R.drawable.noimage);
					holder.tvAccept.setText(DataAccessManager
							.getLocalizedLang(holder.tvAccept.getText()
									.toString()));
					holder.tvReject.setText(DataAccessManager
							.getLocalizedLang(holder.tvReject.getText()
									.toString()));
					convertView.setTag(holder);
				} else {
					holder = (Holder) convertView.getTag();
				}
				// A recycled row may come from a "both" row whose Reject was hidden, so it is made
				// visible again before the type check.
				holder.tvReject.setVisibility(View.VISIBLE);
				// The entry type is looked up by the row's own user, whatever order the profiles
				// came back in.
				final String username = chat.get(position).getUserName() + "@" + "xmpp-host.example";
				final String currentEntryType = alistMap.get(username);

				holder.tvAccept.setText(DataAccessManager
						.getLocalizedLang(getActivity().getString(
								R.string.accept)));
				// "from" shows Accept and Reject, "both" turns Accept into Open and hides Reject,
				// and any other type keeps the Accept label.
				if (currentEntryType.equalsIgnoreCase(RosterPacket.ItemType.from.toString())) {
					holder.tvAccept.setVisibility(View.VISIBLE);
					holder.tvAccept.setText(DataAccessManager
							.getLocalizedLang(getActivity().getString(
									R.string.accept)));
					holder.tvReject.setVisibility(View.VISIBLE);
				} else if (currentEntryType.equalsIgnoreCase(RosterPacket.ItemType.both
						.toString())) {
					holder.tvAccept.setText(DataAccessManager
							.getLocalizedLang(getResources().getString(
									R.string.open)));
					holder.tvReject.setVisibility(View.INVISIBLE);
				} else {
					holder.tvAccept.setText(DataAccessManager
							.getLocalizedLang(getActivity().getString(
									R.string.accept)));
				}
				// The label reads like "Anna / F / 24 / Single"; an empty gender throws at
				// charAt(0), and the outer catch returns the row with only the fields set so far.
				holder.tvOption
						.setText(chat.get(position).getFullName()
								+ " / "
								+ chat.get(position).getGender().charAt(0)
								+ " / " + chat.get(position).getAge() + " / "
								+ chat.get(position).getRelationshipStatus());
				// The thumbnail path from the profile is appended to the base URL and fetched by
				// the application's shared image loader.
				holder.ivOptionImage.setImageUrl("http://api.example/"
						+ chat.get(position).getProfileImage(),
						SmartApplication.getInstance().getImageLoader());

				// The listener is set again on every bind so it captures this row's position and
				// type rather than those of an earlier row that used the same view.
				holder.tvAccept.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// A pending request is accepted on the server, and its result comes back
						// through xmppSuccess; an accepted contact opens the chat screen instead.
						if (currentEntryType.equals(RosterPacket.ItemType.from.toString())) {
							ChatRequest.this.position = position;
							connectToXmpp.acceptRequest(
									CustomAdapter.this.getContext(),
									chat.get(position).getUserName() + "@"
											+ "xmpp-host.example");
						} else {
							Fragment fragment = new ChatMessages();
							Bundle bundle = new Bundle();
							// The chat screen receives the bare name with the host suffix removed,
							// and "class" tells it which screen opened it.
							bundle.putString("username",
									chat.get(position)
											.getUserName()
											.replace("@xmpp-host.example",
													""));
							bundle.putString("fullname", chat.get(position)
									.getFullName());
							bundle.putString("class", "chatrequest");
							bundle.putString("profileimage",
									"http://api.example/"
											+ chat.get(position)
													.getProfileImage());
							fragment.setArguments(bundle);
							getFragmentManager().beginTransaction()
									.replace(R.id.content_frame, fragment)
									.addToBackStack(null).commit();
						}

					}
				});

				holder.tvReject.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							ChatRequest.this.position = position;

							connectToXmpp.rejectRequest(
									CustomAdapter.this.getContext(),
									chat.get(position).getUserName() + "@"
											+ "xmpp-host.example");
							// Called right after the request is sent, without waiting for the XMPP
							// result.
							RefreshNoti();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;

		}

	}

	/**
	 * Caches one row's views in the row's tag so recycled rows skip the lookups.
	 */
	public class Holder {
		CircleImageView ivOptionImage;
		TextView tvOption, tvAccept, tvReject;
	}

	/**
	 * For a roster of two "from" entries, one "both" and one "to", the saved count is 2, alistMap
	 * gets 3 keys, and the web service is asked for 3 users.
	 */
	public void getList() {
		try {
			chat = new ArrayList<ChatList>();

			alistMap = new HashMap<String, String>();
			int chatRequestCounter = 0;
			for (RosterEntry entry : collection) {
				if (entry.getType() == RosterPacket.ItemType.from) {
					chatRequestCounter += 1;
					alistMap.put(entry.getUser(), entry.getType()
							.toString());
				}
				if (entry.getType() == RosterPacket.ItemType.both) {
					alistMap.put(entry.getUser(), entry.getType()
							.toString());
				}
			}
			DataAccessManager.saveChatRequestCount(getActivity(),
					chatRequestCounter + "");
			if (!alistMap.isEmpty()) {
				// The full ids, host suffix included, are joined with commas; the method name
				// passed here is what successCBwithMethod checks to handle the reply.
				CommunicationHandler.getInstance(this, getActivity())
						.callWsForGetUserProfileFromUsername(
								"getUserProfilefromUsername",
								TextUtils.join(",", alistMap.keySet()))
						.showProgress();
			} else {
				// With no matching entries, no web request is made and only the alert is shown.
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.nopendingchatrequestapproval));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		// A null response is ignored, and the list stays as it was.
		if (mResponse != null) {
			try {
				JSONObject jObj = new JSONObject(mResponse);

				// Any other method name shows the no-pending alert, while a non-success status for
				// this method does nothing.
				if (mMethod.equalsIgnoreCase("getUserProfilefromUsername")) {
					if (jObj.getString("status").equalsIgnoreCase("success")) {

						JSONArray jArray = jObj.getJSONArray("response");
						// Each profile becomes one row in response order, and its entry type is
						// copied from alistMap.
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject jObjData = jArray.getJSONObject(i);
							ChatList mList = new ChatList();
							mList.setFullName(jObjData.getString("fullName"));
							mList.setChatStatus(jObjData
									.getString("chat_status"));
							mList.setProfileImage(jObjData
									.getString("profile_pic_thumb"));
							mList.setUserName(jObjData.getString("userName"));
							mList.setGender(jObjData.getString("gender"));
							mList.setShort_gender(jObjData
									.getString("short_gender"));
							mList.setAge(jObjData.getString("age"));
							mList.setRelationshipStatus(jObjData
									.getString("relation_status"));
							// The entry type is looked up by userName, not by the response's
							// order.
							mList.setEntryType(alistMap.get(jObjData.getString("userName") + "@" + "xmpp-host.example"));
							chat.add(mList);
						}
						// A new adapter is built for each response, after the loop has filled
						// chat.
						adapter = new CustomAdapter(getActivity(),
								R.layout.listitemchatrequest);

						list.setAdapter(adapter);
						// Dismisses this class's dialog if it is showing, then the one opened by
						// showProgressDialog.
						if (progress != null && progress.isShowing())
							progress.dismiss();

						hideProgressDialog();

					}
				} else {
					SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.nopendingchatrequestapproval));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		// A failed request only closes the dialog; no alert is shown and the list is left
		// unchanged.
		if (progress != null && progress.isShowing())
			progress.dismiss();
	}

	/**
	 * Cached responses are ignored, so the list is built only from live replies.
	 */
	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}
}
