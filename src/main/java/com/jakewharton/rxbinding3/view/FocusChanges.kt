/*
 * Internal alias for focusChanges() on a view, in a file that Java sees as FocusChanges.
 */
@file:JvmName("FocusChanges")

package com.jakewharton.rxbinding3.view

import android.view.View
import androidx.annotation.CheckResult
import com.jakewharton.rxbinding3.InitialValueObservable

@CheckResult
internal fun View.focusChangesObservable(
): InitialValueObservable<Boolean> = focusChanges()
