/*
 * Shows the device user's XMPP contacts who have exchanged messages with them, and lets the user
 * open a conversation, view a contact's profile, or tick rows and delete those conversations. On
 * start, `initComponents` reads the roster on a background thread and keeps mutually subscribed
 * contacts that appear in stored messages. It then requests their profiles from the web service,
 * and `successCBwithMethod` stores the reply, reloads rows from local data and builds the adapter.
 * `listChats`, `alistConversations` and `alistDelete` are parallel lists indexed by row position,
 * shared by the adapter, the checkbox handler and the delete flow. A delete clears local messages
 * first, then asks the server, whose success reply triggers a fresh reload.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.reusables.ChatCounterSharedPreference;
import com.dordetor.reusables.ChatMessageObs;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;
import com.norratec.webservice.NetworkReachability;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang.StringEscapeUtils;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.packet.RosterPacket;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own XMPP callback, web-service callback, checkbox click listener and chat-message
 * observer, so every reply lands back in this fragment's shared fields.
 */
public class Chats extends MenuButtonSuperFragment implements ConnectToXmpp.XMPPResponse, CommunicationHandler.CommunicationHandlerCallBack, View.OnClickListener, Observer {
    /**
     * Roster JIDs with mutual subscription, narrowed to those found in stored messages;
     * comma-joined for the profile request and refilled by `update`.
     */
    ArrayList<String> chatList;
    ConnectToXmpp connectToXmpp;
    Collection<RosterEntry> collection;
    private Activity activity;
    ProgressDialog progress;
    View view;
    ListView list;
    CustomAdapter adapter;
    LayoutInflater inflater;
    /**
     * Rows read from the local chats table: index 0 is the username, 1 the display name and 2 the
     * image path appended to the image URL.
     */
    List<List<String>> listChats;
    /**
     * Last message text per row, kept at the same index as `listChats`.
     */
    List<String> alistConversations;
    ArrayList<String> UserName;
    /**
     * Tick state per row, rebuilt all-false to the size of `listChats` on each profile reply; null
     * until the first reply.
     */
    ArrayList<Boolean> alistDelete;
    int SelectedPosition = 0;
    Bundle bundle;
    /**
     * Usernames collected during a delete, separated by spaces and later turned into a comma list.
     */
    String deleteChat = "";
    /**
     * Comma list of the last delete, kept until the server's delete reply arrives, because
     * `deleteChat` is reset right after the request.
     */
    String currentDeleteChat = "";
    String[] array;

    /**
     * Inflates the layout and subscribes to chat-message notifications; the subscription is
     * removed in `onStop`.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.chat, container, false);
        // From here on, `update` is called when the chat-message observable notifies.
        SmartApplication.REF_SMART_APPLICATION.getChatMessageObserver().addObserver(this);
        return view;
    }


    /**
     * Keeps the host activity, because `onPostExecute` and the adapter use it for the layout
     * inflater and the unread-counter preferences.
     */
    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        activity = mActivity;
    }

    /**
     * Runs on every start, so returning from a conversation or profile screen re-reads the roster
     * and profiles.
     */
    @Override
    public void onStart() {

        super.onStart();

        try {
            // `showProg` is true only here; reloads triggered by a received message or a confirmed
            // delete pass false.
            initComponents(true);
            prepareView();
            setActionListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        SmartApplication.REF_SMART_APPLICATION.getChatMessageObserver().deleteObserver(this);
    }

    /**
     * Restarts the whole load: resets the roster lists, then does the connect and roster read off
     * the UI thread and the filtering on it. `listChats` is not reset here, so the adapter keeps
     * showing old rows until the profile reply replaces them.
     */
    private void initComponents(final boolean showProg) {
        bundle = this.getArguments();
        connectToXmpp = ConnectToXmpp.getConnectToXmpp();
        // Registers this fragment so XMPP events such as `receivedMessage` are delivered here.
        connectToXmpp.setCallBack(this);
        list = (ListView) view.findViewById(R.id.chat_list);
        chatList = new ArrayList<String>();
        alistConversations = new ArrayList<String>();
        UserName = new ArrayList<String>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                if (showProg)
                    showProgressDialog();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // A failed connect is only logged; the roster read is still tried, and if it also
                // fails `chatList` stays empty and the no-chats alert is shown.
                try {
                    if (!ConnectToXmpp.isConnected())
                        connectToXmpp.connect(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    collection = connectToXmpp.getRoster(getActivity());
                    for (RosterEntry entry : collection) {
                        // Keeps only entries where both sides are subscribed; one-way or pending
                        // entries are skipped.
                        if (entry.getType() == RosterPacket.ItemType.both)
                            chatList.add(entry.getUser());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                hideProgressDialog();
                inflater = activity.getLayoutInflater();
                registerForContextMenu(list);

                if (!chatList.isEmpty()) {
                    // Each stored message row holds the sender JID at index 2 and the receiver JID
                    // at index 3.
                    List<List<String>> res = DataAccessManager.getChatAllMessages();
                    Log.i("Chat List ", "" + chatList.toString());

                    ArrayList<String> checkConversationList = new ArrayList<>();

                    for (int index = 0; index < res.size(); index++) {
                        List<String> currentConversation = res.get(index);
                        String fromJID = currentConversation.get(2);
                        String toJID = currentConversation.get(3);

                        // Collects every JID other than the user's own one (mobile number plus
                        // host). For example, with own number 555, a message from
                        // 555@xmpp-host.example to 777@xmpp-host.example adds only
                        // 777@xmpp-host.example.
                        if (!fromJID.equalsIgnoreCase(DataAccessManager.getMobileNumber(getActivity()) + "@" + "xmpp-host.example")) {
                            if (!checkConversationList.contains(fromJID)) {
                                checkConversationList.add(fromJID);
                            }
                        }

                        if (!toJID.equalsIgnoreCase(DataAccessManager.getMobileNumber(getActivity()) + "@" + "xmpp-host.example")) {
                            if (!checkConversationList.contains(toJID)) {
                                checkConversationList.add(toJID);
                            }
                        }
                    }

                    Log.i("Mobile : ", DataAccessManager.getMobileNumber(getActivity()));

                    // Iterates a copy so that removing from `chatList` does not shift the entries
                    // still to be checked. For example, with [a, b, c] and only c in
                    // conversations, the copy visits a, b and c, and a and b are removed by value.
                    ArrayList<String> tempChatList = new ArrayList<>();

                    for (int index = 0; index < chatList.size(); index++) {
                        tempChatList.add(chatList.get(index));
                    }

                    for (int index = 0; index < tempChatList.size(); index++) {
                        // This match is case-sensitive, while the own-JID check above ignores
                        // case.
                        if (!checkConversationList.contains(tempChatList.get(index))) {
                            chatList.remove(chatList.indexOf(tempChatList.get(index)));
                        }
                    }

                    System.out.println(result);


                    // Sends the kept JIDs as one comma-joined string, even when filtering left
                    // none. The reply comes back through `successCBwithMethod` under the same
                    // method name.
                    CommunicationHandler.getInstance(Chats.this, getActivity()).callWsForGetUserProfileFromUsername("getUserProfilefromUsername", TextUtils.join(",", chatList));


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

    private void prepareView() {
        // The heading views come from the parent fragment; the right-hand heading serves as this
        // screen's delete button.
        tvHeading.setText(getResources().getString(R.string.chats));
        tvHeadingRight.setVisibility(View.VISIBLE);
    }

    public void setActionListener() {
        tvHeadingRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog only appears when at least one row is ticked.
                if (isCheckBoxChecked()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.thiswilldeleteyourconversations)));
                    builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            try {
                                // `alistDelete` and `listChats` share indices, so tick i refers to
                                // row i.
                                for (int i = 0; i < listChats.size(); i++) {
                                    if (alistDelete.get(i)) {
                                        deleteChat = deleteChat + (listChats.get(i).get(0)) + " ";
                                        // Loads the stored messages with this user; only when some
                                        // exist is a deleted-chat record written. Fields 5 and 1
                                        // of the last message are stored, updating the record if
                                        // the user already has one, or inserting it otherwise.
                                        List<List<String>> alistConversations = DataAccessManager.getChatMessageData(listChats.get(i).get(0) + "@" + "xmpp-host.example");

                                        if (alistConversations.size() > 0) {

                                            if (DataAccessManager.isDeletedChatUserExist(listChats.get(i).get(0))) {
                                                DataAccessManager.updatedDeletedChatUser(listChats.get(i).get(0), alistConversations.get(alistConversations.size() - 1).get(5), "true", alistConversations.get(alistConversations.size() - 1).get(1));
                                            } else {
                                                DataAccessManager.inserDeletedChatUser(listChats.get(i).get(0), alistConversations.get(alistConversations.size() - 1).get(5), "true", alistConversations.get(alistConversations.size() - 1).get(1));
                                            }
                                        }
                                        System.out.println("Selected chat to be deleted :-" + deleteChat);
                                        System.out.println("Selected Count :-" + i);
                                        if (Chats.this.alistConversations != null && Chats.this.alistConversations.size() > i) {
                                            Chats.this.alistConversations.remove(i);
                                        }
                                    }
                                }


                                System.out.println("Delete Chat " + deleteChat.trim().replace(" ", ","));
                                if (!deleteChat.equalsIgnoreCase("")) {
                                    // For example, "a b " becomes "a b" after trimming, then
                                    // "a,b".
                                    deleteChat = deleteChat.trim().replace(" ", ",");

                                    currentDeleteChat = deleteChat;

                                    array = deleteChat.split(",");
                                    for (int inner = 0; inner < array.length; inner++) {
                                        System.out.println("user to delete chat :: " + array[inner].trim());
                                        // Local messages for each ticked user are removed at once,
                                        // before the server is asked.
                                        DataAccessManager.deleteSelectedChatMessageData(array[inner].trim() + "@" + "xmpp-host.example");
                                    }
                                    // Clears the ticks so the redrawn rows appear unchecked.
                                    for (int index = 0; index < alistDelete.size(); index++) {
                                        alistDelete.set(index, false);
                                    }
                                    // Reloaded without hidden or blocked users, with their last messages
                                    listChats = DataAccessManager.getChatsData();
                                    Chats.this.alistConversations.clear();
                                    // `remove(i--)` keeps the index on the element that shifted
                                    // into the removed slot; kept rows get their last message
                                    // appended in the same order.
                                    for (int i = 0; i < listChats.size(); i++)
                                        if (DataAccessManager.isUserHidden(listChats.get(i).get(0)) || DataAccessManager.isUserBlocked(listChats.get(i).get(0)))
                                            listChats.remove(i--);
                                        else
                                            Chats.this.alistConversations.add(DataAccessManager.getLastChatMessageData(listChats.get(i).get(0)));
                                    adapter.notifyDataSetChanged();
                                    deleteChat = "";
                                    // Asks the server to drop the archived conversations with a
                                    // progress indicator; the reply is handled under
                                    // "deleteArchiveMessage".
                                    CommunicationHandler.getInstance(Chats.this, getActivity()).callWsForDeleteChatArchive("deleteArchiveMessage", currentDeleteChat, "conversation").showProgress();
                                } else {
                                    SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.notselectedusers));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.cancel)), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Cancelling drops any names gathered so the next delete starts empty.
                            deleteChat = "";
                        }
                    });
                    builder.show();
                } else {
                    SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.notselectedusers));
                }
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    // Resets the unread counter, keyed by full JID, before opening the chat; a
                    // failure here is logged and navigation still happens.
                    ChatCounterSharedPreference.resetChatMessagesCounter(activity, listChats.get(position).get(0) + "@" + "xmpp-host.example");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Fragment fragment = new ChatMessages();
                Bundle bundle = new Bundle();
                bundle.putString("username", listChats.get(position).get(0));
                bundle.putString("fullname", listChats.get(position).get(1));
                // Tells the conversation screen it was opened from this list.
                bundle.putString("class", "chats");
                fragment.setArguments(bundle);
                // Added to the back stack, so going back restarts this fragment and reloads the
                // list.
                getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
            }
        });
    }

    /**
     * XMPP callbacks that this screen does not act on are left empty; only `receivedMessage` does
     * work.
     */
    @Override
    public void xmppFailure(String message) {

    }

    @Override
    public void xmppSuccess() {

    }

    /**
     * Dispatches web-service replies by method name: the profile reply rebuilds the rows and the
     * delete reply confirms and reloads.
     */
    @Override
    public void successCBwithMethod(String mMethod, String mResponse) {
        // The progress dialog is closed before parsing, so it also closes when parsing throws.
        MainApplicationActivity.clickAll();
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        try {
            if (mResponse != null) {
                JSONObject jsonObject = new JSONObject(mResponse);
                if (mMethod.equalsIgnoreCase("getUserProfilefromUsername")) {
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        // The local chats table is replaced wholesale by the server's profile
                        // list, then read back as the row source.
                        DataAccessManager.deleteAllChatsData();
                        JSONArray jsonArr = jsonObject.getJSONArray("response");
                        DataAccessManager.insertChatsData(jsonArr);
                        listChats = DataAccessManager.getChatsData();
                        // First pass fills the parallel lists for every row; the second pass
                        // removes hidden or blocked users from all three at the same index.
                        for (int i = 0; i < listChats.size(); i++) {
                            UserName.add(listChats.get(i).get(0));
                            alistConversations.add(DataAccessManager.getLastChatMessageData(listChats.get(i).get(0)));
                        }

                        // For example, with rows [a (hidden), b]: i=0 removes a, i becomes -1 then
                        // 0, and b is checked at index 0.
                        for (int i = 0; i < listChats.size(); i++) {
                            if (DataAccessManager.isUserHidden(listChats.get(i).get(0)) || DataAccessManager.isUserBlocked(listChats.get(i).get(0))) {
                                listChats.remove(i);
                                alistConversations.remove(i);
                                UserName.remove(i);
                                // Stay on this index, the next entry has shifted into it
                                i--;
                            }
                        }

                        // The alert is shown, but the adapter is still built, with zero rows.
                        if (listChats.size() == 0) {
                            SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.nochatsfound));
                        }
                        // Every reload clears all ticks, with one false per remaining row.
                        alistDelete = new ArrayList<>();
                        for (int i = 0; i < listChats.size(); i++) {
                            alistDelete.add(false);
                        }
                        if (getActivity() != null) {
                            // Created only while attached; the adapter reads the fragment's lists
                            // directly rather than its own items.
                            adapter = new CustomAdapter(getActivity(), R.layout.listitemchat);
                            list.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }

                } else if (mMethod.equalsIgnoreCase("deleteArchiveMessage")) {
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        System.out.println("Chats to delete :: " + currentDeleteChat);
                        // Uses the saved copy, because `deleteChat` was emptied when the request
                        // was sent.
                        array = currentDeleteChat.split(",");

                        for (int inner = 0; inner < array.length; inner++) {
                            System.out.println("user to delete chat :: " + array[inner].trim());
                            DataAccessManager.deleteSelectedChatMessageData(array[inner].trim() + "@" + "xmpp-host.example");
                        }

                        for (int index = 0; index < alistDelete.size(); index++) {
                            alistDelete.set(index, false);
                        }

                        // Reloaded as on a received message, so the last messages and the hidden
                        // or blocked filter match the remaining rows again.
                        initComponents(false);
                        currentDeleteChat = "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure, only the progress dialog is closed; local deletions already done stay done.
     */
    @Override
    public void failureCBwithMethod(String mMethod, String mError) {
        MainApplicationActivity.clickAll();
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void cacheCBwithMethod(String mMethod, String mResponse) {
    }

    @Override
    public void loginFailure(String message) {

    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void registerFailure(String message) {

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
     * Called from the XMPP side and switched to the UI thread; skipped when no network is
     * reachable, since the reload needs the server.
     */
    @Override
    public void receivedMessage() {
        if (NetworkReachability.isNetworkAvailable()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        initComponents(false);
                        // Re-attaches the heading and row listeners after the reload.
                        setActionListener();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    }

    /**
     * No items are passed to the `ArrayAdapter`; `getCount` and `getView` read `listChats`,
     * `alistConversations` and `alistDelete` from the fragment.
     */
    public class CustomAdapter extends ArrayAdapter<String> {
        public CustomAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return listChats.size();
        }

        /**
         * Caches a row's child views in the row's tag so recycled rows skip the `findViewById`
         * calls.
         */
        public class Holder {
            TextView tvName, tvChatCounter;
            EmojiconTextView tvLastMessage;
            CircleImageView ivProfileImage;
            CheckBox chk;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            try {

                if (convertView == null) {
                    holder = new Holder();
                    convertView = inflater.inflate(R.layout.listitemchat, parent, false);
                    holder.tvName = (TextView) convertView.findViewById(R.id.listitemchat_tv_option);
                    holder.tvLastMessage = (EmojiconTextView) convertView.findViewById(R.id.listitemchat_tv_lastmessage);
                    holder.ivProfileImage = (CircleImageView) convertView.findViewById(R.id.listitemchat_iv_optionimage);
                    holder.chk = (CheckBox) convertView.findViewById(R.id.listitemchat_chk);
                    holder.tvChatCounter = (TextView) convertView.findViewById(R.id.tvChatCounter);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }

                // The checkbox carries its row position as a string; `onClick` parses it to update
                // `alistDelete`. The tag and checked state are set on every bind because rows are
                // recycled.
                holder.chk.setTag("" + position);
                holder.chk.setOnClickListener(Chats.this);
                if (alistDelete.get(position) == true) {
                    holder.chk.setChecked(true);
                    // Records the last checked row drawn.
                    SelectedPosition = position;
                } else
                    holder.chk.setChecked(false);

                holder.tvName.setText(listChats.get(position).get(1));
                holder.ivProfileImage.setImageUrl("http://images.example/" + listChats.get(position).get(2), SmartApplication.getInstance().getImageLoader());
                //Setting last message
                if (position < alistConversations.size()) {
                    holder.tvLastMessage.setText(StringEscapeUtils.unescapeJava(alistConversations.get(position)));
                    System.out.println("Last Message of User ::::---" + alistConversations.get(position));

                    //Chat Message Counter.
                    try {
                        String counter = ChatCounterSharedPreference.getChatMessagesCounter(activity, listChats.get(position).get(0) + "@" + "xmpp-host.example");
                        // A counter of "0" hides the badge; `INVISIBLE` keeps its space in the
                        // layout.
                        if (counter.equalsIgnoreCase("0")) {
                            holder.tvChatCounter.setVisibility(View.INVISIBLE);
                        } else {
                            holder.tvChatCounter.setVisibility(View.VISIBLE);
                            holder.tvChatCounter.setText(counter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                holder.ivProfileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fragment = new ViewPublicProfile();
                        Bundle bundle = new Bundle();
                        bundle.putString("username", listChats.get(position).get(0));
                        // Hidden or blocked users open the profile with an extra flag.
                        if (DataAccessManager.isUserHidden(listChats.get(position).get(0)) || DataAccessManager.isUserBlocked(listChats.get(position).get(0)))
                            bundle.putBoolean("IsFromBlockUser", true);
                        fragment.setArguments(bundle);
                        getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Only the row checkboxes are handled; their tag is the row position.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.listitemchat_chk:
                if (((CheckBox) v).isChecked()) {
                    // The string tag is parsed back to the position; the tick mirrors the
                    // checkbox's new state.
                    alistDelete.set(Integer.parseInt("" + v.getTag()), true);
                } else {
                    alistDelete.set(Integer.parseInt("" + v.getTag()), false);
                }
                break;
        }
    }

    /**
     * Returns false while `alistDelete` is null, so tapping delete before the first profile reply
     * shows the "not selected" alert.
     */
    public boolean isCheckBoxChecked() {
        boolean checkBoxChecked = false;
        for (int i = 0; alistDelete != null && i < alistDelete.size(); i++) {
            if (alistDelete.get(i)) {
                checkBoxChecked = true;
                break;
            }
        }
        return checkBoxChecked;
    }


    /**
     * On a chat-message notification, refills `chatList` with usernames from the local chats table
     * on the UI thread; the visible rows are not redrawn here.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof ChatMessageObs) {
            // Skipped when detached, because `runOnUiThread` needs the activity.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chatList.clear();
                        List<List<String>> resultSet = DataAccessManager.getChatsData();
                        if (resultSet != null && resultSet.size() > 0) {
                            for (List<String> list : resultSet) {
                                chatList.add(list.get(0));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Reloads only `listChats` and redraws; `alistConversations` and `alistDelete` stay as they
     * were. `adapter` must already exist.
     */
    public void RefreshChat() {
        listChats = DataAccessManager.getChatsData();
        adapter.notifyDataSetChanged();
    }
}
