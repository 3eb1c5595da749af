/*
 * Shows the user's chat list, built in stages from the XMPP roster, the server chat archive and
 * user profiles. On start, a background task reads the roster and keeps mutual friends whose chats
 * were not deleted. getChatArchive then stores the archived messages and drops friends with no
 * messages, and getUserProfilefromUsername reloads the local chats table that the list displays.
 * The listChats, alistConversations and alistDelete lists are index-aligned per row, and each
 * delete or chat-message notification rebuilds them. Rows can be checked for deletion, which is
 * confirmed in a dialog and then sent to the server.
 */
package com.dordetor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.reusables.ChatMessageObs;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang.StringEscapeUtils;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.packet.RosterPacket;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment showing the conversation list; it is the callback target for XMPP events, web service
 * replies, row checkbox clicks and chat-message notifications.
 */
@SuppressWarnings("deprecation")
public class ChatNew extends MenuButtonSuperFragment implements ConnectToXmpp.XMPPResponse, CommunicationHandler.CommunicationHandlerCallBack, View.OnClickListener, Observer {

	/* ProgressDialog 	*/	ProgressDialog progress;
	/* ListView 		*/	ListView list;
	/* Custom Adapter 	*/	CustomAdapter adapter;
	
	/**
	 * deleteChat collects selected usernames separated by spaces; currentDeleteChat keeps the
	 * comma-joined result until the server's deleteArchiveMessage reply arrives.
	 */
	String deleteChat = "", currentDeleteChat = "";
	
	/* List<String> 	*/	List<String> alistConversations;
	/* List<List<String>> */List<List<String>> listChats; 
	/* ArrayList<String>*/	ArrayList<String> UserName;
	/* ArrayList<String> chat list*/	ArrayList<String> chatList;
	/* ArrayList<Boolean>*/	ArrayList<Boolean> alistDelete;
	/* String[]			*/	String[] array;
	/* Bundle 			*/	Bundle bundle;
	/* Int 				*/	int SelectedPosition = 0;
	
	/**
	 * Set once the roster task finishes and used by the adapter to inflate rows, so rows are only
	 * built after that point.
	 */
	LayoutInflater inflater; 
	
	/*ConnectToXmpp*/ ConnectToXmpp connectToXmpp;
	
	/*Collection of RosterEntry*/Collection<RosterEntry> collection;
	
	/**
	 * Kept from onAttach because the roster task's onPostExecute needs a layout inflater from the
	 * host activity.
	 */
	private Activity activity;
	
	/**
	 * The inflated root, kept so initComponents can find the list view after onCreateView has
	 * returned.
	 */
	View view;
	
	/**
	 * Registers for chat-message notifications here as well as in onStart; java.util.Observable
	 * ignores an observer that is already registered, so nothing is added twice.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		view = inflater.inflate(R.layout.chat, container, false);
		
		/******************* Observer to Chat Message *****************/
		SmartApplication.REF_SMART_APPLICATION.getChatMessageObserver().addObserver(this);
		/******************* Observer to Chat Message *****************/
		return view;
	}

	/**
	 * Stores the host activity for later inflater access.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// onStop stops the chat message updates, so each start takes them up again.
		SmartApplication.REF_SMART_APPLICATION.getChatMessageObserver().addObserver(this);
		// Order matters: initComponents creates the list view that setActionListener attaches its
		// item listener to.
		try {
			initComponents();
			prepareView();
			setActionListener();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops chat-message notifications while the fragment is not visible.
	 */
	@Override
	public void onStop() 
	{
		super.onStop();
		SmartApplication.REF_SMART_APPLICATION.getChatMessageObserver().deleteObserver(this);
	}
	
	/**
	 * initComponents
	 */
	private void initComponents() 
	{
		// Arguments are read but not used further here.
		bundle = getArguments();

		// Makes this fragment the receiver of the shared XMPP connection's callbacks.
		connectToXmpp = ConnectToXmpp.getConnectToXmpp();
		connectToXmpp.setCallBack(this);


		UserName = new ArrayList<String>();
		list = (ListView) view.findViewById(R.id.chat_list);
		alistConversations = new ArrayList<String>();
		chatList = new ArrayList<String>();
		
		// Load the roster in the background, then fetch the chat archive
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressDialog();
			}
			@Override
			protected Void doInBackground(Void... params) {
				
				try {
					collection = connectToXmpp.getRoster(getActivity());
					
					// Only entries with subscription type both, meaning each side sees the other,
					// become chat candidates.
					for (RosterEntry entry : collection)
					{
						if(entry.getType() == RosterPacket.ItemType.both) // Friend
						{
							// The split keeps the part before "@", so "alice@host" is checked as
							// "alice", the key the deleted-user records use.
							if (DataAccessManager.isDeletedChatUser(entry.getUser().split("@")[0]))
							{
								continue;
							}
								// The full roster JID is stored, since it is later compared with
								// the archive's fromJID and toJID strings.
								chatList.add(entry.getUser()); // Adding user name in Chat List
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
			// Runs on the main thread after the roster load, even if the load threw and chatList
			// stayed empty.
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				hideProgressDialog();
				inflater = activity.getLayoutInflater();
				registerForContextMenu(list);
				// With no friends there is nothing to fetch, so an alert is shown instead of
				// calling the archive service.
				if (!chatList.isEmpty())
				{
					CommunicationHandler.getInstance(ChatNew.this, getActivity()).callWsForGetChatArchive("getChatArchive").showProgress();
				} else if (chatList.isEmpty()) {
					if (progress != null && progress.isShowing()) {
						progress.dismiss();
					}
					
					SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.nochatsfound));
					MainApplicationActivity.clickAll();
				}
			
			}
		}.execute();	
	}
	

	/**
	 * prepareView
	 */
	private void prepareView() 
	{
		tvHeading.setText(getResources().getString(R.string.chats));
		tvHeadingRight.setVisibility(View.VISIBLE);
	}

	/**----------Check If any Check Box is Checked------------**/
    public boolean isCheckBoxChecked()
	{
			// Returns false while alistDelete is still null, which is the case before the first
			// profile response builds it.
			boolean ischecked = false;
			for (int i = 0; alistDelete != null && i < alistDelete.size(); i++) {
				if (alistDelete.get(i)) {
					ischecked = true;
					break;
				}
			}
			return ischecked;
	}
	
	/**
	 * Wires the header delete button, which confirms and deletes the checked conversations, and
	 * row taps, which open a conversation.
	 */
	public void setActionListener() 
	{
		tvHeadingRight.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v)
			{
				// With nothing checked, the no-users-selected alert is shown without opening a
				// dialog.
				if(isCheckBoxChecked())
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		            builder.setMessage(
		            		DataAccessManager.getLocalizedLang
		            			(getResources().getString(R.string.thiswilldeleteyourconversations)));
		            builder.setPositiveButton(
		            		DataAccessManager.getLocalizedLang
		            			(getResources().getString(R.string.ok)),
		            		   new DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int arg1)
		                    {
		                    	dialog.dismiss();
		                    	
		                    	try 
		                    	{
		                    		// Walks every row, using alistDelete's flag at the same index
		                    		// to decide whether that row is deleted.
		                    		for(int count = 0 ; count < listChats.size() ; count ++)
			                    	{
		                    			if (alistDelete.get(count))
			                    		{
			                    			// Field 0 of a chat row is the username; selecting
			                    			// alice and bob builds "alice bob ".
			                    			deleteChat = deleteChat + listChats.get(count).get(0) + " ";
			                    			
			                    			
			                    			/*******************   Entry of Deleted Users    *******************/
			                    			List<List<String>> alistConversations = DataAccessManager.getChatMessageData(listChats.get(count).get(0) + "@" + "xmpp-host.example");
											// Only users with stored messages get a deleted-user
											// record, which holds fields 5 and 1 of their last
											// message row with the flag "true", updated if it
											// exists and inserted otherwise.
											if(alistConversations.size() > 0)
											{
												if(DataAccessManager.isDeletedChatUserExist(listChats.get(count).get(0)))
													DataAccessManager.updatedDeletedChatUser(listChats.get(count).get(0), alistConversations.get(alistConversations.size()-1).get(5), "true", alistConversations.get(alistConversations.size() - 1).get(1));
												else
													DataAccessManager.inserDeletedChatUser(listChats.get(count).get(0), alistConversations.get(alistConversations.size()-1).get(5), "true", alistConversations.get(alistConversations.size()-1).get(1));
											}
			                    			
			                    			/*******************   Entry of Deleted Users    *******************/
			                    			
			                    			System.out.println("Selected chat to be deleted :-" + deleteChat);
			                    			System.out.println("Selected Count :-" + count);
			                    			// The size check stops remove from throwing when the
			                    			// list is shorter than count.
			                    			if(ChatNew.this.alistConversations != null && ChatNew.this.alistConversations.size() > count)
			                    				ChatNew.this.alistConversations.remove(count);
			                    				
			                    		}
			                       	}
		                    	
		                    		System.out.println("Delete Chat " + deleteChat.trim().replace(" ", ","));
		                	
		                			// Stays empty only if no checked row was found, since every
		                			// checked row appends a name.
		                			if(deleteChat.equalsIgnoreCase(""))
		                    		{
		                				// show alert for not selecting any chat
		                				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.notselectedusers));
		                    		}
		                			else
		                			{
		                    				// Trims the trailing space and turns the separators
		                    				// into commas: "alice bob " becomes "alice,bob".
		                    				deleteChat = deleteChat.trim().replace(" ", ",");
		                    				// Copied before deleteChat is cleared below, so the
		                    				// server call and its reply handler still know which
		                    				// users were sent.
		                    				currentDeleteChat = deleteChat;
		                    				array = deleteChat.split(",");
											
											//Delete chats that user delete
											for(int count = 0 ; count < array.length ; count++)
											{
												System.out.println("user to delete chat :: " + array[count].trim());
												// Each name gets the host suffix to form the JID key
												// the local message store uses.
												DataAccessManager.deleteSelectedChatMessageData(array[count].trim() + "@" + "xmpp-host.example");
											}
											
											//Reset Check to all chats
											for(int count = 0 ; count < alistDelete.size() ; count++)
											alistDelete.set(count, false);
											
											
											//get chats, without hidden or blocked users, with their last messages
											listChats = DataAccessManager.getChatsData();
											// The last-message list is rebuilt alongside listChats
											// so the two stay index-aligned.
											ChatNew.this.alistConversations.clear();
											// remove(count--) steps back after a removal so the
											// row that moves into this index is still checked.
											for(int count = 0 ; count < listChats.size() ; count++)
												if(DataAccessManager.isUserHidden(listChats.get(count).get(0)) || DataAccessManager.isUserBlocked(listChats.get(count).get(0)))
													listChats.remove(count--);
												else
													ChatNew.this.alistConversations.add(DataAccessManager.getLastChatMessageData(listChats.get(count).get(0)));
											// The adapter reads listChats directly, so a notify is
											// enough to show the reloaded rows.
											adapter.notifyDataSetChanged();
										
											/******* Call WS *********/
											deleteChat = "";
											// Asks the server to delete the archive for the comma
											// list; its reply is handled in successCBwithMethod.
											CommunicationHandler.getInstance(ChatNew.this, getActivity()).callWsForDeleteChatArchive("deleteArchiveMessage",currentDeleteChat,"conversation").showProgress();
											
		                    		}
		                		}
		                		catch (Exception e)
		                		{
									e.printStackTrace();
								} //try-catch
		                    	
		                    }
		                });
		            builder.setNegativeButton(
		            		DataAccessManager.getLocalizedLang
		            			(getResources().getString(R.string.cancel)),
		            		   new DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int which) {
		                       dialog.dismiss();
		                       // Cancelling clears any partly built selection so the next
		                       // confirmation starts empty.
		                       deleteChat = "";
		                    }
		                });
		            builder.show();
				}
				else
				{
					// show alert to select atleast one user to delete
					SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.notselectedusers));
				}
			}
		});
		
		// Row taps open that user's conversation in the main content frame, with back-stack entry
		// so Back returns here.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
			    Fragment mFragment = new ChatMessages();
			    Bundle mBundle = new Bundle(); 
				// Row fields 0 and 1 are the username and full name.
				mBundle.putString("username",listChats.get(position).get(0));
				mBundle.putString("fullname",listChats.get(position).get(1));
				mBundle.putString("class", "chats");
				mFragment.setArguments(mBundle);

				getFragmentManager().beginTransaction().
				replace(R.id.content_frame, mFragment).addToBackStack(null).commit();				}
		});
	}
	
	/**
	 * These XMPP callbacks are part of the interface but this screen only acts on receivedMessage.
	 */
	@Override
	public void xmppSuccess() {
	}

	@Override
	public void xmppFailure(String message) {
	}
	
	@Override
	public void loginSuccess() {
	}

	@Override
	public void loginFailure(String message) {
	}

	@Override
	public void registerSuccess() {
	}
	
	@Override
	public void registerFailure(String message) {
	}

	@Override
	public void deleteSuccess() {
	}
	
	@Override
	public void changePasswordSuccess() {
	}
	
	
	/**
	 * Received Message
	 */
	@Override
	public void receivedMessage() {
		// The callback may arrive off the main thread, and before the first profile response
		// has made the adapter.
		if (adapter != null && getActivity() != null)
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
	}

	/**
	 * Dismisses any dialog held in progress so it does not outlive the host activity.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
			progress = null;
		}
	}
	
	/**
	 * Handles every web service reply and routes on the method name; menu buttons are re-enabled
	 * and any progress dialog closed before the response is even checked.
	 */
	@Override
	public void successCBwithMethod(String mMethod, String mResponse)
	{
		MainApplicationActivity.clickAll();
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
		
		JSONObject jsonObject;
		JSONArray jsonArr;
		
		try {
			
			// A null response is ignored; any JSON or parsing error is caught at the end and
			// leaves the list as it was.
			if (mResponse != null) 
			{
				jsonObject = new JSONObject(mResponse);
				// Final stage of loading: replaces the local chats table with the returned
				// profiles and rebuilds all row lists.
				if (mMethod.equalsIgnoreCase("getUserProfilefromUsername")) //Call Back of getUserProfilefromUsername
				{
					if (jsonObject.getString("status").equalsIgnoreCase("success"))
					{
						// Local chats and XMPP data are cleared first, so the table holds only
						// this response's users.
						DataAccessManager.deleteAllChatsData();
						DataAccessManager.deleteXMPPData();
					
						jsonArr = jsonObject.getJSONArray("response");
						
						// UserName and alistConversations are rebuilt in the same order as
						// listChats, one entry per row.
						UserName.clear();
						alistConversations.clear();
						
						// Rows are read back from the database rather than the JSON, so listChats
						// follows the stored row order.
						DataAccessManager.insertChatsData(jsonArr); // add data inside the database
						listChats = DataAccessManager.getChatsData(); // retrieve data from database
						
						for(int i=0; i<listChats.size();i++)
						{
							UserName.add(listChats.get(i).get(0));
							alistConversations.add(DataAccessManager.getLastChatMessageData(listChats.get(i).get(0)));
						}
						//*******************  Filter Deleted Users   *******************/
						for(int i=0; i<listChats.size(); i++)
						{
							// Hidden or blocked users are removed from all three aligned lists at
							// the same index; i-- makes the next pass recheck this index, e.g.
							// with a, b, c and b hidden, c moves to index 1 and is checked next.
							if(DataAccessManager.isUserHidden(listChats.get(i).get(0)) || DataAccessManager.isUserBlocked(listChats.get(i).get(0)))
							{
								listChats.remove(i);
								alistConversations.remove(i);
								UserName.remove(i);
								i--;
							}
						}//for
						//*******************  Filter Deleted Users   *******************/

						if(listChats.size() == 0)
							SmartSuperActivity.showAlert(getActivity(),getResources().getString(R.string.nochatsfound));
						
						
						// One unchecked flag per remaining row, so checkbox state starts cleared
						// after every reload.
						alistDelete = new ArrayList<Boolean>();
						for (int i = 0; i < listChats.size(); i++) {
							alistDelete.add(false);
						}
						// A new adapter is created on each profile reply and only while the
						// fragment is attached.
						if (getActivity() != null) {
							adapter = new CustomAdapter(getActivity(), R.layout.listitemchat);
							list.setAdapter(adapter);
						}
						adapter.notifyDataSetChanged();
					}
					
				}
				else if (mMethod.equalsIgnoreCase("deleteArchiveMessage")) //method to delete chats 
				{
					
					// On confirmed server deletion, local messages are removed again and the list
					// is reloaded without hidden or blocked users.
					if (jsonObject.getString("status").equalsIgnoreCase("success"))
					{
						System.out.println("Chats to delete :: " + currentDeleteChat);
						// Uses currentDeleteChat because deleteChat was already cleared when the
						// request was sent.
						array = currentDeleteChat.split(",");
						
						//Delete chats that user delete
						for(int count = 0 ; count < array.length ; count++)
						{
							System.out.println("user to delete chat :: " + array[count].trim());
							DataAccessManager.deleteSelectedChatMessageData(array[count].trim() + "@" + "xmpp-host.example");
						}
						
						//Reset Check to all chats
						for(int count = 0 ; count < alistDelete.size() ; count++)
						alistDelete.set(count, false);
						
						// Reloaded without hidden or blocked users, with their last messages
						listChats = DataAccessManager.getChatsData();
						alistConversations.clear();
						for(int count = 0 ; count < listChats.size() ; count++)
							if(DataAccessManager.isUserHidden(listChats.get(count).get(0)) || DataAccessManager.isUserBlocked(listChats.get(count).get(0)))
								listChats.remove(count--);
							else
								alistConversations.add(DataAccessManager.getLastChatMessageData(listChats.get(count).get(0)));
						adapter.notifyDataSetChanged();
						
						// Cleared only on success, so a failed reply leaves the last request's
						// user list in place.
						currentDeleteChat = "";
					}
				}else
					if (mMethod.equalsIgnoreCase("getChatArchive")) // get Chat Archive
					{
						// First reply after the roster load: rebuilds the local message store from
						// the archive, then narrows chatList to users who have messages.
						if (jsonObject.getString("status").equalsIgnoreCase("success"))
						{
							// All stored messages are removed before inserting, so the store
							// mirrors this archive.
							DataAccessManager.deleteChatMessageData();
							JSONObject jsonObjectChat;
							JSONArray jsonArrChat = jsonObject.getJSONArray("response");
							// sentDate is epoch milliseconds; each message is stored with a
							// minute-level and a second-level time in the device time zone, e.g. 0
							// becomes "01/01/1970 00:00" and "01/01/1970 00:00:00" in UTC.
							SimpleDateFormat localDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
							SimpleDateFormat localDateFormatForLastMessage = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
							for(int i = 0; i < jsonArrChat.length(); i++)
							{
								jsonObjectChat = jsonArrChat.getJSONObject(i);
								
								//INSERT INTO CHAT MESSAGES
								DataAccessManager.insertChatMessagesData
								(DataAccessManager.getMobileNumber(getActivity()),
								 jsonObjectChat.getString("body"),
								 jsonObjectChat.getString("fromJID"),
							 jsonObjectChat.getString("toJID"),
							 localDateFormat.format(new Date(Long.parseLong(jsonObjectChat.getString("sentDate")))),
							 localDateFormatForLastMessage.format(new Date(Long.parseLong(jsonObjectChat.getString("sentDate")))));
							}
							
							//Make a array list that contains username from fromJID and toJID of get chat archive method
							ArrayList<String> checkConversationList = new ArrayList<String>();
							// Collects each distinct sender and recipient JID across the archive.
							for(int i = 0; i < jsonArrChat.length(); i++)
							{
								jsonObjectChat = jsonArrChat.getJSONObject(i);
								
								String fromJID = jsonObjectChat.getString("fromJID");
								String toJID = jsonObjectChat.getString("toJID");

								if(!checkConversationList.contains(fromJID))
									checkConversationList.add(fromJID);
								if(!checkConversationList.contains(toJID))
									checkConversationList.add(toJID);
								
							}//for
							// A copy is iterated because removing from chatList while looping over
							// it would skip entries.
							ArrayList<String> tempChatList = new ArrayList<String>();
							for (int i = 0; i < chatList.size(); i++) {
								tempChatList.add(chatList.get(i));
							}//for
							//Remove from roster list if not exist in get chats archive method
							for (int i = 0; i < tempChatList.size(); i++) {
								// Matching is by exact string, so a roster user stays only when
								// its JID appears verbatim as a sender or recipient.
								if(!checkConversationList.contains(tempChatList.get(i)))
									chatList.remove(chatList.indexOf(tempChatList.get(i)));
							}//for
							// Requests profiles for the remaining users; if none remain the joined
							// string is empty.
							CommunicationHandler.getInstance(ChatNew.this, getActivity()).callWsForGetUserProfileFromUsername("getUserProfilefromUsername",TextUtils.join(",", chatList));
						}
					} //get Chat Archive
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * On failure the menu is re-enabled and the dialog closed; the list keeps its current
	 * contents.
	 */
	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		MainApplicationActivity.clickAll();
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}

	/**
	 * Cached replies are not used by this screen.
	 */
	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {
	}


	/**
	 * Custom Adapter
	 *
	 */
	public class CustomAdapter extends ArrayAdapter<String>  
	{

		/**
		 * Row data comes from the fragment's lists, not from the ArrayAdapter's own storage.
		 */
		public CustomAdapter(Context context, int resource) {
			super(context, resource);
		}

		/**
		 * The row count is taken from listChats, which every reload path replaces.
		 */
		@Override
		public int getCount() {
			return listChats.size();
		}

		/**
		 * Caches a row's child views so recycled rows skip findViewById.
		 */
		public class Holder 
		{
			TextView tvName;
			EmojiconTextView tvLastMessage;
			CircleImageView ivProfileImage;
			CheckBox chk;
		}

		/**
		 * Binds row position to its name, image, last message and checkbox state.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			try 
			{
				Holder holder;
				// A new row is inflated only when there is no recycled view to reuse.
				if (convertView == null) 
				{
					holder = new Holder();
					convertView = inflater.inflate(R.layout.listitemchat, parent, false);
					holder.tvName = (TextView) convertView.findViewById(R.id.listitemchat_tv_option);
					holder.tvLastMessage = (EmojiconTextView) convertView.findViewById(R.id.listitemchat_tv_lastmessage);
					holder.ivProfileImage = (CircleImageView) convertView.findViewById(R.id.listitemchat_iv_optionimage);
					holder.chk = (CheckBox) convertView.findViewById(R.id.listitemchat_chk);
					convertView.setTag(holder);
					
				}
				else
					holder = (Holder) convertView.getTag();
			
				// The position is stored as text in the checkbox tag so the shared onClick can
				// parse it back into an alistDelete index.
				holder.chk.setTag(position+"");
				holder.chk.setOnClickListener(ChatNew.this);
				
				// The checkbox is set from alistDelete every time, because a recycled view may
				// still show another row's state.
				if (alistDelete.get(position))
				{
					holder.chk.setChecked(true);
					SelectedPosition = position;
				}
				else
					holder.chk.setChecked(false);
				
				// Field 1 is the display name; field 2 is the image path appended to the image
				// base URL.
				holder.tvName.setText(listChats.get(position).get(1));
				
				holder.ivProfileImage.setImageUrl("http://images.example/" + listChats.get(position).get(2), SmartApplication.getInstance().getImageLoader());
				
				// alistConversations is rebuilt with listChats after a delete, so the two have the
				// same length.
				if(position < alistConversations.size())
				{
					holder.tvLastMessage.setText(StringEscapeUtils.unescapeJava(alistConversations.get(position)));
					System.out.println("Last Message of User ::::---" + alistConversations.get(position));
				}
					
				// Tapping the picture opens the public profile and marks it as coming from a block
				// list when the user is hidden or blocked.
				holder.ivProfileImage.setOnClickListener(new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v)
					{
						Fragment fragment = new ViewPublicProfile();
						Bundle bundle = new Bundle();
						bundle.putString("username", listChats.get(position).get(0));
						if(DataAccessManager.isUserHidden(listChats.get(position).get(0)) || DataAccessManager.isUserBlocked(listChats.get(position).get(0)))
							bundle.putBoolean("IsFromBlockUser", true);
						fragment.setArguments(bundle);
						getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
						
				
					}
				});
				
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
			return convertView;
		}
	}

	/**
	 * Shared click handler for row checkboxes; it records the new checked state at the row index
	 * held in the tag.
	 */
	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.listitemchat_chk:
			if (((CheckBox) v).isChecked()) {
				// The tag holds the position as text, e.g. "3" sets alistDelete index 3.
				alistDelete.set(Integer.parseInt(v.getTag() + ""), true);
			} else {
				alistDelete.set(Integer.parseInt(v.getTag() + ""), false);
			}
			break;
		}
	}
	
	/**
	 * Observable
	 */
	@Override
	public void update(Observable observable, Object data) 
	{
		// Only chat-message notifications are handled; Observable calls update on the notifying
		// thread, so the work is posted to the UI thread.
		if (observable instanceof ChatMessageObs) 
		{
			/******* ChatMessage obs *******/
			if(getActivity() != null)
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() 
					{
						// chatList is rebuilt from the local chats table rather than the roster.
						chatList.clear();
						List<List<String>> resultSet = DataAccessManager.getChatsData();
						// With no stored chats no request is made and the list keeps its current
						// rows.
						if (resultSet != null && resultSet.size() > 0)
						{
							for (List<String> list : resultSet)
								chatList.add(list.get(0));
							
								// The profile reply goes through successCBwithMethod, which
								// rebuilds the rows and the adapter.
								CommunicationHandler.getInstance(ChatNew.this, getActivity()).callWsForGetUserProfileFromUsername("getUserProfilefromUsername",TextUtils.join(",", chatList));
						}
					}
				});
			
		}
	}
}
