/*
 * Screen showing the current device's serial number and the current baby's name, grade and age,
 * with actions to unbind the device and view its organization. It uses two view models. The
 * BabyViewModel from the base class reports the unbind result through bindLiveData. A
 * CardListViewModel created in observeViewModel supplies the organization info, which arrives
 * through loadingState.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardOrganizationInfoModel
import com.dordeza.tuwa.ui.aicard.viewmodel.CardListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearOnErrorFLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadOrganizationInfoLambda
import com.dordeza.tuwa.ui.baby.viewmodel.BabyViewModel
import app.binding.AicardInfoBinding
import device.STDeviceManage

/**
 * device info
 */
class STAICardInfoAct : BaseVmActivity<AicardInfoBinding, BabyViewModel>() {

    lateinit var organizationVM: CardListViewModel

    var organizationInfo: STAICardOrganizationInfoModel? = null

    override fun inflateBinding() = AicardInfoBinding.inflate(layoutInflater)


    override fun getViewModelClass() = BabyViewModel::class.java

    override fun onLoadData() {
        binding.apply {
            clDeviceUnbind.extSetOnClickNoRepeat(onClick = UnbindClickListener(this@STAICardInfoAct))

            clOrganizationInfo.extSetOnClickNoRepeat(onClick = OrganizationClickListener(this@STAICardInfoAct))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Scoped to this activity. onStart reads this lateinit field, so it must be assigned
        // before the first onStart, or the read throws UninitializedPropertyAccessException.
        organizationVM = ViewModelProvider(this).get(CardListViewModel::class.java)
        // A null value counts as false, so the observer always receives a plain Boolean.
        viewModel.bindLiveData.observe(this) { UnbindResultObserver(this)(it == true) }
        //  查看机构
        organizationVM.loadingState.observe(this, Observer(AICardInfoOrgLoadHandler(this)))
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat(
            onClick = AICardInfoCloseClickHandler(this)
        )
        binding.navBar.tvTitle.text = getString(R.string.study_main_device_info)
        binding.tvDeviceSn.text = STDeviceManage.current?.sn
        // When there is no current baby, these three fields show empty text.
        binding.tvBabyName.text = STUserUtil.currentBaby()?.nickname
        binding.tvBabyGrade.text = STUserUtil.currentBaby()?.gradeStr()
        binding.tvBabyAge.text = STUserUtil.currentBaby()?.ageStr()
    }

    /**
     * 查看机构
     */
    override fun onStart() {
        // Runs each time the screen becomes visible again, so the organization request repeats on
        // every return.
        super.onStart()
        STHUD.showLoading()
        val vm = organizationVM
        val card = STDeviceManage.current
        if (card != null) {
            vm.launchRequest(LoadOrganizationInfoLambda(vm, card), ClearOnErrorFLambda(vm))
        } else STHUD.hideLoading()
    }
}
