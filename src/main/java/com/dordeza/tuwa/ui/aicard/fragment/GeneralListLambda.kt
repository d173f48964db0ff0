/*
 * Callback that fills the general study grid from a loaded list, hiding the loading HUD first in
 * every case.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardStudyGeneralModel
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter

class GeneralListLambda(private val fragment: AICardMainFragment) : (List<STAICardStudyGeneralModel>?) -> Unit {
    override fun invoke(list: List<STAICardStudyGeneralModel>?) {
        STHUD.hideLoading()
        // A null list means the load failed: a failure toast is shown and the views keep their
        // previous state.
        if (list == null) {
            STHUD.showToast("获取失败")
            return
        }
        if (list.isEmpty()) {
            fragment.binding.rvStudyGeneral.visibility= View.GONE
            fragment.binding.tvStudyGeneralEmpty.visibility= View.VISIBLE
        } else {
            fragment.binding.rvStudyGeneral.visibility= View.VISIBLE
            fragment.binding.tvStudyGeneralEmpty.visibility= View.GONE
            // Each non-empty result builds a new three-column grid and a new adapter instead of
            // updating the old ones.
            fragment.binding.rvStudyGeneral.layoutManager= GridLayoutManager(fragment.requireContext(), 3)
            fragment.binding.rvStudyGeneral.adapter = AiCardMultiTypeAdapter(2, list)
        }
    }
}
