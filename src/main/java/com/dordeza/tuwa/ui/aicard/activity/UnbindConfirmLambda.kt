/*
 * Click handler that opens a confirmation alert for unbinding the organization. Cancel uses
 * DismissDialogOnly and confirm runs UnbindOrganizationLambda.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil

class UnbindConfirmLambda(private val activity: STAICardOrganizationInfoAct) : (View) -> Unit {
    override fun invoke(v: View) {
        DialogUtil.showNormalAlertDialog(
            "解除机构绑定",
            "是否解除与机构的绑定？",
            "解除绑定将解除与机构之间的关联",
            activity.getString(R.string.cancel),
            DismissDialogOnly,
            activity.getString(R.string.confirm),
            UnbindOrganizationLambda(activity)
        )
    }
}
