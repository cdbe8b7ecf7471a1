/*
 * Emits each menu item clicked on a Toolbar. Subscribing on the main thread installs a Listener as
 * the toolbar's menu click listener, and disposing clears it.
 */
package com.jakewharton.rxbinding3.appcompat

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class ToolbarItemClickObservable(
    private val view: Toolbar
) : Observable<MenuItem>() {

    override fun subscribeActual(observer: Observer<in MenuItem>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        // The toolbar keeps one such listener, so this replaces any earlier one.
        view.setOnMenuItemClickListener(listener)
    }

    internal class Listener(
        private val view: Toolbar,
        private val observer: Observer<in MenuItem>
    ) : MainThreadDisposable(), Toolbar.OnMenuItemClickListener {

        override fun onDispose() {
            view.setOnMenuItemClickListener(null)
        }

        override fun onMenuItemClick(item: MenuItem): Boolean {
            if (!isDisposed) {
                observer.onNext(item)
            }
            // The click counts as handled even after disposal.
            return true
        }
    }
}
