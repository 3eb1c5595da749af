package com.dordetor;

import android.util.Log;

/**
 * Error raised during social authentication, wrapping the exception that caused it.
 */
public class SocialAuthError extends Throwable {

	/** The serial version uid. */
	private static final long serialVersionUID = 1L;

	/** The inner exception that caused the social auth error. */
	private final Exception innerException;

	/**
	 * Instantiates a new social auth error.
	 *
	 * @param errorMessage
	 *            the error message
	 * @param innerException
	 *            the inner exception
	 */
	public SocialAuthError(String errorMessage, Exception innerException) {

		super(errorMessage);
		this.innerException = innerException;
		// innerException must not be null: its toString() is logged, so a null argument throws
		// NullPointerException during construction.
		Log.d("SocialAuthError", innerException.toString());
	}

	/**
	 * Returns the inner exception that caused the social auth error.
	 */
	public Exception getInnerException() {

		return innerException;
	}
}
