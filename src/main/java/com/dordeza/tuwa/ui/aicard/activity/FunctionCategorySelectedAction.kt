/*
 * Category tap handler that opens the function detail screen and passes the chosen category model
 * in a Bundle.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Bundle
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel

internal class FunctionCategorySelectedAction(
    private val activity: STAICardFunctionAct
) : (STAICardSrcCategoryModel) -> Unit {
    override fun invoke(cateModel: STAICardSrcCategoryModel) {
        val info = Bundle()
        // The category travels as a Serializable and must be read back under this same key.
        info.putSerializable("tuwa.study.machine.function.info", cateModel)
        activity.startActivityWithBundle(STAICardFunctionDetailAct::class.java, info)
    }
}
