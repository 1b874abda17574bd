/*
 * Exercises DoujinActivity against ComicServer: pictures loaded into the pager, empty pagers for
 * an unknown or missing comic id, the house interstitial at one page position, and the no-ads
 * store intent. The open helpers build the activity through a full Robolectric lifecycle from an
 * intent.
 */
package com.welbeno.ads.activity.comic;

import static com.welbeno.ads.ServerTestBase.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welbeno.ads.R;
import com.welbeno.ads.ServerTestBase;
import com.welbeno.ads.api.web.GetSuggestionRequest.AdsLine;
import com.welbeno.ads.fragment.InterstitialDialogFragment;
import com.welbeno.ads.utility.SuggestionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import comicserver.ComicServer;

@RunWith(RobolectricTestRunner.class)
public class DoujinActivityTest extends ServerTestBase {

    private static DoujinActivity open(Intent intent) {
        return Robolectric.buildActivity(DoujinActivity.class, intent).setup().get();
    }

    /**
     * The id travels in the ARG_COMIC_ID extra, which is what the activity reads.
     */
    private static DoujinActivity open(int comicId) {
        return open(new Intent(RuntimeEnvironment.getApplication(), DoujinActivity.class)
                .putExtra(DoujinActivity.ARG_COMIC_ID, comicId));
    }

    @Test
    public void pagesThroughTheComicsPictures() {
        DoujinActivity activity = open(3);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // One pager page per picture path the server lists for comic 3.
        await(() -> pager.getAdapter().getCount() == ComicServer.pictureCount(3));
        await(() -> pager.getChildCount() > 0);
        // The support library wraps each fragment's view.
        ImageView page = (ImageView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        // Picasso decodes the image in the background, so the drawable appears only after waiting.
        await(() -> page.getDrawable() != null);
    }

    @Test
    public void withoutAKnownComicThereAreNoPages() {
        // Id 99 is unknown to the server, and the second intent carries no id at all.
        DoujinActivity unknown = open(99);
        DoujinActivity none = open(new Intent(RuntimeEnvironment.getApplication(), DoujinActivity.class));
        // Twenty 50 ms looper runs give any replies chances to arrive before the counts are
        // checked.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, unknown.mPagerAdapter.getCount());
        assertEquals(0, none.mPagerAdapter.getCount());
    }

    @Test
    public void everyFourthPageShowsTheHouseInterstitial() {
        // The ad lines are static and outlive other tests; clearing one first makes the wait
        // observe a fresh suggestion reply.
        AdsLine.adsLine1 = null;
        SuggestionUtils.updateSuggestion(RuntimeEnvironment.getApplication());
        await(() -> AdsLine.adsLine1 != null);
        DoujinActivity activity = open(3);
        await(() -> activity.mPagerAdapter.getCount() == ComicServer.pictureCount(3));

        activity.mViewPager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        // At position 3 no dialog has been shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.mViewPager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        // The activity shows the dialog under the tag Class.class.toString().
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(Class.class.toString()));
        // The dialog joins non-null lines with newlines and trims the end, so four lines give
        // exactly this string.
        assertEquals(String.join("\n", ComicServer.ADS_LINES),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void noAdsButtonOpensTheStorePage() {
        DoujinActivity activity = open(3);
        activity.findViewById(R.id.noAdsImageView).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.welbeno.noads", intent.getDataString());
    }
}
