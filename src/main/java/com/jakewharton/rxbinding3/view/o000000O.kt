package com.jakewharton.rxbinding3.view

import android.view.View
import com.jakewharton.rxbinding3.InitialValueObservable

/** The view's focus changes, starting with its current focus: the library's own observable. */
internal fun o000000O(view: View): InitialValueObservable<Boolean> = view.focusChanges()
