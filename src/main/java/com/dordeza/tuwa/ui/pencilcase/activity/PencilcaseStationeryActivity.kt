/*
 * Lists the pencil case's stationery items and opens a usage detail page for the one tapped. Each
 * item passes a title and a fixed slot index to openDetail, which starts
 * PencilcaseStationeryDetailActivity with both in a Bundle. The pull-to-refresh layout refreshes
 * automatically on open through ProductCallbackDispatcher.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.os.Bundle
import android.view.View
import app.binding.PencilcaseStationeryBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher

/**
 * 文具型号页
 */
class PencilcaseStationeryActivity : BaseActivity<PencilcaseStationeryBinding>() {
    var refreshing = false

    override fun inflateBinding(): i2.a_2 = PencilcaseStationeryBinding.inflate(layoutInflater)

    override fun initView() {
        binding.stationeryScrollView.visibility = View.GONE
        binding.navBar.imgBack.extSetOnClickNoRepeat { finish() }
        // Slot indices used below: eraser 0, pencil sharpener 1, marker pens 2 and 3, pencils 4 to
        // 7.
        binding.navBar.tvTitle.text = getString(R.string.pencilcase_stationery_title)
        // 铅笔1
        binding.pencil1Item.extSetOnClickNoRepeat { openDetail(getString(R.string.pencilcase_stationery_model_1), 4) }
        // 铅笔2
        binding.pencil2Item.extSetOnClickNoRepeat { openDetail(getString(R.string.pencilcase_stationery_model_2), 5) }
        // 铅笔3
        binding.pencil3Item.extSetOnClickNoRepeat { openDetail(getString(R.string.pencilcase_stationery_model_3), 6) }
        // 铅笔4
        binding.pencil4Item.extSetOnClickNoRepeat { openDetail(getString(R.string.pencilcase_stationery_model_4), 7) }
        // 记号笔1
        binding.markerPen1Item.extSetOnClickNoRepeat { openDetail(getString(R.string.pencilcase_stationery_model_5), 2) }
        // 记号笔2
        binding.markerPen2Item.extSetOnClickNoRepeat { openDetail(getString(R.string.pencilcase_stationery_model_6), 3) }
        // 橡皮
        binding.eraserItem.extSetOnClickNoRepeat { openDetail(getString(R.string.pencilcase_stationery_model_7), 0) }
        // 卷笔刀
        binding.pencilSharpenerItem.extSetOnClickNoRepeat { openDetail(getString(R.string.pencilcase_stationery_model_8), 1) }
        // 恢复出厂设置
        findViewById<View>(R.id.factory_reset).extSetOnClickNoRepeat(onClick = ResetClick)
        // Only pull-down refresh is allowed; autoRefresh starts one at once, so the listener runs
        // without the user pulling.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(ProductCallbackDispatcher(4, this))
        binding.refreshLayout.autoRefresh()
    }

    companion object {
        fun openDetail(activity: PencilcaseStationeryActivity, title: String, index: Int) = activity.openDetail(title, index)

        /**
         * Renamed for the JVM because this private extension and the public openDetail above would
         * otherwise compile to the same method signature on the companion.
         */
        @JvmName("openDetailOf")
        private fun PencilcaseStationeryActivity.openDetail(title: String, index: Int) {
            startActivityWithBundle(PencilcaseStationeryDetailActivity::class.java, Bundle().apply {
                // These keys must match what PencilcaseStationeryDetailActivity reads; the index
                // picks the entry in each history record's info array.
                putString("tuwa.stationery.detail.title", title)
                putInt("tuwa.stationery.detail.index", index)
            })
        }
    }
}
