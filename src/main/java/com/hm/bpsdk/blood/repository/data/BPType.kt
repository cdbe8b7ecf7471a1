/*
 * Classifies a reading by testing every category's matcher and keeping the last match, so
 * declaration order is also the severity order. Each category carries its text, background and
 * icon resources, and its ranges also give display text. A reading can match several categories,
 * and the later one wins.
 */
package com.hm.bpsdk.blood.repository.data

import android.content.Context
import com.hm.bpsdk.blood.R

/** The blood-pressure categories, lowest first, each with its ranges (mmHg). */
enum class BPType(val textRes: Int, val bgRes: Int, val iconRes: Int, val matcher: Matcher) {
    HYPOTENSION(R.string.bp_type_hypotension, R.drawable.bp_type_bg_hypotension, R.drawable.bp_type_ic_hypotension,
        Matcher(Range(0, 89), Range(0, 59), false)),
    NORMAL(R.string.bp_type_normal, R.drawable.bp_type_bg_normal, R.drawable.bp_type_ic_normal,
        Matcher(Range(90, 119), Range(60, 79), true)),
    ELEVATED(R.string.bp_type_elevated, R.drawable.bp_type_bg_elevated, R.drawable.bp_type_ic_elevated,
        Matcher(Range(120, 129), Range(60, 79), true)),
    STAGE_1(R.string.bp_type_stage_1, R.drawable.bp_type_bg_stage_1, R.drawable.bp_type_ic_stage_1,
        Matcher(Range(130, 139), Range(80, 89), false)),
    STAGE_2(R.string.bp_type_stage_2, R.drawable.bp_type_bg_stage_2, R.drawable.bp_type_ic_stage_2,
        Matcher(Range(140, 180), Range(90, 120), false)),
    CRISIS(R.string.bp_type_crisis, R.drawable.bp_type_bg_crisis, R.drawable.bp_type_ic_crisis,
        Matcher(Range(181, Int.MAX_VALUE), Range(121, Int.MAX_VALUE), false));

    /** A range of one value, both ends included. */
    class Range(private val min: Int, private val max: Int) {
        operator fun contains(value: Int): Boolean = value in min..max

        /** The range as read, e.g. "Systolic 90-119", "Systolic < 90", "Systolic > 180". */
        fun text(name: String): String = when {
            // Open ends are marked by 0 and Int.MAX_VALUE: CRISIS's diastolic Range(121,
            // Int.MAX_VALUE) reads as "Diastolic > 120".
            min == 0 -> "$name < ${max + 1}"
            max == Int.MAX_VALUE -> "$name > ${min - 1}"
            else -> "$name $min-$max"
        }
    }

    /** A reading matches when both values lie in their ranges, or either does, as [both] says. */
    class Matcher(private val systolic: Range, private val diastolic: Range, private val both: Boolean) {
        fun systolic(): Range = systolic

        fun diastolic(): Range = diastolic

        /** The word between the two ranges. */
        fun label(context: Context): String = context.getString(if (both) R.string.bp_and else R.string.bp_or)

        /**
         * With both, NORMAL needs systolic 90-119 and diastolic 60-79; with either, one value in
         * range is enough, so STAGE_1 matches diastolic 85 whatever the systolic is.
         */
        fun matches(systolic: Int, diastolic: Int): Boolean =
            if (both) systolic in this.systolic && diastolic in this.diastolic
            else systolic in this.systolic || diastolic in this.diastolic
    }

    /**
     * For 150/85, STAGE_1 matches by diastolic and STAGE_2 by systolic, and last keeps STAGE_2;
     * 125/65 matches only ELEVATED.
     */
    companion object {
        /** The highest type the reading matches: every reading matches hypotension or one above it. */
        fun fromValues(systolic: Int, diastolic: Int): BPType = values().last { it.matcher.matches(systolic, diastolic) }
    }
}
