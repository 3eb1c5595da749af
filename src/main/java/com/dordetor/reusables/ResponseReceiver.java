package com.dordetor.reusables;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Receives the result of WebIntentService on the Handler's thread and passes it to the listener.
 */
public class ResponseReceiver extends ResultReceiver {

	private Listener mListener;

	public interface Listener {

		public void onReceiveResult(int resultCode, Bundle resultData);

	}

	public ResponseReceiver(Handler handler) {
		super(handler);
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		if (mListener != null) {
			mListener.onReceiveResult(resultCode, resultData);
		}
	}
}
