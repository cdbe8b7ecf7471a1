package com.jakewharton.rxbinding3.view

import android.view.View
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class o000000O(
    private val o00oo0oO: View
) : InitialValueObservable<Boolean>() {

    override fun subscribeListener(observer: Observer<in Boolean>) {
        val listener = OooO00o(o00oo0oO, observer)
        observer.onSubscribe(listener)
        o00oo0oO.onFocusChangeListener = listener
    }

    override val initialValue: Boolean
        get() = o00oo0oO.hasFocus()

    internal class OooO00o(
        private val o00oo0oO: View,
        private val o0O0o: Observer<in Boolean>
    ) : MainThreadDisposable(), View.OnFocusChangeListener {

        override fun onDispose() {
            o00oo0oO.onFocusChangeListener = null
        }

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!isDisposed) {
                o0O0o.onNext(hasFocus)
            }
        }
    }
}
