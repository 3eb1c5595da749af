/*
 * Shows one chat conversation. It loads the stored messages for the peer named in the fragment
 * arguments, lets the user type text and emoji, sends through a shared XMPP connection, and
 * redraws when that connection reports an incoming message. initComponents runs on every onStart:
 * it reopens the chat, rebuilds the conversation list and wires the emoji popup and listeners.
 * Widgets and lists are static fields, so the adapter, the send handler and receivedMessage all
 * read and write the same alistConversations. Each conversation row is a list of strings: sender
 * number, escaped text, sender JID, receiver JID, short display time and full timestamp with
 * seconds.
 */
package com.dordetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.Const;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.dordetor.reusables.SmartSuperSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;
import com.norratec.webservice.NetworkReachability;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconTextView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class ChatMessages extends BackButtonSuperFragment implements ConnectToXmpp.XMPPResponse{
	View view;
	/**
	 * Chat list rows; prepareView matches column 0 against the peer's user name and reads column 1
	 * as the heading and column 2 as the image path.
	 */
	static List<List<String>> alistChats;
	/**
	 * Rows the adapter draws. The list is static and shared, so it is cleared and refilled by
	 * initComponents and receivedMessage and appended to by the send handler.
	 */
	static List<List<String>> alistConversations = new ArrayList<List<String>>();
	static EditText edtMessage;
	static TextView tvSend;
	static LayoutInflater inflater;
	static ListView list;
	/**
	 * sdf gives minute precision for the displayed time; sdfLast gives second precision for stored
	 * timestamps and for the history trimming window.
	 */
	static SimpleDateFormat sdf, sdfLast; 
	static CustomAdapter adapter;
	static Bundle bundle;
	static RelativeLayout root_chat_message;
	static String userName, fullName, jId;
	static ConnectToXmpp connectToXmpp;
	static ProgressDialog progress;
	static String msgWithEmojiCodePoint = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.chatmessages, container, false);
		// ADJUST_RESIZE shrinks the window when the keyboard opens, so the input row and the end
		// of the list stay above the keyboard instead of behind it.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		try {
			// This runs each time the fragment starts again, so the adapter and listeners are
			// rebuilt on every return. If a step throws, the steps after it in initComponents are
			// skipped and the trace is only printed.
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	@Override
	public void onResume() {
		super.onResume();
		SmartSuperSuperActivity.CURRENT_CLASS_NAME = getClass().getName();
		// onStart runs before onResume, so bundle is already set here. These Const fields tell
		// other code that the chat screen is open and for which user.
		Const.isInChatScreen = true;
		Const.chatScreenUser = bundle.getString("username");
		System.out.println("in");
		
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared on pause so the flags never claim the screen is open once another screen covers
		// it.
		Const.isInChatScreen = false;
		Const.chatScreenUser = "";
		System.out.println("out");
	}
	
	/**
	 * Turns a code point into a String. Code points above 0xFFFF become a surrogate pair, so
	 * 0x1F60A yields a two-char string.
	 */
	public String getEmojiByUnicode(int unicode){
	    return new String(Character.toChars(unicode));
	}
	

	@Override
	public void onStop() {
		super.onStop();
	  }
	
	private void initComponents() {
        // The arguments carry "username" and "class", and for entries not opened from the chat
        // list also "fullname" and "profileimage".
        bundle = getArguments();
        tvHeading.setText(fullName);
		sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm"); 
        sdfLast = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        
        // One connection object is shared. setCallBack routes XMPP events to this fragment, and
        // createChat opens the chat with the peer's full JID.
        connectToXmpp = ConnectToXmpp.getConnectToXmpp();
        connectToXmpp.setCallBack(this);
        connectToXmpp.createChat(getActivity(),	bundle.getString("username") + "@" + "xmpp-host.example");		
		inflater = getActivity().getLayoutInflater();
		list = (ListView) view.findViewById(R.id.chatmessages_list);
		root_chat_message = (RelativeLayout) view.findViewById(R.id.chat_message_root);
		alistChats = DataAccessManager.getChatsData();
		List<List<String>> alistAllConversations = DataAccessManager.getChatMessageData(bundle.getString("username") + "@" + "xmpp-host.example");
		// These values exist when the user once deleted this chat. The saved last message and its
		// time mark where the visible history restarts.
		String lastChatTime = DataAccessManager.getDeletedChatUserLastChatTime(bundle.getString("username").split("@")[0]);
		String lastChat = DataAccessManager.getDeletedChatUserLastChat(bundle.getString("username").split("@")[0]);
		
		 final ImageView emojiButton = (ImageView) view.findViewById(R.id.emoji_btn);
	        // The popup is anchored on the root view. setSizeForSoftKeyboard sizes it to the
	        // keyboard so it can take the keyboard's place.
	        final EmojiconsPopup popup = new EmojiconsPopup(root_chat_message,getActivity());
	        popup.setSizeForSoftKeyboard();
	        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
	            @Override
	            public void onDismiss() {    
	                // Puts the smiley icon back whenever the popup closes, however it was closed.
	                changeEmojiKeyboardIcon(emojiButton, R.drawable.emoji_1f60a);
	            }           
	        });
	        popup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
	            @Override
	            public void onKeyboardOpen(int keyBoardHeight) {

	            }

	            @Override
	            public void onKeyboardClose() {
	                // When the keyboard closes, the emoji popup closes too, since it stands in the
	                // keyboard's place.
	                if(popup.isShowing())
	                    popup.dismiss();
	            }
	        });
	        //On emoji clicked, add it to edittext
	        popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
	            @Override
	            public void onEmojiconClicked(Emojicon emojicon) {
	                // edtMessage is assigned later in this method, so the guard also covers a
	                // click that arrives before that.
	                if (edtMessage == null || emojicon == null) {
	                    return;
	                }

	                int start = edtMessage.getSelectionStart();
	                int end = edtMessage.getSelectionEnd();
	                // A selection start of -1 means there is no cursor, so the emoji is appended.
	                // Otherwise it replaces the selected range. min and max handle a backwards
	                // selection: a selection from 5 back to 2 replaces chars 2 to 5.
	                if (start < 0) {
	                    edtMessage.append(emojicon.getEmoji());
	                } else {
	                    edtMessage.getText().replace(Math.min(start, end),
	                            Math.max(start, end), emojicon.getEmoji(), 0,
	                            emojicon.getEmoji().length());
	                }
	            }
	        });
	        //On backspace clicked, emulate the KEYCODE_DEL key event
	        popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
	            @Override
	            public void onEmojiconBackspaceClicked(View v) {
	                // A synthetic DEL key-down lets the EditText delete exactly as a keyboard
	                // backspace would, at the cursor or over the selection.
	                KeyEvent event = new KeyEvent(
	                        0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
	                edtMessage.dispatchKeyEvent(event);
	            }
	        });

	        // To toggle between text keyboard and emoji keyboard keyboard(Popup)
	        emojiButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                //If popup is not showing => emoji keyboard is not visible, we need to show it
	                    if(!popup.isShowing()){
	                    	//If keyboard is visible, simply show the emoji popup
	                        if(popup.isKeyBoardOpen()){
	                            popup.showAtBottom();
	                            changeEmojiKeyboardIcon(emojiButton, R.drawable.ic_action_keyboard);
	                        } else {
	                        	//else, open the text keyboard first and immediately after that show the emoji popup
	                            edtMessage.setFocusableInTouchMode(true);
	                            // Focus must be set before showSoftInput, which needs a focused
	                            // view to open the keyboard for.
	                            edtMessage.requestFocus();
	                            popup.showAtBottomPending();
	                            final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	                            inputMethodManager.showSoftInput(edtMessage, InputMethodManager.SHOW_IMPLICIT);
	                            changeEmojiKeyboardIcon(emojiButton, R.drawable.ic_action_keyboard);
	                        }
	                    } else {
	                    	//If popup is showing, simply dismiss it to show the undelying text keyboard
	                        popup.dismiss();
	                    }
	        }});
        // The static list still holds the previous visit's rows, so it is emptied before being
        // refilled.
        alistConversations.clear();
        if(lastChatTime != null && lastChat != null){
			try {
				
				  // Builds a window of 30 seconds either side of the saved time. A saved time of
				  // 14:00:00 gives 13:59:30 to 14:00:30, and both ends are excluded by before and
				  // after.
				  Date lastChatdate=sdfLast.parse(lastChatTime);
				  Date before=new Date(lastChatdate.getTime());
				  Date after=new Date(lastChatdate.getTime());
				  before.setSeconds(before.getSeconds() - 30);
				  after.setSeconds(after.getSeconds() + 30);

				int counter = 0;
				for(int j  = 0 ; j < alistAllConversations.size() ; j++){
					// The first row whose text equals the saved last message and whose time lies
					// in the window sets the start index. If no row matches, counter stays 0 and
					// the whole history is kept.
					if(lastChat.equals(alistAllConversations.get(j).get(1)) && sdfLast.parse(alistAllConversations.get(j).get(5)).before(after) && sdfLast.parse(alistAllConversations.get(j).get(5)).after(before)){
						counter = j;
						break;
					}
				}
				
				// Copies rows from the start index to the end. Parsing each timestamp makes any
				// unreadable one throw, and the catch then falls back to the full history.
				for(int j  = counter ; j < alistAllConversations.size() ; j++){
					     sdfLast.parse(alistAllConversations.get(j).get(5));
					     alistConversations.add(alistAllConversations.get(j));
				}
				
			} catch (Exception e) {
					// The partial copy is discarded before the whole history is added, so no row
					// appears twice.
					alistConversations.clear();
				    alistConversations.addAll(alistAllConversations);
				
			}
		}else{
			// With no deleted-chat record, the full stored history is shown.
			alistConversations.addAll(alistAllConversations);
		}
		
		
		edtMessage = (EditText) view.findViewById(R.id.chatmessages_edt_msg);
		tvSend = (TextView) view.findViewById(R.id.chatmessages_tv_send);
		adapter = new CustomAdapter(getActivity(), R.layout.listitemconversation);
		list.setAdapter(adapter);
		
		// Scrolls to the newest row once the adapter is set; see IsAllItemVisibleOrNot.
		IsAllItemVisibleOrNot();
		prepareView();
		setActionListener();
	}

	private void prepareView() {
		try {
			// "chats" means the screen was opened from the chat list, so the heading and image
			// come from alistChats. The loop has no break, so if several rows match, the last one
			// wins. Other callers pass the name and image URL in the bundle.
			if (bundle.getString("class").equalsIgnoreCase("chats")) {
				for (int count = 0; count < alistChats.size(); count++) {
					if (bundle.getString("username").equalsIgnoreCase(alistChats.get(count).get(0))) {
							tvHeading.setText(alistChats.get(count).get(1));
							userName = alistChats.get(count).get(0);
								profileImage.setVisibility(View.VISIBLE);
								// The chat list stores only an image path, so it is prefixed with
								// the server base before loading.
								profileImage.setImageUrl("http://mobiapi.example/"
										+ alistChats.get(count).get(2), SmartApplication.getInstance().getImageLoader());
					}
				}
			} else {
				tvHeading.setText(bundle.getString("fullname"));
				userName = bundle.getString("username");
				profileImage.setVisibility(View.VISIBLE);
				profileImage.setImageUrl(bundle.getString("profileimage"),
						SmartApplication.getInstance().getImageLoader());
			}
		} catch (Exception e) {
			// A missing "class" argument makes getString return null, and equalsIgnoreCase then
			// throws. The error ends up here as a toast.
			e.printStackTrace();
			Toast.makeText(getActivity(), e.getLocalizedMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void setActionListener() {
		edtMessage.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// Trimmed, so whitespace-only text counts as empty. Red marks a sendable message
				// and grey an empty one. This only changes the colour; the click handler checks
				// again.
				int count = edtMessage.getText().toString().trim().length();
				if (count > 0) {
					tvSend.setTextColor(Color.parseColor("#ff0000"));
				} else {					
					tvSend.setTextColor(Color.parseColor("#8a8a8a"));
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
		
		profileImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showProfile();
			}
		});
		
		tvHeading.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showProfile();
			}
		});
	
		tvSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// When offline, nothing is sent or stored; only an alert is shown.
				if(!NetworkReachability.isNetworkAvailable()){
					SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.unabletosendmessage));
				}else{
					String msg = edtMessage.getText().toString().trim();
					msg = StringEscapeUtils.escapeJava(msg); 
					Log.e("Updated Message : ",msg);
					if(!msg.equalsIgnoreCase("")){
						Log.e("Chat Message : ",msg);
						// The message is stored and shown only after sendMessage reports success.
						if(connectToXmpp.sendMessage(msg)){
							// If the peer's chat had been deleted, its record is updated with this
							// message and time. On the next load, the trimming window then starts
							// at this message.
							if(DataAccessManager.isDeletedChatUserExist(userName)){
								if(DataAccessManager.isDeletedChatUser(userName)){
								   DataAccessManager.updatedDeletedChatUser(userName, sdfLast.format(new Date()), "false", msg);
								}
							  }
							
							DataAccessManager.insertChatMessagesData(DataAccessManager.getMobileNumber(getActivity()), 
									msg,
									DataAccessManager.getMobileNumber(getActivity()) + "@" + "xmpp-host.example", 
									userName + "@" + "xmpp-host.example",
									sdf.format(new Date()), 
									sdfLast.format(new Date()));
							// Builds the same row that was just stored, in the column order the
							// adapter reads, and appends it directly instead of reloading from the
							// database.
							ArrayList<String> lastchatdata = new ArrayList<String>();
							lastchatdata.add(DataAccessManager.getMobileNumber(getActivity()));
							lastchatdata.add(msg);
							lastchatdata.add(DataAccessManager.getMobileNumber(getActivity()) + "@" + "xmpp-host.example");
							lastchatdata.add(userName + "@" + "xmpp-host.example");
							lastchatdata.add(sdf.format(new Date()));
							lastchatdata.add(sdfLast.format(new Date()));
							alistConversations.add(lastchatdata);
							// Clearing the field fires the TextWatcher, which turns the send label
							// grey again.
							edtMessage.setText("");
							adapter.notifyDataSetChanged();
							IsAllItemVisibleOrNot();
						}
					}
				}				
			}
		});
		
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
	}

	public void showProfile() {
		Fragment fragment = new ViewPublicProfile();
		// This local bundle shadows the static field and carries only the user name to the profile
		// screen.
		Bundle bundle = new Bundle();
		bundle.putString("username", userName);
		fragment.setArguments(bundle);
		getFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment).addToBackStack(null)
				.commit();
	}

	
	/**
	 * The adapter is built with no items of its own. getCount and getView read the static
	 * alistConversations, so notifyDataSetChanged after changing that list is enough to redraw.
	 */
	public class CustomAdapter extends ArrayAdapter<String> {

		public CustomAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public int getCount() {
			return alistConversations.size();
		}

		/**
		 * Holds the row's views, cached through setTag so recycled rows skip findViewById.
		 */
		class Holder {
			EmojiconTextView tv;
			TextView tvTimeStamp;
			LinearLayout linMain, linRoot;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			Holder holder;
			try{
			if (convertView == null) {								
				convertView = inflater.inflate(R.layout.listitemconversation,parent, false);
				holder = new Holder();
				holder.linMain = (LinearLayout) convertView.findViewById(R.id.listitemconversation_lin_main);
				holder.linRoot = (LinearLayout) convertView.findViewById(R.id.listitemconversation_lin_root);
				holder.tv = (EmojiconTextView) convertView.findViewById(R.id.text);
				holder.tvTimeStamp = (TextView) convertView.findViewById(R.id.timestamp);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// The outer check compares column 0 with the device's own number. The inner check
			// compares the local part of the sender JID: a match draws a right-aligned light
			// bubble with black text, otherwise a left-aligned dark bubble with white text.
			if (alistConversations.get(position).get(0).equalsIgnoreCase(DataAccessManager.getMobileNumber(getActivity()))) {
				if (alistConversations.get(position).get(2).split("@")[0].equals(DataAccessManager.getMobileNumber(getActivity()))) {
					holder.tv.setText(StringEscapeUtils.unescapeJava(alistConversations.get(position).get(1)));
					holder.tvTimeStamp.setText(alistConversations.get(position).get(4));
					holder.linRoot.setGravity(Gravity.RIGHT);
					holder.linMain.setBackgroundResource(R.drawable.chats_lt_gray);
					holder.tv.setTextColor(getResources().getColor(android.R.color.black));
					holder.tvTimeStamp.setTextColor(getResources().getColor(android.R.color.black));
				} else {
				  
					holder.tv.setText(StringEscapeUtils.unescapeJava(alistConversations.get(position).get(1)));
					holder.tvTimeStamp.setText(alistConversations.get(position).get(4));
					holder.linRoot.setGravity(Gravity.LEFT);
					holder.linMain.setBackgroundResource(R.drawable.chats_dk_gray);
					holder.tv.setTextColor(getResources().getColor(android.R.color.white));
					holder.tvTimeStamp.setTextColor(getResources().getColor(android.R.color.white));
				}
			}
		  }catch (Exception e) {
			// On any error the trace is printed and the view is returned as it stands.
			e.printStackTrace();
		  }
	      return convertView;
	}
	}

	// XMPP callback Methods
	
	@Override
	public void xmppFailure(String errMsg) {
		
	}

	/**
	 * These callbacks do nothing on this screen; receivedMessage is the only one that acts.
	 */
	@Override
	public void xmppSuccess() {
		
	}

	@Override
	public void loginFailure(String errMsg) {
		
	}

	@Override
	public void registerFailure(String errMsg) {
		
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

	/**
	 * Because it touches the list and adapter, the reload runs on the UI thread. It rereads the
	 * stored history and applies the same 30-second trimming as initComponents. When offline, it
	 * shows an alert and does not reload.
	 */
	@Override
	public void receivedMessage() {
		if (NetworkReachability.isNetworkAvailable()) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
			        if(alistConversations != null){
						alistConversations.clear();
					}
					// Uses userName as set by prepareView, not the bundle value.
					List<List<String>> alistAllConversations = DataAccessManager.getChatMessageData(userName + "@" + "xmpp-host.example");
					String lastChatTime = DataAccessManager.getDeletedChatUserLastChatTime(userName);
					String lastChat = DataAccessManager.getDeletedChatUserLastChat(bundle.getString("username").split("@")[0]);
					alistConversations.clear();
					if(lastChatTime != null && lastChat != null){
						try {
							
							  Date lastChatdate=sdfLast.parse(lastChatTime);
							  Date before=new Date(lastChatdate.getTime());
							  Date after=new Date(lastChatdate.getTime());
							  before.setSeconds(before.getSeconds() - 30);
							  after.setSeconds(after.getSeconds() + 30);
							
							int counter = 0;
							for(int j  = 0 ; j < alistAllConversations.size() ; j++){
								if(lastChat.equals(alistAllConversations.get(j).get(1)) && sdfLast.parse(alistAllConversations.get(j).get(5)).before(after) && sdfLast.parse(alistAllConversations.get(j).get(5)).after(before)){
									counter = j;
									break;
								}
							}
							
							// As in initComponents, an unparsable timestamp throws, and the catch
							// shows the full history instead.
							for(int j  = counter ; j < alistAllConversations.size() ; j++){
								     sdfLast.parse(alistAllConversations.get(j).get(5));
								     alistConversations.add(alistAllConversations.get(j));
							}
							
						} catch (Exception e) {
								alistConversations.clear();
							    alistConversations.addAll(alistAllConversations);
							
						}
					}else{
						alistConversations.addAll(alistAllConversations);
					}
					adapter.notifyDataSetChanged();
					IsAllItemVisibleOrNot();
					}
				});
		} else {
			SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.nointernet));
		}

	}
	
	
	/**
	 * The list counts as fully shown when the last visible position is the final index and the
	 * child at that index ends within the list height. Then the list stacks from the bottom and
	 * true is returned. Otherwise stacking is turned off and the last row is selected, which
	 * scrolls to the newest message. With 10 rows and last visible position 9 fitting, the result
	 * is true.
	 */
	public boolean IsAllItemVisibleOrNot() {
	    boolean allVisible = false;
	  
	    try {
	    	
			if(list != null){
				 int lastItemVisible = list.getLastVisiblePosition();
				    if (lastItemVisible == list.getCount() - 1 && list.getChildAt(lastItemVisible) != null && list.getChildAt(lastItemVisible).getBottom() <= list.getHeight()) {
				        allVisible = true;
				        list.setStackFromBottom(allVisible); 
				    }else{
				    	list.setStackFromBottom(false);
						if(alistConversations.size() > 0){
							list.setSelection(alistConversations.size() - 1);
						}
				    }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	   
	    
	    return allVisible;
	}
	
	private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId){
        iconToBeChanged.setImageResource(drawableResourceId);
    }

}
