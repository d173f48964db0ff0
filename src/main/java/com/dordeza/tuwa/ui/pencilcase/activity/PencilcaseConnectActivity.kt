/*
 * Hosts the pencil case connect flow. It registers itself as the bind callback on the shared BLE
 * options, prepares them, and switches between two fragments with MultiActionTask. Intent extras
 * choose between the add-device title and the connect title with a skip action, and they carry the
 * baby and product used for binding. Once deviceMac and devicePin are filled, submitBinding asks
 * BabyViewModel to bind, and deviceLiveData updates go to PencilcaseConnectAddResultHandler. The
 * callback is cleared in onDestroy.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.content.Intent
import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.bean.STTuwaProductModel
import com.dordeza.tuwa.ui.aicard.fragment.FunctionObserver
import com.dordeza.tuwa.ui.baby.activity.UiTaskRunnable
import com.dordeza.tuwa.ui.baby.viewmodel.BabyViewModel
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseScanFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseTipFragment
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import app.callbacks.MultiActionTask
import connect.ConnectView
import app.binding.PencilcaseConnectBinding

class PencilcaseConnectActivity : BaseVmActivity<PencilcaseConnectBinding,BabyViewModel>() ,ConnectView{
    /**
     * Empty when no pencil case is current; whether it is empty is passed to
     * connectFragment.updateNoticeText.
     */
    val peripheralMac: String =
        PencilcaseManager.currentPencilcase?.peripheralMac ?: ""
    val connectFragment by lazy {  PencilcaseScanFragment()}
    val scanFragment by lazy { PencilcaseTipFragment() }
    var deviceMac = ""
    var devicePin = ""
    private companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun inflateBinding(): PencilcaseConnectBinding = PencilcaseConnectBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<BabyViewModel> = BabyViewModel::class.java

    override fun observeViewModel() {
        super.observeViewModel()
        // Updates to deviceLiveData reach PencilcaseConnectAddResultHandler through this observer,
        // which is bound to this activity's lifecycle.
        viewModel.deviceLiveData.observe(this, FunctionObserver(19, PencilcaseConnectAddResultHandler(this) as (Any?) -> Any?))
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat { onBackPressed() }

        // A missing extra counts as false, which gives the connect title and the skip action.
        val isNewDevice = intent.extras?.getBoolean("tuwa.connect.new.device", false) ?: false
        if (isNewDevice){
            binding.navBar.tvTitle.text = getString(R.string.pencilcase_add_device_title)
        }else{
            binding.navBar.tvTitle.text = getString(R.string.pencilcase_connect_device_title)
            binding.navBar.tvRight.visibility = View.VISIBLE
            binding.navBar.tvRight.text = getString(R.string.skip)
            binding.navBar.tvRight.extSetOnClickNoRepeat {
                PencilcaseConnectInfoClick(this).invoke(it)
            }
        }

        // The callback is set before prepare() runs, so the shared options object already points
        // at this activity at that point.
        BleConfigBase.defaultOptions.bindCallback = this
        BleConfigBase.defaultOptions.prepare()
        runOnUiThread(MultiActionTask(10, this, connectFragment, scanFragment))

        connectFragment.updateNoticeText(peripheralMac.isEmpty())
    }

    fun getBabyInfo(): STBabyModel? {
        return intent.extras?.getSerializable("tuwa.connect.new.product.baby.info") as STBabyModel?
    }

    fun getProductInfo(): STTuwaProductModel? {
        return intent.extras?.getSerializable("tuwa.connect.new.product.info") as STTuwaProductModel?
    }

    fun submitBinding() {
        // Does nothing, and shows no loading HUD, unless both extras are present and both mac and
        // pin are non-empty.
        if (getBabyInfo() != null && getProductInfo() != null && deviceMac.isNotEmpty() && devicePin.isNotEmpty()) {
            STHUD.showLoading()
            viewModel.bindDevice(getBabyInfo()!!.id, getProductInfo()!!.productId, deviceMac, devicePin)
        }
    }

    fun showTitle(title: String) {
        runOnUiThread(UiTaskRunnable(1, title, this))
    }

    fun setFragmentTitle(text: String){
        // Passes the two fragments in the opposite order to onBindListeners, then stores the new
        // title on scanFragment with titleShown reset before refreshing it.
        runOnUiThread(
            MultiActionTask(
                10, this,
                scanFragment, connectFragment
            )
        )
        scanFragment.title = text
        scanFragment.titleShown = false
        scanFragment.refreshTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the shared options object stops holding this finished activity.
        BleConfigBase.defaultOptions.bindCallback = null
    }
}
