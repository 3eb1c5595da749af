/*
 * Screen with an intro pager that a timer turns by itself, a dot indicator tied to the pager, and
 * buttons to sign in or sign up. onCreate inflates the layout and must then run initComponents
 * before prepareView and setActionListener, because those two use the timer, pager, buttons and
 * indicator that initComponents creates. Timer ticks and user swipes both write currentPage, the
 * index the next tick shows. Both buttons first need a network. Sign-in also wipes stored session
 * data, then opens Signin and closes this screen. Sign-up opens number verification and keeps this
 * screen below it.
 */
package com.dordetor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.dordetor.reusables.SmartSuperActivity;
import com.dordetor.viewpager.CirclePageIndicator;
import com.dordetor.viewpager.LandingAdapter;
import com.dordetor.viewpager.PageIndicator;
import com.norratec.communicationHandler.DataAccessManager;
import com.norratec.webservice.NetworkReachability;

import java.util.Timer;
import java.util.TimerTask;

public class Landing extends SmartSuperActivity implements View.OnClickListener {
    ViewPager mPager;
    PageIndicator mIndicator;
    LandingAdapter mAdapter;
    Timer swipeTimer;
    /**
     * Index the next timer tick shows. Each tick shows it and then adds one, and a selected page
     * overwrites it.
     */
    int currentPage=0;
    Button btnSignIn,btnSignUp;
    String username,password,loginType="normal";
    Intent intent;
    Bundle savedInstanceState;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landing);
        this.savedInstanceState=savedInstanceState;
        initComponents();
        prepareView();
		setActionListener();
    }
    private void initComponents(){
        btnSignIn=(Button)findViewById(R.id.landing_btn_signin);
        btnSignUp=(Button)findViewById(R.id.landing_btn_signup);
        mAdapter = new LandingAdapter(getSupportFragmentManager());
        mPager = (ViewPager)findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);
        mPager.setEnabled(false);
        mIndicator = (CirclePageIndicator)findViewById(R.id.indicator);
        // Binding the indicator to the pager makes its dots follow the shown page. The page-change
        // listener is later set through the indicator, not directly on the pager.
        mIndicator.setViewPager(mPager);
        swipeTimer=new Timer();
        System.out.println("onCreate called");
    }
    private void prepareView(){
        // Auto-advance the intro pages, wrapping back to the first after the fourth
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run runs on the timer's own thread, so the page change is posted to
                // the UI thread. This also keeps every write to currentPage on that one thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks come every 2500 ms, starting at 2500 ms. They show pages 0, 1, 2
                        // and 3; the next tick finds currentPage at 4, resets it and shows 0
                        // again. The first tick shows page 0, which is normally already up, so the
                        // first visible move comes at 5000 ms.
                        if(currentPage==4)
                            currentPage=0;
                        // false jumps straight to the page without the sliding animation.
                        mPager.setCurrentItem(currentPage++, false);
                    }
                });
            }
        }, 2500, 2500);
    }
    private void setActionListener(){
    	btnSignIn.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // After a swipe to page 2, currentPage becomes 2. The next tick shows 2 again, and
                // only the tick after that moves on to 3.
                currentPage=position;
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }
    @Override
    public void onClick(View v) {
        // Neither button acts without a network; either one then falls through to the no-internet
        // alert.
        if(NetworkReachability.isNetworkAvailable()) {
            if (v == btnSignIn) {
                // Unless the remember-password value is "true" in any letter case, the saved
                // password, mobile number, flag and autologin are cleared. Otherwise they stay for
                // Signin to use.
                if (!DataAccessManager.getRememberPassword(this).equalsIgnoreCase("true")) {
                    DataAccessManager.saveUserPassword(this, "");
                    DataAccessManager.savemobileNumber(this, "");
                    DataAccessManager.saveRememberPassword(this, "");
                    DataAccessManager.saveAutologin(this, "false");
                }
                // Display and session values go back to empty strings and counters go back to "0".
                // The delete calls empty the stored lists, so Signin starts with nothing left from
                // an earlier session.
                DataAccessManager.saveDisplayName(this, "");
                DataAccessManager.saveAgeLocation(this, "");
                DataAccessManager.saveAuthToken(this, "");
                DataAccessManager.saveShowPasscodeScreen(this, "");
                DataAccessManager.saveWhoLikesYouCount(this, "0");
                DataAccessManager.saveMessagesCount(this, "0");
                DataAccessManager.savePrivateFolderAccessCount(this, "0");
                DataAccessManager.saveSeekDistance(this, "");
                DataAccessManager.savePrivateFolderAccessCount(this, "0");
                DataAccessManager.saveChatRequestCount(this, "0");
                DataAccessManager.saveChatTotalCount(this, "0");
                DataAccessManager.deletePeopleNearMe();
                DataAccessManager.deleteAllChatsData();
                DataAccessManager.deleteBlockedUser();
                DataAccessManager.deleteHiddenUser();
                DataAccessManager.deleteXMPPData();
                DataAccessManager.deleteEditProfileData();
                DataAccessManager.deleteAlbumImages();
                DataAccessManager.deleteMessagesData();
                DataAccessManager.deleteMessagesFromChili69();
                DataAccessManager.deleteVisitors();
                DataAccessManager.deleteFilterData();
                DataAccessManager.deletePrivacySettings();
                DataAccessManager.deleteInstagramImages();

                intent = new Intent(this, Signin.class);
                startActivity(intent);
                // finish drops this screen, so back from Signin does not return here, and
                // onDestroy then stops the timer. The sign-up branch below keeps this screen open
                // under the new one.
                finish();
                // Called after startActivity so that the fade pair replaces the default
                // transition.
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            } else if (v == btnSignUp) {
                intent = new Intent(this, VerificationEnterNumber.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        }else{
            noInternet();
        }
    }
    public void noInternet(){
        showAlert(this, (getResources().getString(R.string.nointernet)));
    }
    @Override
    protected void onDestroy() {
        // The pages stop turning with the screen, not after it is gone.
        swipeTimer.cancel();
        super.onDestroy();
    }
}
