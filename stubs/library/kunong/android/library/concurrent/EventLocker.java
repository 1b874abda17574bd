// Stand-in for kunong.android.library (not served): only the members that the app calls.
package kunong.android.library.concurrent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds back runnables while any key is locked. The keys given at construction start locked.
 */
public class EventLocker {

    private final Set<String> mLockedKeys;

    private final List<Runnable> mWaiting = new ArrayList<>();

    public EventLocker(String... keys) {
        mLockedKeys = new HashSet<>(Arrays.asList(keys));
    }

    /**
     * Runs now when no key is locked, else once all are unlocked.
     */
    public void run(Runnable runnable) {
        if (mLockedKeys.isEmpty()) {
            runnable.run();
        } else {
            mWaiting.add(runnable);
        }
    }

    public void lock(String key) {
        mLockedKeys.add(key);
    }

    public void unlock(String key) {
        mLockedKeys.remove(key);
        if (mLockedKeys.isEmpty()) {
            List<Runnable> waiting = new ArrayList<>(mWaiting);
            mWaiting.clear();
            for (Runnable runnable : waiting) {
                runnable.run();
            }
        }
    }
}
