/*
 * Shows one comic's pages in a swipeable pager, with a banner ad in a bottom container and a
 * full-screen ad on some page changes. onCreate binds the views and starts loading the banner and
 * the interstitial. It then creates the page adapter over an empty path list and asks the API for
 * the comic's pictures; the callback fills that same list and refreshes the adapter. Selecting a
 * page whose index is a multiple of four shows the interstitial, or a dialog fragment if the
 * interstitial has not loaded. onDestroy releases both ads and cancels the picture request.
 */
package com.welbeno.ads.activity.comic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbeno.ads.R;
import com.welbeno.ads.api.API;
import com.welbeno.ads.api.RequestCall;
import com.welbeno.ads.fragment.InterstitialDialogFragment;
import com.welbeno.ads.utility.OptionalUtils;
import com.welbeno.ads.utility.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

public class DoujinActivity extends FragmentActivity implements InterstitialAdListener {

    public static final String ARG_COMIC_ID = "comic_id";

    private RequestCall mRequest;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;
    PagerAdapter mPagerAdapter;

    /**
     * Holds -1 when the intent carries no comic id, and the picture request is still sent with
     * that value.
     */
    int comicId;
    InterstitialAd interstitialAd;
    /**
     * The adapter is built over this list object and the request callback appends to it, so new
     * pages appear only after notifyDataSetChanged.
     */
    List<String> mPath = new ArrayList<>();
    private AdView adView;

    @Override
    protected void onCreate(
            @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comic_activity);
        ButterKnife.bind(this);

        adView = new AdView(this, getString(R.string.banner_place_id), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.loadAd();

        loadInterstitialAd();

        comicId = getIntent().getIntExtra(ARG_COMIC_ID, -1);
        // The pager starts with no pages because mPath is still empty when the adapter is set.
        mViewPager.setAdapter(mPagerAdapter = new DoujinPageAdapter(getSupportFragmentManager(), mPath));

        // A null response, body or data is ignored and the pager stays empty; the returned handle
        // is kept so onDestroy can cancel it.
        mRequest = API.getPicture(comicId, (response) -> {
            if (response != null && response.body != null && response.body.getData() != null) {
                mPath.addAll(response.body.getData().picture.getPath());
                mPagerAdapter.notifyDataSetChanged();
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Show an interstitial every fourth page
                if (position % 4 == 0) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Selecting page 8 gives 8 % 4 == 0, so an ad is shown; if the
                            // interstitial has not loaded yet, the dialog fragment is shown
                            // instead.
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                InterstitialDialogFragment.newInstance()
                                        .show(getSupportFragmentManager(), InterstitialDialogFragment.class.getClass().toString());
                            }
                        }
                    });

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks keep destroy from being called on an ad that was never created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        // Cancels the picture request only when a handle was stored.
        OptionalUtils.ifPresent(mRequest, RequestCall::cancel);
    }

    private void loadInterstitialAd() {
        // The activity registers itself as listener, so the callbacks below report on this one
        // interstitial.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_place_id));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("test", "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("test", "onInterstitialDismissed");
        // Starts loading a fresh interstitial as soon as one is closed, so a later qualifying page
        // can show it instead of the dialog.
        interstitialAd.loadAd();
    }

    @OnClick(R.id.noAdsImageView)
    void gotoNoads() {
        Utils.gotoNoAdsApp(getApplicationContext());
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Interstitial ad failed to load
       Log.e("test", "onError");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.e("test", "onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.e("test", "onAdClicked");
    }
}
