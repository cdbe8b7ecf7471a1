/*
 * Streams whether a SlidingPaneLayout's pane is open: subscribers first get isOpen, then true on
 * each open and false on each close. The Listener stays the layout's pane-slide listener until
 * disposal clears it.
 */
package com.jakewharton.rxbinding3.slidingpanelayout

import android.view.View
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class SlidingPaneLayoutPaneOpenedObservable(
    private val view: SlidingPaneLayout
) : InitialValueObservable<Boolean>() {

    override fun subscribeListener(observer: Observer<in Boolean>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        // Replaces any slide listener already set on the layout.
        view.setPanelSlideListener(listener)
    }

    /**
     * Read when a subscriber arrives, so it reflects the state at that moment.
     */
    override val initialValue: Boolean
        get() = view.isOpen

    internal class Listener(
        private val view: SlidingPaneLayout,
        private val observer: Observer<in Boolean>
    ) : MainThreadDisposable(), SlidingPaneLayout.PanelSlideListener {

        override fun onDispose() {
            view.setPanelSlideListener(null)
        }

        override fun onPanelClosed(panel: View) {
            if (!isDisposed) {
                observer.onNext(false)
            }
        }

        /**
         * Offsets during a slide are ignored, so only settled states are emitted.
         */
        override fun onPanelSlide(panel: View, slideOffset: Float) = Unit

        override fun onPanelOpened(panel: View) {
            if (!isDisposed) {
                observer.onNext(true)
            }
        }
    }
}
