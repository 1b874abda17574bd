/*
 * Creates a DoujinActivity_ViewBinding for the target, which binds its views and click handler as
 * it is built.
 */
package com.welbeno.ads.activity.comic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoujinActivity_ViewBinder implements ViewBinder<DoujinActivity> {
    @Override
    public Unbinder bind(Finder finder, DoujinActivity target, Object source) {
        return new DoujinActivity_ViewBinding<>(target, finder, source);
    }
}
