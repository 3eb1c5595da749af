/*
 * Receives broadcasts but handles none: onReceive ignores its context and intent.
 */
package com.dordetor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent){
    }

}
