package android.adse.beaf.ctsfeg;

import android.app.Application;

import app.ads.platform.baidu.AdManager;
import core.util.app.lifecycle.ApplicationHolder;

public class App extends Application {
    private final AdManager adManager = new AdManager();

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHolder.application = this;
        adManager.initialize(this);
    }

    /** The app's one ad platform. */
    public AdManager getAdManager() {
        return adManager;
    }
}
