/*
 * Pins the boundaries of BPType.fromValues with systolic-to-diastolic readings. A high value in
 * either number raises the type: 85/85 is stage 1 and 150/50 is stage 2 even though one value is
 * low. By contrast, 125/55 stays hypotension. 180/120 is still stage 2, and crisis starts just
 * above it, at 181 or 121.
 */
package com.hm.bpsdk.blood.repository.data

import com.hm.bpsdk.blood.repository.data.BPType.CRISIS
import com.hm.bpsdk.blood.repository.data.BPType.ELEVATED
import com.hm.bpsdk.blood.repository.data.BPType.HYPOTENSION
import com.hm.bpsdk.blood.repository.data.BPType.NORMAL
import com.hm.bpsdk.blood.repository.data.BPType.STAGE_1
import com.hm.bpsdk.blood.repository.data.BPType.STAGE_2
import org.junit.Assert.assertEquals
import org.junit.Test

class BPTypeTest {

    @Test
    fun readingsFallInTheHighestTypeTheyMatch() {
        val cases = listOf(
            89 to 70 to HYPOTENSION, 110 to 59 to HYPOTENSION, 125 to 55 to HYPOTENSION,
            90 to 60 to NORMAL, 119 to 79 to NORMAL,
            120 to 60 to ELEVATED, 129 to 79 to ELEVATED,
            130 to 70 to STAGE_1, 110 to 80 to STAGE_1, 139 to 89 to STAGE_1, 85 to 85 to STAGE_1,
            140 to 70 to STAGE_2, 110 to 90 to STAGE_2, 180 to 120 to STAGE_2, 150 to 50 to STAGE_2,
            181 to 80 to CRISIS, 110 to 121 to CRISIS
        )
        for ((reading, type) in cases) assertEquals("$reading", type, BPType.fromValues(reading.first, reading.second))
    }
}
