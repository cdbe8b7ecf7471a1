/*
 * An Action that hands its held page to CountdownSplashPage.checkAndProceedOf when called.
 */
package common;

import app.splash.animation.CountdownSplashPage;

public class PageReadyCallback implements Action {
    private final CountdownSplashPage page;

    public PageReadyCallback(CountdownSplashPage page) {
        this.page = page;
    }

    @Override
    public void call() {
        CountdownSplashPage.checkAndProceedOf(page);
    }
}
