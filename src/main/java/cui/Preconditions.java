package cui;

import io.reactivex.Observer;

/** Checks the view observables make before they subscribe. */
public final class Preconditions {

    private Preconditions() {
    }

    /** True on the main thread; elsewhere fails the observer with an error and gives false (RxBinding's own check). */
    public static boolean checkMainThread(Observer<?> observer) {
        return com.jakewharton.rxbinding3.internal.Preconditions.checkMainThread(observer);
    }
}
