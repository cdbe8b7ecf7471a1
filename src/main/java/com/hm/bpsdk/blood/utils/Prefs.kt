/*
 * Preferences file named "bp_prefs" through BasePrefs; putBoolean forwards to put.
 */
package com.hm.bpsdk.blood.utils

import cui.BasePrefs

/** The SDK's stored settings. */
object Prefs : BasePrefs() {

    override fun getName() = "bp_prefs"

    fun putBoolean(key: String, value: Boolean) = put(key, value)
}
