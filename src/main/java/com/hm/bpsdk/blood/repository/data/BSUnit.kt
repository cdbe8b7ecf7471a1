/*
 * Converts a stored mmol/L value by the unit's factor and formats it to one decimal, so 5.5 shows
 * as "99.0 mg/dL" in MG_DL.
 */
package com.hm.bpsdk.blood.repository.data

/** The blood-sugar units; values are stored in mmol/L. */
enum class BSUnit(val text: String, private val perMmol: Float) {
    MMOL_L("mmol/L", 1f),
    MG_DL("mg/dL", 18f);

    /** A stored value ([mmol]) in this unit, as shown. */
    fun format(mmol: Float): String = String.format("%.1f %s", mmol * perMmol, text)
}
