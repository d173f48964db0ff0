/*
 * Home screen that shows the current baby and hosts exactly one device panel in
 * frame_device_container: the empty view, the pencilcase home or the AI card home. refreshAll runs
 * once setup finishes and on every onResume. It reloads banners if none are held, loads the baby
 * list and loads the current baby's devices. LiveData observers hand banner, baby-list and
 * device-list results to handler classes. onDeviceSelected clears the shared device state first
 * and then swaps the child panel by device type. Every panel change calls removeChildFragments
 * before adding, so at most one child is attached and referenced at a time.
 */
package com.dordeza.tuwa.ui.main.fragment

import androidx.lifecycle.Observer
import com.dordeza.tuwa.ui.aicard.fragment.FunctionObserver
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import app.binding.MainFragmentBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.fragment.BaseViewModelFragment
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.bean.STMyAICardModel
import com.dordeza.tuwa.data.bean.STMyDeviceModel
import com.dordeza.tuwa.data.bean.STMyPencilcaseModel
import com.dordeza.tuwa.ui.aicard.fragment.StudyMachineHomeFragment
import com.dordeza.tuwa.ui.baby.fragment.BabyPickerDialog
import com.dordeza.tuwa.ui.main.viewmodel.BabyDevicesErrorHandler
import com.dordeza.tuwa.ui.main.viewmodel.BabyDevicesLoader
import com.dordeza.tuwa.ui.main.viewmodel.HomeBannerErrorHandler
import com.dordeza.tuwa.ui.main.viewmodel.HomeBannerLoader
import com.dordeza.tuwa.ui.main.viewmodel.MainViewModel
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseHomeFragment
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import store.AICardSession

// 首页
class MainHomeFragment() : BaseViewModelFragment<MainFragmentBinding, MainViewModel>() {

    companion object {

        const val DEFAULT_FLAG = 0
    }

    // 空设备
    var emptyDeviceFragment: EmptyDeviceFragment? = null

    // 纸卡首页
    var aiCardFragment: StudyMachineHomeFragment? = null

    // 练字笔首页
    var pencilcaseFragment: PencilcaseHomeFragment? = null

    // 设备切换是否选中
    var deviceChecked: Boolean = false

    // =================结果监听=================
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),HomeResultListener(this))
    override fun getViewBinding(): MainFragmentBinding {
        return MainFragmentBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    /**
     * Runs the first full load; onResume repeats the same refresh each time the page comes back.
     */
    override fun onFinishInit() {
        refreshAll()
    }

    override fun initData() {
        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = HomeHideBannerClick(this))
        binding.clNavBaby.extSetOnClickNoRepeat(onClick = ScanButtonClick(this))
        binding.llDevice.extSetOnClickNoRepeat(onClick = DeviceSwitchClick(this))

        binding.imgHomeMsg.extSetOnClickNoRepeat(onClick = HomeMessageClick(this))
        binding.imgHomeScan.extSetOnClickNoRepeat(onClick = BabyScanSheetClick(this))

        binding.imgAddDeviceBg.extSetOnClickNoRepeat(onClick = OpenProductAction(this))
    }

    override fun observeLoginExpired() {
        super.observeLoginExpired()
        // Observers are registered after the base class's login-expiry setup; banner and
        // device-list events go through FunctionObserver wrappers, and the baby list uses a plain
        // Observer.
        viewModel.bannerEvent.observe(this, FunctionObserver(15, BannerListHandler(this)))
        // 宝贝列表监听
        sharedViewModel.babyList.observe(this, Observer(BabyListHandler(this)))
        viewModel.tabEvent.observe(this, FunctionObserver(15, DeviceListHandler(this)))
    }

    override fun onResume() {
        super.onResume()
        refreshAll()

    }

    override fun initListener() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatusBar)
            .statusBarColor(R.color.white)
            .init()
        // Pull-to-refresh is on and load-more is off; the same HomeResultListener type also serves
        // as the activity-result callback above.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(HomeResultListener(this))
    }

    /**
     * 移除设备children
     */
    fun removeChildFragments() {
        // Each removal commits its own transaction and sets the field to null, so any caller that
        // runs this first always builds a new child fragment afterwards.
        emptyDeviceFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
            emptyDeviceFragment = null
        }
        aiCardFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
            aiCardFragment = null
        }
        pencilcaseFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
            pencilcaseFragment = null
        }
    }

    /**
     * 宝贝切换后重新获取设备设备设备
     */
    fun loadBabyData() {
        // With no current baby it returns before showing the loading HUD or starting any request.
        var current = STUserUtil.currentBaby() ?: return
        STHUD.showLoading()
        // The device request is keyed by the current baby's id; success and failure are handled by
        // the loader and error-handler objects given the view model.
        viewModel.launch(BabyDevicesLoader(viewModel,current.id ), BabyDevicesErrorHandler(viewModel))
    }

    // 横幅数据为空时重新加载
    fun refreshDeviceList() {
        val banners = viewModel.bannerEvent.value
        // Banners are fetched only when none are held; for example null or an empty list triggers
        // a load, while a list of three banners is kept as is.
        if (banners.isNullOrEmpty()) {
            viewModel.launch(HomeBannerLoader(viewModel), HomeBannerErrorHandler(viewModel))
        }
        // Ends the pull-to-refresh animation at once, without waiting for the banner or device
        // requests to finish.
        binding!!.refreshLayout.finishRefresh(true)
    }

    /**
     * 刷新全部
     */
    fun refreshAll() {
        // Order of steps: the banner check, then the HUD, a reset of deviceChecked, the baby list
        // and finally the forced device reload, which shows the HUD again.
        refreshDeviceList()
        STHUD.showLoading()
        deviceChecked = false
        // 获取宝贝信息
        sharedViewModel.loadBabyList()
        // 强制刷新当前宝贝设备列表信息
        loadBabyData()
    }

    /**
     * 宝贝发生切换
     */
    fun onBabySelected(baby: STBabyModel?) {
        // 保存当前宝贝用户
        STUserUtil.setCurrentBaby(baby)
        // A null baby gets the placeholder name and the default boy image, and the empty device
        // panel is shown with no device request.
        if (baby != null) {
            binding.tvBabyName.text = baby.nickname
            binding.imgBabyHeader.setImageResource(baby.headerImgResId())
            // 更新宝贝设备
            loadBabyData()
        } else {
            binding.tvBabyName.text = "我的宝贝"
            binding.imgBabyHeader.setImageResource(R.drawable.baby_boy)
            showEmptyDevice()
        }
    }

    /**
     * 设备发生了切换
     */
    fun onDeviceSelected(device: STMyDeviceModel?) {
        // 更新配对设备
        STUserUtil.setCurDeviceSN(device?.sn)
        // 设备变更后重置正在处理的设备SN
        SpUtil.removeByKey("kHandlingPeripheralSN")

        // 移除练字笔
        PencilcaseManager.currentPencilcase = null
        // 移除纸卡配对状态
        AICardSession.changeCurrentAICard(null)
        // The SN, the handling key, the pencilcase and the AI card session are all cleared before
        // this check, so a null device also leaves no stale device state.
        if (device == null) {
            binding.tvMyDevice.text = "我的设备"
            showEmptyDevice()
            return
        }
        binding.tvMyDevice.text = device.name
        // The device type picks the panel: pencilcase V1, then AI card V1, and anything else falls
        // to the empty panel with an alert.
        if (device!!.isPencilcaseV1()) {
            // 正在处理中的外设
            var tmpSN = (device as STMyPencilcaseModel).sn;
            // Only the pencilcase branch writes kHandlingPeripheralSN back after it was removed
            // above.
            SpUtil.setString("kHandlingPeripheralSN",tmpSN)
            PencilcaseManager.currentPencilcase = device as STMyPencilcaseModel
            removeChildFragments()
            // removeChildFragments has just set pencilcaseFragment to null, so the branch below
            // always creates a new PencilcaseHomeFragment.
            var pencil = pencilcaseFragment
            var tran = childFragmentManager.beginTransaction()
            if (null == pencil) {
                pencil = PencilcaseHomeFragment()
                pencilcaseFragment = pencil
            }
            // A fragment is added to the container only if it is not already attached; show and
            // commit run in the same transaction.
            if (!pencil.isAdded) {
                tran.add(R.id.frame_device_container, pencil, null)
            }
            tran.show(pencil).commit()
        } else if (device!!.isAICardV1()) {
            // The AI card session is set only in this branch; every other path leaves it null.
            AICardSession.changeCurrentAICard(device as STMyAICardModel)
            removeChildFragments()
            var studyHome = aiCardFragment
            var tran = childFragmentManager.beginTransaction()
            if (null == studyHome) {
                studyHome = StudyMachineHomeFragment()
                aiCardFragment = studyHome
            }
            if (!studyHome.isAdded) {
                tran.add(R.id.frame_device_container, studyHome, null)
            }
            tran.show(studyHome).commit()
        } else {
            // An unrecognised device type shows the empty panel and an alert telling the user the
            // app version is too old.
            showEmptyDevice()
            // app版本过低
            DialogUtil.showNormalAlertDialog(
                title = "App版本过低",
                message = "当前App版本较低，不支持最新产品，请更新您的App版本",
                rightText = getString(R.string.confirm),
                rightClick = DismissAlertClick
            )
        }
    }

    /**
     * 显示宝贝切换
     */
    fun showBabySwitch() {

        // Resets deviceChecked; if the shared baby list has no value yet, the picker gets an empty
        // list.
        deviceChecked = false
        // 获取宝贝列表
        val babyList = sharedViewModel.babyList.value ?: mutableListOf()

        // The picker is shown on the parent fragment manager with tag "BabySwitch"; a choice goes
        // to BabySelectHandler and a dismissal goes to OpenBabyInfoAction.
        BabyPickerDialog().apply {
            this.babyList = babyList
            this.onBabySelected = BabySelectHandler(this@MainHomeFragment)
            this.onDismissed = OpenBabyInfoAction(this@MainHomeFragment)
        }.show(parentFragmentManager, "BabySwitch")
    }

    /**
     * 空设备
     */
    fun showEmptyDevice() {
        // Same pattern as the device branches: clear every child, reuse or create the empty
        // fragment, add it if it is not attached, then show and commit.
        removeChildFragments()
        var tran = childFragmentManager.beginTransaction()
        var eFragment = emptyDeviceFragment
        if (null == eFragment) {
            eFragment = EmptyDeviceFragment()
            emptyDeviceFragment = eFragment
        }
        if (!eFragment!!.isAdded) {
            tran.add(R.id.frame_device_container, eFragment, null)
        }
        tran.show(eFragment).commit()
    }


}
