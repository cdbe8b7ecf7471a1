@file:JvmName("Oooo000")

package com.jakewharton.rxbinding3.view

import android.view.View
import androidx.annotation.CheckResult
import com.jakewharton.rxbinding3.InitialValueObservable

@CheckResult
internal fun View.OooO00o(
): InitialValueObservable<Boolean> = o000000O(this)
