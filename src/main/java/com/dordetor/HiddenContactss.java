/*
 * Reads the phone's contacts on a background thread, strips formatting from each number and leaves
 * out the signed-in user's own number, then sorts the rest by name into alistBean, with a copy in
 * aListMaster. Once the contacts are loaded, it asks the server for the blocked-user list. Its
 * success callback removes already-blocked numbers and builds a CustomAdapter, which copies
 * alistBean into arraylist for display and search filtering. Ticks from row checkboxes, row taps
 * and the select-all box are recorded both by position in mChecked and on the contact beans. Save
 * sends the ticked numbers plus the existing blocked names to the block service after a
 * confirmation dialog, stores the ticked numbers locally on success and leaves the screen.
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

public class HiddenContactss extends BackButtonSuperFragment implements View.OnClickListener, CommunicationHandler.CommunicationHandlerCallBack, AdapterView.OnItemClickListener{

	View view;
	EditText edtFindContact;
	LinearLayout linSave;
	ListView list;
	CheckBox chkAllContacts;
	Dialog dialogVerification;
	/**
	 * Space-separated numbers and user names built on save; the spaces become commas when the
	 * request is sent.
	 */
	String blockNumbers = "" ;
	
	LayoutInflater inflater;
	HiddenContacts hiddenContacts;

	/**
	 * Only ever assigned, in getView, where it takes the last position drawn.
	 */
	int SelectedPosition = 0;

	/**
	 * Contacts shown when no search is active; already-blocked numbers are removed from it once
	 * the blocked list arrives.
	 */
	ArrayList<HiddenContacts> alistBean;
	/**
	 * Copy of the sorted contacts taken before blocked numbers are removed.
	 */
	ArrayList<HiddenContacts> aListMaster;
	/**
	 * Rows the adapter currently shows; filter() rebuilds it from alistBean using the same bean
	 * objects, so check flags are shared.
	 */
	ArrayList<HiddenContacts> arraylist;
	/**
	 * Null until a getblockUserList call succeeds.
	 */
	ArrayList<BlockUsers> alistBlocked;
	/**
	 * Keyed by list position, not by contact. Unticked positions are deleted rather than set to
	 * false, so size() equals the number of ticked positions, and save relies on that to see
	 * whether anything was picked.
	 */
	SparseBooleanArray mChecked = new SparseBooleanArray();

	/**
	 * Cleaned number to display name; when a number appears twice, the last name read wins.
	 */
	HashMap<String, String> hashMap;
	
	private ProgressDialog dialog;
	
	Button btn_cancel_verification_popup,btn_ok_veryfication_popup ;
	ButtonOpenSansRegular btn_ok_veryfication_hidden_popup, btn_cancle_veryfication_hidden_popup;
	TextViewOpenSansRegular verificationpopup_tv_phonenumber;
	TextViewMuseo500 makeinvisibleverificationmessage;
	
	Map<String, String> sortedMap;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Only inflates here; the views are looked up and wired in onStart.
		view = inflater.inflate(R.layout.hiddencontacts, container, false);
		return view;
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		// Runs on every start, so contacts are reloaded and the lists rebuilt each time; an
		// exception leaves the screen partly set up.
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

	/*
	 * This function is used to define all the initial variables
	 */
	private void initComponents() 
	{
		hashMap = new HashMap<String, String>();
		inflater = getActivity().getLayoutInflater();
		list = (ListView)view.findViewById(R.id.hiddencontacts_list);
		edtFindContact = (EditText) view.findViewById(R.id.hiddencontact_edt_findcontact);
		alistBean = new ArrayList<HiddenContacts>();
		aListMaster = new ArrayList<HiddenContacts>();
		linSave = (LinearLayout) view.findViewById(R.id.hiddencontacts_lin_save);
		chkAllContacts = (CheckBox)view.findViewById(R.id.hiddencontact_allcontacts_chk);
		list.setTextFilterEnabled(true);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

	}

	/*
	 * This function is used to prepare the initial view of the screen.
	 */
	private void prepareView()
	{
		tvHeading.setText(getResources().getString(R.string.hintandheaderselectcontact));
		// Closed in the empty-contacts branch, in successCBwithMethod or in failureCBwithMethod.
		dialog = ProgressDialog.show(getActivity(), "Fetching contacts", getResources().getString(R.string.processing));
		// Captured once on the UI thread so the worker uses this reference instead of calling
		// getActivity() from the background.
		final android.app.Activity activity = getActivity();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
				String[] projection = new String[] {
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER
				};				
				
				// One row per phone number, so a contact with two numbers gives two rows.
				Cursor people = activity.getContentResolver().query(uri, projection, null, null, null);
				
				int indexName = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);						 
				int indexNumber = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				// With no contacts only the dialog is closed; no adapter is created and the list
				// stays empty.
				if (people.getCount() > 0)
				{
					people.moveToFirst();
					do
					{
						String name = people.getString(indexName);
						String number = people.getString(indexNumber);
			            // For example "+1 (555) 123-4567" becomes "15551234567"; the cleaned form
			            // is also what is compared with the user's own number and sent to the
			            // server.
			            number=number.replace("(", "");
			            number=number.replace(")", "");
			            number=number.replace("-", "");
			            number=number.replace("+", "");
			            number=number.replace(" ", "");
			            if(!number.equalsIgnoreCase(Signin.contactNumber))
			            	hashMap.put(number, name);
					}
					while (people.moveToNext());
					
					// Orders entries by name; see sortHashMapByValuesD, which empties hashMap of
					// the keys it places.
					sortedMap = sortHashMapByValuesD(hashMap);
					Iterator iterator = sortedMap.entrySet().iterator();
					
					while (iterator.hasNext())
					{
						Map.Entry mEntry = (Map.Entry) iterator.next();					   
						hiddenContacts = new HiddenContacts();								
						hiddenContacts.setName((String) mEntry.getValue());
						hiddenContacts.setNumber((String) mEntry.getKey());	
						alistBean.add(hiddenContacts);						
					}
					aListMaster.addAll(alistBean);

					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// The blocked-user request is sent only after alistBean is fully
							// built, and only while the screen is still attached. Its success
							// callback filters that list and creates the adapter.
							if (getActivity() != null)
								CommunicationHandler.getInstance(HiddenContactss.this, getActivity())
								.callWsForGetBlockedUserList("getblockUserList", "hidden")
								.showProgress();
							
						}
					});
					
				}
				else 
				{
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (dialog.isShowing())
							{
								dialog.dismiss();
							}
						}
					});
				}
				// Closed after either branch, once all rows have been read.
				people.close();
			}
		}).start();

		
	
	}

	/*
	 * This function is used to implement all the action listener on required particular view
	 */
	private void setActionListener()
	{
		linSave.setOnClickListener(this);
		list.setOnItemClickListener(this);
		edtFindContact.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A non-empty query turns isFromSearch on, so select-all and row taps index the
				// filtered arraylist instead of alistBean.
				String text = edtFindContact.getText().toString().toLowerCase(Locale.getDefault());
				if (text != null && text.length() > 0) 
				{
					isFromSearch = true;
				}
				else 
				{
					isFromSearch = false;
				}
				// The adapter is null until the blocked list arrives, so typing earlier filters
				// nothing.
				if (adapter != null)
					adapter.filter(text);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		chkAllContacts.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				// Walks the positions the adapter currently shows and applies the same position to
				// mChecked and to the matching bean.
				if (isFromSearch) 
				{
					if (arraylist != null && arraylist.size() > 0) 
					{
						for(int i=0; i<list.getAdapter().getCount(); i++) 
						{
							if (chkAllContacts.isChecked()) 
							{
								mChecked.put(i, chkAllContacts.isChecked());
							}
							else
							{
								mChecked.delete(i);
							}
							arraylist.get(i).setChecked(chkAllContacts.isChecked());
						}						
					}
				}
				else 
				{
					if (alistBean != null && alistBean.size() > 0 && adapter != null) 
					{
						for(int i=0; i<list.getAdapter().getCount(); i++) 
						{
							// Ticking adds positions to mChecked, unticking removes them.
							if (chkAllContacts.isChecked()) 
							{
								mChecked.put(i, chkAllContacts.isChecked());
							}
							else
							{
								mChecked.delete(i);
							}
							alistBean.get(i).setChecked(chkAllContacts.isChecked());
						}
					}
				}
				
				// Redraws rows so each checkbox picks up its bean's new flag.
				if (adapter != null) 
				{
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) 
		{
		case R.id.listitemhiddencontacts_chk:
			if(((CheckBox) v).isChecked())
			{
				// The checkbox tag holds its position as text and is parsed back to index
				// alistBean.
				alistBean.get(Integer.parseInt(""+ v.getTag())).setChecked(true);
			}
			else
			{
				alistBean.get(Integer.parseInt(""+ v.getTag())).setChecked(false);				
			}		
			break;

		case R.id.hiddencontacts_lin_save:
			// With nothing ticked, an alert is shown and no request is made.
			if (mChecked.size() == 0) 
			{
				SmartSuperActivity.showAlert(getActivity(), getString(R.string.hintselectthecontactsyouwanttobeinvisible));				
			}
			else if(alistBean.size() > 0) 
			{
				try 
				{
					blockNumbers = "";
					// Example: ticked numbers 111 and 222 with blocked user u1 give "111 222 u1 ",
					// sent as "111,222,u1" after trim and replace.
					for (int count = 0; count < alistBean.size(); count++) 
					{
						if (alistBean.get(count).isChecked()) 
						{
							blockNumbers = blockNumbers + alistBean.get(count).getNumber() + " ";
						}						
					}
					
					// Already-blocked user names are appended so the request carries them together
					// with the new picks.
					if (alistBlocked != null) 
					{
						for (int count = 0; count < alistBlocked.size(); count++) 
						{
							blockNumbers = blockNumbers + alistBlocked.get(count).getUserName() + " ";
						}
					}
					
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				
				
				// A new dialog is built on each save; it cannot be dismissed by tapping outside,
				// and its texts pass through DataAccessManager.getLocalizedLang.
				dialogVerification = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
				dialogVerification.setContentView(R.layout.hiddencontact_verificationpopup);
				dialogVerification.setCanceledOnTouchOutside(false);
				verificationpopup_tv_phonenumber  = (TextViewOpenSansRegular) dialogVerification.findViewById(R.id.verificationpopup_tv_phonenumber);						
				verificationpopup_tv_phonenumber.setText(DataAccessManager.getLocalizedLang(getString(R.string.hiddenpopupalertnotification)));				
				makeinvisibleverificationmessage = (TextViewMuseo500) dialogVerification.findViewById(R.id.makeinvisibleverificationmessage);
				makeinvisibleverificationmessage.setText(DataAccessManager.getLocalizedLang(getString(R.string.makeinvisibleverificationmessage)));
				btn_ok_veryfication_hidden_popup = (ButtonOpenSansRegular) dialogVerification.findViewById(R.id.btn_ok_veryfication_hidden_popup);
				btn_ok_veryfication_hidden_popup.setText(DataAccessManager.getLocalizedLang(getString(R.string.ok)));
				btn_cancel_verification_popup = (Button) dialogVerification.findViewById(R.id.btn_cancle_veryfication_hidden_popup);
				// Same view id as btn_ok_veryfication_hidden_popup, so the text set earlier and
				// this listener belong to one button.
				btn_ok_veryfication_popup = (Button) dialogVerification.findViewById(R.id.btn_ok_veryfication_hidden_popup);
				btn_cancel_verification_popup.setText(DataAccessManager.getLocalizedLang(getString(R.string.cancel)));
				btn_ok_veryfication_popup.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View arg0) 
					{
						dialogVerification.dismiss();
					
						System.out.println("Call Request :: " + blockNumbers);
					
						// trim drops the trailing space so the list does not end with a comma.
						CommunicationHandler.getInstance(HiddenContactss.this, getActivity())
						.callWsForBlockUser("blockUserFromUserList", blockNumbers.trim().replace(" ", ","),"hidden")
						.showProgress();
						
					}							
					
				});
				
				btn_cancel_verification_popup.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) {
						dialogVerification.dismiss();						
					}
				});					
				dialogVerification.show();							
			}			
			break;			
		default:
			break;
		}		
		
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) 
	{
		// Responses are dispatched by method name; a null response goes straight to closing the
		// dialog.
		if (mResponse != null) 
		{
			try 
			{				
				JSONObject jObject = new JSONObject(mResponse);
				if (mMethod.equalsIgnoreCase("blockUserFromUserList")) 
				{
					if(jObject.getString("status").equalsIgnoreCase("success"))					
					{
						// Only ticked beans still in alistBean are stored locally as hidden,
						// before the local nearby-people data is cleared and the fragment is
						// popped.
						for (int count = 0; count < alistBean.size(); count++) 
						{
							if (alistBean.get(count).isChecked()) 
							{
								
								DataAccessManager.insertHiddenUser(alistBean.get(count).getNumber());
							}
						}
						DataAccessManager.deletePeopleNearMe();
						SmartSuperActivity.showAlert(getActivity(), getString(R.string.settingsupdatedsuccessfully));
						getFragmentManager().popBackStack();						
					}
					else 
					{
						SmartSuperActivity.showAlert(getActivity(), jObject.getString("response"));
					}
				}
				else if(mMethod.equalsIgnoreCase("getblockUserList"))
				{
					if(jObject.getString("status").equalsIgnoreCase("success"))					
					{
						// Rebuilt on each call; user_exists becomes true only for the text "true",
						// ignoring case.
						alistBlocked = new ArrayList<BlockUsers>();
						JSONArray janArray = jObject.getJSONArray("response");
						
						for (int count = 0; count < janArray.length(); count++) 
						{
							jObject = janArray.getJSONObject(count);
							BlockUsers user = new BlockUsers();
							
							user.setIsChecked(false);
							user.setUserName(jObject.getString("userName"));
							user.setFullName(jObject.getString("fullName"));
							user.setGender(jObject.getString("gender"));
							user.setAge(jObject.getString("age"));
							user.setRelationshipStatus(jObject.getString("relation_status"));
							user.setProfilePicThumb(jObject.getString("profilePicThumb"));
							user.setRegistered(Boolean.parseBoolean(jObject.getString("user_exists")));
							
							alistBlocked.add(user);
						}
						
						// Drop contacts that are already blocked
						for (int count=0; count <alistBlocked.size(); count++) 
						{
							for (int count2 = 0; count2 < alistBean.size(); count2++) 
							{
								// Numbers are matched against user names, ignoring case.
								if (alistBean.get(count2).getNumber().equalsIgnoreCase(alistBlocked.get(count).getUserName())) 
								{
									alistBean.remove(count2);
								}
							}
						}
						// The constructor copies alistBean into arraylist, so the adapter starts
						// from the list after blocked numbers are removed.
						adapter = new CustomAdapter(getActivity(), R.layout.listitemhiddencontacts);				
						list.setAdapter(adapter);
						
					}
					else if(jObject.getString("status").equalsIgnoreCase("failure"))					
					{
						adapter = new CustomAdapter(getActivity(), R.layout.listitemhiddencontacts);				
						list.setAdapter(adapter);						
					}					
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
		
		// Closes the contacts-loading dialog after either method, including when the JSON could
		// not be parsed.
		if (dialog != null && dialog.isShowing()) 
		{
			dialog.dismiss();
		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		// Unlike the success path, this dismisses without checking whether the dialog is showing.
		dialog.dismiss();
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}

	/**
	 * Sorts names and numbers separately, then for each name in order takes the first remaining
	 * number in sorted order whose name matches. Removing it from passedMap and mapKeys makes
	 * duplicate names take different numbers. Example: {2=Bo, 1=Al, 3=Bo} gives names Al, Bo, Bo
	 * and keys 1, 2, 3, producing 1=Al, 2=Bo, 3=Bo. Names use String natural order, so uppercase
	 * comes before lowercase. The work grows with the square of the entry count.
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
                	 passedMap.remove(key);
                     mapKeys.remove(key);
                     sortedMap.put(key, val);
                     break;
                 }

             }

         }
         return sortedMap;
	}
	
	public class CustomAdapter extends BaseAdapter implements Filterable
	{

		/**
		 * Ignores both arguments and replaces the fragment's arraylist with a fresh copy of
		 * alistBean.
		 */
		public CustomAdapter(Context context, int textViewResourceId) 
		{
			super();
			arraylist = new ArrayList<HiddenContacts>();
			arraylist.addAll(alistBean);

		}

		public int getCount()
		{
			return arraylist.size();
		}

		/**
		 * Returns null and 0 for every item; the fragment indexes its lists directly instead.
		 */
		public Object getItem(int position)
		{
			return null;
		}

		public long getItemId(int position)
		{
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			try 
			{
				// A new row is inflated on every call without reusing convertView, and the holder
				// stored as tag is not read back.
				holder = new Holder();
				SelectedPosition = position;

				convertView = inflater.inflate(R.layout.listitemhiddencontacts, parent, false);

				holder.chk = (CheckBox) convertView.findViewById(R.id.listitemhiddencontacts_chk);
				holder.tvName = (TextView) convertView.findViewById(R.id.listitemhiddencontacts_tv_name);
				holder.tvDetail = (TextView) convertView.findViewById(R.id.listitemhiddencontacts_tv_number);
				convertView.setTag(holder);

				if (arraylist.get(position).isChecked())
				{
					holder.chk.setChecked(true);
				}
				else 
				{
					holder.chk.setChecked(false);
				}
				
				// Stores the position in arraylist, not in alistBean.
				holder.chk.setTag(""+position);
				
				// Attached after setChecked so restoring a row's saved state does not fire this
				// listener.
				holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		           
		            @Override
		            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		            {
		            	if (isChecked) 
		            	{
		            		mChecked.put(position, isChecked);
		            		arraylist.get(position).setChecked(isChecked);
		            		// Ticking the last row ticks select-all, but unticking a row never
		            		// unticks it.
		            		if (isAllValuesChecked()) 
		            		{
		    	            	chkAllContacts.setChecked(isChecked);
		    	            }
		            	}
		            	else 
						{
		            		mChecked.delete(position);
		            		arraylist.get(position).setChecked(isChecked);
						}            	
		            }
		        });

				
				holder.tvName.setText(arraylist.get(position).getName());
				holder.tvDetail.setText(arraylist.get(position).getNumber());
				
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return convertView;
		}

		@Override
		public android.widget.Filter getFilter() {
			// Filtering goes through filter(String) instead of the Filterable interface.
			return null;
		}

		// Filters the list by contact name
		public void filter(String charText) 
		{
			// Example: names Anna, Ben and Hannah with query "an" keep Anna and Hannah; an empty
			// query restores every bean from alistBean.
			charText = charText.toLowerCase(Locale.getDefault());
			arraylist.clear();
									
						
			if (charText.length() == 0)
			{
				arraylist.addAll(alistBean);
			}
			else
			{
				for (HiddenContacts wp : alistBean) 
				{
					if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) 
					{
						arraylist.add(wp);
					}
				}
			}
			
			notifyDataSetChanged();
		}

		public	class Holder 
		{
			CheckBox chk;
			TextView tvName;
			TextView tvDetail;
		}
		Holder holder = null;
		
	}
	
	/**
	 * SparseBooleanArray.get returns false for absent keys, so any unmarked position gives false;
	 * an empty adapter gives true.
	 */
	private boolean isAllValuesChecked() 
	{
		for(int i=0; i< list.getAdapter().getCount(); i++) 
		{
			if(!mChecked.get(i)) 
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Set by the search box's text watcher; it chooses which list row taps and select-all index.
	 */
	boolean isFromSearch = false;
	
	/**
	 * Null until the getblockUserList callback creates it.
	 */
	CustomAdapter adapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Flips the tapped row's flag in the visible list and updates mChecked the same way the
		// row checkbox listener does, then redraws so the checkbox follows.
		if (isFromSearch) 
		{
			boolean isChecked = false;
			isChecked = arraylist.get(position).isChecked();
			if (isChecked) 
			{
				isChecked = false;				
			}
			else
			{
				isChecked = true;
			}
			if (isChecked) 
			{
				mChecked.put(position, isChecked);
				arraylist.get(position).setChecked(isChecked);
				if (isAllValuesChecked()) 
				{
	            	chkAllContacts.setChecked(isChecked);
	            }
			}
			else 
			{
				mChecked.delete(position);
				arraylist.get(position).setChecked(isChecked);
			}
			
			if (adapter != null) 
			{
				adapter.notifyDataSetChanged();
			}
		}
		else 
		{
			boolean isChecked = false;
			isChecked = alistBean.get(position).isChecked();
			if (isChecked) 
			{
				isChecked = false;				
			}
			else
			{
				isChecked = true;
			}
			if (isChecked) 
			{
				mChecked.put(position, isChecked);
				alistBean.get(position).setChecked(isChecked);
				if (isAllValuesChecked()) 
				{
	            	chkAllContacts.setChecked(isChecked);
	            }
			}
			else 
			{
				mChecked.delete(position);
				alistBean.get(position).setChecked(isChecked);
			}
			
			if (adapter != null) 
			{
				adapter.notifyDataSetChanged();
			}
		}
	}
}
