/*
 * Builds a SplashScreenActivity_ViewBinding for the target and returns it as the Unbinder that
 * later releases its bound views.
 */
package com.welbeno.ads.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashScreenActivity_ViewBinder implements ViewBinder<SplashScreenActivity> {
  @Override
  public Unbinder bind(Finder finder, SplashScreenActivity target, Object source) {
    return new SplashScreenActivity_ViewBinding<>(target, finder, source);
  }
}
