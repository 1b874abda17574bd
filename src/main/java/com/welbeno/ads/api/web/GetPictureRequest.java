/*
 * Requests the picture for one comic and hands the parsed reply to the caller. The comic id is the
 * only URL parameter. The background callback parses the reply into Response<Data> and stores it,
 * and onCompleted passes that stored value to the Listener when one is set.
 */
package com.welbeno.ads.api.web;

import com.welbeno.ads.api.API;
import com.welbeno.ads.api.HttpRequest;
import com.welbeno.ads.api.HttpRequestListener;
import com.welbeno.ads.api.HttpResponse;
import com.welbeno.ads.api.RequestCall;
import com.welbeno.ads.api.Response;
import com.welbeno.ads.model.Picture;

public class GetPictureRequest {

	public static RequestCall request(int comicId, final Listener listener) {
		HttpRequest.RequestData requestData = new HttpRequest.RequestData();
		// Comic id 42 gives "getPicture/42"; no uid is sent with this request.
		String url = SUB_URL.replace(PARAM_COMIC_ID, String.valueOf(comicId));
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
		 * Filled by field name from the JSON key "picture".
		 */
		public Picture picture;
	}

	//*****************************************************************************************
	// Request Information
	//*****************************************************************************************
	private static final String PARAM_COMIC_ID = "{comic_id}";
	private static final String SUB_URL = "getPicture/"+PARAM_COMIC_ID;

}
