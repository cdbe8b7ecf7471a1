/*
 * Logs every lifecycle event of an owner: register attaches a new observer to the owner's
 * lifecycle, and each state change passes the owner and the event's enum name to
 * LifecycleEventLogger. The remaining methods only build a doubled class name.
 */
package core.util.app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleStateLogger implements LifecycleEventObserver {
    private void idleSpinA() {
        for (int index = 0; index < 56; index++) {
        }
    }

    private void idleSpinB() {
        for (int index = 0; index < 9; index++) {
        }
    }

    private String buildDoubledName() {
        getDoubledName();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public static final void register(LifecycleOwner lifecycleOwner) {
        // Each call adds a fresh observer, so registering the same owner twice logs each event
        // twice.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleStateLogger());
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // name() yields the enum constant's name, such as ON_START or ON_DESTROY.
        LifecycleEventLogger.logEvent(lifecycleOwner, event.name());
    }

    private void idleSpinC() {
        for (int index = 0; index < 75; index++) {
        }
    }

    public String getDoubledName() {
        String simpleName = getClass().getSimpleName();
        // Joins the simple name to itself, e.g. "LifecycleStateLoggerLifecycleStateLogger"; an
        // empty name stays empty.
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }
}
