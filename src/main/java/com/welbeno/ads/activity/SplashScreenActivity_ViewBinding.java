/*
 * Binds SplashScreenActivity's splash image through ButterKnife. The constructor looks the view up
 * by id in the given source and stores it in the activity's field. unbind clears that field and
 * drops the target, so a second unbind throws instead of running twice.
 */
package com.welbeno.ads.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welbeno.ads.R;

/**
 * Fills SplashScreenActivity's view field. unbind reverses this.
 */
public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
  protected T target;

  public SplashScreenActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails at bind time if the layout has no such id or the view is not an
    // ImageView.
    target.mSplashScreenImageView = finder.findRequiredViewAsType(source, R.id.splashScreenImageView, "field 'mSplashScreenImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of the first unbind, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSplashScreenImageView = null;

    this.target = null;
  }
}
