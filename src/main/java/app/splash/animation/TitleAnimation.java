/*
 * Splash step that raises the logo while fading the title in over 500 ms; the set's end comes once
 * both animators finish.
 */
package app.splash.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/** Moves the logo up by the title's height while the title fades in. */
public class TitleAnimation extends SplashAnimation {
    private final TextView title;

    public TitleAnimation(LottieAnimationView logo, TextView title) {
        super(logo);
        this.title = title;
    }

    @Override
    void play(Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        // Height is read when play runs: a 60 px title moves the logo from 0 to -60; an unmeasured
        // title gives 0.
        set.playTogether(ObjectAnimator.ofFloat(logo, View.TRANSLATION_Y, 0f, -title.getHeight()),
                ObjectAnimator.ofFloat(title, View.ALPHA, 0f, 1f));
        set.setDuration(500L);
        set.addListener(listener);
        set.start();
    }
}
