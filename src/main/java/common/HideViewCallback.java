/*
 * An Action that passes its held view to CountdownSplashPage.hideOf when called.
 */
package common;

import android.view.View;

import app.splash.animation.CountdownSplashPage;

public class HideViewCallback implements Action {
    private final View view;

    public HideViewCallback(View view) {
        this.view = view;
    }

    @Override
    public void call() {
        CountdownSplashPage.hideOf(view);
    }
}
