/*
 * Shows a dialog with a vertical list of babies. The host must set babyList, onBabySelected and
 * onDismissed before the view is built, because initView reads all three lateinit fields. Picking
 * a row runs onBabySelected, the adapter's second callback runs onDismissed, and both then close
 * the dialog.
 */
package com.dordeza.tuwa.ui.baby.fragment

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentBabySwitchBinding
import com.dordeza.tuwa.basic.utils.dialog.BaseDialogFragment
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.ui.baby.adapter.BabySwitchAdapter

class BabyPickerDialog : BaseDialogFragment<FragmentBabySwitchBinding>() {
    lateinit var babyList: MutableList<STBabyModel>
    lateinit var onBabySelected: (STBabyModel) -> Unit
    lateinit var onDismissed: () -> Unit

    override fun getViewBinding() = FragmentBabySwitchBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        with(mBinding as FragmentBabySwitchBinding) {
            babySwitchList.layoutManager = LinearLayoutManager(context)
            babySwitchList.adapter = BabySwitchAdapter(babyList, { selected ->
                onBabySelected(selected); dialog?.dismiss()
            }, {
                onDismissed(); dialog?.dismiss()
            })
        }
    }

    override fun onStart() {
        super.onStart()
        //dialog 设置透明背景
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Places the window at the top-start corner instead of the default centre.
        dialog?.window?.setGravity(Gravity.START or Gravity.TOP)

    }
}
