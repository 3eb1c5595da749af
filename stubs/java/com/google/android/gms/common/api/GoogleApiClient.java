// Stand-in for Google Play services' GoogleApiClient (not available from a registry): the app
// only declares a field of this type (HotOrNot) and never builds one.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
