/*
 * Updates the custom book plan screen after a book detail load. A null model shows the error view
 * with a retry toast. Otherwise it hides the error view and sets up the cut-mode and push buttons
 * from the activity's current push device.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat

/**
 * 书籍详情回调处理
 */
class BookDetailCallback(
    private val activity: com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookPlanAct
) :
    (com.dordeza.tuwa.data.bean.STAICardCustomBookDetailModel?) -> Unit {
    override fun invoke(model: com.dordeza.tuwa.data.bean.STAICardCustomBookDetailModel?) {

        if (model == null) {
            with(activity) {
                binding.clErrorView.visibility = View.VISIBLE
                com.dordeza.tuwa.basic.utils.hud.STHUD.showToast("书本信息获取失败，请重试")
            }
        } else {
            with(activity) {
                // 正常显示
                binding.clErrorView.visibility = View.GONE
                // The cut-mode button is only ever made visible here, never hidden, so when
                // cutMode is not 1 it keeps whatever visibility it already had.
                if (model.cutMode == 1){
                    binding.btnCutMode.visibility = View.VISIBLE
                }
                val pushDevice = getPushDevice()
                // Only a non-null device of type 0 gets the clickable push action. A null device
                // or any other type falls to the disabled "already pushed" state.
                if (pushDevice != null && pushDevice.type == 0){
                    binding.btnBookPush.text = getString(R.string.study_plan_push_to_device)
                    binding.btnBookPush.setBackgroundResource(R.drawable.login_btn_enable)
                    // 推送事件
                    binding.btnBookPush.extSetOnClickNoRepeat(onClick = SubmitStudyPlanLambda(this))
                } else {
                    // 已推送
                    binding.btnBookPush.text = getString(R.string.study_plan_push_already)
                    binding.btnBookPush.setBackgroundResource(R.drawable.login_btn_disable)
                    binding.btnBookPush.isEnabled = false
                }
            }
        }
    }
}
