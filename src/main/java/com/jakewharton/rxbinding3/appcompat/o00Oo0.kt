package com.jakewharton.rxbinding3.appcompat

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import cui.Preconditions
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class o00Oo0(
    private val o00oo0oO: Toolbar
) : Observable<MenuItem>() {

    override fun subscribeActual(observer: Observer<in MenuItem>) {
        if (!Preconditions.checkMainThread(observer)) {
            return
        }
        val listener = OooO00o(o00oo0oO, observer)
        observer.onSubscribe(listener)
        o00oo0oO.setOnMenuItemClickListener(listener)
    }

    internal class OooO00o(
        private val o00oo0oO: Toolbar,
        private val o0O0o: Observer<in MenuItem>
    ) : MainThreadDisposable(), Toolbar.OnMenuItemClickListener {

        override fun onDispose() {
            o00oo0oO.setOnMenuItemClickListener(null)
        }

        override fun onMenuItemClick(item: MenuItem): Boolean {
            if (!isDisposed) {
                o0O0o.onNext(item)
            }
            return true
        }
    }
}
