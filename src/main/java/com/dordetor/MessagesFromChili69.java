/*
 * Shows messages fetched from the web service as a list in a fragment. onStart shows a blocking
 * progress dialog and sends the getMessageFromChili request. successCBwithMethod then replaces the
 * stored messages with the response, reads them back into alist and attaches a CustomAdapter that
 * reads alist directly. Tapping a row opens MessageFromChili69Details with that row's title and
 * body. alist is shared by the adapter and the click listener, and stays null until a successful
 * response arrives.
 */
package com.dordetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.htmltextview.HtmlTextView;
import com.dordetor.reusables.Const;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessagesFromChili69 extends MenuButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack{
	
	LayoutInflater inflater;
	ListView list;
	ProgressDialog progress;
	CustomAdapter adapter;
	/**
	 * Rows read back from storage: index 0 of each row is the title and index 1 the HTML
	 * description, in the list and in the details screen.
	 */
	List<List<String>> alist;
	View view;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.messagefromchili69, container, false);
		return view;
	}
	@Override
	public void onStart() {
		// Runs on every start, so each return to this fragment shows the dialog again and fetches
		// the messages again.
		super.onStart();
		initComponent();
		prepareView();
		setActionListener();
	}
	private void initComponent(){
		inflater=getActivity().getLayoutInflater();
		progress=new ProgressDialog(getActivity());
		progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
		progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
		// The user cannot cancel the dialog; only successCBwithMethod or failureCBwithMethod
		// dismisses it.
		progress.setCancelable(false);
		progress.setIndeterminate(true);
		progress.show();
		CommunicationHandler.getInstance(MessagesFromChili69.this, getActivity()).callWsForGetMessageFromChili69();
		list=(ListView)view.findViewById(R.id.messagesfromchili69_list);
	}
	private void prepareView(){
		tvHeading.setText(getResources().getString(R.string.messagesfromchili69));
	}
	private void setActionListener(){
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Fragment frag=new MessageFromChili69Details();
				Bundle bundle=new Bundle();
				// Position maps straight into alist because getCount returns alist.size(), so rows
				// and entries line up one to one.
				bundle.putString("heading", alist.get(position).get(0));
				bundle.putString("detail", alist.get(position).get(1));
				frag.setArguments(bundle);
				// The back stack entry lets Back return to this list.
				getFragmentManager().beginTransaction().replace(R.id.content_frame, frag).addToBackStack(null).commit();
			}
		});
	}
	/**
	 * Built without items. getCount and getView are overridden to read alist, so the
	 * ArrayAdapter's own storage stays empty and alist must be set before the adapter is attached.
	 */
	public class CustomAdapter extends ArrayAdapter<String>{
		public CustomAdapter(Context context, int resource) {
			super(context, resource);
		}
		@Override
		public int getCount() {
			return alist.size();
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// A new row is inflated once and its two views are cached in the tag; a recycled row
			// reuses them without findViewById.
			if(convertView==null){
				holder=new Holder();
				convertView=inflater.inflate(R.layout.listitemmessagefromchili69, parent,false);
				holder.tvTitle=(TextView)convertView.findViewById(R.id.listitemmessagesfromchili69_tv_messagetitle);
				holder.tvDescription=(HtmlTextView)convertView.findViewById(R.id.listitemmessagesfromchili69_tv_messagedescription);
				convertView.setTag(holder);
			}else{
				holder=(Holder)convertView.getTag();
			}
			holder.tvTitle.setText(alist.get(position).get(0));
			holder.tvDescription.setHtmlFromString(alist.get(position).get(1), true);
			return convertView;
		}
	}
	public class Holder{
		TextView tvTitle;
		HtmlTextView tvDescription;
	}
	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		if(mResponse!=null){
			if(mMethod.equalsIgnoreCase("getMessageFromChili")){
				progress.dismiss();
				try{
					JSONObject jobj=new JSONObject(mResponse);
					String status=jobj.getString("status");
					if(status.equalsIgnoreCase("success")){
						Const.isMessageFromChili69=true;
						// Old rows are deleted before the loop, so the stored list is replaced,
						// not merged; if parsing throws partway, only the rows inserted so far
						// remain.
						DataAccessManager.deleteMessagesFromChili69();
						JSONArray jArr=jobj.getJSONArray("response");
						for(int count=0;count<jArr.length();count++){
							JSONObject jobjMessage=jArr.getJSONObject(count);
							String msgcategoryid=jobjMessage.getString("msg_category_id");
							String msgCat="";
							// Maps the category id to the label stored with the message: "2"
							// stores "Offers", and an id outside 1 to 4 stores an empty string.
							switch (msgcategoryid) {
							case "1":
								msgCat="Promotions";
								break;
							case "2":
								msgCat="Offers";
								break;
							case "3":
								msgCat="Newsletters";
								break;
							case "4":
								msgCat="Subscription";
								break;
							default:
								break;
							}
							
							DataAccessManager.insertMessagesFromChili69(jobjMessage.getString("title"), 
																		  jobjMessage.getString("description"),
																		msgCat);
						}
						// The list comes from storage, not from the parsed JSON, so it shows what
						// insertMessagesFromChili69 saved.
						alist=DataAccessManager.getMessagesFromChili69();
						adapter=new CustomAdapter(getActivity(), R.layout.listitemmessagefromchili69);
						list.setAdapter(adapter);
					}else{
						// Any status other than success shows the no-messages alert, and the list
						// gets no adapter.
						SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.curr_no_messages));
					}
				}catch(Exception ex){
					ex.printStackTrace();
				}
				
			}
		}
	}
	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		progress.dismiss();
	}
	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {
		
	}
}
