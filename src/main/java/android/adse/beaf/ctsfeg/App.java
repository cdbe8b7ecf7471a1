/*
 * Sets up the process on start: it publishes the application to ApplicationHolder, then creates
 * and initializes the one AdManager that activities reach through getAdManager.
 */
package android.adse.beaf.ctsfeg;

import android.app.Application;

import app.ads.platform.baidu.AdManager;
import core.util.app.lifecycle.ApplicationHolder;

public class App extends Application {
    private AdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHolder.application = this;
        adManager = new AdManager();
        adManager.initialize(this);
    }

    /** The app's one ad platform. */
    public AdManager getAdManager() {
        return adManager;
    }
}
