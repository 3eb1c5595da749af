// Stand-in for the Google Play in-app billing helper (Inventory of Google's sample code, not
// available from a registry): what the user owns. Here that is nothing: the app only receives it
// as a parameter and reads nothing from it.
package com.dordetor.inapp.util;

public class Inventory {

	Inventory() {
	}
}
