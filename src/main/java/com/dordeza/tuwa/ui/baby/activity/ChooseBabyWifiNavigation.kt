/*
 * Dialog confirm callback that dismisses the dialog it receives and then starts STAICardWifiAct
 * from the held STBabyChooseAct instance.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiAct

class ChooseBabyWifiNavigation(
    private val activity: STBabyChooseAct
) : (NormalAlertDialog) -> Unit {

    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        BaseActivity.startActivity(activity, STAICardWifiAct::class.java)
    }
}
