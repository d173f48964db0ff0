/*
 * Opens the plan edit page and passes it the plan taken from this screen's intent.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Bundle
import android.view.View

/**
 * 进度详情点击编辑
 *
 */
internal class ProgressEditPlanClick(val activity: STAICardProgressDetailAct): (View) -> Unit {
    override fun invoke(it: View) {
        val bundle = Bundle()
        // The plan is stored as a Serializable under this exact key.
        bundle.putSerializable("tuwa.study.machine.book.plan.info", activity.getPlanFromIntent())
        activity.startActivityWithBundle(STAICardEditPlanAct::class.java, bundle)
    }
}
