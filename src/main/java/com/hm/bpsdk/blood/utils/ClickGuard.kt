package com.hm.bpsdk.blood.utils

import android.os.SystemClock
import android.view.View
import com.hm.bpsdk.blood.R

/**
 * Lets a click on [view] through unless it comes within the interval (ms, the view's
 * `bp_view_click_interval` tag) after the last click let through.
 */
fun isClickAllowed(view: View): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = view.getTag(R.id.bp_view_click_time) as Long?
    if (last != null && now - last < (view.getTag(R.id.bp_view_click_interval) as Long? ?: 0L)) return false
    view.setTag(R.id.bp_view_click_time, now)
    return true
}
