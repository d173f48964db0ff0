/*
 * Opens the baby-info screen for a tapped list entry and passes the tapped model in a bundle under
 * a fixed key; the list index is not used.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.os.Bundle
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.data.bean.STBabyModel

/**
 * 孩子列表item点击事件的处理，跳转孩子信息页面
 */
internal class BabyListItemClickHandler(private val act: STBabyListAct): Function2<Int, STBabyModel, Unit> {
    override fun invoke(index: Int, baby: STBabyModel) {
        with(act) {
            baby?.let {
                val bundle = Bundle().apply {
                    // The model travels as a Serializable extra, so the key string must match the
                    // one the info screen reads.
                    putSerializable("tuwa.baby.detail.baby.info", it)
                }
                startActivityWithBundle(STBabyInfoAct::class.java, bundle)
            } ?: BaseActivity.startActivity(this, STBabyInfoAct::class.java)
        }
    }
}
