/*
 * An Action that hands its held page to CountdownSplashPage.dismissPageOf when called.
 */
package common;

import app.splash.animation.CountdownSplashPage;

public class PageCloseCallback implements Action {
    private final CountdownSplashPage page;

    public PageCloseCallback(CountdownSplashPage page) {
        this.page = page;
    }

    @Override
    public void call() {
        CountdownSplashPage.dismissPageOf(page);
    }
}
