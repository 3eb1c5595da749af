package com.dordetor;

import android.content.Context;
import android.content.Intent;

/**
 * Constants and a helper for broadcasting a message to display.
 */
public final class CommonUtilities {

    
    /**
     * Intent used to display a message in the screen.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "com.dordetor.DISPLAY_MESSAGE";
    
    /**
     * Intent's extra that contains the message to be displayed.
     */
    static final String EXTRA_MESSAGE = "message";
    
    
    /**
     * Notifies UI to display a message.
     * 
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        // Any receiver registered for DISPLAY_MESSAGE_ACTION gets the text under the extra
        // "message".
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
    
    /**
     *  TAG used in Log Cat
     */
    
    static final String TAG = "Chili69 GCM";
}
