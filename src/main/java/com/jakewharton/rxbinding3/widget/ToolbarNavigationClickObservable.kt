/*
 * Emits Unit for each tap on an android.widget.Toolbar's navigation button. Subscribing on the
 * main thread installs a Listener as the navigation click listener, and disposing sets it to null.
 * Only the library can construct it.
 */
package com.jakewharton.rxbinding3.widget

import android.os.Build.VERSION_CODES.LOLLIPOP
import android.view.View
import android.widget.Toolbar
import androidx.annotation.RequiresApi
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * android.widget.Toolbar exists from API 21.
 */
@RequiresApi(LOLLIPOP)
class ToolbarNavigationClickObservable internal constructor(
    private val view: Toolbar
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        // Replaces any navigation listener already set.
        view.setNavigationOnClickListener(listener)
    }

    internal class Listener(
        private val view: Toolbar,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            view.setNavigationOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
