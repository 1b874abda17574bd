/*
 * Shows a splash image, then after a delay opens MainActivity and closes itself. The delayed
 * launch is passed through an EventLocker under KEY_ON_PAUSED, which onPause locks and onResume
 * unlocks, so the launch is tied to whether the screen is paused. onCreate must build the locker
 * before onResume and onPause use it.
 */
package com.welbeno.ads.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbeno.ads.R;

import kunong.android.library.concurrent.Async;
import kunong.android.library.concurrent.EventLocker;

public class SplashScreenActivity extends BaseAppActivity {

    private static final String KEY_ON_PAUSED = "on_paused";

    @BindView(R.id.splashScreenImageView)
    ImageView mSplashScreenImageView;

    private EventLocker mEventLocker;

    /**
     * On Lollipop and later the status bar gets the dim_background colour, and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect; older
     * versions keep the default bar.
     */
    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.dim_background));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);
        ButterKnife.bind(this);

        mEventLocker = new EventLocker(KEY_ON_PAUSED);

        // The launch is scheduled with a 2000L delay argument and handed to the locker rather than
        // opening the main screen directly.
        Async.main(new Runnable() {
            @Override
            public void run() {
                mEventLocker.run(new Runnable() {
                    @Override
                    public void run() {
                        openMainActivity();
                    }
                });
            }
        }, 2000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEventLocker.unlock(KEY_ON_PAUSED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEventLocker.lock(KEY_ON_PAUSED);
    }

    /**
     * finish removes the splash screen, so Back from MainActivity does not return to it.
     */
    final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
