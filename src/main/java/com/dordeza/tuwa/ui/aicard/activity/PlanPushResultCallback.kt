/*
 * Handles a plan push result and hides loading in every case. On success it shows a toast, marks
 * the push button as already pushed with a disabled look, and signals success through the
 * session's live data. It then finishes the activity one second later.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Handler
import android.os.Looper
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.hud.STHUD
import store.AICardSession

internal class PlanPushResultCallback(private val act: STAICardCustomBookPlanAct) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        STHUD.hideLoading()
        if (result) {
            STHUD.showToast("推送成功")
            act.binding.btnBookPush.text = act.getString(R.string.study_plan_push_already)
            act.binding.btnBookPush.setBackgroundResource(R.drawable.login_btn_disable)
            AICardSession.currentAICard
            AICardSession.saveSuccessLiveData.value = true
            Handler(Looper.getMainLooper()).postDelayed({
                act.finish()
            }, 1000)
        }
    }
}
