/*
 * Requests one page of new comics for a user and returns the parsed page through the Listener. The
 * anonymous listener's response field is written in onCompletedInBackground and read in
 * onCompleted. onCompleted calls the caller's Listener only when one was given, so a null listener
 * still sends the request but drops the result.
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

public class GetNewRequest {

	public static RequestCall request(int page, String uid, final Listener listener) {
		HttpRequest.RequestData requestData = new HttpRequest.RequestData();
		// Page 3 and uid "abc" yield "getNew/3/abc". A null uid throws NullPointerException from
		// replace before any request is made.
		String url = SUB_URL.replace(PARAM_PAGE, String.valueOf(page))
				.replace(PARAM_UID, uid);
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
		@SerializedName("comic")
		public List<Comic> comicList;

		/**
		 * These paging values come straight from the server reply, and nothing here checks them
		 * against page or lastPage.
		 */
		public int nextPage;
		public int lastPage;
		public int totalItems;
		public int page;
		public int limit;
	}

	//*****************************************************************************************
	// Request Information
	//*****************************************************************************************
	private static final String PARAM_PAGE = "{page}";
	private static final String PARAM_UID = "{uid}";
	private static final String SUB_URL = "getNew/"+PARAM_PAGE+"/"+PARAM_UID;

}
