/*
 * Support-contact screen that prefills the sender's name and email from a web call and sends a
 * feedback form to the server. Each `onStart` looks up the fields, sets the heading, attaches the
 * submit handler and requests the prefill as "contactProcess". The prefill can overwrite the name
 * and email typed since the last start. Both web calls answer through `successCBwithMethod`, which
 * uses the method name to tell the prefill from the "feedbackDetail" submit reply.
 */
package com.dordetor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactSupport extends BackButtonSuperFragment implements CommunicationHandler.CommunicationHandlerCallBack {
    View view;
    private Button btnSubmit;
    EditText edtFirstName, edtEmail, edtDescription, edtSubject;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.view = inflater.inflate(R.layout.contactsupport, container, false);
        // Adjust-resize shrinks the window when the keyboard opens, so the lower fields and the
        // button stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initComponents();
        prepareView();
        setActionListener();
        fillForm();
    }

    private void fillForm() {
        CommunicationHandler.getInstance(this, getActivity()).CallWSForFillFeedback("contactProcess").showProgress();
    }

    private void initComponents() {
        edtFirstName = (EditText) view.findViewById(R.id.feedback_edt_firstname);
        edtFirstName.setHintTextColor(Color.parseColor("#FFFFFF"));
        edtEmail = (EditText) view.findViewById(R.id.feedback_edt_email);
        edtEmail.setHintTextColor(Color.parseColor("#FFFFFF"));
        edtDescription = (EditText) view.findViewById(R.id.feedback_edt_description);
        edtDescription.setHintTextColor(Color.parseColor("#FFFFFF"));
        edtSubject = (EditText) view.findViewById(R.id.feedback_edt_subject);
        edtSubject.setHintTextColor(Color.parseColor("#FFFFFF"));
        btnSubmit = (Button) view.findViewById(R.id.feedback_btn_signup);

    }

    private void prepareView() {
        // `tvHeading` comes from the superclass.
        tvHeading.setText(getResources().getString(R.string.contactsupport));
    }

    private void setActionListener() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String strFirstName = edtFirstName.getText().toString().trim();
                String strEmail = edtEmail.getText().toString().trim();
                String strDescription = edtDescription.getText().toString().trim();
                String strSubject = edtSubject.getText().toString().trim();
                // Only the first failing check shows an alert. When all four fields are empty, one
                // generic message is shown; otherwise the order is name, subject, email, email
                // format, then description. For example, a name with an empty subject and a bad
                // email shows only the subject alert.
                if (strFirstName.equalsIgnoreCase("") && strEmail.equalsIgnoreCase("")
                        && strDescription.equalsIgnoreCase("") && strSubject.equalsIgnoreCase("")) {
                    SmartSuperActivity.showAlert(getActivity(),
                            getResources().getString(R.string.feedbackcannotbeempty));
                } else if (strFirstName.equalsIgnoreCase("")) {
                    SmartSuperActivity.showAlert(getActivity(),
                            getResources().getString(R.string.insertusername));
                } else if (SmartSuperActivity.isNull(strSubject)) {
                    SmartSuperActivity.showAlert(getActivity(),
                            getResources().getString(R.string.insertsubject));
                } else if (strEmail.equalsIgnoreCase("")) {
                    SmartSuperActivity.showAlert(getActivity(),
                            getResources().getString(R.string.insertuseremail));
                } else if (!SmartSuperActivity.isEmailValid(strEmail)) {
                    SmartSuperActivity.showAlert(getActivity(),
                            getResources().getString(R.string.insertvaliduseremail));
                } else if (SmartSuperActivity.isNull(strDescription)) {
                    SmartSuperActivity.showAlert(getActivity(),
                            getResources().getString(R.string.insertfeedbackdescription));
                } else {
                    // Sends the trimmed values; the reply comes back to `successCBwithMethod`
                    // under "feedbackDetail".
                    CommunicationHandler.getInstance(ContactSupport.this, getActivity())
                            .CallWSForSendFeedback(
                                    "feedbackDetail",
                                    strFirstName,
                                    strEmail,
                                    strSubject,
                                    strDescription).showProgress();
                }
            }
        });
    }

    @Override
    public void successCBwithMethod(String mMethod, String mResponse) {
        // A null response is ignored for both methods.
        if (mResponse != null) {
            if (mMethod.equalsIgnoreCase("feedbackDetail")) {

                try {
                    JSONObject mResponseObj = new JSONObject(mResponse);
                    // Only status "success" shows the alert and clears the form. Any other status
                    // leaves the fields unchanged, and a missing status throws a `JSONException`
                    // that is caught.
                    if (mResponseObj.getString("status").equalsIgnoreCase("success")) {
                        SmartSuperActivity.showAlert(getActivity(),
                                getResources().getString(R.string.feedbacksentsuccessfully));
                        edtFirstName.setText("");
                        edtFirstName.requestFocus();
                        edtEmail.setText("");
                        edtDescription.setText("");
                        edtSubject.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (mMethod.equalsIgnoreCase("contactProcess")) {
                try {
                    JSONObject obj = new JSONObject(mResponse);
                    // Converting "response" to text and parsing it again accepts either a nested
                    // object or a string that holds JSON.
                    JSONObject map = new JSONObject(obj.get("response").toString());

                    // Concatenation turns a JSON null into the text "null"; a missing key throws a
                    // `JSONException` that is caught.
                    edtFirstName.setText("" + map.get("name"));
                    edtEmail.setText("" + map.get("email"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Failures and cached responses are ignored, so a failed submit shows no message here.
     */
    @Override
    public void failureCBwithMethod(String mMethod, String mError) {
    }

    @Override
    public void cacheCBwithMethod(String mMethod, String mResponse) {
    }

}
