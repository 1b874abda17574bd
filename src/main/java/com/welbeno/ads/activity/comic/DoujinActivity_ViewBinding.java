/*
 * Looks up the pager, the ad container and the no-ads image in the source, puts the first two into
 * the activity's fields and routes clicks on the image to gotoNoads. unbind clears those fields
 * and the listener and may run only once.
 */
package com.welbeno.ads.activity.comic;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welbeno.ads.R;

public class DoujinActivity_ViewBinding<T extends DoujinActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View noAdsImageView; 

  public DoujinActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.adViewContainer = finder.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.noAdsImageView, "method 'gotoNoads'");
    noAdsImageView = view; 
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNoads();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.adViewContainer = null;

    noAdsImageView.setOnClickListener(null);
    noAdsImageView = null;

    this.target = null;
  }
}
