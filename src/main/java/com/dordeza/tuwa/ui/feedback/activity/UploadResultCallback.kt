/*
 * Adds an uploaded image to the feedback adapter and refreshes the count label, or shows a failure
 * toast when the bean is null. The loading HUD is hidden in both cases.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.AfterSaleImgBean
import com.dordeza.tuwa.ui.feedback.viewmodel.FeedbackViewModel

class UploadResultCallback(private val activity: STAfterSaleAct) : Function1<AfterSaleImgBean?, Unit> {
    override fun invoke(bean: AfterSaleImgBean?) {
        STHUD.hideLoading()
        bean?.let {
            val photoPath = it
            (activity.viewModel as FeedbackViewModel).adapter?.addImage(photoPath)
            val list = (activity.viewModel as FeedbackViewModel).adapter?.imageList
            // The label shows the list size minus one; once the add leaves 3 entries it reads 2.
            val size = list?.size?.minus(1) ?: 0
            activity.binding.questionImgSize.text =
                String.format(activity.getString(R.string.after_sale_snip_size), size)
        } ?: STHUD.showToast("图片上传失败，请重试")
    }
}
