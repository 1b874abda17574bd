/*
 * Connects MainActivity's view fields and click handlers to views found through a Finder, and
 * undoes that on unbind. The constructor fills each field and sets click listeners that call
 * cancelSearch, focusSearch and gotoNoAdsApp. The clicked views are kept so unbind can remove
 * those listeners again. unbind may run only once.
 */
package com.welbeno.ads.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welbeno.ads.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View cancelTextViewView;

  private View searchEditTextView;

  private View noAdsImageViewView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names the field and method, so an error for a missing required view says
    // what needed it; castView then checks that the view is a TextView.
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'mCancelTextView' and method 'cancelSearch'");
    target.mCancelTextView = finder.castView(view, R.id.cancelTextView, "field 'mCancelTextView'", TextView.class);
    cancelTextViewView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been passed
    // on, so a quick double tap calls cancelSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'mSearchEditText' and method 'focusSearch'");
    target.mSearchEditText = finder.castView(view, R.id.searchEditText, "field 'mSearchEditText'", AutoCompleteTextView.class);
    searchEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusSearch();
      }
    });
    // These two views get no listener, so they are not kept for unbind.
    target.mContainer = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.adViewContainer = finder.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.noAdsImageView, "method 'gotoNoAdsApp'");
    noAdsImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNoAdsApp();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancelTextView = null;
    target.mSearchEditText = null;
    target.mContainer = null;
    target.adViewContainer = null;

    cancelTextViewView.setOnClickListener(null);
    cancelTextViewView = null;
    searchEditTextView.setOnClickListener(null);
    searchEditTextView = null;
    noAdsImageViewView.setOnClickListener(null);
    noAdsImageViewView = null;

    this.target = null;
  }
}
