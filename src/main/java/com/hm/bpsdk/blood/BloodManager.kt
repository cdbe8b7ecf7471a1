/*
 * Gives the SDK one lazily built entry instance and a process-wide blood-sugar unit held in
 * LiveData, so observing screens follow changes. The weight unit is always kilograms.
 */
package com.hm.bpsdk.blood

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hm.bpsdk.blood.repository.data.BSUnit
import com.hm.bpsdk.blood.repository.data.WeightUnit
import core.util.app.lifecycle.ApplicationHolder

/** The blood SDK's entry. */
class BloodManager private constructor() {

    /** The application's context, as the app's start hands it to ApplicationHolder. */
    fun getContext(): Context = ApplicationHolder.getContext()

    fun getBsUnit(): BSUnit = bsUnit

    fun getWeightUnit(): WeightUnit = WeightUnit.KG

    companion object {
        val instance: BloodManager by lazy { BloodManager() }

        /**
         * Starts at mmol/L and is set only through bsUnit, which takes a non-null unit, so the !!
         * read in its getter never throws.
         */
        private val bsUnitData = MutableLiveData(BSUnit.MMOL_L)

        /** The unit blood sugar is shown in; set it on the main thread, its observers hear it. */
        var bsUnit: BSUnit
            get() = bsUnitData.value!!
            set(value) {
                bsUnitData.value = value
            }

        /**
         * LiveData hands a new observer the current unit once its owner is started, and drops the
         * observer when the owner is destroyed.
         */
        fun observeBsUnit(owner: LifecycleOwner, observer: (BSUnit) -> Unit) {
            bsUnitData.observe(owner) { observer(it) }
        }
    }
}
