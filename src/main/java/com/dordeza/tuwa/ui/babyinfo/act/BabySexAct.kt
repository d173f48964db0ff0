/*
 * Shows two gender options, each forwarding to BabySexClickListener, which opens BabyGradeAct with
 * the matching gender extra.
 */
package com.dordeza.tuwa.ui.babyinfo.act

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.databinding.ActivityBabySexBinding

class BabySexAct : BaseAct(R.layout.activity_baby_sex) {

    companion object {
        private const val DEFAULT_ID = 0
    }

    val binding by lazy {
        ActivityBabySexBinding.inflate(layoutInflater).apply {
            setContentView(root)
            val created: ViewBinding = this
            if (created is ViewDataBinding) {
                created.lifecycleOwner = this@BabySexAct
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Option index 0 (maleOption) leads to gender 1, and index 1 (femaleOption) leads to
        // gender 0, following the listener's mapping.
        binding.maleOption.setOnClickListener(BabySexClickListener(DEFAULT_ID, this))
        binding.femaleOption.setOnClickListener(BabySexClickListener(1, this))
    }
}
