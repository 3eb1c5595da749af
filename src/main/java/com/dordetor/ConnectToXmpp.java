/*
 * Keeps one shared Smack XMPP connection for the app and runs the chat account's work over it.
 * `connect` builds the connection once to a fixed host and then, whenever it is not connected,
 * opens it and registers a packet filter and listener. The filter stores incoming chat messages,
 * and the listener handles subscription presences. `loginUser`, `registerUser`,
 * `deleteXMPPAccount` and `changePassword` reconnect first and then act on the account. The
 * request methods exchange presence packets and keep local request rows through
 * `DataAccessManager`. Outcomes go to the static `XMPPResponse` callback and incoming events go to
 * `PushMessage`; most paths call both without a null check, so they must be set beforehand.
 */
package com.dordetor;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.dordetor.reusables.ChatCounterSharedPreference;
import com.dordetor.reusables.Const;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.dordetor.reusables.SmartSuperSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;
import com.norratec.webservice.NetworkReachability;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.RosterListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.RosterPacket;
import org.jivesoftware.smackx.filetransfer.FileTransferManager;

/**
 * Implements `ConnectionListener` only so that `connect` can register this object; its five
 * callbacks at the end of the class just print the connection events.
 */
public class ConnectToXmpp implements ConnectionListener {
	ChatManager chatmanager;
	Chat chat;

	/**
	 * Static, so `setCallBack` on any instance replaces the callback that every method, including
	 * the static `disconnect`, reports to.
	 */
	static XMPPResponse callBack;

	private Context mContext;
	static AccountManager accountManager;
	Roster roster;
	/**
	 * Filled by `loginUser`; `sendRequest` writes `userName` into the request row, so it is null
	 * there until a login has run on this instance.
	 */
	public String userName, passWord;
	PushMessage pushMessage;

	public PacketListener pck;
	IQ iq;

	PacketFilter pckFilter;
	FileTransferManager fileTransferManager;
	/**
	 * `sdf` gives minute precision and `sdfLast` gives seconds; every stored message gets both,
	 * and deleted-chat updates get the seconds form.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	SimpleDateFormat sdfLast = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	
	public PushMessage getPushMessage() {
		return pushMessage;
	}

	public void setPushMessage(PushMessage pushMessage) {
		this.pushMessage = pushMessage;
	}

	/**
	 * Created lazily on the first `getConnectToXmpp` call and returned on every later call.
	 */
	static ConnectToXmpp connectToXmpp;

	public void setCallBack(XMPPResponse callBack) {
		ConnectToXmpp.callBack = callBack;
	}

	public static ConnectToXmpp getConnectToXmpp() {
		if (connectToXmpp == null)
			connectToXmpp = new ConnectToXmpp();

		return connectToXmpp;
	}

	/**
	 * Static and set once in `connect`; `connection` stays non-null after a disconnect, so later
	 * `connect` calls reopen the same object.
	 */
	static ConnectionConfiguration config = null;
	public static XMPPConnection connection = null;

	/**
	 * Result channel for the operations below; `receivedMessage` is also fired for each stored
	 * incoming chat message.
	 */
	public interface XMPPResponse {
		public void xmppSuccess();

		public void xmppFailure(String errorMessage);

		public void loginSuccess();

		public void loginFailure(String errorMessage);

		public void registerSuccess();

		public void registerFailure(String errorMessage);

		public void deleteSuccess();

		public void changePasswordSuccess();
		
		public void receivedMessage();


	}

	/**
	 * Channel for incoming events: `chatRequest` on a subscribe addressed to the logged-in user,
	 * and `chatMessage` for a message that is not for the open chat screen.
	 */
	public interface PushMessage {
		public void chatRequest(String from, String to, String type);

		public void chatMessage();

		public void chatRequestAccepted();
	}

	/**
	 * With no network it only reports "nointernet". Otherwise it builds the connection on first
	 * use and, if it is not connected, connects and then registers this listener and the packet
	 * handlers. When the connection is already open it does nothing and reports nothing.
	 */
	public void connect(final Context context) {
		this.mContext = context;
		if (NetworkReachability.isNetworkAvailable()) {

			if (connection == null) {
				// Uses the standard client port, and TLS is required, so `connect()` throws and
				// goes to `xmppFailure` when TLS cannot be negotiated.
				config = new ConnectionConfiguration("xmpp-host.example", 5222);
				config.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
				
				connection = new XMPPConnection(config);
			}

			if (connection != null && !connection.isConnected()) {
				try {
					System.out.println("AAAAAAAAABBBBBB :");
					connection.connect();
					connection.addConnectionListener(this);

					// Built once and reused across reconnects; it receives only the packets that
					// the filter below accepts.
					if (pck == null) {
						pck = new PacketListener() {

							@Override
							public void processPacket(Packet packet) {
								Message msg = null;
								if (packet instanceof Message) {
									msg = (Message) packet;
									if (msg != null) {
										if (msg.getBody() != null) {
											System.out.println(" 1234message from " + msg.getFrom());
											System.out.println(" 1234message to " + msg.getTo());
											System.out.println(" 1234message body " + msg.getBody());
										}
									}
								} else if (packet instanceof Presence) {
									System.out.println(packet.toXML());
									Presence presence = (Presence) packet;
									System.out.println(" presence req from " + presence.getFrom());
									System.out.println(" presence req to " + presence.getTo());
									System.out.println(" presence req type " + presence.getType());
									System.out.println(" presence req mode " + presence.getMode());

									try {
										// A subscribe addressed to our own bare JID becomes a chat
										// request for the UI. Any exception here, such as a null
										// `pushMessage`, is caught and printed, so the roster
										// handling below still runs.
										if (presence.getType().toString().equals("subscribe") && presence.getTo().equalsIgnoreCase(DataAccessManager.getMobileNumber(context) + "@" + "xmpp-host.example")) {
											pushMessage.chatRequest(presence.getFrom(), presence.getTo(), presence.getType().toString());
											
											SmartApplication.REF_SMART_APPLICATION.getmNotifCounterObs().setCounterName("Chat Request");
											

										} 
									} catch (Exception e) {
										e.printStackTrace();
									}

									// Presences that come from our own account, compared after the
									// "/resource" part is removed, are skipped.
									if (!presence.getFrom().split("/")[0].equalsIgnoreCase(DataAccessManager.getMobileNumber(context.getApplicationContext()) + "@"
											+ "xmpp-host.example")) {
										// subscribed to a "subscribe" of ours: when the other user had asked us
										// (entry "from"), our acceptance is complete. Smack answers every
										// request at once with "subscribed", and the requester's row stays
										// until the other user accepts.
										RosterEntry sender = roster == null ? null : roster.getEntry(presence.getFrom().split("/")[0]);
										if (Presence.Type.subscribed == presence.getType() && sender != null && sender.getType() == RosterPacket.ItemType.from) {
											System.out.println("Subscribed");
											DataAccessManager.deleteChatRequestPopup(presence.getFrom(), presence.getTo(), presence.getType().toString());
										} else if (Presence.Type.unsubscribed == presence.getType()) {
											System.out.println("Rejected");

											RosterEntry re = roster.getEntry(presence.getFrom().split("/")[0]);
											try {
												roster.removeEntry(re);
												DataAccessManager.deleteChatRequestPopup(presence.getFrom(), presence.getTo(), presence.getType().toString());
											} catch (XMPPException e) {
												e.printStackTrace();
											}

										}
									}

								}
							}
						};
					}
					// Does the message work inside `accept` and returns false for messages, so
					// `pck` never sees them. Presence returns true and goes to `pck`; any other
					// packet is dropped.
					connection.addPacketListener(pck, new PacketFilter() {

						@Override
						public boolean accept(Packet packet) {
							boolean isOffLine = false;
							if (packet instanceof Message) {
								Message msg = (Message) packet;
								if (msg != null) {
									if (msg.getBody() != null) {
										System.out.println("I am the message listener");
										// A delay extension marks a message the server held and
										// delivered later. Such offline messages are not inserted
										// again when an identical row already exists.
										PacketExtension exte = msg.getExtension("urn:xmpp:delay");
										if (exte != null && exte.getElementName() != null && exte.getElementName().equals("delay")) {
											isOffLine = true;
										}
										System.out.println(" message from " + msg.getFrom());
										System.out.println(" message to " + msg.getTo());
										System.out.println(" message body " + msg.getBody());

										// Drops messages from our own number and from senders
										// marked hidden or blocked. The sender id checked is the
										// text before "@".
										if (!msg.getFrom().equalsIgnoreCase(DataAccessManager.getMobileNumber(context.getApplicationContext()))
												&& !DataAccessManager.isUserHidden(msg.getFrom().split("@")[0]) && !DataAccessManager.isUserBlocked(msg.getFrom().split("@")[0])) {
											// When the sender is in the deleted-chat list, that
											// record gets the current timestamp (seconds), the
											// flag "false" and the new body.
											if (DataAccessManager.isDeletedChatUserExist(msg.getFrom().split("@")[0]) && DataAccessManager.isDeletedChatUser(msg.getFrom().split("@")[0])) {
												DataAccessManager.updatedDeletedChatUser(msg.getFrom().split("@")[0], sdfLast.format(new Date()).toString(), "false", msg.getBody());
											}
											// When the chat screen is open on this sender, the
											// message is stored and the screen is refreshed. There
											// is no counter, sound or notification in that case.
											if (Const.isInChatScreen && msg.getFrom().contains(Const.chatScreenUser)) {

												// offline messages already stored are not inserted again
												if (DataAccessManager.isChatMessageExist(DataAccessManager.getMobileNumber(context.getApplicationContext()), msg.getBody(), msg.getFrom(),
														msg.getTo()) && isOffLine) {

												} else {
													System.out.println("===> message inserted");
													DataAccessManager.insertChatMessagesData(DataAccessManager.getMobileNumber(context.getApplicationContext()), msg.getBody(), msg.getFrom(),
															msg.getTo(), sdf.format(new Date()).toString(), sdfLast.format(new Date()).toString());
												}
											
												callBack.receivedMessage();
												System.out.println("listener :: " + pushMessage);

											} else {
												// Before the duplicate check, a delayed message
												// makes the current thread wait 2000 ms.
												if (isOffLine) {
													SystemClock.sleep(2000);
												}
												if (DataAccessManager.isChatMessageExist(DataAccessManager.getMobileNumber(context.getApplicationContext()), msg.getBody(), msg.getFrom(),
														msg.getTo()) && isOffLine) {
												} else {
													DataAccessManager.insertChatMessagesData(DataAccessManager.getMobileNumber(context.getApplicationContext()), msg.getBody(), msg.getFrom(),
															msg.getTo(), sdf.format(new Date()).toString(), sdfLast.format(new Date()).toString());
												}

												// The sender's bare JID, taken before "/", keys the
												// per-sender message counter kept in shared
												// preferences.
												String[] fromParts = msg.getFrom().split("/");
												
												ChatCounterSharedPreference.saveChatMessagesCounter(context, fromParts[0]);

												Log.i("Message Counter of "+msg.getFrom(), ChatCounterSharedPreference.getChatMessagesCounter(context, fromParts[0]));
												
												pushMessage.chatMessage();
												
												callBack.receivedMessage();

													SmartSuperActivity.playSoundForChatMessages();
													
													SmartApplication.REF_SMART_APPLICATION.getChatMessageObserver().setMsgFrom(msg.getFrom());
												
													// `isNotif` is false only in safe mode ("1") while
													// an activity is resumed and not paused. The check
													// below then also requires that safe mode is off.
													// For example, safe mode "1" with the app in the
													// background gives `isNotif` true, but no
													// notification is shown.
													boolean isNotif = false;
													if(!DataAccessManager.getSafeMode(context).equalsIgnoreCase("1")) {
														isNotif = true;
													} else {
														if(SmartSuperSuperActivity.OnResume && !SmartSuperSuperActivity.OnPause) {
															isNotif = false;
														} else {
															isNotif = true;
														}
													}
												
												 if(isNotif) {
													 if(!DataAccessManager.getSafeMode(context).equalsIgnoreCase("1")){
																SmartSuperActivity.generateNotification(SmartApplication.REF_SMART_APPLICATION,context.getString(R.string.youhavereceivedchat));
															}
												 }
											}
										}
									}
								}

							} else if (packet instanceof Presence) {

								return true;
							}

							return false;
						}
					});

				} catch (Exception e) {

					e.printStackTrace();
					callBack.xmppFailure(e.getLocalizedMessage());
					showErrorMessage(e);
				}
			}
		} else
			callBack.xmppFailure("nointernet");

	}

	/**
	 * Requires that `connection` was built by an earlier `connect`, since it disconnects first. It
	 * reconnects so the login runs on a fresh session. `loginSuccess` fires before the roster is
	 * fetched and the roster listener attached.
	 */
	public void loginUser(final Context context, String userName, String passWord) {

		try {
			connection.disconnect();
			connect(context);
			// connect has reported through xmppFailure when it could not connect
			if (!isConnected())
				return;

			XMPPConnection.DEBUG_ENABLED = true;

			this.userName = userName;
			this.passWord = passWord;
			System.out.println("XMPP username ::-" + userName);

			connection.login(userName, passWord);
			callBack.loginSuccess();
			// `roster` is filled only here; `rejectRequest`, `getRoster` and the presence handling
			// depend on a login having run.
			roster = connection.getRoster();
			roster.addRosterListener(new RosterListener() {
				@Override
				public void entriesAdded(Collection<String> userName) {

					System.out.println("entries added " + userName.toString());
					Log.e("Login responce==>", userName.toString());

					Object[] chatRequestusers = userName.toArray();    
					for(int i=0;i<chatRequestusers.length;i++){
					}


				}

				@Override
				public void entriesUpdated(Collection<String> userName) {

					System.out.println("entries updated " + userName.toString());

				}

				@Override
				public void entriesDeleted(Collection<String> userName) {

					System.out.println("entries deleted " + userName.toString());
					// For each JID removed from the roster, its stored chat-request popup is
					// deleted.
					for (String string : userName) {
						DataAccessManager.deleteChatRejectRequestPopup(string);
					}

				}

				@Override
				public void presenceChanged(Presence presence) {
				}

			});

		} catch (XMPPException e) {
			e.printStackTrace();
			callBack.loginFailure(e.getLocalizedMessage());
			showErrorMessage(e);
		}

	}

	/**
	 * Connects without disconnecting first, then creates the account with the mobile number as
	 * username and the email as the only extra attribute. Server refusals arrive as
	 * `registerFailure`.
	 */
	public void registerUser(Context context, String mobileNo, String emailId, String password) {

		try {

			connect(context);
			// connect has reported through xmppFailure when it could not connect
			if (!isConnected())
				return;
			accountManager = connection.getAccountManager();
			Map<String, String> mapAttribute = new HashMap<String, String>();
			mapAttribute.put("email", emailId);

			
			accountManager.createAccount(mobileNo, password, mapAttribute);
			callBack.registerSuccess();
		} catch (XMPPException e) {
			e.printStackTrace();

			callBack.registerFailure(e.getLocalizedMessage());
			showErrorMessage(e);
		}

	}

	public static boolean isConnected() {
		if (connection != null && connection.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Acts only on an open connection and then reports `xmppSuccess`. If there is no open
	 * connection, no callback is made.
	 */
	public static void disconnect() {
		try {

			if (connection != null && connection.isConnected()) {
				connection.disconnect();
				callBack.xmppSuccess();
			}
		} catch (Exception e) {

			e.printStackTrace();
			callBack.xmppFailure("signoutfailed");
		}
	}

	/**
	 * Reconnects, logs in with the stored number and password, deletes the account and
	 * disconnects. If `connect` fails, only its own failure callback is heard.
	 */
	public void deleteXMPPAccount(Context context) {

		connection.disconnect();
		connect(context);
		if (connection != null && connection.isConnected()) {
			accountManager = connection.getAccountManager();

			try {
				connection.login(DataAccessManager.getMobileNumber(context), DataAccessManager.getUserPassword(context));

				accountManager.deleteAccount();
				connection.disconnect();
				callBack.deleteSuccess();
			} catch (XMPPException e) {

				e.printStackTrace();
				callBack.xmppFailure("delete failure");
			}
		}

	}

	public static void showErrorMessage(Exception e) {
		System.out.println("message " + e.getLocalizedMessage());

	}

	/**
	 * Uses the static `disconnect`, so an open connection first triggers `xmppSuccess` and then
	 * `changePasswordSuccess`. The login uses the stored password, which this method does not
	 * update.
	 */
	public void changePassword(Context context, String password) {
		disconnect();
		connect(context);
		if (connection != null && connection.isConnected()) {
			accountManager = connection.getAccountManager();

			try {
				connection.login(DataAccessManager.getMobileNumber(context), DataAccessManager.getUserPassword(context));
				accountManager.changePassword(password);
				callBack.changePasswordSuccess();
			} catch (XMPPException e) {
				e.printStackTrace();
				callBack.xmppFailure("change password failure");

			}
		}

	}

	/**
	 * `toUser` is a bare user id, and the host is appended here. `xmppSuccess` is reported before
	 * the request row is stored, and the row's third field is the literal text "null".
	 */
	public void sendRequest(Context context, String toUser) {
		connect(context);
		Presence presenceReq;
		try {
			presenceReq = new Presence(Presence.Type.subscribe);
			presenceReq.setFrom(DataAccessManager.getMobileNumber(context) + "@" + "xmpp-host.example");
			presenceReq.setTo(toUser + "@" + "xmpp-host.example");
			connection.sendPacket(presenceReq);
			callBack.xmppSuccess();

			DataAccessManager.insertChatRequestPopup(toUser, userName, "null");

		} catch (Exception e) {
			callBack.xmppFailure(e.getLocalizedMessage());
		}

	}


	/**
	 * Sends a subscribe back, so after the automatic "subscribed" both sides subscribe. `toUser`
	 * is used as given, with no host appended. A chat is created only when none exists, so
	 * accepting B while a chat with A is open keeps the chat on A.
	 */
	public void acceptRequest(Context context, String toUser) {

		connect(context);

		try {
			Presence presenceSubribed = new Presence(Presence.Type.subscribe);
			presenceSubribed.setFrom(DataAccessManager.getMobileNumber(context) + "@" + "xmpp-host.example");
			presenceSubribed.setTo(toUser);
			connection.sendPacket(presenceSubribed);

			if (chat == null)
				createChat(mContext, toUser);

			callBack.xmppSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			callBack.xmppFailure(e.getMessage());
		}
	}

	/**
	 * Sends "unsubscribed", then removes the local popup and the roster entry. `xmppSuccess` runs
	 * in `finally`, so a failed removal reports `xmppFailure` and then `xmppSuccess`.
	 */
	public void rejectRequest(Context context, String toUser) {

		connect(context);

		Presence presenceSubribed = new Presence(Presence.Type.unsubscribed);
		presenceSubribed.setFrom(DataAccessManager.getMobileNumber(context) + "@" + "xmpp-host.example");
		presenceSubribed.setTo(toUser);
		connection.sendPacket(presenceSubribed);

		RosterEntry re = roster.getEntry(toUser);
		try {
			DataAccessManager.deleteChatRejectRequestPopup(toUser);
			roster.removeEntry(re);
		} catch (XMPPException e) {
			e.printStackTrace();
			callBack.xmppFailure(e.getMessage());
		} finally {
			callBack.xmppSuccess();
		}

	}

	/**
	 * Reloads the roster and looks up each user again to get current entries. On an exception it
	 * falls back to the cached entries, or returns null when no login has filled `roster`.
	 */
	public Collection<RosterEntry> getRoster(Context context) {

		Collection<RosterEntry> entries = null;

		try {
			connect(context);
			roster.reload();
			// Smack 3.2.1's getEntries keeps the first object of an entry without a group, with the
			// type it had then; getEntry has the current one.
			entries = new ArrayList<RosterEntry>();
			for (RosterEntry entry : roster.getEntries())
				entries.add(roster.getEntry(entry.getUser()));

		} catch (Exception e) {
			callBack.xmppFailure(e.getMessage());
			if (roster != null && roster.getEntries() != null) {
				entries = roster.getEntries();
			}
		}

		return entries;

	}

	/**
	 * Reuses the chat manager once it is obtained; each call replaces `chat`, which `sendMessage`
	 * targets. The listener only prints incoming messages.
	 */
	public void createChat(Context context, String toUser) {
		connect(context);
		if (chatmanager == null)
			chatmanager = connection.getChatManager();

		chat = chatmanager.createChat(toUser, new MessageListener() {
			@Override
			public void processMessage(Chat chat, Message message) {
				System.out.println("process message from " + message.getFrom());
				System.out.println("process message to " + message.getTo());
				System.out.println("process message body " + message.getBody());
				System.out.println("process message type " + message.getType());
			}

		});
	}

	/**
	 * Returns false for null or empty text, or when sending throws, which includes `chat` being
	 * null before `createChat`. Whitespace-only text is still sent.
	 */
	public boolean sendMessage(String message) {
		if (message != null && !message.equalsIgnoreCase("")) {
			try {
				chat.sendMessage(message);
				return true;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;

	}

	public void log(String txt) {
		System.out.println(txt);
	}

	@Override
	public void connectionClosed() {

		log("XMPPConnection closed.");
	}

	@Override
	public void connectionClosedOnError(Exception e) {

		log("XMPPConnection closed with error :: " + e.getLocalizedMessage());

	}

	@Override
	public void reconnectingIn(int seconds) {

		log("XMPPConnection reconnecting in " + seconds + " seconds");

	}

	@Override
	public void reconnectionFailed(Exception e) {

		log("XMPPConnection reconnection failed, error :: " + e.getLocalizedMessage());

	}

	@Override
	public void reconnectionSuccessful() {

		log("XMPPConnection reconnection successful");

	}

}
