/*
 * Applies a loaded function detail. A null result shows the error view. Otherwise it hides that
 * view, stores the model on the activity, loads the description page in the web view and refreshes
 * the pay state.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel

internal class FunctionDetailLoadCallback(private val act: STAICardFunctionDetailAct) : (STAICardFunctionDetailModel?) -> Unit {
    override fun invoke(model: STAICardFunctionDetailModel?) {
        STHUD.hideLoading()
        if (model == null) {
            act.binding.clErrorView.visibility = View.VISIBLE
            return
        }
        act.binding.clErrorView.visibility = View.GONE
        act.detailModel = model

        // The model supplies only the part appended to a fixed host.
        val loadUrl = "http://files.app.example${model.descUrl}"
        act.mAgentWeb.urlLoader.loadUrl(loadUrl)
        act.bindPayState()
    }
}
