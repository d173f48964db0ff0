/*
 * Fragment factory that returns a new PencilcaseTipFragment on each call, with no caching.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseTipFragment

object PencilcaseOpenCountWeekFragmentFactory : () -> PencilcaseTipFragment {
    override fun invoke(): PencilcaseTipFragment {
        return PencilcaseTipFragment()
    }
}
