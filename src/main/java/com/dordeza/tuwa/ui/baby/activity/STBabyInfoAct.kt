package com.dordeza.tuwa.ui.baby.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.BabyInfoBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.ui.baby.viewmodel.BabyViewModel
import edittext.EditTextUtil
import edittext.NameInputFilter

class STBabyInfoAct : BaseVmActivity<BabyInfoBinding, BabyViewModel>() {

    companion object {

        /**
         * 保存成功之后的回调
         *
         * 结束当前页面
         */
        fun STBabyInfoAct.onSaveSuccess() {
            /*按键不可点击*/
            binding.btnBabySave.isEnabled = false
            // Both buttons stay disabled for the 1000 ms before the page closes, so no second save
            // or delete can start.
            binding.navBar.imgRight.isEnabled = false
            /*刷新宝贝数据*/
            appViewModel.loadBabyList()
            /*结束页面*/
            ActivityUtil.finishBySleep(1000L)
        }
    }

    override fun getViewModelClass(): Class<BabyViewModel> =
        BabyViewModel::class.java

    override fun inflateBinding(): ViewBinding = BabyInfoBinding.inflate(layoutInflater)

    /**
     * Stays empty in create mode. Every picker replaces it with a new copy, so always reassign it
     * rather than mutate it.
     */
    var baby: STBabyModel = STBabyModel()

    override fun observeViewModel() {
        super.observeViewModel()
        /*保存结果*/
        viewModel.loadingResult.observe(this, Observer(SaveResultLambda(this)))
        // A successful delete takes the same path as a save: reload the list and close after 1 s.
        // False only hides the HUD.
        viewModel.deleteResult.observe(this) {
            STHUD.hideLoading()
            if (it == true) onSaveSuccess()
        }
        viewModel.errorResult.observe(this) {
            STHUD.hideLoading()
        }
    }

    /**
     * 监听控件点击
     */
    override fun onBindListeners() {
        /*Navigation*/
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            closeActivity()
        }
        /*NickName*/
        EditTextUtil.setMaxLength(binding.etBabyName, 16)
        EditTextUtil.setInputFilter(binding.etBabyName, NameInputFilter())
        /*Layout style:
        *   Create
        *   Edit
        * */
        val orgBaby = intent.extras?.getSerializable("tuwa.baby.detail.baby.info") as STBabyModel?
        if (orgBaby != null) {
            /*Edit*/
            this.baby = orgBaby
            // The presence of the serialized baby extra decides edit mode over create mode.
            binding.navBar.tvTitle.text = getString(R.string.baby_edit)
            binding.etBabyName.setText(baby.nickname)
            binding.genderText.text = baby.genderStr()
            binding.birthText.text = baby.birthdayStr()
            binding.gradeText.text = baby.gradeStr()
            /*核酸检测报告*/
            loadCovidReport()
            /*Button*/
            binding.btnBabySave.text = getString(R.string.save)
            binding.navBar.imgRight.visibility = View.VISIBLE
            binding.navBar.imgRight.setImageResource(R.drawable.nav_del)
            binding.navBar.imgRight.extSetOnClickNoRepeat {
                showAlert(
                    message = "您确定要删除这个宝贝吗？",
                    negative = "取消", negativeCall = DismissDialogLambda,
                    positive = "删除", positiveCall = DeleteBabyLambda(this)
                )
            }
            // Only the nickname is sent here. Gender, birthday and grade picks update this.baby
            // but are not passed by this button.
            binding.btnBabySave.extSetOnClickNoRepeat {
                binding.etBabyName.text.toString().letMul({ it.isNotEmpty() }) { name ->
                    viewModel.saveBabyNickname(baby.id, name)
                }
            }
        } else {
            /*Create*/
            binding.navBar.tvTitle.text = getString(R.string.baby_create)
            // Create reads the four displayed texts, not this.baby, and each must pass its
            // isNotEmpty check before createBaby is called.
            binding.btnBabySave.extSetOnClickNoRepeat {
                binding.genderText.text.toString().letMul({ it.isNotEmpty() }) { genderStr ->
                    binding.birthText.text.toString().letMul({ it.isNotEmpty() }) { birthdayStr ->
                        binding.gradeText.text.toString().letMul({ it.isNotEmpty() })
                        { gradeStr ->
                            binding.etBabyName.text.toString().letMul({ it.isNotEmpty() })
                            { name ->
                                /*宝贝信息保存*/
                                viewModel.createBaby(
                                    genderStr, grade = gradeStr,
                                    birthday = birthdayStr, nickname = name
                                )
                            }
                        }
                    }
                }
            }
            binding.covidCodeImage.visibility = View.GONE
        }

        /*Gender*/
        binding.llBabyGender.extSetOnClickNoRepeat {
            showBabyGenderSheet(this) { genderStr ->
                this.baby = baby.newGender(genderStr)
                binding.genderText.text = baby.genderStr()
            }
        }
        /*birthday*/
        binding.llBabyBirth.extSetOnClickNoRepeat {
            /*日期选择*/
            showBabyDateSheet(this) {
                val birthday = it
                this.baby = baby.newBirthday(birthday)
                binding.birthText.text = baby.birthdayStr()
            }
        }
        /*grade：年级选择*/
        binding.llBabyGrade.extSetOnClickNoRepeat {
            showBabyGradeSheet(this) { grade ->
                this.baby = baby.newGrade(grade)
                binding.gradeText.text = baby.gradeStr()
            }
        }
        /*CovidCode Part*/
        binding.clCovidContainer.extSetOnClickNoRepeat {
            showCovidReportSheet(resultLauncher)
        }
        binding.clCovidContainer.extSetRadiusAndColor(6.0f, ContextCompat.getColor(this, R.color.gray_l6))
        binding.clCovidContainer.clipChildren = true
    }

    fun loadCovidReport() {
        val url = baby.testingCovidUrl
        // A null or empty URL hides the image and any loading HUD.
        if (url == null || url.isEmpty()) {
            STHUD.hideLoading()
            binding.covidCodeImage.visibility = View.GONE
        } else {
            // getImage runs on a new background thread instead of the main thread.
            Thread { getImage(url) }.start()
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A missing or non-String extra is ignored. Otherwise the scanned value replaces the
            // report and the image is reloaded.
            val qrcode = it.data?.getSerializableExtra("custom.qrcode.data") as? String
            if (qrcode != null) {
                this.baby = baby.newCovidReport(qrcode)
                loadCovidReport()
            }
        }

}
