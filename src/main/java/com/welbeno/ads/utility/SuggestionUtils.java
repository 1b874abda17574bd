package com.welbeno.ads.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.welbeno.ads.api.API;
import com.welbeno.ads.model.Comic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the comics that search suggestions are made from, so they last to the next start.
 */
public class SuggestionUtils {

    private static final String PREFERENCES = "suggestion";
    private static final String KEY_COMICS = "comics";

    public static List<Comic> getSuggestions(Context context) {
        String json = getPreferences(context).getString(KEY_COMICS, "[]");
        return new ArrayList<>(Arrays.asList(API.getGson().fromJson(json, Comic[].class)));
    }

    /**
     * Asks the server for the comics newer than the newest one held, and adds them to those held.
     */
    public static void updateSuggestion(Context context) {
        final Context appContext = context.getApplicationContext();
        final List<Comic> comics = getSuggestions(appContext);
        int currentId = 0;
        for (Comic comic : comics) {
            currentId = Math.max(currentId, comic.id);
        }
        API.getSuggestion(currentId, response -> {
            if (response.body != null && response.body.getData() != null && response.body.getData().isUpdate) {
                comics.addAll(response.body.getData().comicList);
                getPreferences(appContext).edit().putString(KEY_COMICS, API.getGson().toJson(comics)).apply();
            }
        });
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
