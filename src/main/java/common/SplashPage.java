/*
 * Turns a page drawn into a container into an Observable. show stores the emitter on subscription
 * and calls the subclass's call, which builds the view and later reports through setResult, fail
 * or finish. close runs the close listeners, which are separate from the stream.
 */
package common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adkit.core.ads.AdCache;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/** A page shown in the ad container of a splash screen for the ads cached under its key. */
public abstract class SplashPage {
    private final ViewGroup container;
    private final String key;
    private final List<Action> closeListeners = new ArrayList<>();
    /**
     * This is set only once show's Observable is subscribed, so setResult, fail or finish called
     * earlier would throw NullPointerException.
     */
    private ObservableEmitter<Boolean> emitter;

    public SplashPage(AdCache adCache, ViewGroup container, String key) {
        this.container = container;
        this.key = key;
    }

    /** Builds the page; it ends later through setResult, fail or finish. */
    public abstract void call() throws Throwable;

    /** Shows the page: emits its results (true: the ad can show), completes when it finishes. */
    public Observable<Boolean> show() {
        // Each subscription replaces the stored emitter, so later results go only to the latest
        // subscriber.
        return Observable.create(e -> {
            emitter = e;
            try {
                call();
            } catch (Throwable t) {
                // An exception from call becomes an error on the stream; tryOnError drops it if
                // the stream has already ended.
                fail(t);
            }
        });
    }

    public Activity getActivity() {
        // The cast throws ClassCastException unless the container's context is an Activity.
        return (Activity) container.getContext();
    }

    public String getKey() {
        return key;
    }

    public void setContentLayout(int layoutId) {
        // Clearing first means each new layout replaces the old one instead of stacking on it.
        container.removeAllViews();
        LayoutInflater.from(container.getContext()).inflate(layoutId, container);
    }

    public View findView(int id) {
        return container.findViewById(id);
    }

    public void setResult(boolean result) {
        emitter.onNext(result);
    }

    public void fail(Throwable error) {
        emitter.tryOnError(error);
    }

    public void finish() {
        emitter.onComplete();
    }

    public void addCloseListener(Action listener) {
        closeListeners.add(listener);
    }

    /** Closes the page: its close listeners run. */
    public void close() {
        for (Action listener : closeListeners) {
            listener.call();
        }
    }
}
