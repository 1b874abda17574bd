/*
 * Fetches one page of a user's favorite comics and passes the parsed page to the caller's
 * Listener. onCompletedInBackground parses the reply into Response<Data> and keeps it in the
 * listener's field, and onCompleted forwards that field. The order of the two callbacks therefore
 * decides whether the caller gets a result or null. Data has the same shape as in GetComicRequest:
 * a comic list plus page counters.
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

public class GetFavoriteRequest {

	public static RequestCall request(int page, String uid, final Listener listener) {
		HttpRequest.RequestData requestData = new HttpRequest.RequestData();
		// Page 1 and uid "abc" produce "getFavorite/1/abc", appended to API.getMainUrl(). The uid
		// is inserted unencoded.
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
		/**
		 * Only the list needs SerializedName, because its JSON key "comic" differs from the field
		 * name.
		 */
		@SerializedName("comic")
		public List<Comic> comicList;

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
	private static final String SUB_URL = "getFavorite/"+PARAM_PAGE+"/"+PARAM_UID;

}
