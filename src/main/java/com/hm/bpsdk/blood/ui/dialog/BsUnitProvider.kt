/*
 * Returns BloodManager.instance's current BSUnit afresh on every invocation, never a cached value.
 */
package com.hm.bpsdk.blood.ui.dialog

import com.hm.bpsdk.blood.BloodManager
import com.hm.bpsdk.blood.repository.data.BSUnit

internal object BsUnitProvider : () -> BSUnit {
    override fun invoke(): BSUnit = BloodManager.instance.getBsUnit()
}
