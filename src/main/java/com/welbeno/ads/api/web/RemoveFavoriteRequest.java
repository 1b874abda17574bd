/*
 * Builds the remove-favorite URL from a comic id and a user id, sends it, and passes the parsed
 * reply to the caller. The anonymous listener stores Response<Data> from onCompletedInBackground
 * in a field, and onCompleted forwards it, so the listener receives null if parsing never ran.
 * Data holds a comic id and a favorite flag read from the JSON keys comic_id and favorite.
 */
package com.welbeno.ads.api.web;

import com.welbeno.ads.api.API;
import com.welbeno.ads.api.HttpRequest;
import com.welbeno.ads.api.HttpRequestListener;
import com.welbeno.ads.api.HttpResponse;
import com.welbeno.ads.api.RequestCall;
import com.welbeno.ads.api.Response;
import com.google.gson.annotations.SerializedName;

public class RemoveFavoriteRequest {

	public static RequestCall request(int comicId, String uid, final Listener listener) {
		HttpRequest.RequestData requestData = new HttpRequest.RequestData();
		// Comic id 15 and uid "abc" give "removeFavorite/15/abc". The uid is not encoded, and a
		// null uid throws NullPointerException from replace.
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
	private static final String SUB_URL = "removeFavorite/" + PARAM_COMIC+"/"+PARAM_UID;
}
