/*
 * Opens BabyGradeAct from the gender screen, putting a "gender" int into the extras according to
 * the constructor index.
 */
package com.dordeza.tuwa.ui.babyinfo.act

import android.os.Bundle
import android.view.View
import com.dordeza.tuwa.basic.base.BaseAct

class BabySexClickListener(private val index: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (index) {
            0 -> {
                (target as BaseAct).run {
                    val bundle: Bundle = Bundle()
                    // Index 0 sends gender 1, the same value BabyGradeAct falls back to when the
                    // extra is missing.
                    bundle.putInt("gender", 1)
                    openActivityWithExtras(BabyGradeAct::class.java, bundle)
                }
            }
            1 -> {
                (target as BaseAct).run {
                    val bundle: Bundle = Bundle()
                    // Index 1 sends gender 0; any other index throws NullPointerException.
                    bundle.putInt("gender", 0)
                    openActivityWithExtras(BabyGradeAct::class.java, bundle)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
