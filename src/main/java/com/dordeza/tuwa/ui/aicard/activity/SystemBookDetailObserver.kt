/*
 * Receives the loaded system book detail: refresh ends as a success only when a model arrived;
 * null shows the error group and a toast, otherwise the error group is hidden and the model stored
 * and shown.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardSystemBookDetailModel

class SystemBookDetailObserver(private val act: STAICardSystemBookDetailAct) : (STAICardSystemBookDetailModel?) -> Unit {

    override fun invoke(model: STAICardSystemBookDetailModel?) {
        act.binding.refreshLayout.finishRefresh(model != null)
        if (model == null) {
            act.binding.groupError.visibility = View.VISIBLE
            STHUD.showToast("\u4e66\u672c\u4fe1\u606f\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
            return
        }
        act.binding.groupError.visibility = View.GONE
        act.bookDetail = model
        STAICardSystemBookDetailAct.showBookDetail(act)
    }
}
