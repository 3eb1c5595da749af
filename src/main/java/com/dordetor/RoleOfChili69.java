/*
 * Shows an HTML text page that is fetched from a web service on each start. onStart uses
 * CommunicationHandler to request the CMS page named aboutus with a progress indicator, binds the
 * HtmlTextView and sets the heading. The handler reports back through this fragment's callbacks,
 * and the success callback renders the description field of the JSON reply.
 */
package com.dordetor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordetor.htmltextview.HtmlTextView;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.norratec.communicationHandler.CommunicationHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleOfChili69 extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack {

    View view;
    HtmlTextView tvAboutUs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.roleofchili69,container,false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initComponents();
        prepareView();
        setActionListener();
    }

    private void initComponents(){
        CommunicationHandler.getInstance(this,getActivity()).CallWSForPolicy("getCMSPages","pagename","aboutus").showProgress();
        tvAboutUs=(HtmlTextView)view.findViewById(R.id.aboutus_tv);
    }

    private void prepareView(){
        tvHeading.setText(getResources().getString(R.string.roleof));
    }

    private void setActionListener(){
    }

    @Override
    public void successCBwithMethod(String mMethod, String mResponse) {
        try {
            JSONObject response=new JSONObject(mResponse);
            // Only a status of success, in any letter case, updates the text; any other status
            // leaves it unchanged.
            if(response.getString("status").equalsIgnoreCase("success")){
                tvAboutUs.setHtmlFromString(response.getJSONObject("response").getString("description"),true);
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void failureCBwithMethod(String mMethod, String mError) {

    }

    @Override
    public void cacheCBwithMethod(String mMethod, String mResponse) {

    }
}
