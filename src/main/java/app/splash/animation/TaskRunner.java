/*
 * A Runnable that, when run, passes its fixed SplashAnimation controller to the static
 * Controller.runTask, so the controller's work can go wherever a Runnable is accepted.
 */
package app.splash.animation;

public final class TaskRunner implements Runnable {

    public final SplashAnimation.Controller target;

    public String simpleNameTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    /**
     * Returns the same value as simpleNameTwice: the simple class name twice,
     * TaskRunnerTaskRunner.
     */
    public String describeTask() {
        simpleNameTwice();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) {
            return n;
        }
        return n + n;
    }

    public TaskRunner(SplashAnimation.Controller controller) {
        target = controller;
    }

    @Override
    public final void run() {
        SplashAnimation.Controller.runTask(target);
    }

    private void pauseOne() {
        for (int i = 0; i < 70; i++) {
        }
    }

    private void pauseTwo() {
        for (int i = 0; i < 44; i++) {
        }
    }

    public void pauseThree() {
        for (int i = 0; i < 91; i++) {
        }
    }
}
