// Stand-in for the com.facebook.ads ad service, not its SDK: it has no ads.
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial that never loads: each loadAd reports an error to the listener.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener mListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        if (mListener != null) {
            mListener.onError(this, new AdError());
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
