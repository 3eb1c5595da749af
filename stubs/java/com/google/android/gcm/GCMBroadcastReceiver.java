// Stand-in for the GCM client library's GCMBroadcastReceiver (gcm.jar, not available from a
// registry): the manifest's receiver of GCM's RECEIVE and REGISTRATION broadcasts. It hands each
// one, extras and all, to the app's <package>.GCMIntentService, which dispatches it.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		context.startService(new Intent(intent).setClassName(context, context.getPackageName() + ".GCMIntentService"));
	}
}
