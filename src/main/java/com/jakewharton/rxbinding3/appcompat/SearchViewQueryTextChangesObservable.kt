/*
 * Turns a SearchView's query text into a stream: subscribers first get the current query, then
 * each text change. Subscribing installs a Listener as the view's query listener, and disposing
 * removes it. Submitting is left to the SearchView.
 */
package com.jakewharton.rxbinding3.appcompat

import androidx.appcompat.widget.SearchView
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class SearchViewQueryTextChangesObservable(
    private val view: SearchView
) : InitialValueObservable<CharSequence>() {

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        // Off the main thread the subscription stops here and no listener is set.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer)
        // onSubscribe comes before the listener is set, so the observer holds the disposable
        // before any event.
        observer.onSubscribe(listener)
        // A SearchView keeps one query listener, so a newer subscription replaces this one.
        view.setOnQueryTextListener(listener)
    }

    override val initialValue: CharSequence
        get() = view.query

    internal class Listener(
        private val view: SearchView,
        private val observer: Observer<in CharSequence>
    ) : MainThreadDisposable(), SearchView.OnQueryTextListener {

        override fun onDispose() {
            view.setOnQueryTextListener(null)
        }

        override fun onQueryTextChange(s: String): Boolean {
            if (!isDisposed) {
                observer.onNext(s)
                // true marks the change as handled; after disposal, false leaves it to the
                // SearchView.
                return true
            }
            return false
        }

        /**
         * false lets the SearchView run its default submit.
         */
        override fun onQueryTextSubmit(query: String) = false
    }
}
