/*
 * Callback for a category and book pair that opens STAICardEditPlanAct through the home fragment,
 * passing only the book, serialized into the bundle under a fixed string key.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.os.Bundle
import com.dordeza.tuwa.data.bean.STAICardProgressBookModel
import com.dordeza.tuwa.data.bean.STAICardProgressCategoryModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardEditPlanAct

class EditPlanLauncher(
    private val fragment: StudyMachineHomeFragment
) : (STAICardProgressCategoryModel, STAICardProgressBookModel) -> Unit {
    override fun invoke(p1: STAICardProgressCategoryModel, p2: STAICardProgressBookModel) {
        fragment.launchActivity(
            STAICardEditPlanAct::class.java,
            Bundle().apply {
                putSerializable("tuwa.study.machine.book.plan.info", p2)
            }
        )
    }
}
