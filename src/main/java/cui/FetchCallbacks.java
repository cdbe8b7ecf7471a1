/*
 * Bundles four Kotlin function objects in public final fields so a fetch's callbacks travel as one
 * value. Java callers write each one as a lambda that returns Unit.INSTANCE.
 */
package cui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The four functions a remote fetch reports through: its start, an error, the data fetched and its end. */
public final class FetchCallbacks<T> {
    public final Function0<Unit> onStart;
    public final Function1<Throwable, Unit> onError;
    public final Function1<T, Unit> onSuccess;
    public final Function0<Unit> onComplete;

    /**
     * Nothing here enforces the order of calls or checks for null; both are left to the code that
     * invokes the fields.
     */
    public FetchCallbacks(Function0<Unit> onStart, Function1<Throwable, Unit> onError,
                          Function1<T, Unit> onSuccess, Function0<Unit> onComplete) {
        this.onStart = onStart;
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.onComplete = onComplete;
    }
}
