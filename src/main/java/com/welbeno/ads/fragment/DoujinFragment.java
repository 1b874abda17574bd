/*
 * Shows the comics in a ListView whose adapter wraps mComics directly, so appending to the list
 * and notifying shows new rows. The first page is requested when the view is created, and later
 * pages are requested from the scroll listener. At most one request is in flight, tracked by
 * mRequest, which the reply clears. mData records the page just received, and it decides whether
 * another page exists. An in-flight request is cancelled when the fragment is destroyed.
 */
package com.welbeno.ads.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welbeno.ads.activity.comic.DoujinActivity;
import com.welbeno.ads.api.API;
import com.welbeno.ads.api.RequestCall;
import com.welbeno.ads.api.web.GetComicRequest;
import com.welbeno.ads.model.Comic;
import com.welbeno.ads.utility.OptionalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the comics page by page: the next page is asked for when the list is scrolled to its end.
 * A tap opens the comic in DoujinActivity.
 */
public class DoujinFragment extends Fragment {

    /**
     * Final and kept across view recreation; each new adapter wraps this same list, so rows
     * already loaded are not fetched again.
     */
    private final List<Comic> mComics = new ArrayList<>();

    private ArrayAdapter<Comic> mAdapter;

    /**
     * Non-null only while a page request is outstanding; this blocks duplicate loads from the many
     * onScroll calls.
     */
    private RequestCall mRequest;

    /**
     * The paging of the last page received. Null until the first one arrives.
     */
    private GetComicRequest.Data mData;

    public static DoujinFragment newInstance() {
        return new DoujinFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mComics);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), DoujinActivity.class);
            // The position indexes mComics, the list the adapter shows.
            intent.putExtra(DoujinActivity.ARG_COMIC_ID, mComics.get(position).id);
            startActivity(intent);
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, rows 3 and 4 visible out of 5 gives 3 + 2 >= 5, which means the end
                // is reached. An empty list also passes, but then mData is null.
                boolean atEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
                // Page 3 with lastPage 3 stops here, so scrolling past the last page sends
                // nothing.
                if (atEnd && mRequest == null && mData != null && mData.page < mData.lastPage) {
                    loadPage(mData.nextPage);
                }
            }
        });
        // Page 1 is loaded only on the first view. A recreated view keeps the list it already has,
        // and a pending first request is not repeated.
        if (mData == null && mRequest == null) {
            loadPage(1);
        }
        return listView;
    }

    private void loadPage(int page) {
        // The device's ANDROID_ID is sent as the uid that the server keys per-device data on.
        String uid = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        mRequest = API.getComic(page, uid, response -> {
            // Cleared before the checks, so a failed reply still lets the next scroll retry. mData
            // is unchanged on failure, so the retry asks for the same page.
            mRequest = null;
            if (response.body != null && response.body.getData() != null) {
                mData = response.body.getData();
                mComics.addAll(mData.comicList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending page from being appended after the fragment is gone.
        OptionalUtils.ifPresent(mRequest, RequestCall::cancel);
    }
}
