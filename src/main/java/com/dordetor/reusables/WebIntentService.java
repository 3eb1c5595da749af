package com.dordetor.reusables;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Performs one web service request per Intent through the application's Volley queue and answers
 * through the ResultReceiver in extra "rec": code 200 with "method" and "response", any other code
 * with "method" and "error".
 */
public class WebIntentService extends IntentService {

	public WebIntentService() {
		super("WebIntentService");
	}

	/**
	 * Runs on the service's worker thread, which waits here until Volley has delivered the
	 * answer on the main thread.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		ResultReceiver receiver = intent.getParcelableExtra("rec");
		RequestParams params = (RequestParams) intent.getSerializableExtra("params");
		Bundle resultData = new Bundle();
		resultData.putString("method", params.getMethodName());

		RequestFuture<NetworkResponse> future = RequestFuture.newFuture();
		WebRequest request = new WebRequest(params, future);
		future.setRequest(request);
		request.setTag(params.getMethodName());
		SmartApplication.getInstance().getRequestQueue().add(request);

		int resultCode;
		try {
			NetworkResponse response = future.get();
			// A 304 answer carries the cached body.
			resultCode = response.notModified ? 200 : response.statusCode;
			resultData.putString(resultCode == 200 ? "response" : "error",
					getBody(response));
		} catch (Exception e) {
			// Volley's error is the cause; an HTTP error keeps its status code and body.
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			NetworkResponse response = cause instanceof VolleyError ? ((VolleyError) cause).networkResponse
					: null;
			if (response != null) {
				resultCode = response.statusCode;
				resultData.putString("error", getBody(response));
			} else {
				resultCode = 0;
				resultData.putString("error", cause.toString());
			}
		}
		receiver.send(resultCode, resultData);
	}

	private static String getBody(NetworkResponse response) {
		try {
			return new String(response.data, HttpHeaderParser.parseCharset(
					response.headers, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return new String(response.data);
		}
	}

	/**
	 * Sends the headers, body and content type of the RequestParams. The answer is cached under
	 * the method name, where WebserviceHandler.getCache looks for it.
	 */
	private static class WebRequest extends Request<NetworkResponse> {

		private RequestParams params;
		private Response.Listener<NetworkResponse> listener;

		public WebRequest(RequestParams params, RequestFuture<NetworkResponse> future) {
			super(params.getMethod(), params.getUrl(), future);
			this.params = params;
			this.listener = future;
		}

		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			return params.getHeaders();
		}

		@Override
		public byte[] getBody() throws AuthFailureError {
			return params.getContentBody();
		}

		@Override
		public String getBodyContentType() {
			return params.getContentType();
		}

		@Override
		public String getCacheKey() {
			return params.getMethodName();
		}

		@Override
		protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
			return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
		}

		@Override
		protected void deliverResponse(NetworkResponse response) {
			listener.onResponse(response);
		}
	}
}
