/*
 * Logs the tap and opens the game screen on any tap, with no connection check.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import android.view.View
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.pencilcase.unity.MainUnityActivity

class PencilcaseUnityClick(
    private val fragment: PencilcaseHomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        LogUtil.i("进入游戏")
        fragment.navigateTo(MainUnityActivity::class.java)
    }
}
