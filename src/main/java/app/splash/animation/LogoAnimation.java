/*
 * Splash step that plays the logo's Lottie animation, hooking the step's listener on first so the
 * animation's end ends the step.
 */
package app.splash.animation;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

/** Plays the logo's Lottie animation once. */
public class LogoAnimation extends SplashAnimation {

    public LogoAnimation(LottieAnimationView logo) {
        super(logo);
    }

    @Override
    void play(Animator.AnimatorListener listener) {
        logo.addAnimatorListener(listener);
        logo.playAnimation();
    }
}
