package com.dordetor;

/**
 * The private album of the user in the "username" argument: the public album screen working on
 * the "private" prototype, so ViewImage opens without set-as-profile.
 */
public class PrivateImages extends PublicImages {

	public PrivateImages() {
		prototype = "private";
	}
}
