/*
 * An Action that hands its held page to CountdownSplashPage.startCountdownOf when called.
 */
package common;

import app.splash.animation.CountdownSplashPage;

public class PageEndCallback implements Action {
    private final CountdownSplashPage page;

    public PageEndCallback(CountdownSplashPage page) {
        this.page = page;
    }

    @Override
    public void call() {
        CountdownSplashPage.startCountdownOf(page);
    }
}
