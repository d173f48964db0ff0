/*
 * Shows the connect page's status text and, when titleShown is set, a success icon. Callers set
 * title and titleShown and then call refreshTitle; initView repeats that call once the view
 * exists.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import android.view.View
import app.binding.PencilcaseConnectResultBinding
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment

/**
 * 连接页的状态：扫描中、连接中、连接成功或失败的文字，连接成功时显示成功图标
 */
class PencilcaseTipFragment : BaseBindingFragment<PencilcaseConnectResultBinding>() {

    var title: String = ""

    // 连接成功
    var titleShown: Boolean = false

    override fun getViewBinding(): PencilcaseConnectResultBinding = PencilcaseConnectResultBinding.inflate(layoutInflater)

    override fun initView() {
        refreshTitle()
    }

    fun refreshTitle() {
        // 页面还没创建时只记下文字，创建后在 initView 中显示
        if (view == null) return
        binding.tvCurrentConnectStatus.text = title
        binding.imgConnectSuccess.visibility = if (titleShown) View.VISIBLE else View.GONE
    }
}
