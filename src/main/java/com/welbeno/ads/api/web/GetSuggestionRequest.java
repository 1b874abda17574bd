/*
 * Fetches suggested comics relative to a current comic and also publishes four ad text lines into
 * static fields. onCompletedInBackground parses the reply into Response<Data>, copies the ad lines
 * from its body into AdsLine, and keeps the response for onCompleted, which forwards it to the
 * Listener. AdsLine is static, so any code reading it sees the values from the most recent reply
 * that had a body.
 */
package com.welbeno.ads.api.web;

import com.welbeno.ads.api.API;
import com.welbeno.ads.api.HttpRequest;
import com.welbeno.ads.api.HttpRequestListener;
import com.welbeno.ads.api.HttpResponse;
import com.welbeno.ads.api.RequestCall;
import com.welbeno.ads.api.Response;
import com.welbeno.ads.model.Comic;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSuggestionRequest {

	public static RequestCall request(int comicId, final Listener listener) {
		HttpRequest.RequestData requestData = new HttpRequest.RequestData();
		// Comic id 7 gives "getSuggestion/7".
		String url = SUB_URL.replace(PARAM_CURRENT_ID, String.valueOf(comicId));
		requestData.setUrl(API.getMainUrl() + url);
		return HttpRequest.request(requestData, new HttpRequestListener() {

			Response<Data> response;

			@Override
			public void onCompletedInBackground(HttpResponse httpResponse) {
				response = API.toResponse(Data.class, httpResponse);
				// When parsing yields no response or no body, AdsLine keeps the values from an
				// earlier call instead of being cleared.
				if (response != null && response.body != null) {
					AdsLine.adsLine1 = response.body.getData().adsLine1;
					AdsLine.adsLine2 = response.body.getData().adsLine2;
					AdsLine.adsLine3 = response.body.getData().adsLine3;
					AdsLine.adsLine4 = response.body.getData().adsLine4;
				}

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

		@SerializedName("isUpdate")
		public boolean isUpdate;

		public String adsLine1;

		public String adsLine2;

		public String adsLine3;

		public String adsLine4;

		@SerializedName("comic")
		public List<Comic> comicList;
	}

	/**
	 * Static holder written from the background callback of request. Its fields stay null until
	 * the first reply with a body arrives.
	 */
	public static class AdsLine {
		public static String adsLine1;

		public static String adsLine2;

		public static String adsLine3;

		public static String adsLine4;
	}

	//*****************************************************************************************
	// Request Information
	//*****************************************************************************************
	private static final String PARAM_CURRENT_ID = "{currentID}";
	private static final String SUB_URL = "getSuggestion/"+PARAM_CURRENT_ID;
}
