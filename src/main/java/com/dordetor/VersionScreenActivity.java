/*
 * Holds the version layout for a fixed delay and then hands off to the next screen. Two
 * java.util.Timer tasks are chained. The first fires after 3000 ms on a timer thread and posts to
 * the UI thread. The UI thread then schedules a second task 200 ms later, which runs on its own
 * timer thread. That task reads the stored passcode flag, starts the chosen activity and finishes
 * this one, so Back does not come back here.
 */
package com.dordetor;

import android.content.Intent;
import android.os.Bundle;

import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the version layout, then after about 3.2 s, unless the user has left it, opens
 * SplashScreenActivity when the passcode flag is empty or "0", and PassCode otherwise.
 */
public class VersionScreenActivity extends SmartSuperActivity{
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.versionscreen);
        
        TimerTask delaytask =  new TimerTask() {
            
            @Override
            public void run() {
                
                // Moves to the UI thread before scheduling the second delay.
                runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        
                        TimerTask delaytask = new TimerTask() {
                            
                            @Override
                            public void run() {
                                // Left (Back) before the delay ended: nothing opens.
                                if (isFinishing())
                                    return;
                                // The flag is compared case-insensitively against "" and "0"; any
                                // other value leads to PassCode.
                                if (DataAccessManager.getShowPasscodeScreen(getApplicationContext()).equalsIgnoreCase("") 
                                        || DataAccessManager.getShowPasscodeScreen(getApplicationContext()).equalsIgnoreCase("0")) 
                                {
                                    
                                    startActivity(new Intent(VersionScreenActivity.this, SplashScreenActivity.class));
                                    finish();
                                    
                                }
                                else {
                                    // Password protection is on: PassCode logs in (or opens FakeApp).
                                    startActivity(new Intent(VersionScreenActivity.this, PassCode.class));
                                    finish();
                                }
                            }
                        };
                        
                        // A new Timer is created for each delay. Together the two delays give
                        // about 3.2 s before anything opens.
                        new Timer().schedule(delaytask, 200);
                    }
                });
                
                
            }
        };
        
        new Timer().schedule(delaytask, 3000);
    }
}
