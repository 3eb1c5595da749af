package com.dordetor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.google.android.gcm.GCMBaseIntentService;
import com.norratec.communicationHandler.DataAccessManager;

/*Receives notification even if Application is in background*/
public class GCMIntentService extends GCMBaseIntentService
{
	
	/**
	 * Static so the static generateNotification can read it. It is refreshed from the app's
	 * foreground state on every message and decides which screen a tapped notification opens.
	 */
	static boolean isInForeground=false;

	// Constructor
	public GCMIntentService()
	{
		super("YOUR_GCM_SENDER_ID");
	}

	/**
	 * Method called on device registered
	 * */
	@Override
	protected void onRegistered(Context context, String registrationId)
	{
		// The registration id is saved through DataAccessManager for later use.
		DataAccessManager.setGcmId(getApplicationContext(), registrationId);
		CommonUtilities.displayMessage(context, "Your device registred with GCM");
	}

	/**
	 * Method called on device un registred
	 * */
	@Override
	protected void onUnregistered(Context context, String registrationId)
	{
		Log.e("GCMBaseIntentService", "Device unregistered");
		CommonUtilities.displayMessage(context, "GCM unregistered");
	}

	/**
	 * Method called on receiving a new message
	 * */
	@Override
	protected void onMessage(Context context, Intent intent)
	{     
		Log.e("AAABBB", "Received messa ge");	
		System.out.println("AAABBB Received message");
		SmartApplication app=(SmartApplication)context.getApplicationContext();
		if(app.isInForeground()){
			isInForeground=true;
		}else{
			isInForeground=false;
		}
		Bundle b = intent.getExtras();
		Log.i("messagegot",b.toString());
        String msg = b.getString("message"); // catches the message send from server 
	    Log.i("messagegot", String.valueOf(msg)); // a counter-only push has no message
		 try{
		// A non-empty "type" posts just the pushed message and skips the counter keys. The checks
		// for the new-message text and "block_hide", and the menu refresh, run in both cases.
		if(b.containsKey("type")&& !b.getString("type").equalsIgnoreCase(""))
		{ // catches the message send from server 
			 // Safe mode "1" suppresses status-bar notifications throughout this method.
			 if(!b.getString("type").equalsIgnoreCase("") && !DataAccessManager.getSafeMode(context).equalsIgnoreCase("1"))
			    {
				    
			    	generateNotification(context, b.getString("message"),"main"); // will genarate the notification to display message in Notification bar
			    	
			    	
			    }
		
		}
		else{
			
			// Counts are compared as strings with the stored value. The new value is saved before
			// notifying, so a repeated push with the same count is ignored.
			if(b.containsKey("messages")&& !b.getString("messages").equalsIgnoreCase(DataAccessManager.getMessagesCount(context))) // catches the message send from server 
			{
			    DataAccessManager.saveMessagesCount(context, b.getString("messages"));
			    SmartApplication.REF_SMART_APPLICATION.getmNotifCounterObs().setCounterName("messages");
			    // Safe mode hides only the notification. The count is still saved and the chat
			    // sound still plays.
			    if(!DataAccessManager.getSafeMode(context).equalsIgnoreCase("1"))
			    {
			    	generateNotification(context, getString(R.string.youhavereceivedchat),"chat"); // will genarate the notification to display message in Notification bar
			    }
			    try{
			    	System.out.println("AAAAACCCCC :");
			    	SmartSuperActivity.playSoundForChatMessages();
			    }
				catch (Exception e) {
				e.printStackTrace();
				
				}
			}
			// "other" must be exactly "1"; in safe mode neither the sound nor the notification is
			// produced.
			if(b.containsKey("other")&& b.getString("other").equalsIgnoreCase("1") && !DataAccessManager.getSafeMode(context).equalsIgnoreCase("1")) // catches the message send from server 
			{
			
				try{
		    		SmartSuperActivity.playSound();
		    	}
				catch (Exception e) {
				e.printStackTrace();
				
				}
		    	generateNotification(context, b.getString("message"),"main"); // will genarate the notification to display message in Notification bar
			}
			if(b.containsKey("private_access")&& !b.getString("private_access").equalsIgnoreCase(DataAccessManager.getPrivateFolderAccessCount(context))) // catches the message send from server 
			{
				try{
				    DataAccessManager.savePrivateFolderAccessCount(context, b.getString("private_access"));
				    SmartApplication.REF_SMART_APPLICATION.getmNotifCounterObs().setCounterName("Private Photo Access");
				    // A "current_user" of "1" suppresses the notification, but the count is still
				    // saved and the counter observer updated.
				    if(!DataAccessManager.getSafeMode(context).equalsIgnoreCase("1") && !b.getString("current_user").equalsIgnoreCase("1"))
				    	generateNotification(context, context.getString(R.string.new_private_req),"private_access"); // will genarate the notification to display message in Notification bar
				    
			}
				catch (Exception e) {
					e.printStackTrace();
					
				}
			}
			if(b.containsKey("who_likes")&& !b.getString("who_likes").equalsIgnoreCase(DataAccessManager.getWhoLikesYouCount(context))) // catches the message send from server 
			{
				try{
				    DataAccessManager.saveWhoLikesYouCount(context, b.getString("who_likes"));
				    SmartApplication.REF_SMART_APPLICATION.getmNotifCounterObs().setCounterName("who_likes");
				    if(!DataAccessManager.getSafeMode(context).equalsIgnoreCase("1") && !b.getString("current_user").equalsIgnoreCase("1"))
					    
				    	generateNotification(context, context.getString(R.string.wholikedyou),"who_likes"); // will genarate the notification to display message in Notification bar
			}
				catch (Exception e) {
				e.printStackTrace();
				
				}
			}
			// Matched exactly and case-sensitively against the server's text.
			if(b.containsKey("message")&& b.getString("message").equals("You got a match."))
			{ // catches the message send from server 
			{
				try{
		    		SmartSuperActivity.playSound();
		    	}
				catch (Exception e) {
				e.printStackTrace();
				
				}
				
			}
				
				// Sets the in-app popup text whether or not safe mode allows the notification.
				SmartApplication.REF_SMART_APPLICATION.getObserver().setPopupMsg(getString(R.string.you_got_match));
				if(!DataAccessManager.getSafeMode(context).equalsIgnoreCase("1"))
				{
					generateNotification(context, getString(R.string.you_got_match),"you_got_match"); // will genarate the notification to display message in Notification bar
				}
			   
				
			}
		}
		
			
			
			if(b.containsKey("message") && b.getString("message").equals("You have a new message from chili69")){
				try{
		    		SmartSuperActivity.playSound();
		    	}
				catch (Exception e) {
				e.printStackTrace();
				
				}

					SmartApplication.REF_SMART_APPLICATION.getObserver().setPopupMsg(context.getString(R.string.you_have_mess_from_chili));
				
				if(!DataAccessManager.getSafeMode(context).equalsIgnoreCase("1"))
				{
							generateNotification(context,context.getString(R.string.you_have_mess_from_chili),"main"); // will genarate the notification to display message in Notification bar

				}
			}
			
			
			// Only flags the blocked state. No notification is shown.
			if(b.containsKey("message") && b.getString("message").equals("block_hide"))
			{
				SmartApplication.REF_SMART_APPLICATION.getmUserBlockedObs().setBlocked(true);	
			}
	
		   
			// Caught on its own so a failed menu refresh doesn't skip anything else in this
			// method.
			try{ 
				SlideMenu.RefreshMainSubNoti();
				MenuButtonSuperFragment.RefreshNoti();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
	
		    }
		 
		 
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }

	}

	/**
	 * Method called on receiving a deleted message
	 * */
	@Override
	protected void onDeletedMessages(Context context, int total)
	{
		Log.e("GCMBaseIntentService", "Received deleted messages notification");
		String message = "GCMDELETED";
		CommonUtilities.displayMessage(context, message);
	}

	/**
	 * Method called on Error
	 * */
	@Override
	public void onError(Context context, String errorId)
	{
		Log.e("GCMBaseIntentService", "Received error: " + errorId);
		CommonUtilities.displayMessage(context, "GCM ERROR");
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId)
	{
		Log.e("GCMBaseIntentService", "Received recoverable error: " + errorId);
		CommonUtilities.displayMessage(context, "RECOVERABLE ERROR");
		return super.onRecoverableError(context, errorId);
	}

	/****************** this function will create the notification to be shown on the top *************************************/
	public static void generateNotification(Context context, String message,String key)
	{
		// The message is localized before display.
		message  = DataAccessManager.getLocalizedLang(message);
		
		int icon = R.drawable.ic_launcher;  // provide icon in here.
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Notification notification = new Notification(icon, message, when);

		String title = context.getString(R.string.app_name);
		
		// In the background, a tap opens Signin. In the foreground, it opens
		// MainApplicationActivity redirected to "nearby". Both clear the existing task.
		if(!isInForeground){
			/****For Background Signin Screen******/
			

			Intent notificationIntent = new Intent(context, Signin.class);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			PendingIntent intent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);
			notification.setLatestEventInfo(context, title, message, intent);
	
			notification.flags |= Notification.FLAG_AUTO_CANCEL;  // dismiss the notification when it is tapped
			// Every notification uses id 0, so each new one replaces the one before.
			notificationManager.notify(0, notification);
			
			
			
			
	try
			{
		Log.i("before","tring");
		//Play notification sound
		Uri soundUri=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone ringtone=RingtoneManager.getRingtone(context, soundUri);
		ringtone.play();
		    Log.i("after","tring");
			}
			catch(Exception e)
			{
				Log.i("exception","tring");
				e.printStackTrace();
			
			}
		}
		
		
		else{
		
		/****For Foreground Nearby Screen******/
			
			Intent notificationIntent = new Intent(context, MainApplicationActivity.class);
			notificationIntent.putExtra("key_redirect", "nearby");
			notificationIntent.putExtra("class", "signin");
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			PendingIntent intent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);
		
			notification.setLatestEventInfo(context, title, message, intent);
	
			notification.flags |= Notification.FLAG_AUTO_CANCEL;  // dismiss the notification when it is tapped
			notificationManager.notify(0, notification);
			
			
			try
			{
		Log.i("before","tring");
		//Play notification sound
		Uri soundUri=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone ringtone=RingtoneManager.getRingtone(context, soundUri);
		ringtone.play();
		    Log.i("after","tring");
			}
			catch(Exception e)
			{
				Log.i("exception","tring");
				e.printStackTrace();
			
			}
			}	
	}

	
	
	/**
	 * Returns the login flag, not the foreground state used above.
	 */
	public boolean isAppRunning(){
		return SmartApplication.isLoggedIn;
		
	}
	
	
	}
