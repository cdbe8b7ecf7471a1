package com.hm.bpsdk.blood.utils

import android.content.Context
import android.content.SharedPreferences
import com.hm.bpsdk.blood.BloodManager

/** The SDK's stored settings. */
object Prefs {

    private fun prefs(): SharedPreferences =
        BloodManager.instance.getContext().getSharedPreferences("bp_prefs", Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs().getBoolean(key, default)
}
