package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.base.viewmodel.launch
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.gone
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.visible
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.ui.aicard.adapter.ArithmeticTypeAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import app.binding.ActAicardFunctionArithmeticBinding
import store.AICardSession

/**
 * Settings screen for oral arithmetic practice. Every edit copies the current model, publishes it
 * to shareState, then uploads it with submitSettings.
 */
class STAICardFunctionArithmeticAct : BaseVmActivity<ActAicardFunctionArithmeticBinding, TemplateListViewModel>() {

    override fun inflateBinding(): ViewBinding {
        return ActAicardFunctionArithmeticBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<TemplateListViewModel> {
        return TemplateListViewModel::class.java
    }

    override fun onCreateView() {
        loadDetail()
    }

    /**
     * Assigned in onBindListeners. The shareState observer calls submitList, so that assignment
     * must happen before the first value arrives.
     */
    lateinit var mAdapter: ArithmeticTypeAdapter
    override fun observeViewModel() {
        super.observeViewModel()
        // shareState is untyped: any value hides the loading and retry panels, but only the
        // settings model fills the views.
        viewModel.shareState.observe(this) {
            STHUD.dismiss()
            binding.llLoading.gone()
            binding.rlErrorRetry.gone()
            binding.llMain.visible()

            if (it is STAICardFunctionOralArithmeticPracticeSettingModel) {
                binding.switchArithmeticStatus.setSwitchClickStateNoEvent(it.oralClick)
                // The description row, the option row and the type grid's enabled state all follow
                // oralClick.
                binding.llArithmeticStatusDesc.visibility = if (it.oralClick) View.VISIBLE else View.GONE
                binding.llArithmeticStatusOption.visibility = if (it.oralClick) View.VISIBLE else View.GONE
                binding.tvArithmeticGradeName.text = it.oralGrade?.showName
                binding.switchArithmeticInterestTest.setSwitchClickStateNoEvent(it.battleOralClick)
                binding.llArithmeticInterestTestOption.visibility = if (it.battleOralClick) View.VISIBLE else View.GONE
                binding.tvArithmeticInterestTestTime.text = String.format(getString(R.string.arithmetic_duration_d), it.battleTimeLimit)
                // A limit of 0 means no limit and is shown as "不限"; other values get the count
                // unit.
                binding.tvArithmeticInterestTestErrCount.text = when (it.battleErrLimit) {
                    0 -> "不限"
                    else -> "${it.battleErrLimit}${getString(R.string.num_unit)}"
                }
                mAdapter.submitList(it.oralTypes)
                mAdapter.isEnable = it.oralClick
            }
        }
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat {
            super.onBackPressed()
        }
        binding.nav.tvTitle.text = getDetailFromIntent()?.name
        binding.switchArithmeticStatus.setText("口算练习")
        binding.switchArithmeticStatus.setISwitchClick {
            // Each handler returns early when no settings model has loaded yet, so no request goes
            // out without a base model.
            val oldOption = viewModel.shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel? ?: return@setISwitchClick

            val newSetting =
                oldOption.copy(oralClick = it)

            // Published before submitting because submitSettings reads the setting back from
            // shareState.
            viewModel.shareState.value = newSetting
            submitSettings()
        }

        binding.switchArithmeticInterestTest.setText("趣味测试")
        binding.switchArithmeticInterestTest.setISwitchClick {
            val oldOption = viewModel.shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel? ?: return@setISwitchClick

            val newSetting =
                oldOption.copy(battleOralClick = it)

            viewModel.shareState.value = newSetting
            submitSettings()
        }
        binding.btnArithmeticGrade.extSetOnClickNoRepeat {
            STHUD.showStudyGradeDialog() {
                val oldOption = viewModel.shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel? ?: return@showStudyGradeDialog

                val newSetting =
                    oldOption.copy(oralGrade = it.toArithmeticStudyGrade())

                viewModel.shareState.value = newSetting
                submitSettings()
            }
        }

        binding.llArithmeticInterestTestTime.extSetOnClickNoRepeat {
            STHUD.showArithmeticTimeDurationDialog {
                val oldOption = viewModel.shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel? ?: return@showArithmeticTimeDurationDialog

                val newSetting =
                    oldOption.copy(battleTimeLimit = it)

                viewModel.shareState.value = newSetting
                submitSettings()
            }
        }

        binding.llArithmeticInterestTestErrCount.extSetOnClickNoRepeat {
            STHUD.showArithmeticErrTimesDialog {
                val oldOption = viewModel.shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel? ?: return@showArithmeticErrTimesDialog

                val newSetting =
                    oldOption.copy(battleErrLimit = it)

                viewModel.shareState.value = newSetting
                submitSettings()
            }
        }

        // Arithmetic types are laid out in two columns.
        binding.ryArithmeticType.layoutManager = GridLayoutManager(this, 2)
        mAdapter = ArithmeticTypeAdapter(enableChangeListener = { type, select ->
            val oldOption = viewModel.shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel? ?: return@ArithmeticTypeAdapter

            if (!oldOption.oralClick) {
                // Type changes are ignored while practice is off, matching the adapter's isEnable.
                return@ArithmeticTypeAdapter
            }

            val oralTypes =
                oldOption.oralTypes.toMutableList().apply {
                    // indexOf uses equals, so type must be an element of the current oralTypes.
                    // toMutableList leaves the old list untouched, and only that entry's selected
                    // flag is replaced.
                    val index = indexOf(type)
                    set(index, get(index).copy(selected = select))
                }

            val newSetting =
                oldOption.copy(oralTypes = oralTypes)

            viewModel.shareState.value = newSetting
            submitSettings()
        })
        binding.ryArithmeticType.adapter = mAdapter

        binding.btnErrorRetry.extSetOnClickNoRepeat {
            loadDetail()
        }
    }

    fun getDetailFromIntent(): STAICardFunctionDetailModel? =
        intent.extras?.getSerializable("tuwa.study.machine.function.info.detail") as STAICardFunctionDetailModel?

    fun loadDetail() {
        STHUD.showLoading()
        // The function detail extra is required here and in submitSettings.
        getDetailFromIntent()!!.id.let {
            AICardSession.currentAICard?.let { device ->
                viewModel.launch({
                    val d = getOralArithmeticPracticeSetting(device, it)
                    viewModel.shareState.value = d
                }, {
                    STHUD.dismiss()
                    STHUD.showTips(it)
                }, false)
            }
        }
    }

    fun submitSettings() {
        // Uploads whatever is currently in shareState, and returns without a request if that is
        // not a settings model.
        val newSetting = viewModel.shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel? ?: return
        STHUD.showLoading()
        getDetailFromIntent()!!.id.let {
            AICardSession.currentAICard?.let { device ->
                viewModel.launch({
                    // The HUD stays up until the upload finishes, and a tip reports the outcome.
                    updateOralArithmeticPracticeSetting(device, it, newSetting)
                    STHUD.dismiss()
                    STHUD.showTips("设置成功")
                }, {
                    STHUD.dismiss()
                    STHUD.showTips(it)
                }, false)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
