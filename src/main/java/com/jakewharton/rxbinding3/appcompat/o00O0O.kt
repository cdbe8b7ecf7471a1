package com.jakewharton.rxbinding3.appcompat

import androidx.appcompat.widget.SearchView
import com.jakewharton.rxbinding3.InitialValueObservable
import cui.Preconditions
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class o00O0O(
    private val o00oo0oO: SearchView
) : InitialValueObservable<CharSequence>() {

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        if (!Preconditions.checkMainThread(observer)) {
            return
        }
        val listener = OooO00o(o00oo0oO, observer)
        observer.onSubscribe(listener)
        o00oo0oO.setOnQueryTextListener(listener)
    }

    override val initialValue: CharSequence
        get() = o00oo0oO.query

    internal class OooO00o(
        private val o00oo0oO: SearchView,
        private val o0O0o: Observer<in CharSequence>
    ) : MainThreadDisposable(), SearchView.OnQueryTextListener {

        override fun onDispose() {
            o00oo0oO.setOnQueryTextListener(null)
        }

        override fun onQueryTextChange(s: String): Boolean {
            if (!isDisposed) {
                o0O0o.onNext(s)
                return true
            }
            return false
        }

        override fun onQueryTextSubmit(query: String) = false
    }
}
