/*
 * Adapts animator updates: on every frame it passes the held text view and the animator to
 * CountdownSplashPage.updateAnimatedText.
 */
package common;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.splash.animation.CountdownSplashPage;

public class CountTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final TextView count;

    public CountTextUpdateListener(TextView count) {
        this.count = count;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CountdownSplashPage.updateAnimatedText(count, animation);
    }
}
