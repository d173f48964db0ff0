package com.dordeza.tuwa.ui.main.fragment

import android.view.View

class ScanButtonClick(private val fragment: MainHomeFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // A non-null baby list, even an empty one, means the list was loaded. Otherwise
        // deviceChecked is set and the list is requested first.
        if (fragment.sharedViewModel.babyList.value != null) {
            fragment.showBabySwitch()
        } else {
            fragment.deviceChecked = true
            fragment.sharedViewModel.loadBabyList()
        }
    }
}
