package com.dordetor;

/**
 * Callback interface for results of social providers.
 *
 * @param <T>
 *            the type of the result
 */
public interface SocialAuthListener<T> {

	/**
	 * Called with the result of a provider.
	 *
	 * @param provider
	 *            the provider
	 * @param t
	 *            the result
	 */
	void onExecute(String provider, T t);

	/**
	 * Called when an error occurs.
	 *
	 * @param socialAuthError
	 *            the social auth error
	 */
	void onError(SocialAuthError socialAuthError);
}
