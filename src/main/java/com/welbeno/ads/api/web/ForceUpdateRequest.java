/*
 * Asks the server for force-update data for a fixed version and passes the parsed reply to the
 * caller. Parsing happens in onCompletedInBackground, which stores Response<Data> in a field that
 * onCompleted later hands to the Listener. The listener therefore gets null if the background
 * callback has not run first.
 */
package com.welbeno.ads.api.web;

import com.welbeno.ads.api.API;
import com.welbeno.ads.api.HttpRequest;
import com.welbeno.ads.api.HttpRequestListener;
import com.welbeno.ads.api.HttpResponse;
import com.welbeno.ads.api.RequestCall;
import com.welbeno.ads.api.Response;

public class ForceUpdateRequest {

	public static RequestCall request(final Listener listener) {
		HttpRequest.RequestData requestData = new HttpRequest.RequestData();
		// The version is always 1, so the URL suffix is always "forceUpdate/1".
		int version = 1;
		String url = SUB_URL.replace(PARAM_VERSION, String.valueOf(version));
		requestData.setUrl(API.getMainUrl() + url);
		return HttpRequest.request(requestData, new HttpRequestListener() {

			Response<Data> response;

			@Override
			public void onCompletedInBackground(HttpResponse httpResponse) {
				response = API.toResponse(Data.class, httpResponse);
			}

			@Override
			public void onCompleted(HttpResponse httpResponse) {
				if (listener != null) {
					listener.onComplete(response);
				}
			}
		});
	}

	public interface Listener {
		void onComplete(Response<Data> result);
	}

	public class Data {

		/**
		 * It has no SerializedName, so Gson fills it from the JSON key appId.
		 */
		public String appId;
	}

	//*****************************************************************************************
	// Request Information
	//*****************************************************************************************
	private final static String PARAM_VERSION = "{version}";
	private static final String SUB_URL = "forceUpdate/"+PARAM_VERSION;

}
