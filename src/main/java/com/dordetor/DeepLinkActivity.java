/*
 * Handles an incoming link by blanking the stored login values and counters and deleting locally
 * cached user data through DataAccessManager. It then opens the sign-in screen or the splash
 * screen, depending on the link's host. An intent without a data URI closes the activity at once.
 */
package com.dordetor;

import android.content.Intent;
import android.os.Bundle;

import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;

public class DeepLinkActivity extends SmartSuperActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deep_link);

		Intent i = getIntent();

		// Opening this screen without a URI only closes it, so no stored data is touched.
		if (i == null || i.getData() == null) {

			finish();
			
		}else{

			// Both branches wipe the stored session; the link host decides the next screen.
			if ( i.getData().getHost().equalsIgnoreCase("launch-chili69")){

				// The host is compared ignoring case, so "LAUNCH-CHILI69" also leads to sign-in.
				// String values are set to "", autologin to "false" and counters to "0" rather
				// than removed.
				DataAccessManager.saveUserPassword(this, "");
				DataAccessManager.savemobileNumber(this, "");
				DataAccessManager.saveRememberPassword(this, "");
				DataAccessManager.saveAutologin(this,"false");
				DataAccessManager.saveDisplayName(this,"");
				DataAccessManager.saveAgeLocation(this,"");
				DataAccessManager.saveAuthToken(this,"");
				DataAccessManager.saveShowPasscodeScreen(this, "");
				DataAccessManager.saveWhoLikesYouCount(this,"0");
				DataAccessManager.saveMessagesCount(this,"0");
				DataAccessManager.savePrivateFolderAccessCount(this,"0");
				DataAccessManager.saveSeekDistance(this,"");
				DataAccessManager.savePrivateFolderAccessCount(this,"0");
				DataAccessManager.saveChatRequestCount(this,"0");
				// These calls take no context, unlike the save calls above, and clear each kind of
				// locally stored chat, user, profile and image data.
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

				// Calling finish after startActivity drops this activity from the back stack, so
				// Back from sign-in does not land here.
				Intent intent = new Intent(this,Signin.class);
				startActivity(intent);
				finish();

			}else{
				
				// Any other host runs the same reset.
				DataAccessManager.saveUserPassword(this, "");
				DataAccessManager.savemobileNumber(this, "");
				DataAccessManager.saveRememberPassword(this, "");
				DataAccessManager.saveAutologin(this,"false");
				DataAccessManager.saveDisplayName(this,"");
				DataAccessManager.saveAgeLocation(this,"");
				DataAccessManager.saveAuthToken(this,"");
				DataAccessManager.saveShowPasscodeScreen(this, "");
				DataAccessManager.saveWhoLikesYouCount(this,"0");
				DataAccessManager.saveMessagesCount(this,"0");
				DataAccessManager.savePrivateFolderAccessCount(this,"0");
				DataAccessManager.saveSeekDistance(this,"");
				DataAccessManager.savePrivateFolderAccessCount(this,"0");
				DataAccessManager.saveChatRequestCount(this,"0");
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

				// The splash screen instead of sign-in is the only difference from the branch
				// above.
				Intent intent = new Intent(this,SplashScreenActivity.class);
				startActivity(intent);
				finish();
			}
		}

	}
}
