/*
 * Passes a baby picked elsewhere straight to the home fragment's onBabySelected, with no lookup or
 * checks.
 */
package com.dordeza.tuwa.ui.main.fragment

import com.dordeza.tuwa.data.bean.STBabyModel

class BabySelectHandler : (STBabyModel) -> Unit {
    private val fragment: MainHomeFragment

    constructor(fragment: MainHomeFragment) {
        this.fragment = fragment
    }

    override fun invoke(baby: STBabyModel) {
        fragment.onBabySelected(baby)
    }
}
