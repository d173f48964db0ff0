/*
 * Receives two kinds of result for the baby-info screen: a date picker's year and month, written
 * into the activity's baby and shown as its birthday text, and a QR scan result that stores the
 * scanned URL on the baby and reloads the report.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import callback.ResultCallback
import picker.WheelSelectListener
import planwidget.PickerItem as WheelItem
import planwidget.PickerOption as WheelOption

internal class BabyInfoCallbacks(
    val activity: STBabyInfoAct
) : WheelSelectListener, ResultCallback {

    /**
     * 选择出生日期完成时回调
     */
    override fun onOptionSelected(
        zeroHome: WheelItem?,
        oneHome: WheelItem?,
        twoHome: WheelItem?,
        threeHome: WheelItem?,
        zfourHome: WheelItem?
    ) {
        val zero = zeroHome as WheelOption?
        val one = oneHome as WheelOption?
        with(activity) {
            // Only the first two wheels are read, and each option's text must parse as an integer,
            // or toInt throws.
            baby.year = zero!!.showText.toInt()
            baby.month = one!!.showText.toInt()
            binding.tvBabyBirth.text = baby.birthdayStr()
        }
    }

    /**
     * 扫描二维码回调
     *
     * @param data ActivityResult
     */
    override fun onQrScanResult(data: Any?) {
        val result = data as ActivityResult?

        with(activity) {
            if (result != null && result.resultCode == RESULT_OK) {
                // A missing intent, extras bundle or key gives null or an empty string, and then
                // nothing is stored or reloaded.
                val scanResult = result.data?.extras?.getString("tuwa.qr.code.info", "")
                if (!scanResult.isNullOrEmpty()) {
                    baby.testingCovidUrl = scanResult
                    loadCovidReport()
                }
            }
        }
    }
}
