/*
 * Reacts to a baby-list update by hiding the loading indicator and choosing the baby the home
 * fragment shows. It reads the list from the fragment's shared view model, not from its argument.
 * A null list sets deviceChecked to false, clears the selection and shows the error layout.
 * Otherwise a baby is selected, and the baby switch is shown only when deviceChecked is already
 * true.
 */
package com.dordeza.tuwa.ui.main.fragment

import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STBabyModel
import app.binding.MainFragmentBinding

class BabyListHandler : (List<STBabyModel>?) -> Unit {
    private val fragment: MainHomeFragment

    constructor(fragment: MainHomeFragment) {
        this.fragment = fragment
    }

    override fun invoke(list: List<STBabyModel>?) {
        STHUD.hideLoading()
        val list1 = fragment.sharedViewModel.babyList.value
        if (list1 == null) {
            fragment.deviceChecked = false
            fragment.onBabySelected(null)
            val binding = fragment.binding
            (binding as MainFragmentBinding).errorLayout.setVisibility(0)
        } else {
            if (list1.isEmpty()) {
                fragment.onBabySelected(null)
            } else {
                // Prefer the currently selected baby, otherwise the first one
                var model = list1[0]
                // For example, in the list [A, B, C] a current baby whose id matches B selects B,
                // while a current baby missing from the list keeps A.
                val model1 = STUserUtil.currentBaby()
                if (model1 != null) {
                    list1.firstOrNull { it.id == model1.id }?.let {
                        model = it
                    }
                }
                fragment.onBabySelected(model)
            }
            if (fragment.deviceChecked) {
                fragment.showBabySwitch()
            }
        }
    }
}
