package com.dordetor.reusables;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application object. It owns the local database, the Volley queue and image loader, and the
 * observables shared by the screens, the XMPP listener and the push service.
 */
public class SmartApplication extends Application {

	/**
	 * Set in onCreate, before any activity or service runs.
	 */
	public static SmartApplication REF_SMART_APPLICATION;
	public static boolean isLoggedIn = false;

	private DataHelper mDataHelper;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;
	private NotifCounterObs mNotifCounterObs = new NotifCounterObs();
	private PopupMessage mPopupMessage = new PopupMessage();
	private UserBlockedObs mUserBlockedObs = new UserBlockedObs();
	private ChatMessageObs mChatMessageObs = new ChatMessageObs();
	// Activities of the app that are started and not yet stopped.
	private int visibleActivities = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		REF_SMART_APPLICATION = this;
		mDataHelper = new DataHelper(this);
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

			@Override
			public void onActivityStarted(Activity activity) {
				visibleActivities++;
			}

			@Override
			public void onActivityStopped(Activity activity) {
				visibleActivities--;
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}

	public static SmartApplication getInstance() {
		return REF_SMART_APPLICATION;
	}

	/**
	 * True while an activity of the app is visible. The next activity starts before the previous
	 * one stops, so this stays true while moving between screens.
	 */
	public boolean isInForeground() {
		return visibleActivities > 0;
	}

	public DataHelper getDataHelper() {
		return mDataHelper;
	}

	public synchronized RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}

	/**
	 * Images are kept in memory, up to an eighth of the heap (sizes in kilobytes).
	 */
	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
					(int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {

				@Override
				protected int sizeOf(String key, Bitmap bitmap) {
					return bitmap.getByteCount() / 1024;
				}
			};
			mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {

				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return mImageLoader;
	}

	public NotifCounterObs getmNotifCounterObs() {
		return mNotifCounterObs;
	}

	public PopupMessage getObserver() {
		return mPopupMessage;
	}

	public UserBlockedObs getmUserBlockedObs() {
		return mUserBlockedObs;
	}

	public ChatMessageObs getChatMessageObserver() {
		return mChatMessageObs;
	}
}
