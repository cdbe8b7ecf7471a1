/*
 * Shows one blood-sugar record as text and updates it whenever the stored record changes.
 */
package com.hm.bpsdk.blood.ui.activity.bs

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.hm.bpsdk.blood.BloodManager
import com.hm.bpsdk.blood.vm.BloodSugarVM

/** The blood-sugar record whose id is in extra "id". */
class BloodSugarDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this).apply { setPadding(32, 32, 32, 32) }
        setContentView(text)
        // A missing extra reads as 0, and with no row for the id the observer gets null and clears
        // the text. The unit is read at each emission, so a unit change shows at the record's next
        // update.
        ViewModelProvider(this).get(BloodSugarVM::class.java).getRecord(intent.getLongExtra("id", 0))
            .observe(this) { text.text = it?.text(BloodManager.bsUnit) }
    }
}
