/*
 * Searches comics by keyword: the keyword is put into a relative path joined to the main API URL,
 * and the reply is parsed into Data. Parsing happens in onCompletedInBackground, which stores the
 * result in a field that onCompleted then passes to the listener.
 */
package com.welbeno.ads.api.web;

import android.net.Uri;

import com.welbeno.ads.api.API;
import com.welbeno.ads.api.HttpRequest;
import com.welbeno.ads.api.HttpRequestListener;
import com.welbeno.ads.api.HttpResponse;
import com.welbeno.ads.api.RequestCall;
import com.welbeno.ads.api.Response;
import com.welbeno.ads.model.Comic;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchComicRequest {

	/**
	 * The keyword replaces "{title}", so "cats" gives "getSearch/cats".
	 * The keyword is encoded, so spaces, "/" or "?" stay part of it; null throws
	 * NullPointerException.
	 */
	public static RequestCall request(String keyword, final Listener listener) {
		HttpRequest.RequestData requestData = new HttpRequest.RequestData();
		String url = SUB_URL.replace(PARAM_TITLE, Uri.encode(keyword));
		requestData.setUrl(API.getMainUrl() + url);
		return HttpRequest.request(requestData, new HttpRequestListener() {

			// Shared by the two callbacks; it stays null until onCompletedInBackground assigns it.
			Response<Data> response;

			@Override
			public void onCompletedInBackground(HttpResponse httpResponse) {
				response = API.toResponse(Data.class, httpResponse);
			}

			@Override
			public void onCompleted(HttpResponse httpResponse) {
				// With a null listener the request still runs, but its parsed result is dropped.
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
		 * Gson fills comicList from the "comic" key of the parsed reply.
		 */
		@SerializedName("comic")
		public List<Comic> comicList;
	}

	//*****************************************************************************************
	// Request Information
	//*****************************************************************************************
	private static final String PARAM_TITLE = "{title}";
	private static final String SUB_URL = "getSearch/"+PARAM_TITLE;

}
