/*
 * Decides what happens when the function detail action is tapped, based on the activity's
 * detailModel. An unlocked function opens the screen that matches its id and passes the whole
 * model under one shared bundle key. An id with no matching screen shows an upgrade-required
 * alert, and a locked function only shows a toast naming it. Nothing happens while detailModel is
 * still null.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Bundle
import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD

class FunctionDetailClickHandler(private val activity: STAICardFunctionDetailAct) : (View) -> Unit {
    override fun invoke(it: View) {
        val model = activity.detailModel ?: return
        // Only payStatus 4 or 5 counts as unlocked; any other value, including 0, falls through to
        // the locked toast.
        if (model.payStatus == 4 || model.payStatus == 5) {
            //已解锁，进入对应的功能页
            if (model.id == 1L) {
                //智能AI
                val bundle = Bundle()
                // Every branch uses this same key and passes the full model, so each target screen
                // is handed the model under an identical key.
                bundle.putSerializable("tuwa.study.machine.function.info.detail", model)
                // startActivityWithBundle takes the target class, so adding a function means
                // adding an id branch here with its own activity class.
                activity.startActivityWithBundle(STAICardFunctionAIAct::class.java, bundle)
            } else if (model.id == 2L) {
                //幻境游戏
                val bundle = Bundle()
                bundle.putSerializable("tuwa.study.machine.function.info.detail", model)
                activity.startActivityWithBundle(STAICardFunctionGameAct::class.java, bundle)
            } else if (model.id == 3L) {
                //课文精剪
                val bundle = Bundle()
                bundle.putSerializable("tuwa.study.machine.function.info.detail", model)
                activity.startActivityWithBundle(STAICardFunctionWordCutAct::class.java, bundle)
            } else if (model.id == 4L) {
                //过目不忘
                val bundle = Bundle()
                bundle.putSerializable("tuwa.study.machine.function.info.detail", model)
                activity.startActivityWithBundle(STAICardFunctionMemoryAct::class.java, bundle)
            } else if (model.id == 5L) {
                //专注陪伴
                val bundle = Bundle()
                bundle.putSerializable("tuwa.study.machine.function.info.detail", model)
                activity.startActivityWithBundle(STAICardFunctionFocusAct::class.java, bundle)
            } else if (model.id == 6L) {
                //速算闯关
                val bundle = Bundle()
                bundle.putSerializable("tuwa.study.machine.function.info.detail", model)
                activity.startActivityWithBundle(STAICardFunctionArithmeticAct::class.java, bundle)
            } else if (model.id == 7L) {
                //主题设置
                val bundle = Bundle()
                bundle.putSerializable("tuwa.study.machine.function.info.detail", model)
                activity.startActivityWithBundle(STAICardFunctionThemeAct::class.java, bundle)
            } else {
                //未知功能，提示升级应用
                val title = activity.getString(R.string.home_app_version_low)
                val confirmTitle = activity.getString(R.string.confirm)
                DialogUtil.showNormalAlertDialog(
                    title,
                    "当前App版本较低，不支持此功能的设置，请升级您的应用",
                    rightText = confirmTitle,
                    rightClick = DismissAlertAction
                )
            }
        } else {
            //未解锁
            STHUD.showToast("请先解锁" + model.name)
        }
    }
}
