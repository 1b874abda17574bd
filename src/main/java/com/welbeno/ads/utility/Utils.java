package com.welbeno.ads.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welbeno.ads.R;

public class Utils {

    /**
     * The application id of the app's no-ads edition.
     */
    public static String getIdNoAdsApp(Context context) {
        return context.getString(R.string.no_ads_app_id);
    }

    /**
     * Opens the store page of the no-ads edition. It starts a new task, so an application context
     * may be given.
     */
    public static void gotoNoAdsApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getIdNoAdsApp(context)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
