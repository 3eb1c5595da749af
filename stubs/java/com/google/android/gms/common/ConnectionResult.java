// Stand-in for Google Play services' ConnectionResult (not available from a registry): the app
// only names it as a callback parameter type (ContactUs).
package com.google.android.gms.common;

public class ConnectionResult {
}
