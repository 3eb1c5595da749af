/*
 * Shows the device contacts whose numbers are on the server's hidden list and lets the user pick
 * some to make visible again. On start a worker thread reads phone contacts into a number-to-name
 * map, orders it by name and fills aListMaster, then on the UI thread requests getblockUserList.
 * successCBwithMethod keeps only contacts whose number equals a returned userName in alistBean and
 * attaches the adapter, which shows arraylist: all of alistBean or a name-filtered subset of the
 * same HiddenContacts objects, so a check made in either list is seen by both. Saving asks for
 * confirmation, sends the checked numbers to unblockUsersFromUserList and, on success, removes
 * them locally and pops the fragment.
 */
package com.dordetor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.bean.BlockUsers;
import com.dordetor.bean.HiddenContacts;
import com.dordetor.customComponents.ButtonOpenSansRegular;
import com.dordetor.customComponents.TextViewMuseo500;
import com.dordetor.customComponents.TextViewOpenSansRegular;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HiddenContactssDisplay extends BackButtonSuperFragment implements
		View.OnClickListener, CommunicationHandler.CommunicationHandlerCallBack, AdapterView.OnItemClickListener {

	View view;
	LayoutInflater inflater;
	CheckBox chkAllContacts;
	HiddenContacts hiddenContacts;
	/**
	 * Every device contact, ordered by name, filled on the worker thread before the server request
	 * is sent.
	 */
	ArrayList<HiddenContacts> aListMaster;
	ListView list;
	/**
	 * Contacts whose number matched a server userName; save reads the checked flags from this
	 * list.
	 */
	ArrayList<HiddenContacts> alistBean;
	CustomAdapterDisplayHiddenContact adapter;
	Map<String, String> sortedMap;
	EditText edtFindContactToDisplay;
	ArrayList<BlockUsers> alistBlocked;
	private ProgressDialog dialog;
	/**
	 * Space-separated checked numbers built on save, sent with commas instead of spaces.
	 */
	String blockNumbers = "";
	int selectedPosition = 0;
	LinearLayout linSave;
	/**
	 * Positions of the currently shown list that are checked; an empty array blocks saving with an
	 * alert.
	 */
	SparseBooleanArray mChecked = new SparseBooleanArray();
	Dialog dialogVerificationtodisplay;
	Button btn_cancel_verification_popup;
	Button btn_ok_verification_popup;
	ButtonOpenSansRegular btn_ok_veryfication_display_popup;
	ButtonOpenSansRegular btn_cancle_veryfication_hidden_popup;
	TextViewMuseo500 makevisibleverificationmessage;
	TextViewOpenSansRegular verificationpopup_tv_phonenumber;
	/**
	 * True while the search box has text; row positions then index arraylist instead of alistBean.
	 */
	boolean isFromSearch = false;
	/* Hash mapping phone numbers to contact names */
	HashMap<String, String> hashMap;
	int SelectedPosition = 0;
	/**
	 * Rows the adapter shows; replaced by each new adapter and refilled by filter.
	 */
	ArrayList<HiddenContacts> arraylist;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.hiddencontactsdisplay, container,
				false);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the lists, map and listeners are rebuilt and contacts reloaded
		// each time; any exception is only printed.
		try {
			initComponents();
			prepareView();
			setActionListener();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() {
		// A fresh map each start, so numbers from an earlier load do not carry over.
		hashMap = new HashMap<>();
		inflater = getActivity().getLayoutInflater();
		list = (ListView) view.findViewById(R.id.hiddencontactsdisplay_list);
		list.setTextFilterEnabled(true);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		edtFindContactToDisplay = (EditText) view
				.findViewById(R.id.hiddencontact_edt_findcontactdisplay);
		alistBean = new ArrayList<HiddenContacts>();
		aListMaster = new ArrayList<HiddenContacts>();
		linSave = (LinearLayout) view
				.findViewById(R.id.hiddencontactsdisplay_lin_save);
		chkAllContacts = (CheckBox) view
				.findViewById(R.id.listitemhiddencontactsdisplay_chk_allcontacts);
	}

	private void prepareView() {
		tvHeading.setText(getResources().getString(R.string.hiddenfromcontacts));
		// The progress dialog stays up until the getblockUserList answer, the failure callback, or
		// the no-contacts branch dismisses it.
		dialog = ProgressDialog.show(getActivity(),DataAccessManager.getLocalizedLang(getResources()
						.getString(R.string.processing)), DataAccessManager.getLocalizedLang(
						getResources()
						.getString(R.string.pleasewait)));
		// Captured once so the worker thread keeps one activity reference for the query and for
		// posting back to the UI thread.
		final android.app.Activity activity = getActivity();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Uri CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
				String DISPLAY_NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
				String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;

				// One row per phone number with no selection or sort order, so a contact with two
				// numbers yields two rows.
				Cursor people = activity.getContentResolver().query(
						CONTENT_URI, new String[] { DISPLAY_NAME, NUMBER },
						null, null, null);
				int indexName = people.getColumnIndex(DISPLAY_NAME);
				int indexNumber = people.getColumnIndex(NUMBER);

				if (people.getCount() > 0) {
					people.moveToFirst();

					do {
						String name = people.getString(indexName);
						// Strips brackets, dashes, plus signs and spaces, e.g. "+1 (555) 123-4567"
						// becomes "15551234567", so it can match server userNames.
						String number = people.getString(indexNumber)
								.replace("(", "").replace(")", "")
								.replace("-", "").replace("+", "")
								.replace(" ", "");
						/* Hash map putting number and name */
						hashMap.put(number, name);

					} while (people.moveToNext());

					// The helper orders entries by name and removes each matched entry from
					// hashMap as it goes.
					sortedMap = sortHashMapByValuesD(hashMap);

					for (Map.Entry<String, String> entry : sortedMap
							.entrySet()) {
						// A new bean per entry; the hiddenContacts field only holds the most
						// recent one.
						hiddenContacts = new HiddenContacts();
						hiddenContacts.setName(entry.getValue());
						hiddenContacts.setNumber(entry.getKey());
						aListMaster.add(hiddenContacts);
					}
					// aListMaster must be complete before this call, because the getblockUserList
					// response filters it to build alistBean. It is sent only while the screen is
					// still attached.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (getActivity() != null)
								CommunicationHandler.getInstance(
										HiddenContactssDisplay.this,
										getActivity())
										.callWsForGetBlockedUserList(
												"getblockUserList",
												"hidden").showProgress();
						}
					});

				} else {
					// With no contacts no server request is made and no adapter is set; only the
					// progress dialog is closed.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (dialog.isShowing()) {
								dialog.dismiss();
							}
						}
					});
				}
				// Closed after either branch, once every row has been copied out.
				people.close();
			}

		}).start();

	}

	private void setActionListener() {
		linSave.setOnClickListener(this);
		list.setOnItemClickListener(this);
		edtFindContactToDisplay.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// Both branches call filter; only isFromSearch differs, choosing which list later
				// clicks index.
				String str = edtFindContactToDisplay.getText().toString()
						.toLowerCase(Locale.getDefault());
				if (str != null && str.length() > 0) {
					isFromSearch = true;
					if (adapter != null) {
						adapter.filter(str);
					}
				} else {
					isFromSearch = false;
					// Restore the full list so positions match alistBean again
					if (adapter != null) {
						adapter.filter(str);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

		chkAllContacts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Sets or clears every visible row, in mChecked and on the bean, using positions
				// of arraylist while searching and of alistBean otherwise.
				if (isFromSearch) {
					if ( arraylist != null &&  arraylist.size() > 0) {
						for (int i = 0; i < list.getAdapter().getCount(); i++) {
							if (chkAllContacts.isChecked()){
								mChecked.put(i, chkAllContacts.isChecked());
							} else {
								mChecked.delete(i);
							}
							 arraylist.get(i).setChecked(chkAllContacts.isChecked());
						}
					}
				} else {
					if (alistBean != null && alistBean.size() > 0) {
						for (int i = 0; i < list.getAdapter().getCount(); i++) {
							if (chkAllContacts.isChecked()){
								mChecked.put(i, chkAllContacts.isChecked());
							} else {
								mChecked.delete(i);
							}
							alistBean.get(i).setChecked(chkAllContacts.isChecked());
						}
					}
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hiddencontactsdisplay_lin_save:
				// mChecked reflects only taps made through this screen, so nothing is sent until
				// at least one row is checked.
				if (mChecked.size() == 0) {
					SmartSuperActivity
							.showAlert(
									getActivity(),
									getString(R.string.hintselectthecontactsyouwanttobevisible));
				}else {
					try {
						blockNumbers = "";
						// Reads alistBean, so checked rows hidden by the current search are still
						// included.
						for (int count = 0; count < alistBean.size(); count++) {
							if (alistBean.get(count).isChecked()) {
								blockNumbers = blockNumbers
										+ alistBean.get(count).getNumber() + " ";
							}
						}
						System.out.println("Call Request :: " + blockNumbers);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Full-screen translucent dialog that only the OK or Cancel buttons close.
					dialogVerificationtodisplay = new Dialog(getActivity(),
							android.R.style.Theme_Translucent_NoTitleBar);
					dialogVerificationtodisplay.setCanceledOnTouchOutside(false);
					dialogVerificationtodisplay
							.setContentView(R.layout.hiddencontactdisplay_verificationpopup);
					verificationpopup_tv_phonenumber = (TextViewOpenSansRegular) dialogVerificationtodisplay
							.findViewById(R.id.verificationpopup_tv_phonenumber);
					verificationpopup_tv_phonenumber
							.setText(DataAccessManager.getLocalizedLang(getString(R.string.hiddenpopupalertnotification)));
					makevisibleverificationmessage = (TextViewMuseo500) dialogVerificationtodisplay
							.findViewById(R.id.makevisibleverificationmessage);
					makevisibleverificationmessage
							.setText(DataAccessManager.getLocalizedLang(getString(R.string.makevisibleverificationmessage)));
					btn_ok_veryfication_display_popup = (ButtonOpenSansRegular) dialogVerificationtodisplay
							.findViewById(R.id.btn_ok_veryfication_display_popup);
					btn_ok_veryfication_display_popup.setText(DataAccessManager.getLocalizedLang(getString(R.string.ok)));
					btn_cancel_verification_popup = (Button) dialogVerificationtodisplay.findViewById(R.id.btn_cancle_veryfication_display_popup);
					btn_cancel_verification_popup.setText(DataAccessManager.getLocalizedLang(getString(R.string.cancel)));
					// Same view as btn_ok_veryfication_display_popup; the click listener is
					// attached through this reference.
					btn_ok_verification_popup = (Button) dialogVerificationtodisplay
							.findViewById(R.id.btn_ok_veryfication_display_popup);
					btn_ok_verification_popup.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// The request turns blockNumbers "111 222 " into "111,222" by trimming
							// and replacing spaces with commas.
							dialogVerificationtodisplay.dismiss();
							// The success alert, local removal and closing the screen wait for the
							// unblockUsersFromUserList response.
							CommunicationHandler.getInstance(HiddenContactssDisplay.this,getActivity()).
									callWsForBlockUser("unblockUsersFromUserList",blockNumbers.trim().replaceAll(" ", ","),"hidden").showProgress();
						}
					});
					btn_cancel_verification_popup.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogVerificationtodisplay.dismiss();
						}
					});
					dialogVerificationtodisplay.show();
				}
				break;
			case R.id.listitemhiddencontacts_chk:
				CheckBox chk = (CheckBox) v;
				if (chk.isChecked()) {
					// The tag holds the row position as a string, set in getView, and indexes
					// alistBean.
					alistBean.get(Integer.parseInt(v.getTag() + "")).setChecked(
							true);
				} else {
					alistBean.get(Integer.parseInt(v.getTag() + ""))
							.setChecked(false);
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		try {
			if (mResponse != null) {
				JSONObject mJsonObject = new JSONObject(mResponse);
				// Builds the hidden list only here; the unblock branches below handle the later
				// save request.
				if (mMethod.equalsIgnoreCase("getblockUserList")) {
					if (mJsonObject.getString("status").equalsIgnoreCase(
							"success")) {
						alistBlocked = new ArrayList<BlockUsers>();
						JSONArray mJsonArray = new JSONArray();
						ArrayList<String> alistBlocksPojos = new ArrayList<String>();
						mJsonArray = mJsonObject.getJSONArray("response");
						for (int i = 0; i < mJsonArray.length(); i++) {
							// mJsonObject is reused for each array element; the top-level status
							// was already read.
							mJsonObject = mJsonArray.getJSONObject(i);
							BlockUsers mBlockUsers = new BlockUsers();
							mBlockUsers.setIsChecked(false);
							mBlockUsers.setUserName(mJsonObject
									.getString("userName"));
							mBlockUsers.setFullName(mJsonObject
									.getString("fullName"));
							mBlockUsers.setGender(mJsonObject
									.getString("gender"));
							mBlockUsers.setAge(mJsonObject.getString("age"));
							mBlockUsers
									.setRelationshipStatus(mJsonObject
											.getString("relation_status"));
							mBlockUsers.setProfilePicThumb(mJsonObject
									.getString("profilePicThumb"));
							// user_exists is read as a string, so only "true", ignoring case,
							// gives true.
							mBlockUsers.setRegistered(Boolean
									.parseBoolean(mJsonObject
											.getString("user_exists")));
							alistBlocked.add(mBlockUsers);
						}
						// Compares every master contact with every server userName, e.g. contact
						// 15551234567 is kept if any returned entry has that userName; a contact
						// is added once per matching entry.
						for (int i = 0; i < aListMaster.size(); i++) {
							for (int j = 0; j < alistBlocked.size(); j++) {
								if (aListMaster
										.get(i)
										.getNumber()
										.equalsIgnoreCase(
												alistBlocked.get(j)
														.getUserName())) {
									alistBean.add(aListMaster.get(i));
									alistBean.get(alistBean.size() - 1)
											.setChecked(false);
								}
							}
						}

						// The constructor copies alistBean into arraylist, so the adapter shows
						// the matched contacts.
						adapter = new CustomAdapterDisplayHiddenContact(
								getActivity(),
								R.layout.listitemhiddencontacts);
						list.setAdapter(adapter);

					} else if (mJsonObject.getString("status")
							.equalsIgnoreCase("failure")) {
						// A failure status still attaches an adapter, built from the still-empty
						// alistBean, so the list and select-all have one to work with.
						adapter = new CustomAdapterDisplayHiddenContact(
								getActivity(),
								R.layout.listitemhiddencontacts);
						list.setAdapter(adapter);
					}
					// Dismissed for any status, ending the wait started in prepareView.
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
				} else if (mMethod.equalsIgnoreCase("unblockUsersFromUserList")
						&& !mJsonObject.getString("status").equalsIgnoreCase("success")) {
					SmartSuperActivity.showAlert(getActivity(), mJsonObject.getString("response"));
				} else if (mMethod.equalsIgnoreCase("unblockUsersFromUserList")) {
					SmartSuperActivity.showAlert(getActivity(),
							getString(R.string.settingsupdatedsuccessfully));
					// Removes locally each contact still checked in alistBean, matching the
					// numbers just sent.
					for (int i = 0; i < alistBean.size(); i++) {
						if (alistBean.get(i).isChecked()) {
							DataAccessManager.removeHiddenUser(alistBean
									.get(i).getNumber());
						}
					}
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					// Closes this screen after a successful unblock.
					getFragmentManager().popBackStack();
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		// Closes the progress dialog for any failed request; no alert is shown.
		dialog.dismiss();
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}

	/**
	 * Sorts values and keys, then for each value in order takes the first sorted key mapping to
	 * it. Example: {555=Bob, 111=Ann, 222=Bob} gives 111=Ann, 222=Bob, 555=Bob, so equal names
	 * fall back to number order.
	 */
	public LinkedHashMap sortHashMapByValuesD(HashMap passedMap) {
		List mapKeys = new ArrayList(passedMap.keySet());
		List mapValues = new ArrayList(passedMap.values());
		Collections.sort(mapValues);
		Collections.sort(mapKeys);

		LinkedHashMap sortedMap = new LinkedHashMap();

		Iterator valueIt = mapValues.iterator();
		while (valueIt.hasNext()) {
			Object val = valueIt.next();
			Iterator keyIt = mapKeys.iterator();

			while (keyIt.hasNext()) {
				Object key = keyIt.next();
				String comp1 = passedMap.get(key).toString();
				String comp2 = val.toString();

				if (comp1.equals(comp2)) {
					// Removing the key keeps it from being matched again by a duplicate name and
					// empties passedMap as entries are placed.
					passedMap.remove(key);
					mapKeys.remove(key);
					sortedMap.put(key, val);
					break;
				}

			}

		}
		return sortedMap;
	}

	private boolean isAllValuesChecked() {

		// return false as soon as any position in mChecked is not set.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// SparseBooleanArray.get returns false for missing keys, so deleted positions count as
			// unchecked; an empty list yields true.
			if (!mChecked.get(i)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		if (isFromSearch) {
			// Toggles the tapped row's stored flag; positions index arraylist because the filtered
			// list is shown.
			boolean getValue = arraylist.get(position).isChecked();
			getValue = !getValue; // Reverse current state
			if (getValue) {
				mChecked.put(position, getValue);
				arraylist.get(position).setChecked(getValue);

				// Select-all is switched on only once every visible position is checked.
				if (isAllValuesChecked()) {
					chkAllContacts.setChecked(getValue);
				}
			} else {
				// Unchecking removes the position but leaves the select-all box as it is.
				mChecked.delete(position);
				arraylist.get(position).setChecked(getValue);
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} else {
			// Same toggle against alistBean, whose positions match the unfiltered list.
			boolean getValue = alistBean.get(position).isChecked();
			getValue = !getValue; // Reverse current state
			if (getValue) {
				mChecked.put(position, getValue);
				alistBean.get(position).setChecked(getValue);

				if (isAllValuesChecked()) {
					chkAllContacts.setChecked(getValue);
				}
			} else {
				mChecked.delete(position);
				alistBean.get(position).setChecked(getValue);
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	public class CustomAdapterDisplayHiddenContact extends BaseAdapter implements
			Filterable {
		/**
		 * Overwritten for every row drawn, so it only refers to the last row.
		 */
		Holder holder = null;

		public CustomAdapterDisplayHiddenContact(final Context context,
				final int textviewresourceid) {
			// Assigns the outer arraylist field, which click handlers and select-all also read.
			arraylist = new ArrayList<>();
			arraylist.addAll(alistBean);
		}

		@Override
		public int getCount() {
			return arraylist.size();
		}

		@Override
		public Object getItem(final int position) {
			return null;
		}

		@Override
		public long getItemId(final int id) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			try {
				holder = new Holder();
				// Records the last position drawn, not the one the user tapped.
				SelectedPosition = position;
				// A fresh row is inflated on every call, and its checkbox starts from the bean's
				// checked flag.
				convertView = inflater.inflate(
						R.layout.listitemhiddencontactsdisplay, parent,
						false);
				holder.chk = (CheckBox) convertView
						.findViewById(R.id.listitemhiddencontacts_item_chk);
				holder.tvName = (TextView) convertView
						.findViewById(R.id.listitemhiddencontactsdisplay_tv_name);
				holder.tvDetail = (TextView) convertView
						.findViewById(R.id.listitemhiddencontactsdisplay_tv_number);
				convertView.setTag(holder);

				if (arraylist.get(position).isChecked()) {
					holder.chk.setChecked(true);
				} else {
					holder.chk.setChecked(false);
				}

				// Stored as a string so onClick can parse it back into an index.
				holder.chk.setTag(position + "");

				holder.chk
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									// Uses the position captured for this row, keeping mChecked
									// and the bean in step with the box.
									mChecked.put(position, isChecked);
									arraylist.get(position).setChecked(
											isChecked);
									if (isAllValuesChecked()) {
										chkAllContacts.setChecked(isChecked);
									}
								} else {
									mChecked.delete(position);
									arraylist.get(position).setChecked(
											isChecked);
								}
							}
						});

				holder.tvName.setText(arraylist.get(position).getName());
				holder.tvDetail.setText(arraylist.get(position).getNumber());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		public class Holder {
			CheckBox chk;
			TextView tvName;
			TextView tvDetail;
		}

		/* Method for search filter */
		public void filter(String charText) {
			// Lower-cased again so callers may pass mixed case; matching is a substring test on
			// the name only.
			charText = charText.toLowerCase(Locale.getDefault());
			arraylist.clear();
			if (charText.length() == 0) {
				// Empty text restores every alistBean entry, so positions match alistBean again.
				arraylist.addAll(alistBean);
			} else {
				for (HiddenContacts wp : alistBean) {
					if (wp.getName().toLowerCase(Locale.getDefault())
							.contains(charText)) {
						arraylist.add(wp);
					}
				}
			}
			notifyDataSetChanged();
		}

		@Override
		public android.widget.Filter getFilter() {
			return null;
		}
	}
}
