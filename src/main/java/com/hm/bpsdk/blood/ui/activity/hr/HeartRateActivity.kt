/*
 * Hosts the heart-rate entry screen. Each emission of the records LiveData picks which fragment
 * fills the container: the add fragment when there are no records, and the list fragment
 * otherwise. The voice and flash switches write their state to Prefs when toggled and are re-read
 * on each resume. startMeasure opens the measurement screen directly if camera permission is held,
 * and otherwise requests the permission first. The help button opens a dialog behind the same
 * click throttle used elsewhere.
 */
package com.hm.bpsdk.blood.ui.activity.hr

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.base.BaseActivity
import com.hm.bpsdk.blood.databinding.BpActivityHeartRateBinding
import com.hm.bpsdk.blood.ui.dialog.HRHelpDialog
import com.hm.bpsdk.blood.ui.fragment.heart.HeartRateAddFragment
import com.hm.bpsdk.blood.ui.fragment.heart.HeartRateListFragment
import com.hm.bpsdk.blood.utils.ClickGuard
import com.hm.bpsdk.blood.utils.Prefs
import com.hm.bpsdk.blood.vm.MainHeartRateVM
import cui.MessageUtil

class HeartRateActivity : BaseActivity<MainHeartRateVM, BpActivityHeartRateBinding>() {

    /**
     * Registered as a field initializer, so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires. A grant opens the measurement screen, and a
     * denial shows a message instead.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            val intent = Intent(this, HeartRateMeasureActivity::class.java)
            startActivity(intent)
        } else {
            MessageUtil.show(this, getString(R.string.bp_permission_denied))
        }
    }

    private fun showRecordFragment(records: List<*>?) {
        if (records.isNullOrEmpty()) {
            // Every emission replaces the container with a new fragment instance, even when the
            // fragment type is unchanged.
            showFragment(HeartRateAddFragment())
        } else {
            showFragment(HeartRateListFragment())
        }
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.flContainer.id, fragment)
        // Allowing state loss lets the replace run even after the activity's state has been saved,
        // at the risk of it not being restored.
        transaction.commitAllowingStateLoss()
    }

    override fun initView() {
        binding.swVoice.setOnCheckedChanged {
            Prefs.putBoolean("KEY_HEART_RATE_MEASURE_VOICE_CHECKED", it)
        }
        binding.swFlash.setOnCheckedChanged {
            Prefs.putBoolean("KEY_HEART_RATE_MEASURE_LIGHT_CHECKED", it)
        }
        setupHelpButton()
    }

    override fun observeData() {
        viewModel.getHeartRateRecords().observe(this, this::showRecordFragment)
    }

    fun startMeasure() {
        // Only an explicit PERMISSION_DENIED triggers the request. A granted permission goes
        // straight to the measurement screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        } else startActivity(Intent(this, HeartRateMeasureActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // Both switches default to checked when nothing is stored. The keys match those written in
        // initView.
        binding.swVoice.setChecked(Prefs.getBoolean("KEY_HEART_RATE_MEASURE_VOICE_CHECKED", true), true)
        binding.swFlash.setChecked(Prefs.getBoolean("KEY_HEART_RATE_MEASURE_LIGHT_CHECKED", true), true)
    }
    private fun setupHelpButton() {
        val helpButton = binding.tvHelp
        // Ignore clicks that follow the previous one within 500 ms
        helpButton.setTag(R.id.bp_view_click_interval, 500L)
        helpButton.setOnClickListener {
            if (ClickGuard.isClickAllowed(helpButton)) {
                // The dialog is shown under the fragment tag "help".
                HRHelpDialog().show(supportFragmentManager, "help")
            }
        }
    }
}
