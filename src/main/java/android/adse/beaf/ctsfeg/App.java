package android.adse.beaf.ctsfeg;

import android.app.Application;

import core.util.app.lifecycle.ApplicationHolder;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHolder.application = this;
    }
}
