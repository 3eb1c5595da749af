package com.dordetor.reusables;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One web service request, handed to WebIntentService as an Intent extra.
 */
public class RequestParams implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap<String, String> headers = new HashMap<String, String>();
	private int method;
	private String url;
	private String methodName;
	private String contentType;
	private byte[] contentBody;

	public HashMap<String, String> getHeaders() {
		return headers;
	}

	/**
	 * The map is copied, because the caller keeps changing its own map for later requests.
	 */
	public void setHeaders(HashMap<String, String> headers) {
		this.headers = new HashMap<String, String>(headers);
	}

	/**
	 * One of com.android.volley.Request.Method.
	 */
	public int getMethod() {
		return method;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public byte[] getContentBody() {
		return contentBody;
	}

	public void setContentBody(byte[] contentBody) {
		this.contentBody = contentBody;
	}
}
