package com.welbeno.ads.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens. Each screen may style the status bar by overriding setStatusBar.
 */
public class BaseAppActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
    }

    /**
     * Leaves the status bar as the theme draws it.
     */
    protected void setStatusBar() {
    }
}
