/*
 * Checks the verification code for the number passed in the "mobilenumber" extra; on success it
 * stores the number and opens Signup. A 60-second countdown labels the resend link with the
 * seconds left. Resend works only when the label equals the plain localized "resend" text, which
 * happens after the countdown finishes. Submitting a code cancels the countdown, leaving the label
 * frozen and resend blocked. The countdown starts again after an invalid code, a failed check or a
 * successful resend. Both server calls report back through successCBwithMethod or
 * failureCBwithMethod, keyed by method name. The continue and resend views are disabled while
 * their own request is out.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.customComponents.TextViewOpenSansRegular;
import com.dordetor.htmltextview.HtmlTextView;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationEnterPin extends SmartSuperActivity implements View.OnClickListener, CommunicationHandler.CommunicationHandlerCallBack  {

    Handler handler;
    ImageView ivBack;
    EditText edtPin;
    String mobileNumber;
    TextView tvResend, tv_verificationPin_continue, tvMobileNumber;
    int i;
    /**
     * One builder reused for the "tap here" line. It is rebuilt from localized strings on every
     * onResume.
     */
    SpannableStringBuilder sb;
    ClickableSpan spanClickHere;
    HtmlTextView tvTapHere;
    CountDownTimer countDownTimer;
    TextViewOpenSansRegular tv_contact_support;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.verificationenterpin);

        initComponent();
        prepareViews();
        setActionListner();


    }

    /**
     * Initialisation of View Components
     * */
    private void initComponent(){

        ivBack = (ImageView)findViewById(R.id.iv_back);

        handler = new Handler();
        sb = new SpannableStringBuilder();

        // Arrives formatted as shown on the previous screen, e.g. "(+44)712345". Parentheses and
        // "+" are stripped before each server call and before saving.
        mobileNumber = getIntent().getStringExtra("mobilenumber");

        tvResend = (TextView) findViewById(R.id.verificationenterpin_tv_resend);
        tvTapHere = (HtmlTextView) findViewById(R.id.verificationenterpin_tv_taphere);
        tvMobileNumber = (TextView) findViewById(R.id.verificationenterpin_tv_number);
        tv_contact_support = (TextViewOpenSansRegular)findViewById(R.id.tv_contact_support);
        edtPin = (EditText) findViewById(R.id.verificationenterpin_edt_pin);
        tv_verificationPin_continue = (TextView)findViewById(R.id.tv_verificationPin_continue);

        // Runs for 60000 ms in 1000 ms steps. The seconds come from integer division, so 59500 ms
        // left shows as "(59s)".
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.resend))+" ("+(millisUntilFinished/1000)+"s)");
            }

            @Override
            public void onFinish() {

                // This bare text is exactly what the resend tap compares against, so resend opens
                // up only once this runs.
                tvResend.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.resend)));
            }
        };

    }


    private void prepareViews() {
        tvMobileNumber.setText(mobileNumber);
        // Starts at once, since the previous screen has just had a code sent.
        countDownTimer.start();

        // Tapping the linked words closes this screen and returns to number entry, so the number
        // can be corrected.
        spanClickHere = new ClickableSpan() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();

        String opps = DataAccessManager.getLocalizedLang(
                getResources().getString((R.string.oops)));
        String clickhere = DataAccessManager.getLocalizedLang(
                getResources().getString((R.string.clickhere)));
        String tocorrect = DataAccessManager.getLocalizedLang(
                getResources().getString((R.string.tocorrect)));

        // Both text and spans are cleared so repeated resumes don't stack copies or spans.
        sb.clear();
        sb.clearSpans();

        sb.append(opps + " ");
        sb.append(clickhere);
        sb.append(" " + tocorrect);
        // The link covers only the middle phrase, starting after the first phrase and its space.
        // Example: "Oops" (4 chars) and "click here" (10) give the range 5 to 15. The same range
        // gets a foreground color.
        sb.setSpan(spanClickHere, opps.length() + 1, opps.length() + clickhere.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#D7011D")), opps.length() + 1, opps.length() + clickhere.length() + 1, 0);

        tvTapHere.setText(sb);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvTapHere.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Button Tap Listener
     * */
    private void setActionListner() {

        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        tv_verificationPin_continue.setOnClickListener(this);
        tvResend.setOnClickListener(this);
        tv_contact_support.setOnClickListener(this);
        tv_contact_support.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        edtPin.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // The continue view is shown only while the field holds at least one character.
                if (arg0.length() == 0) {
                    tv_verificationPin_continue.setVisibility(View.GONE);
                } else {
                    tv_verificationPin_continue.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_contact_support: {

                Intent intent = new Intent(VerificationEnterPin.this, ContactUs.class);
                startActivity(intent);
                overridePendingTransition(
                        R.anim.fadein,
                        R.anim.fadeout
                );
            }
            break;

            case R.id.tv_verificationPin_continue:
                // A blank code gets one alert and fewer than 4 characters gets another; "123" is
                // rejected, while "1234" is submitted. No upper length limit is checked here.
                if (isNull(edtPin.getText().toString().trim())) {
                    showAlert(VerificationEnterPin.this, getResources().getString(R.string.blankpin));
                } else if (edtPin.getText().toString().trim().length() < 4) {
                    showAlert(VerificationEnterPin.this, getResources().getString(R.string.verificationcodelength));
                } else {

                    // Cancelling leaves the label at its last "(Ns)" text, so the resend check
                    // fails until the countdown is restarted.
                    countDownTimer.cancel();
                    // Blocks duplicate submits; turned back on when the "checkVerificationCode"
                    // reply or failure arrives.
                    tv_verificationPin_continue.setEnabled(false);
                    // showProgress is called on the object the request call returns.
                    CommunicationHandler.getInstance(VerificationEnterPin.this, VerificationEnterPin.this).CallWSForCheckVerificationCode(
                            "checkVerificationCode",
                            mobileNumber.replace("(", "").replace(")", "").replace("+", ""),
                            edtPin.getText().toString().trim()).showProgress();
                }
                break;

            case R.id.verificationenterpin_tv_resend:
                // Resend only once the countdown has finished
                if (tvResend.getText().toString().trim().equalsIgnoreCase(DataAccessManager.getLocalizedLang(getResources().getString(R.string.resend)))) {
                    // Re-enabled together with a restart of the countdown when the resend reply
                    // reports success, and alone when it reports a failure or the request fails.
                    tvResend.setEnabled(false);
                    // Uses the dialing code that VerificationEnterNumber stored, alongside the
                    // stripped number.
                    String country_code = DataAccessManager.getCountryCode(getApplicationContext());
                    CommunicationHandler.getInstance(VerificationEnterPin.this, VerificationEnterPin.this).CallWSForVerificationCode("sendVerificationCode", mobileNumber.replace("(", "").replace(")", "").replace("+", ""), country_code);
                }
                break;

            default:
                break;

        }

    }

    /* Success Call Back */
    @Override
    public void successCBwithMethod(final String mMethod, final String mResponse) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (mResponse != null) {
                    if (mMethod.equalsIgnoreCase("checkVerificationCode")) {

                        // Turns continue back on for any non-null reply to the check, whether or
                        // not the code was accepted.
                        tv_verificationPin_continue.setEnabled(true);
                        JSONObject jsonObject;

                        try {
                            jsonObject = new JSONObject(mResponse);

                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                                // The number is saved without "(", ")" and "+", e.g. "44712345",
                                // before Signup opens.
                                DataAccessManager.savemobileNumber(VerificationEnterPin.this, mobileNumber.replace("(", "").replace(")", "").replace("+", ""));
                                Intent intent = new Intent(VerificationEnterPin.this, Signup.class);
                                startActivity(intent);
                                overridePendingTransition(
                                        R.anim.fadein,
                                        R.anim.fadeout
                                );

                            } else {
                                // For a rejected code, pressing OK empties the field, which also
                                // hides the continue view through the text watcher.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(VerificationEnterPin.this);
                                alertDialog.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.invalidverificationcode)));
                                alertDialog.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        edtPin.setText("");
                                        dialog.dismiss();
                                    }
                                });
                                alertDialog.show();
                                // The submit stopped the countdown; it runs again so that resend comes back.
                                countDownTimer.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if(mMethod.equalsIgnoreCase("sendVerificationCode")){

                        try {
                            JSONObject jsonObject = new JSONObject(mResponse);

                            // After a successful resend, the old code is cleared, the countdown
                            // restarts and resend is enabled again.
                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                                showAlert(VerificationEnterPin.this, getResources().getString(R.string.verificationcodesent));
                                edtPin.setText("");
                                countDownTimer.start();
                                tvResend.setEnabled(true);
                            } else {
                                // The "response" text is shown only when the reply has a
                                // "serverresponse" key. If "response" itself is missing, getString
                                // throws and the catch below handles it, skipping the re-enable on
                                // the next line.
                                if(jsonObject.has("serverresponse")){
                                    String responce = jsonObject.getString("response");
                                    if(responce != null && !responce.trim().equals(""))
                                        showAlert(VerificationEnterPin.this, responce);
                                }
                                tvResend.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                }
            }
        });

    }

    @Override
    public void cacheCBwithMethod(String mMethod, String mResponse) {}

    /* Failure Call Back: the request's control is given back; the countdown that the submit
     * stopped runs again so that resend comes back. */
    @Override
    public void failureCBwithMethod(String mMethod, String mError) {
        // Errors for other method names are ignored.
        if (mMethod.equalsIgnoreCase("checkVerificationCode")) {
            tv_verificationPin_continue.setEnabled(true);
            countDownTimer.start();
        } else if (mMethod.equalsIgnoreCase("sendVerificationCode")) {
            tvResend.setEnabled(true);
        }
    }

}
