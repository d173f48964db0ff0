/*
 * Fragment factory that builds a new PencilcaseScanFragment on every call and keeps no instance.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseScanFragment

object PencilcaseOpenCountDayFragmentFactory : () -> PencilcaseScanFragment {
    override fun invoke(): PencilcaseScanFragment {
        return PencilcaseScanFragment()
    }
}
