/*
 * Click handler that opens the upgrade page only while the activity's pencil case reports a
 * connection, and otherwise shows the please-connect toast.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.hud.STHUD

/** Open the firmware upgrade page if a device is connected. */
class InfoUpgradeClick(private val activity: PencilcaseInfoActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Read once at click time, so a later disconnect is not seen here.
        val isConnected = activity.pencilcase.isConnected()
        if (isConnected) {
            BaseActivity.startActivity(
                activity,
                PencilcaseUpgradeActivity::class.java
            )
        } else {
            STHUD.showToast(activity.getString(R.string.pencilcase_please_connect))
        }
    }
}
