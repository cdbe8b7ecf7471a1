/*
 * Sets a padded text view holding the heart-rate help string as the whole screen; the screen reads
 * no extras and keeps no state.
 */
package com.hm.bpsdk.blood.ui.activity.hr

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hm.bpsdk.blood.R

/** The measure screen: it shows how to measure; the camera that measures is a device, not run here. */
class HeartRateMeasureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            setText(R.string.bp_hr_help)
        })
    }
}
