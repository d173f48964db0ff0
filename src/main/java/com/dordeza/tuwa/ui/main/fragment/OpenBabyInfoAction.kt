/*
 * A parameterless action that goes from the home fragment to the baby info screen, STBabyInfoAct,
 * through BaseBindingFragment.navigateTo.
 */
package com.dordeza.tuwa.ui.main.fragment

import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment
import com.dordeza.tuwa.ui.baby.activity.STBabyInfoAct

class OpenBabyInfoAction : () -> Unit {
    private val fragment: MainHomeFragment

    constructor(fragment: MainHomeFragment) {
        this.fragment = fragment
    }

    override fun invoke() {
        BaseBindingFragment.navigateTo(fragment, STBabyInfoAct::class.java)
    }
}
