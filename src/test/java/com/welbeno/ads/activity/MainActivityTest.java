/*
 * Drives MainActivity against the ComicServer that ServerTestBase starts. The tests cover paging
 * the comic list by scrolling and opening a tapped comic. They also cover search suggestions,
 * cancelling the search, and the no-ads button's store intent. Each test waits with await, which
 * runs the main looper until the background replies have been delivered.
 */
package com.welbeno.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.welbeno.ads.R;
import com.welbeno.ads.ServerTestBase;
import com.welbeno.ads.activity.comic.DoujinActivity;
import com.welbeno.ads.utility.SuggestionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import comicserver.ComicServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    @Test
    public void listsComicsPageByPageAndOpensTheTappedOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup fragmentView = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The fragment's view is the support library's wrapper, and the ListView is its only
        // child.
        ListView list = (ListView) fragmentView.getChildAt(0);
        await(() -> list.getAdapter().getCount() > 0);
        // The row text is Comic.toString, which is the title.
        assertEquals(ComicServer.TITLES[0], list.getAdapter().getItem(0).toString());

        // Selecting the last row scrolls to the end, and the fragment's scroll listener then
        // requests page 2.
        list.setSelection(list.getAdapter().getCount() - 1);
        await(() -> list.getAdapter().getCount() == 2 * ComicServer.LIMIT);

        // Pages list comics by ascending id from 1, so position 6 is the seventh comic, id 7.
        list.performItemClick(null, 6, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoujinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra(DoujinActivity.ARG_COMIC_ID, -1));
    }

    @Test
    public void suggestsHeldComicsAndCancelClearsTheSearch() {
        // Giving the window focus lets the search field's dropdown appear later in the test.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        // The activity refreshes the stored suggestions on start; this waits until all of the
        // server's comics are held.
        await(() -> SuggestionUtils.getSuggestions(activity).size() == ComicServer.TITLES.length);

        AutoCompleteTextView search = activity.findViewById(R.id.searchEditText);
        View cancel = activity.findViewById(R.id.cancelTextView);
        search.requestFocus();
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // "harb" matches two titles, ids 2 and 12, as the server's search also shows.
        search.setText("harb");
        await(() -> search.getAdapter().getCount() == 2);
        search.showDropDown();
        ShadowLooper.idleMainLooper();
        // The second match is id 12, and completing it starts DoujinActivity for that comic.
        search.setListSelection(1);
        search.performCompletion();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoujinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(12, intent.getIntExtra(DoujinActivity.ARG_COMIC_ID, -1));

        // Cancel must clear the text, hide itself and take focus off the search field.
        cancel.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, cancel.getVisibility());
        assertFalse(search.hasFocus());
    }

    @Test
    public void noAdsButtonOpensTheStorePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.noAdsImageView).performClick();
        // Lets ButterKnife's debouncing take clicks again.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The id comes from the no_ads_app_id string resource.
        assertEquals("market://details?id=com.welbeno.noads", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
