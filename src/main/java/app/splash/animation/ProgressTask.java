/*
 * Polls AdCache on the main thread every 100 ms until the key is no longer loading, then logs the
 * tag and key, marks itself ready and runs the action.
 */
package app.splash.animation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adkit.core.ads.AdCache;
import common.Action;
import cui.AppLog;

/** Follows the load of the splash ad cached under a key; it is ready once the load has ended. */
public class ProgressTask implements Runnable {
    private static final long CHECK_INTERVAL_MS = 100L;
    private final Activity activity;
    private final String key;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String tag = "";
    private boolean ready;
    private Action onReady;

    public ProgressTask(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public ProgressTask withTag(String tag) {
        this.tag = tag;
        return this;
    }

    /** Whether there is a load to follow: one was started for the key. */
    public boolean isEnabled() {
        return AdCache.getInstance().contains(key);
    }

    public void start() {
        handler.post(this);
    }

    @Override
    public void run() {
        // A finishing activity stops the polling for good, so the ready action never runs.
        if (activity.isFinishing()) {
            return;
        }
        // A key never started is not loading, so the first check is ready at once; isEnabled tells
        // that case apart. A load ending at 250 ms is seen by the check near 300 ms.
        if (AdCache.getInstance().isLoading(key)) {
            handler.postDelayed(this, CHECK_INTERVAL_MS);
            return;
        }
        AppLog.d(tag + key);
        ready = true;
        if (onReady != null) {
            onReady.call();
        }
    }

    /** Runs the action once the load has ended (at once if it has). */
    public void setOnReady(Action onReady) {
        this.onReady = onReady;
        if (ready) {
            onReady.call();
        }
    }
}
