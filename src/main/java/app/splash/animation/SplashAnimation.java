/*
 * Base of the splash animation steps: run posts a TaskRunner with this step's Controller to the
 * logo view, Controller.runTask plays the animation with the Controller as its listener, and the
 * Controller ends the step when the animation ends.
 */
package app.splash.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.taskflow.engine.core.runtime.base.model.ChainTask;

/** A step of the splash animation: a TaskRunner plays it once the logo view can draw; the step ends with the animation. */
public abstract class SplashAnimation extends ChainTask {
    final LottieAnimationView logo;
    private final Controller controller = new Controller(this);

    SplashAnimation(LottieAnimationView logo) {
        this.logo = logo;
    }

    /** Plays the animation; the listener hears its end. */
    abstract void play(Animator.AnimatorListener listener);

    @Override
    protected void run() {
        logo.post(new TaskRunner(controller));
    }

    public static final class Controller extends AnimatorListenerAdapter {
        private final SplashAnimation animation;

        Controller(SplashAnimation animation) {
            this.animation = animation;
        }

        public static void runTask(Controller controller) {
            controller.animation.play(controller);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Removing itself first keeps a later end of the same animator from ending the step
            // again.
            animator.removeListener(this);
            animation.end();
        }
    }
}
