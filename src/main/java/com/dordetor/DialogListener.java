/*
 * Callback contract for a dialog flow: completion with values, error, cancel or back.
 */
package com.dordetor;

import android.os.Bundle;

public interface DialogListener {
	
    public void onComplete(Bundle values);
    
    public void onError(SocialAuthError error);
    
    public void onCancel();
    
    public void onBack();
    
}
