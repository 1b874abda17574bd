package com.welbeno.ads.api;

public interface HttpRequestListener extends BaseServiceListener {

    /**
     * Called off the main thread, first.
     */
    void onCompletedInBackground(HttpResponse httpResponse);

    /**
     * Called on the main thread after onCompletedInBackground.
     */
    void onCompleted(HttpResponse httpResponse);
}
