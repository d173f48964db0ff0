/*
 * Handles the save result by first hiding loading. On true it posts true to both session save
 * signals and shows a success alert whose confirm runs SaveWordExitAction; on false it shows the
 * failure dialog.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.content.Context
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import store.AICardSession

class WordSaveResultCallback(private val act: STAICardCustomBookSaveWordAct) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        STHUD.hideLoading()
        // A null result throws here, because the value is force-unwrapped.
        if (it!!)
            with(act as Context) {
                AICardSession.saveSuccessLiveData.k(true)
                AICardSession.saveSuccessEvent.k(true)
                val confirmTxt = getString(R.string.confirm)
                DialogUtil.showNormalAlertDialog(
                    "保存成功",
                    "",
                    rightText = confirmTxt,
                    rightClick = SaveWordExitAction(act)
                )
            }
        else
            act.showSaveFailDialog()
    }

}
