package com.jakewharton.rxbinding3.slidingpanelayout

import android.view.View
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class OooO(
    private val o00oo0oO: SlidingPaneLayout
) : InitialValueObservable<Boolean>() {

    override fun subscribeListener(observer: Observer<in Boolean>) {
        val listener = OooO00o(o00oo0oO, observer)
        observer.onSubscribe(listener)
        o00oo0oO.setPanelSlideListener(listener)
    }

    override val initialValue: Boolean
        get() = o00oo0oO.isOpen

    internal class OooO00o(
        private val o00oo0oO: SlidingPaneLayout,
        private val o0O0o: Observer<in Boolean>
    ) : MainThreadDisposable(), SlidingPaneLayout.PanelSlideListener {

        override fun onDispose() {
            o00oo0oO.setPanelSlideListener(null)
        }

        override fun onPanelClosed(panel: View) {
            if (!isDisposed) {
                o0O0o.onNext(false)
            }
        }

        override fun onPanelSlide(panel: View, slideOffset: Float) = Unit

        override fun onPanelOpened(panel: View) {
            if (!isDisposed) {
                o0O0o.onNext(true)
            }
        }
    }
}
