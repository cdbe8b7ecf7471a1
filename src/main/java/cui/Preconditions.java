package cui;

import android.os.Looper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/** Checks the view observables make before they subscribe. */
public final class Preconditions {

    private Preconditions() {
    }

    /** True on the main thread; elsewhere fails the observer with an error and gives false. */
    public static boolean checkMainThread(Observer<?> observer) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        observer.onSubscribe(Disposables.empty());
        observer.onError(new IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
        return false;
    }
}
