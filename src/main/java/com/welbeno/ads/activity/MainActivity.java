/*
 * Runs the main screen: it places a banner ad in adViewContainer, puts a DoujinFragment in the
 * container, and wires an autocomplete search box whose chosen suggestion opens DoujinActivity for
 * that item's id. The search field's focus is switched by hand: tapping it makes it focusable,
 * cancelling makes it unfocusable again, and a focus listener shows the cancel text only while the
 * field holds focus. The ad view is built in onCreate and torn down in onDestroy.
 */
package com.welbeno.ads.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbeno.ads.R;
import com.welbeno.ads.activity.comic.DoujinActivity;
import com.welbeno.ads.fragment.DoujinFragment;
import com.welbeno.ads.helper.SuggestionAdapter;
import com.welbeno.ads.model.Language;
import com.welbeno.ads.utility.SuggestionUtils;
import com.welbeno.ads.utility.Utils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MainActivity extends BaseAppActivity {

    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;

    @BindView(R.id.cancelTextView)
    TextView mCancelTextView;

    @BindView(R.id.searchEditText)
    AutoCompleteTextView mSearchEditText;

    @BindView(R.id.container)
    View mContainer;

    /**
     * Created in onCreate and destroyed in onDestroy, so onDestroy relies on onCreate having
     * reached the ad setup.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Language.setLanguage();
        SuggestionUtils.updateSuggestion(this);

        // Instantiate an AdView view
        adView = new AdView(this, getString(R.string.banner_place_id), AdSize.BANNER_320_50);

        // Add the ad view to your activity layout
        adViewContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        // After recreation the fragment manager restores the fragment it already holds, so a new
        // one is added only when none is found; this keeps a second instance from being placed in
        // the container.
        DoujinFragment doujinFragment = (DoujinFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (doujinFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, DoujinFragment.newInstance());
            // Lets the commit go ahead even if instance state was already saved, accepting that
            // the change may be lost on restore.
            transaction.commitAllowingStateLoss();
        }

        mSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCancelTextView.setVisibility(View.VISIBLE);
                } else {
                    mCancelTextView.setVisibility(View.GONE);
                }
            }
        });

        mSearchEditText.setAdapter(new SuggestionAdapter(getApplicationContext()));
        mSearchEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), DoujinActivity.class);
                // The suggestion's row id is cast to int, so any id outside int range would be cut
                // down.
                intent.putExtra(DoujinActivity.ARG_COMIC_ID, (int) id);
                startActivity(intent);
            }
        });

    }

    /**
     * Clears focus before hiding the keyboard, so hideKeyboard works with whichever view holds
     * focus after the clear, and does nothing if none does.
     */
    @OnClick(R.id.cancelTextView)
    void cancelSearch() {
        mSearchEditText.setText("");
        mCancelTextView.setVisibility(View.GONE);
        clearFocusSearch();
        hideKeyboard();
    }

    @OnClick(R.id.noAdsImageView)
    void gotoNoAdsApp() {
        Utils.gotoNoAdsApp(getApplicationContext());
    }

    /**
     * Undoes clearFocusSearch, so the field can take focus again only after the user taps it.
     */
    @OnClick(R.id.searchEditText)
    void focusSearch() {
        mSearchEditText.setFocusableInTouchMode(true);
        mSearchEditText.setFocusable(true);
    }

    /**
     * Making the field unfocusable before clearFocus keeps it from being handed focus again
     * straight away.
     */
    private void clearFocusSearch() {
        mSearchEditText.setFocusableInTouchMode(false);
        mSearchEditText.setFocusable(false);
        mSearchEditText.clearFocus();
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }
}
