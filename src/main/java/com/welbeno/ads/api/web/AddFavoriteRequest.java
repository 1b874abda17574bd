/*
 * Builds the add-favorite URL from a comic id and a user id, sends it through HttpRequest, and
 * hands the parsed reply to the caller. The anonymous listener parses the HTTP response into
 * Response<Data> in onCompletedInBackground and keeps it in a field. onCompleted then passes that
 * stored value to the caller's Listener, so the two callbacks must run in that order for the
 * result to be non-null.
 */
package com.welbeno.ads.api.web;

import com.welbeno.ads.api.API;
import com.welbeno.ads.api.HttpRequest;
import com.welbeno.ads.api.HttpRequestListener;
import com.welbeno.ads.api.HttpResponse;
import com.welbeno.ads.api.RequestCall;
import com.welbeno.ads.api.Response;
import com.google.gson.annotations.SerializedName;

public class AddFavoriteRequest {

	public static RequestCall request(int comicId, String uid, final Listener listener) {
		HttpRequest.RequestData requestData = new HttpRequest.RequestData();
		// Comic id 15 and uid "abc" turn the template into "addFavorite/15/abc". The uid goes in
		// verbatim, and a null uid makes replace throw NullPointerException.
		String url = SUB_URL.replace(PARAM_COMIC, String.valueOf(comicId))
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
		@SerializedName("comic_id")
		public int comicId;

		@SerializedName("favorite")
		public boolean isFavorite;

	}

	//*****************************************************************************************
	// Request Information
	//*****************************************************************************************
	private static final String PARAM_COMIC = "{comic_id}";
	private static final String PARAM_UID = "{uid}";
	private static final String SUB_URL = "addFavorite/"+PARAM_COMIC+"/"+PARAM_UID;
}
