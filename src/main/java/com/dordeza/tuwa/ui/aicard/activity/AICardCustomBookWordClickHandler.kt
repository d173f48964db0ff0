/*
 * On a tap on a word row, wraps that word model in a Bundle and opens the word detail screen with
 * it.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Bundle
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel

class AICardCustomBookWordClickHandler(private val act: STAICardCustomBookWordAct) : (Int, STAICardCustomBookWordModel) -> Unit {
    override fun invoke(p1: Int, p2: STAICardCustomBookWordModel) {
        val bd = Bundle()
        // putSerializable needs a Serializable, so the model class must stay serializable.
        bd.putSerializable("tuwa.study.machine.custom.book.word.info", p2)
        act.startActivityWithBundle(STAICardCustomBookWordDetailAct::class.java, bd)
    }
}
