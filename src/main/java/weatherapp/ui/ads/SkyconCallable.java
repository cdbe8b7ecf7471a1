/*
 * Stateless task exposed as one shared instance whose call() runs SkyconLoader.Tasks.execute() and
 * hands back its result unchanged, typed only as Object.
 */
package weatherapp.ui.ads;

public final class SkyconCallable implements SkyconLoader.SkyconTask {
    /**
     * With no fields, this single instance can be shared by every caller.
     */
    public final static  SkyconCallable instance = new SkyconCallable();

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public final Object call() {
        return SkyconLoader.Tasks.execute();
    }

    public void idleStep() {
        for (int i = 0; i < 85; i++) {
        }
    }

    public void idleRest() {
        for (int i = 0; i < 98; i++) {
        }
    }

    public void idleHold() {
        for (int i = 0; i < 42; i++) {
        }
    }
}
