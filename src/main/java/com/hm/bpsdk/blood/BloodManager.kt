package com.hm.bpsdk.blood

import android.content.Context
import core.util.app.lifecycle.ApplicationHolder

/** The blood SDK's entry. */
class BloodManager private constructor() {

    /** The application's context, as the app's start hands it to ApplicationHolder. */
    fun getContext(): Context = ApplicationHolder.getContext()

    companion object {
        val instance: BloodManager by lazy { BloodManager() }
    }
}
