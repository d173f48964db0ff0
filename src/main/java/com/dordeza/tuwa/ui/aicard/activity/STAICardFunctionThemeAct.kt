package com.dordeza.tuwa.ui.aicard.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.ui.aicard.adapter.ArithmeticTypeAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearDeviceOnError
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ThemeSettingLoader
import com.dordeza.tuwa.ui.aicard.viewmodel.UpdateThemeSetting
import com.dordeza.tuwa.ui.aicard.viewmodel.UpdateThemeSettingError
import app.binding.AiCardThemeBinding
import device.STDeviceManage

/**
 * 设置面板
 */
class STAICardFunctionThemeAct : BaseVmActivity<AiCardThemeBinding, TemplateListViewModel>() {

    lateinit var mAdapter: ArithmeticTypeAdapter

    companion object {
        const val ENTRY_TYPE = "tuwa.study.machine.function.info.detail"
    }

    override fun inflateBinding() = AiCardThemeBinding.inflate(layoutInflater)


    override fun getViewModelClass() = TemplateListViewModel::class.java

    override fun onCreateView() {
        loadTheme()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.exportState.observe(this) { model ->
            if (model == null) return@observe
            // Only 1 means enabled. 0, null or any other value shows the switch off.
            binding.themeStatusSwitch.isChecked = model.enableTopic == 1
            //  运算题目类别/题目数量/题目难度/类型开关
            binding.tvFieldTypeNum.text = "题目总数（${model.completeDays}）"
            // medium is stored as a multiple of 60, and this header shows the quotient. For
            // example, a stored 180 displays as 3, and null displays as 0.
            binding.tvFieldCountNum.text = "每日最大题目（${(model.medium ?: 0) / 60}）"
            // Grades 1 to 6 match the picker order below. Null or any other value falls back to
            // the first-grade label.
            binding.btnFieldArithmeticGrade.text = when (model.grade) {
                1 -> {
                    "无进位加减法"
                }
                2 -> {
                    "二年级以内"
                }
                3 -> {
                    "三年级以内"
                }
                4 -> {
                    "四年级以内"
                }
                5 -> {
                    "五年级以内"
                }
                6 -> {
                    "六年级以内"
                }
                else -> {
                    "一年级以内"
                }
            }
            // mAdapter must already be assigned in onBindListeners when a non-null model arrives.
            // Otherwise this lateinit access throws.
            mAdapter.updateData(model.topicTypes)
            // This counts the entries of stUpRepeat, with null treated as none. It does not read
            // questionNum, which the picker below writes.
            binding.tvFeedCountNum.text = "${model.stUpRepeat?.size ?: 0}首"
            // 2 and 3 map to middle and high school. Null, 1 and anything else show primary
            // school.
            binding.btnFeedGrade.text = when (model.suit) {
                1 -> {
                    "小学"
                }
                2 -> {
                    "初中"
                }
                3 -> {
                    "高中"
                }
                else -> {
                    "小学"
                }
            }
        }
    }

    override fun onBindListeners() {

        binding.navigation.imgBack.extSetOnClickNoRepeat {
            finish()
        }

        binding.navigation.tvTitle.text = getDetailModel()?.name
        binding.themeStatusSwitch.setText("趣味学习模式")
        // The loaded model is changed in place and then sent whole. Before the first load, value
        // is null and nothing is saved.
        binding.themeStatusSwitch.setISwitchClick { view, isChecked ->
            viewModel.exportState.value?.apply {
                enableTopic = if (isChecked) 1 else 0
                saveThemeSetting()
            }
        }
        binding.llThemeCount.extSetOnClickNoRepeat {
            (1..5).toList()
                .map {
                    "总数（$it）"
                }
                .toTypedArray().apply options@{
                    STOptionsListPickerView.STOptionsListPickerViewBuilder<String>(this@STAICardFunctionThemeAct) { option1, _, _, _ ->
                        viewModel.exportState.value?.apply {
                            // The picker index is 0-based, so the stored value is 1 to 5.
                            completeDays = option1 + 1
                            saveThemeSetting()
                        }
                    }
                        .setTitleText("")
                        .build<String>()
                        .apply {
                            setPicker(this@options)
                            show()
                        }
                }
        }

        //  每日最大题目
        binding.llFieldCount.extSetOnClickNoRepeat {
            (1..5).toList()
                .map {
                    "每日最大题目（${it * 60}）"
                }
                .toTypedArray().apply options@{
                    STOptionsListPickerView.STOptionsListPickerViewBuilder<String>(this@STAICardFunctionThemeAct) { option1, _, _, _ ->
                        viewModel.exportState.value?.apply {
                            // Stored in steps of 60. For example, index 2 stores 180, which the
                            // header shows as 3.
                            medium = (option1 + 1) * 60
                            saveThemeSetting()
                        }
                    }
                        .setTitleText("")
                        .build<String>()
                        .apply {
                            setPicker(this@options)
                            show()
                        }
                }
        }

        //  题目难度
        binding.btnFieldArithmeticGrade.extSetOnClickNoRepeat {
            listOf(
                "无进位加减法",
                "二年级以内",
                "三年级以内",
                "四年级以内",
                "五年级以内",
                "六年级以内"
            )
                .toTypedArray()
                .apply options@{
                    // The label order must match the grade codes. Index 0 stores 1, and index 5
                    // stores 6.
                    STOptionsListPickerView.STOptionsListPickerViewBuilder<String>(this@STAICardFunctionThemeAct) { option1, _, _, _ ->
                        viewModel.exportState.value?.apply {
                            // 1 无进位加减法，2 二年级以内，3 三年级以内，4 四年级以内，5 五年级以内，6 六年级以内
                            grade = option1 + 1
                            saveThemeSetting()
                        }
                    }
                        .setTitleText("")
                        .build<String>()
                        .apply {
                            setPicker(this@options)
                            show()
                        }
                }
        }

        //  备课数据
        binding.llFeedCount.extSetOnClickNoRepeat {
            (1..5).toList()
                .map {
                    "${it}首"
                }
                .toTypedArray().apply options@{
                    STOptionsListPickerView.STOptionsListPickerViewBuilder<String>(this@STAICardFunctionThemeAct) { option1, _, _, _ ->
                        viewModel.exportState.value?.apply {
                            // This writes questionNum, from 1 to 5.
                            questionNum = option1 + 1
                            saveThemeSetting()
                        }
                    }
                        .setTitleText("")
                        .build<String>()
                        .apply {
                            setPicker(this@options)
                            show()
                        }
                }
        }
        //  阶段
        binding.btnFeedGrade.extSetOnClickNoRepeat {
            listOf(
                "小学",
                "初中",
                "高中"
            )
                .toTypedArray()
                .apply options@{
                    STOptionsListPickerView.STOptionsListPickerViewBuilder<String>(this@STAICardFunctionThemeAct) { option1, _, _, _ ->
                        viewModel.exportState.value?.apply {
                            // Index 0 to 2 stores 1 to 3, in the same order as the suit labels
                            // above.
                            suit = option1 + 1
                            saveThemeSetting()
                        }
                    }
                        .setTitleText("")
                        .build<String>()
                        .apply {
                            setPicker(this@options)
                            show()
                        }
                }
        }

        binding.btnErrorRetry.extSetOnClickNoRepeat {
            loadTheme()
        }

        // The adapter is created here, before any toggle can reach saveThemeSetting.
        binding.fieldArithmeticTypeList.layoutManager = GridLayoutManager(this, 2)
        mAdapter = ArithmeticTypeAdapter {
            viewModel.exportState.value?.apply {
                // A null flag counts as off, so the first tap turns it on. The index comes from
                // the adapter's click.
                topicTypes[it].on = !(topicTypes[it].on ?: false)
            }
            saveThemeSetting()
        }
        binding.fieldArithmeticTypeList.adapter = mAdapter
    }


    fun getDetailModel(): STAICardFunctionDetailModel? {
        // A missing extra yields null. A value of another Serializable type throws
        // ClassCastException.
        return intent.extras?.getSerializable(ENTRY_TYPE) as STAICardFunctionDetailModel?
    }

    fun loadTheme() {
        STHUD.showLoading()
        val vm = viewModel
        // This throws if the detail model extra was not passed. No request is made when no device
        // is current.
        val id = getDetailModel()!!.id
        val card = STDeviceManage.current
        if (card != null) {
            vm.launchRequest(ThemeSettingLoader(vm, card, id, null), ClearDeviceOnError(vm, null))
        }
    }

    //  更新设置
    fun saveThemeSetting() {
        // Nothing is sent until a model has been loaded.
        val model = (viewModel.exportState.value) ?: return
        STHUD.showLoading()
        val vm = viewModel
        val id = getDetailModel()!!.id
        val card = STDeviceManage.current
        if (card != null) {
            vm.launchRequest(UpdateThemeSetting(vm, card, id, model, null), UpdateThemeSettingError(vm, null))
        }
    }


}
