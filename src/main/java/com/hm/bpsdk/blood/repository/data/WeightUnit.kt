/*
 * Lists one unit, kilograms, with the text shown beside weights.
 */
package com.hm.bpsdk.blood.repository.data

/** The unit weights are entered in. */
enum class WeightUnit(val text: String) {
    KG("kg")
}
