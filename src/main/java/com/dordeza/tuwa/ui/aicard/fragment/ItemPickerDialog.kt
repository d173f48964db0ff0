/*
 * Dialog that lists push devices for choosing one: tapping a row passes its model to chooseClick
 * and then dismisses the dialog. In onStart the dialog window is pinned to the bottom start edge
 * at full screen width.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordeza.tuwa.basic.utils.DisplayUtil
import com.dordeza.tuwa.basic.utils.dialog.BaseDialogFragment
import com.dordeza.tuwa.data.bean.STAICardCustomBookPushDeviceModel
import com.dordeza.tuwa.ui.aicard.adapter.CustomBookPushAdapter
import app.binding.CustomBookChooseDeviceBinding

class ItemPickerDialog(val list: List<STAICardCustomBookPushDeviceModel>, val chooseClick:  (STAICardCustomBookPushDeviceModel) -> Unit) :
	BaseDialogFragment<CustomBookChooseDeviceBinding>() {
	override fun getViewBinding() = CustomBookChooseDeviceBinding.inflate(layoutInflater)



	override fun initView(view: View) {

		mBinding.ryCustomBookChooseDevice

			.apply {
			layoutManager = LinearLayoutManager(this@ItemPickerDialog.context)
			// The choice is delivered before dismissal, so chooseClick runs while the dialog is
			// still showing.
			adapter = CustomBookPushAdapter(this@ItemPickerDialog.list) {
				chooseClick.invoke(it)
				dialog?.dismiss()
			}
		}
	}

	override fun onStart() {
		super.onStart()

		// The window is null-checked because dialog may be absent, and then no layout changes are
		// made.
		val window = dialog?.window
		if (window != null) {
			window.setBackgroundDrawable(ColorDrawable(0xFFFFFF))
			val attributes = window.attributes
			attributes.gravity = Gravity.START or Gravity.BOTTOM
			attributes.width = DisplayUtil.getScreenWidth()
			window.attributes = attributes
		}
	}

}
