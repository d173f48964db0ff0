/*
 * Same behaviour as ChooseBabyWifiNavigation and its Alt variant: it dismisses the received
 * dialog, then opens STAICardWifiAct from the held STBabyChooseAct.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiAct

class ChooseBabyWifiNavigationThird(
    private val activity: STBabyChooseAct
) : (NormalAlertDialog) -> Unit {

    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        BaseActivity.startActivity(activity, STAICardWifiAct::class.java)
    }
}
