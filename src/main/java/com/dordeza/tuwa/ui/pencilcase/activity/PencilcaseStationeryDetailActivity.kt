/*
 * Lists when one stationery item was or was not used, drawn from stored pencil case parse history.
 * The item's slot index and title come from the extras set by PencilcaseStationeryActivity.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.text.TextUtils
import app.binding.StationeryDetailBinding as PencilcaseStationeryDetailBinding
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STPencilcaseStationaryDetail
import com.dordeza.tuwa.data.db.STPencilcaseParseHistoryDBModel
import com.dordeza.tuwa.ui.pencilcase.adapter.StationeryUseDetailAdapter
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager

/**
 * 文具型号使用页
 */
class PencilcaseStationeryDetailActivity : BaseActivity<PencilcaseStationeryDetailBinding>() {

    override fun inflateBinding(): i2.a_2 = PencilcaseStationeryDetailBinding.inflate(layoutInflater)

    override fun initView() {
        binding.navBar.imgBack.extSetOnClickNoRepeat { finish() }
        binding.navBar.tvTitle.text = intent.extras?.getString("tuwa.stationery.detail.title", "") ?: ""
        val details = ArrayList<STPencilcaseStationaryDetail>()
        // The current case's serial is used when it is non-empty; otherwise the serial saved under
        // kHandlingPeripheralSN is used.
        var sn = PencilcaseManager.currentPencilcase?.let { if (!TextUtils.isEmpty(it.sn)) it.sn ?: "" else "" } ?: ""
        if (sn.isEmpty()) {
            sn = SpUtil.getString("kHandlingPeripheralSN", "")
        }
        // Queries history for that serial, passing 6 as the count.
        val models = STPencilcaseParseHistoryDBModel.queryRecentObjects(sn, 6)
        models.forEachIndexed { i, dbModel ->
            LogUtil.i("the element at $i is $dbModel")
            val dateStr = TimeUtil.timeIntervalToTimeStr(dbModel.time, "yyyy-MM-dd HH:mm:ss") ?: ""
            // Records whose info array is too short are skipped; for example, index 7 needs at
            // least 8 entries. A missing index reads as 0, and an entry of 1 counts as used, while
            // any other value counts as not used.
            if (dbModel.info.size > (intent.extras?.getInt("tuwa.stationery.detail.index", 0) ?: 0)) {
                details.add(STPencilcaseStationaryDetail(dateStr, dbModel.info[intent.extras?.getInt("tuwa.stationery.detail.index", 0) ?: 0] == 1))
            }
        }
        binding.recyclerView.adapter = StationeryUseDetailAdapter().apply { context = this@PencilcaseStationeryDetailActivity; this.details = details }
    }
}
