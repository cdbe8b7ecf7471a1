/*
 * Checks observables that turn view callbacks into streams. Each test subscribes, drives the view,
 * disposes, drives it again, and then checks two things: the values received stop at disposal, and
 * the listener the observable installed has been removed. The last test also subscribes off the
 * main thread to show that the subscription is refused there and leaves no listener behind.
 */
package com.jakewharton.rxbinding3

import android.adse.beaf.ctsfeg.R
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.test.core.app.ApplicationProvider
import com.jakewharton.rxbinding3.appcompat.SearchViewQueryTextChangesObservable
import com.jakewharton.rxbinding3.appcompat.ToolbarItemClickObservable
import com.jakewharton.rxbinding3.slidingpanelayout.SlidingPaneLayoutPaneOpenedObservable
import com.jakewharton.rxbinding3.view.focusChangesObservable
import com.jakewharton.rxbinding3.widget.ToolbarNavigationClickObservable
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ViewObservablesTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun searchViewGivesItsQueryThenEachChange() {
        val view = SearchView(context)
        view.setQuery("a", false)
        // Subscribing first emits the current query "a", then each change.
        val observer = SearchViewQueryTextChangesObservable(view).map { it.toString() }.test()
        view.setQuery("ab", false)
        observer.dispose()
        view.setQuery("abc", false)
        observer.assertValues("a", "ab")
        // The private listener field is read by reflection to show that disposing cleared it.
        assertNull(ReflectionHelpers.getField(view, "mOnQueryChangeListener"))
    }

    @Test
    fun toolbarGivesEachClickedMenuItem() {
        val toolbar = Toolbar(context)
        val item = toolbar.menu.add(0, 1, 0, "item")
        val observer = ToolbarItemClickObservable(toolbar).test()
        toolbar.menu.performIdentifierAction(1, 0)
        observer.dispose()
        toolbar.menu.performIdentifierAction(1, 0)
        observer.assertValues(item)
        assertNull(ReflectionHelpers.getField(toolbar, "mOnMenuItemClickListener"))
    }

    @Test
    fun slidingPaneGivesItsStateThenEachOpenAndClose() {
        var listener: SlidingPaneLayout.PanelSlideListener? = null
        // The subclass captures the listener, which the layout has no public getter for. A null
        // passed on disposal shows up as listener becoming null.
        val layout = object : SlidingPaneLayout(context) {
            override fun setPanelSlideListener(l: PanelSlideListener?) {
                listener = l
            }
        }
        val observer = SlidingPaneLayoutPaneOpenedObservable(layout).test()
        listener!!.onPanelOpened(layout)
        listener!!.onPanelClosed(layout)
        observer.dispose()
        observer.assertValues(true, true, false) // a pane that can't slide counts as open
        assertNull(listener)
    }

    @Test
    fun viewGivesItsFocusThenEachChange() {
        val view = View(context)
        // Being focusable in touch mode lets requestFocus succeed without a touch.
        view.isFocusableInTouchMode = true
        val observer = view.focusChangesObservable().test()
        view.requestFocus()
        view.clearFocus()
        observer.dispose()
        // The first value is the current focus state, false, then one value for each change.
        observer.assertValues(false, true, false)
        assertNull(view.onFocusChangeListener)
    }

    @Test
    fun frameworkToolbarGivesEachNavigationClickOnlyOnTheMainThread() {
        val toolbar = android.widget.Toolbar(context)
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
        // Setting an icon creates the navigation button as the toolbar's first child.
        val navigation = toolbar.getChildAt(0) as ImageButton
        val observer = ToolbarNavigationClickObservable(toolbar).test()
        navigation.performClick()
        observer.dispose()
        observer.assertValueCount(1)
        assertFalse(navigation.hasOnClickListeners())

        val offMain = TestObserver<Unit>()
        // Subscribing on a background thread ends in an IllegalStateException and installs no
        // click listener.
        thread { ToolbarNavigationClickObservable(toolbar).subscribe(offMain) }.join()
        offMain.assertError(IllegalStateException::class.java)
        assertFalse(navigation.hasOnClickListeners())
    }
}
