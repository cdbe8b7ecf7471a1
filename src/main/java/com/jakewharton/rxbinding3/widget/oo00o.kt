package com.jakewharton.rxbinding3.widget

import android.os.Build.VERSION_CODES.LOLLIPOP
import android.view.View
import android.widget.Toolbar
import androidx.annotation.RequiresApi
import cui.Preconditions
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

@RequiresApi(LOLLIPOP)
class oo00o internal constructor(
    private val o00oo0oO: Toolbar
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!Preconditions.checkMainThread(observer)) {
            return
        }
        val listener = OooO00o(o00oo0oO, observer)
        observer.onSubscribe(listener)
        o00oo0oO.setNavigationOnClickListener(listener)
    }

    internal class OooO00o(
        private val o00oo0oO: Toolbar,
        private val o0O0o: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            o00oo0oO.setNavigationOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                o0O0o.onNext(Unit)
            }
        }
    }
}
