/*
 * Tests the API calls against the local comic server that ServerTestBase runs in the `server`
 * field. Each test starts a call through `result`, which blocks until the listener fires and
 * checks that it fired on the main thread. `data` then requires a successful reply and unwraps it.
 * The tests cover paging, per-uid favorites, pictures, search, suggestions, force update, error
 * codes, a stopped server, cancellation and a reply that cannot be parsed.
 */
package com.welbeno.ads.api;

import static com.welbeno.ads.ServerTestBase.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.welbeno.ads.ServerTestBase;
import com.welbeno.ads.api.web.AddFavoriteRequest;
import com.welbeno.ads.api.web.ForceUpdateRequest;
import com.welbeno.ads.api.web.GetComicRequest;
import com.welbeno.ads.api.web.GetFavoriteRequest;
import com.welbeno.ads.api.web.GetNewRequest;
import com.welbeno.ads.api.web.GetPictureRequest;
import com.welbeno.ads.api.web.GetSuggestionRequest;
import com.welbeno.ads.api.web.RemoveFavoriteRequest;
import com.welbeno.ads.api.web.SearchComicRequest;
import com.welbeno.ads.model.Comic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import comicserver.ComicServer;

@RunWith(RobolectricTestRunner.class)
public class APITest extends ServerTestBase {

    /**
     * Starts a call with a listener and waits for the response, which must come on the main
     * thread.
     */
    private static <T> Response<T> result(Consumer<Consumer<Response<T>>> call) {
        // Atomic holders let the listener lambda write values that the waiting code then reads,
        // since captured locals must be effectively final.
        AtomicReference<Response<T>> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        call.accept(response -> {
            thread.set(Thread.currentThread());
            result.set(response);
        });
        // Polls until a response arrives, so a listener handed null would leave this wait unmet.
        await(() -> result.get() != null);
        // Compares the thread that ran the listener with the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        return result.get();
    }

    /**
     * Requires both a successful transfer and server code 200, so tests that expect another code
     * read the response directly.
     */
    private static <T> T data(Response<T> response) {
        assertEquals(ResponseType.OK, response.type);
        assertEquals(200, response.body.getResponseCode());
        return response.body.getData();
    }

    private static List<Integer> ids(List<Comic> comics) {
        List<Integer> ids = new ArrayList<>();
        for (Comic comic : comics) {
            ids.add(comic.id);
        }
        return ids;
    }

    @Test
    public void pagedListsComeByIdAndNewestFirst() {
        // With 12 comics at 5 per page, page 2 holds ids 6 to 10 and the last page is 3, which is
        // also the next page here.
        GetComicRequest.Data comics = data(result(done -> API.getComic(2, "u1", done::accept)));
        assertEquals(Arrays.asList(6, 7, 8, 9, 10), ids(comics.comicList));
        assertEquals("Garden of Clocks", comics.comicList.get(0).title);
        assertEquals(2, comics.page);
        assertEquals(3, comics.nextPage);
        assertEquals(3, comics.lastPage);
        assertEquals(12, comics.totalItems);

        GetNewRequest.Data newest = data(result(done -> API.getNew(1, "u1", done::accept)));
        // The newest list runs in descending id order, so its first page starts at 12.
        assertEquals(Arrays.asList(12, 11, 10, 9, 8), ids(newest.comicList));
    }

    @Test
    public void favoritesAreKeptPerUid() {
        // Favorites are stored per uid, so adding under u1 must leave u2's list empty.
        AddFavoriteRequest.Data added = data(result(done -> API.addFavorite(4, "u1", done::accept)));
        assertEquals(4, added.comicId);
        assertTrue(added.isFavorite);
        GetFavoriteRequest.Data favorites = data(result(done -> API.getFavorite(1, "u1", done::accept)));
        assertEquals(Arrays.asList(4), ids(favorites.comicList));
        GetFavoriteRequest.Data others = data(result(done -> API.getFavorite(1, "u2", done::accept)));
        assertTrue(others.comicList.isEmpty());

        RemoveFavoriteRequest.Data removed = data(result(done -> API.removeFavorite(4, "u1", done::accept)));
        assertFalse(removed.isFavorite);
        favorites = data(result(done -> API.getFavorite(1, "u1", done::accept)));
        assertTrue(favorites.comicList.isEmpty());
    }

    @Test
    public void pictureSearchSuggestionAndForceUpdate() {
        GetPictureRequest.Data pictures = data(result(done -> API.getPicture(3, done::accept)));
        // The expected count comes from the server's own data, so the test follows any change to
        // it.
        assertEquals(ComicServer.pictureCount(3), pictures.picture.getPath().size());
        assertTrue(pictures.picture.getPath().get(0).endsWith("image/3/1.png"));

        // The all-capitals query is expected to return comics 2 and 12 in id order.
        SearchComicRequest.Data found = data(result(done -> API.getSearch("HARBOR", done::accept)));
        assertEquals(Arrays.asList(2, 12), ids(found.comicList));
        // A query with a percent sign and a space is expected to give an empty list, not a
        // failure.
        found = data(result(done -> API.getSearch("50% off", done::accept)));
        assertEquals(Arrays.asList(), ids(found.comicList));

        // Asking after comic 10 yields the two newer comics and isUpdate true, while asking after
        // 12 yields isUpdate false.
        GetSuggestionRequest.Data suggestion = data(result(done -> API.getSuggestion(10, done::accept)));
        assertTrue(suggestion.isUpdate);
        assertEquals(Arrays.asList(11, 12), ids(suggestion.comicList));
        // adsLine4 must match index 3 of the server's ad lines.
        assertEquals(ComicServer.ADS_LINES[3], GetSuggestionRequest.AdsLine.adsLine4);
        GetSuggestionRequest.Data none = data(result(done -> API.getSuggestion(12, done::accept)));
        assertFalse(none.isUpdate);

        // Skips `data` because this reply carries CODE_FORCE_UPDATE rather than 200.
        Response<ForceUpdateRequest.Data> update = result(done -> API.forceUpdate(done::accept));
        assertEquals(API.CODE_FORCE_UPDATE, update.body.getResponseCode());
        assertEquals(ComicServer.APP_ID, update.body.getData().appId);
    }

    @Test
    public void unknownComicPassesItsCodeThroughWithNoData() {
        // Comic 99 is unknown, so the transfer succeeds but the body carries 404 and no data.
        Response<GetPictureRequest.Data> response = result(done -> API.getPicture(99, done::accept));
        assertEquals(ResponseType.OK, response.type);
        assertEquals(404, response.body.getResponseCode());
        assertTrue(response.body.isError());
        assertNull(response.body.getData());
    }

    @Test
    public void failedTransferGivesNoBody() {
        // With the server stopped, the transfer itself fails, giving type ERROR and no body.
        server.stop();
        Response<GetComicRequest.Data> response = result(done -> API.getComic(1, "u1", done::accept));
        assertEquals(ResponseType.ERROR, response.type);
        assertNull(response.body);
    }

    @Test
    public void cancelledCallCallsNothingBack() throws InterruptedException {
        AtomicBoolean called = new AtomicBoolean();
        // Cancels right after starting, and the second call's answer is taken as the point by
        // which the first would have answered.
        API.getComic(1, "u1", response -> called.set(true)).cancel();
        AtomicBoolean later = new AtomicBoolean();
        API.getComic(1, "u1", response -> later.set(true));
        await(later::get);
        assertFalse(called.get());
    }

    @Test
    public void malformedReplyLeavesNoBody() {
        // Builds the HTTP reply by hand to test `toResponse` alone: a JSON object with only a
        // response code is expected to give a null body.
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.type = ResponseType.OK;
        httpResponse.result = "{\"response\": 200}";
        Response<GetComicRequest.Data> response = API.toResponse(GetComicRequest.Data.class, httpResponse);
        assertNull(response.body);
    }
}
