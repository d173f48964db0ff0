/*
 * A view click handler that ignores the clicked view and goes from the home fragment to
 * STTuwaProductAct through BaseBindingFragment.navigateTo.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.view.View
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment
import com.dordeza.tuwa.ui.main.activity.STTuwaProductAct

class OpenProductAction : (View) -> Unit {
    private val fragment: MainHomeFragment

    constructor(fragment: MainHomeFragment) {
        this.fragment = fragment
    }

    override fun invoke(it: View) {
        BaseBindingFragment.navigateTo(fragment, STTuwaProductAct::class.java)
    }
}
