/*
 * Entry point to the comic server's web calls and to turning their raw replies into typed
 * responses. The base URL is the comic.main.url system property if set, else the built-in host,
 * followed by the current language and a slash. Each request method forwards its arguments to the
 * matching request class and returns the RequestCall handle that callers keep for cancelling.
 * toResponse reads the JSON envelope with response, message and data keys, and converts data into
 * the requested class with a Gson built to honour Exclude annotations separately for reading and
 * writing.
 */
package com.welbeno.ads.api;

import android.util.Log;

import com.welbeno.ads.api.web.AddFavoriteRequest;
import com.welbeno.ads.api.web.ForceUpdateRequest;
import com.welbeno.ads.api.web.GetComicRequest;
import com.welbeno.ads.api.web.GetFavoriteRequest;
import com.welbeno.ads.api.web.GetNewRequest;
import com.welbeno.ads.api.web.GetPictureRequest;
import com.welbeno.ads.api.web.GetSuggestionRequest;
import com.welbeno.ads.api.web.RemoveFavoriteRequest;
import com.welbeno.ads.api.web.SearchComicRequest;
import com.welbeno.ads.model.Language;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kunong.android.library.gson.ExcludeExclusionStrategy;
import kunong.android.library.gson.annotations.Exclude;

public class API {

    public static final int CODE_FORCE_UPDATE = 300;
    public static final int CODE_MAINTENANCE = 400;

    private static final String MAIN_URL = "http://comic.example/comic/public/comic/";

    /**
     * A system property that, when set, replaces MAIN_URL, for example with a local server.
     */
    public static final String MAIN_URL_SETTING = "comic.main.url";

    /**
     * With the property unset and Language.language holding "en", the result is MAIN_URL followed
     * by "en/"; the trailing slash lets endpoint paths be appended directly.
     */
    public static String getMainUrl() {
        return System.getProperty(MAIN_URL_SETTING, MAIN_URL) + Language.language + "/";
    }

    /**
     * Builds a new Gson on every call, registering ExcludeExclusionStrategy once for serialization
     * and once for deserialization with the matching Exclude.Type.
     */
    public static Gson getGson() {
        return new GsonBuilder()
                .addSerializationExclusionStrategy(new ExcludeExclusionStrategy(Exclude.Type.SERIALIZE))
                .addDeserializationExclusionStrategy(new ExcludeExclusionStrategy(Exclude.Type.DESERIALIZE))
                .create();
    }

    /**
     * Same as the three-argument form with encrypted set to false.
     */
    public static <T> Response<T> toResponse(Class<T> clazz, HttpResponse response) {
        return toResponse(clazz, response, false);
    }

    public static <T> Response<T> toResponse(Class<T> clazz, HttpResponse response, boolean encrypted) {
        Response<T> _response = new Response<>();
        // The type is copied whatever the outcome, so a non-OK response comes back with its type
        // and a null body without any parsing.
        _response.type = response.type;

        if (response.type == ResponseType.OK) {
            try {
                // Logs the raw reply at error level under the tag "test" before parsing.
                Log.e("test",response.result);
                // The root must be a JSON object, for example
                // {"response":0,"message":"ok","data":{...}}; any other root throws and is caught
                // below.
                JsonObject respContent = new JsonParser().parse(response.result)
                        .getAsJsonObject();

                Gson gson = getGson();

                // A missing response or message key throws and detaches the body. A missing data
                // key does not throw: Gson turns the null element into null, so the body keeps its
                // code and message with null data.
                Body<T> body = new Body<>();
                // The body is attached before any field is parsed. A parse failure detaches it
                // again, so a partly filled body is never handed on.
                _response.body = body;

                // Response Code.
                body.setResponseCode(respContent.get("response").getAsInt());

                // Message.
                body.setMessage(respContent.get("message").getAsString());

                // Get the data element that came from the server.
                JsonElement data = respContent.get("data");

                // Get the Object through Class<T>
                body.setData(gson.fromJson(data, clazz));
            } catch (Exception e) {
                // Any parse error, such as malformed JSON, a non-object root or a missing key, is
                // printed, never rethrown, and leaves body null.
                e.printStackTrace();
                _response.body = null;
            }
        }
        // Never returns null. Callers must check body, as a reply of type OK with malformed JSON
        // yields type OK and a null body.
        return _response;
    }

    public static RequestCall getComic(int page, String uid, GetComicRequest.Listener listener) {
        return GetComicRequest.request(page, uid, listener);
    }

    public static RequestCall getNew(int page, String uid, GetNewRequest.Listener listener) {
        return GetNewRequest.request(page, uid, listener);
    }

    public static RequestCall getFavorite(int page, String uid, GetFavoriteRequest.Listener listener) {
        return GetFavoriteRequest.request(page, uid, listener);
    }

    public static RequestCall addFavorite(int comicId, String uid, AddFavoriteRequest.Listener listener) {
        return AddFavoriteRequest.request(comicId, uid, listener);
    }

    public static RequestCall removeFavorite(int comicId, String uid, RemoveFavoriteRequest.Listener listener) {
        return RemoveFavoriteRequest.request(comicId, uid, listener);
    }

    /**
     * Unlike the list and favorite calls, the picture request takes only the comic id and no uid.
     */
    public static RequestCall getPicture(int comicId, GetPictureRequest.Listener listener) {
        return GetPictureRequest.request(comicId, listener);
    }

    public static RequestCall getSearch(String title,SearchComicRequest.Listener listener) {
        return SearchComicRequest.request(title,listener);
    }

    public static RequestCall getSuggestion(int currentID,GetSuggestionRequest.Listener listener) {
        return GetSuggestionRequest.request(currentID,listener);
    }

    public static RequestCall forceUpdate(ForceUpdateRequest.Listener listener) {
        return ForceUpdateRequest.request(listener);
    }
}
