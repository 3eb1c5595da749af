// Stand-in for Google Play services' LocationRequest (not available from a registry): the app
// only declares a field of this type (HotOrNot) and never builds one.
package com.google.android.gms.location;

public class LocationRequest {
}
