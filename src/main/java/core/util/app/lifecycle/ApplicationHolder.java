/*
 * Holds a process-wide Application found by reflection in the static initializer, then registers
 * an ActivityCounter on it so foreground and background state can be read from started and stopped
 * activity counts. Class loading runs the static block before any static method, so every accessor
 * sees its result. getContext, getApplication and getResources each go through checkInitialized
 * and throw if the lookup failed, while the foreground checks only compare counters. A few
 * instance helpers build a doubled class simple name.
 */
package core.util.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import cui.StringDecoder;

public class ApplicationHolder {
    /**
     * Public and static, set once in the static block's finally clause, so it is null whenever
     * both reflective lookups fail.
     */
    public static Application application;

    private void idleSpin() {
        for (int index = 0; index < 79; index++) {
        }
    }

    private String buildDoubledName() {
        String simpleName = getClass().getSimpleName();
        // Joins the simple name to itself, e.g. "ApplicationHolder" becomes
        // "ApplicationHolderApplicationHolder"; an empty name is returned unchanged.
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private void spinThenBuild() {
        for (int index = 0; index < 95; index++) {
        }

        getDoubledName();
    }

    public void spinThenReport() {
        for (int index = 0; index < 83; index++) {
        }

        reportDoubledName();
    }

    public void reportDoubledName() {
        // The doubled name is computed here and its result discarded.
        buildDoubledName();

        for (int index = 0; index < 65; index++) {
        }
    }

    private String getDoubledName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Assigned in the static block right after the lookup, whether or not an Application was
     * found.
     */
    private static final ActivityCounter activityCounter;

    /**
     * Counts callbacks across all activities of the app; counts only grow, so foreground state
     * comes from comparing started against stopped rather than from any single value.
     */
    public static class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        private int pausedCount;
        private int createdCount;
        private int stoppedCount;
        private int startedCount;
        private int resumedCount;

        /**
         * Private, so only the holder's static block creates the instance.
         */
        private ActivityCounter() {
        }

        public static int getStartedCount(ActivityCounter counter) {
            return counter.startedCount;
        }

        public static int getStoppedCount(ActivityCounter counter) {
            return counter.stoppedCount;
        }

        public static int getResumedCount(ActivityCounter counter) {
            return counter.resumedCount;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            this.createdCount++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            this.startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            this.resumedCount++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            this.pausedCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            this.stoppedCount++;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    static {
        // Look up the Application by reflection, retrying with a second lookup on failure.
        Application loaded = null;
        try {
            try {
                // Invokes a static no-argument method on a class, both named by decoded strings; a
                // null result is turned into an exception so the retry path handles it like a
                // failure.
                loaded = (Application) Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode("")).invoke(null);
                if (loaded == null) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
            } catch (Exception e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                try {
                    // A second reflective lookup; if it also throws, loaded stays null.
                    loaded = (Application) Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode("")).invoke(null);
                } catch (Exception unused) {
                    // Logs the first attempt's exception message, not the retry's.
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                }
            }
        } finally {
            // Publishes whatever was loaded, null included, even if the lookup code threw.
            application = loaded;
        }
        activityCounter = new ActivityCounter();
        // Without an Application the callbacks are never registered, so both counts stay zero and
        // isInBackground reports true.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(activityCounter);
        }
    }

    private static void checkInitialized() {
        if (application == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static Context getContext() {
        checkInitialized();
        return application.getApplicationContext();
    }

    public static Application getApplication() {
        checkInitialized();
        return application;
    }

    public static boolean isInBackground() {
        // True when every started activity has also stopped, e.g. started 3 and stopped 3, and
        // also at 0 and 0 before any activity starts.
        return activityCounter != null && ActivityCounter.getStartedCount(activityCounter) <= ActivityCounter.getStoppedCount(activityCounter);
    }

    public static boolean isMainThread() {
        // Compares the main looper's thread with the calling thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static boolean isInForeground() {
        // Exact complement of isInBackground: started 4 and stopped 3 means one activity is still
        // visible, so this returns true.
        return activityCounter != null && ActivityCounter.getStartedCount(activityCounter) > ActivityCounter.getStoppedCount(activityCounter);
    }

    public static Resources getResources() {
        checkInitialized();
        return application.getResources();
    }
}
