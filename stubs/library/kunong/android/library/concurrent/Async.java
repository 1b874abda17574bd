// Stand-in for kunong.android.library (not served): only the members that the app calls.
package kunong.android.library.concurrent;

import android.os.Handler;
import android.os.Looper;

public class Async {

    /**
     * Runs the runnable on the main thread after the delay.
     */
    public static void main(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
