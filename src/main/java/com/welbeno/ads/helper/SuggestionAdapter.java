/*
 * Feeds an AutoCompleteTextView with comics drawn from SuggestionUtils' stored list. The Filter
 * matches titles case-insensitively on its worker thread. It hands the matches to publishResults,
 * which swaps them in as the adapter's rows. Picking a row writes the comic title into the text
 * field. Click handlers receive the comic id as the row id.
 */
package com.welbeno.ads.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.welbeno.ads.model.Comic;
import com.welbeno.ads.utility.SuggestionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the held comics whose titles contain the typed text, ignoring case. A row's id is the
 * comic id.
 */
public class SuggestionAdapter extends BaseAdapter implements Filterable {

    private final Context mContext;

    /**
     * Replaced with a fresh list by publishResults, never changed in place. It stays empty, with
     * getCount 0, until the first filtering.
     */
    private List<Comic> mComics = new ArrayList<>();

    public SuggestionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mComics.size();
    }

    @Override
    public Comic getItem(int position) {
        return mComics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The int id widens to long, so item listeners can launch the comic directly from the id.
        return getItem(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; otherwise a one-line dropdown TextView is inflated
        // without being attached to the parent.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(mContext)
                .inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        view.setText(getItem(position).title);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            /**
             * Reads the held comics on each call, so comics fetched after the screen opened are
             * offered too.
             */
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Comic> matches = new ArrayList<>();
                // A null constraint yields no matches, which empties the dropdown.
                if (constraint != null) {
                    // Both sides are lowercased with the default locale, so "harb" matches a title
                    // containing "HARBOR".
                    String typed = constraint.toString().toLowerCase();
                    // Deserialized from preferences on every call, on Filter's background thread.
                    for (Comic comic : SuggestionUtils.getSuggestions(mContext)) {
                        if (comic.title.toLowerCase().contains(typed)) {
                            matches.add(comic);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread, so swapping the list here does not race
                // getView.
                mComics = (List<Comic>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Decides the text the field shows after a suggestion is chosen.
                return ((Comic) resultValue).title;
            }
        };
    }
}
