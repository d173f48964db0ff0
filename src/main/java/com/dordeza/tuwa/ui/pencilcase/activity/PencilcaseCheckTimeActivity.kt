/*
 * Shows the pencil case's two self-check switches and a list of daily check times, and hands a
 * chosen entry to PencilcaseCheckTimeEditActivity. The page reads and writes PencilcaseManager's
 * shared state. currentPencilcase backs the switches. syncing, pendingRequest, pendingCount and
 * pendingCommands are filled just before the edit page starts, and that page's property
 * initializers read them back. Each time the page starts it shows a loading HUD and asks the main
 * BLE handler for the next check times, and most actions open the PencilcaseAddAfterConnect dialog
 * when no device is connected.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.starotble.MainHandlerHolder
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STMyPencilcaseModel
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.pencilcase.adapter.DailyCheckAdapter
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import app.binding.PencilcaseCheckTimeBinding

/**
 * 设置检查
 */
class PencilcaseCheckTimeActivity: BaseActivity<PencilcaseCheckTimeBinding>() {

    /**
     * Read once when the activity object is built, so PencilcaseManager.currentPencilcase must
     * already be set; a null value throws here.
     */
    val pencilcaseModel: STMyPencilcaseModel = PencilcaseManager.currentPencilcase!!
    lateinit var adapter: DailyCheckAdapter
    private companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun inflateBinding(): PencilcaseCheckTimeBinding = PencilcaseCheckTimeBinding.inflate(
        layoutInflater
    )

    override fun initView() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            onBackPressed()

        }
        binding.navBar.tvTitle.text = getString(R.string.pencilcase_check_setting_title)

        // The add action is configured but starts hidden; when used, it marks add mode for the
        // edit page by setting syncing to true and pendingRequest to null.
        binding.navBar.tvRight.text = "添加"
        binding.navBar.tvRight.visibility = View.GONE
        binding.navBar.tvRight.extSetOnClickNoRepeat {
            if (!PencilcaseManager.isConnected()) {
                PencilcaseAddAfterConnect().show(supportFragmentManager,"connect")
                return@extSetOnClickNoRepeat
            }

            PencilcaseManager.pendingRequest = null
            PencilcaseManager.syncing = true
            startActivity(PencilcaseCheckTimeEditActivity::class.java)
        }
        binding.switchSurfaceSelfTest.iSwitchChange = {
            // The toggled value is written to both the manager's model and this page's model.
            var model1 = PencilcaseManager.currentPencilcase!!
            model1.surfaceCheck = it
            PencilcaseManager.currentPencilcase = model1
            pencilcaseModel.surfaceCheck = model1.surfaceCheck
            if (!PencilcaseManager.isConnected()){
                // When disconnected, the toggle is still stored, the connect dialog is shown, and
                // the stored surface-check last time is reset to the current time in milliseconds.
                PencilcaseAddAfterConnect().show(supportFragmentManager,"connect")
                val currentTamp = System.currentTimeMillis()
                PencilcaseLocalCrypto.writeSimulationLastTime(currentTamp)
                LogUtil.i("表面清洁检查时间重置：$currentTamp")
            }
        }
        binding.switchRulerSelfTest.iSwitchChange = {
            var model1 = PencilcaseManager.currentPencilcase!!
            model1.rulerCheck = it
            PencilcaseManager.currentPencilcase = model1
            pencilcaseModel.rulerCheck = model1.rulerCheck
            if (!PencilcaseManager.isConnected()){
                // Same path as the surface switch, except that the ruler check's last time is
                // reset.
                PencilcaseAddAfterConnect().show(supportFragmentManager,"connect")
                val currentTamp = System.currentTimeMillis()
                PencilcaseLocalCrypto.writeRulerLastTime(currentTamp)
                LogUtil.i("尺规检查时间重置：$currentTamp")
            }
        }

        binding.switchSurfaceSelfTest.setSwitch(pencilcaseModel.surfaceCheck)
        binding.switchSurfaceSelfTest.setText(getString(R.string.pencilcase_surface_check))

        binding.switchRulerSelfTest.setSwitch(pencilcaseModel.rulerCheck)
        binding.switchRulerSelfTest.setText(getString(R.string.pencilcase_ruler_self_test))
        adapter = DailyCheckAdapter().apply {
            onItemClick = onItemClick@{ items, position ->
                if (!PencilcaseManager.isConnected()) {
                    PencilcaseAddAfterConnect().show(supportFragmentManager,"connect")
                    return@onItemClick
                }
                // Edit mode: the tapped entry, its position and a snapshot of every adapter item
                // are stored for the edit page, which removes index pendingCount from that
                // snapshot before re-inserting or deleting.
                PencilcaseManager.syncing = false
                PencilcaseManager.pendingRequest = items
                PencilcaseManager.pendingCount = position
                PencilcaseManager.pendingCommands = this.items.toTypedArray()
                startActivity(PencilcaseCheckTimeEditActivity::class.java)
            }
            // The list starts empty; no entries are loaded here.
            items = ArrayList()
        }
        binding.ryCheckTime.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again on return from the edit page, so this read is issued on every return,
        // not only on first open.
        STHUD.showLoading()
        MainHandlerHolder.mainHandler.readNextDayTimeForCheck(ProductCallbackDispatcher(3, this))
    }
}
