/*
 * Creates or edits a baby profile, choosing edit mode when the intent carries a baby under the
 * detail key. The baby field holds the profile being worked on; save, delete and the health-code
 * image all read it. In edit mode the code URL is drawn as a QR image on a background thread and
 * posted back through UiTaskRunnable. A scan result from resultLauncher replaces the URL and
 * redraws it. View-model results hide the HUD; a save success disables both buttons, reloads the
 * app baby list and closes the page after one second.
 */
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
import android.graphics.Bitmap
import android.graphics.Color
import com.dordeza.tuwa.basic.utils.dp2px
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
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
            // Save and delete are both disabled so no second request can start during the
            // one-second wait before the page closes.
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
     * Starts as a blank model for create mode and is replaced by the intent's baby in edit mode; a
     * scan result writes its code URL here.
     */
    var baby: STBabyModel = STBabyModel()

    override fun observeViewModel() {
        super.observeViewModel()
        /*保存结果*/
        viewModel.loadingResult.observe(this, Observer(SaveResultLambda(this)))
        // Save outcomes arrive on two streams: loadingResult goes through SaveResultLambda and
        // successResult through BabyAddResultHandler.
        viewModel.successResult.observe(this) { BabyAddResultHandler(this)(it as Boolean?) }
        // The cast needs deleteResult to carry a Boolean or null.
        viewModel.deleteResult.observe(this) { BabyDeleteResultHandler(this)(it as Boolean?) }
        // An error only hides the HUD, so the page stays open with its inputs for another try.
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
            CloseActivityClick(this)(it)
        }
        /*NickName*/
        EditTextUtil.setMaxLength(binding.etBabyName, 16)
        // Nicknames are capped at 16 characters and then filtered by NameInputFilter.
        EditTextUtil.setInputFilter(binding.etBabyName, NameInputFilter())
        /*Layout style:
        *   Create
        *   Edit
        * */
        val orgBaby = intent.extras?.getSerializable("tuwa.baby.detail.baby.info") as STBabyModel?
        if (orgBaby != null) {
            /*Edit*/
            this.baby = orgBaby
            // Edit mode fills the fields from the passed baby, using the model's own text for
            // gender, birthday and grade.
            binding.navBar.tvTitle.text = getString(R.string.baby_edit)
            binding.etBabyName.setText(baby.nickname)
            binding.tvBabyGender.text = baby.genderStr()
            binding.tvBabyBirth.text = baby.birthdayStr()
            binding.tvBabyGrade.text = baby.gradeStr()
            /*核酸检测报告*/
            loadCovidReport()
            /*Button*/
            binding.btnBabySave.text = getString(R.string.save)
            // Only edit mode shows the delete icon in the nav bar's right slot.
            binding.navBar.imgRight.visibility = View.VISIBLE
            binding.navBar.imgRight.setImageResource(R.drawable.nav_del)
            binding.navBar.imgRight.extSetOnClickNoRepeat {
                ShowDeleteBabyDialogClick(this)(it)
            }
            // The typed nickname and the gender, birthday and grade picks in this.baby are sent
            // together.
            binding.btnBabySave.extSetOnClickNoRepeat {
                SaveBabyNicknameClick(this)(it)
            }
        } else {
            /*Create*/
            binding.navBar.tvTitle.text = getString(R.string.baby_create)
            // Create sends this.baby with the typed nickname once checkBabyInput passes.
            binding.btnBabySave.extSetOnClickNoRepeat {
                SaveBabyInfoClick(this)(it)
            }
            // A new baby has no health code yet, so the QR image is hidden.
            binding.covidCodeImage.visibility = View.GONE
        }

        /*Gender*/
        binding.llBabyGender.extSetOnClickNoRepeat {
            GenderPickerClick(this)(it)
        }
        /*birthday*/
        binding.llBabyBirth.extSetOnClickNoRepeat {
            BirthdayPickerClick(this)(it)
        }
        /*grade：年级选择*/
        binding.llBabyGrade.extSetOnClickNoRepeat {
            GradePickerClick(this)(it)
        }
        /*CovidCode Part*/
        binding.clCovidContainer.extSetOnClickNoRepeat {
            BabyInfoAddSheetClick(this)(it)
        }
        binding.clCovidContainer.extSetRadiusAndColor(6.0f, ContextCompat.getColor(this, R.color.gray_l6))
        binding.clCovidContainer.clipChildren = true
    }

    fun loadCovidReport() {
        val url = baby.testingCovidUrl
        // Null and empty URLs both count as no report: the image is hidden and the HUD cleared.
        if (url == null || url.isEmpty()) {
            STHUD.hideLoading()
            binding.covidCodeImage.visibility = View.GONE
        } else {
            // Each call encodes on a new plain thread, off the main thread; getImage posts the
            // result back itself.
            Thread { getImage(url) }.start()
        }
    }

    /**
     * Draws the health code as a 250 dp QR image (high error correction, a 1-module margin) and
     * hands it to the UI thread; on failure nothing is shown.
     */
    private fun getImage(url: String) {
        // Example: if dp2px(250) gives 750, the matrix and bitmap are 750 by 750 and pixels holds
        // 562,500 entries.
        val size = dp2px(250)
        val bitmap = try {
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H, EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints)
            // Pixels are row-major: index it maps to column it % size and row it / size, so index
            // size+2 is column 2 of row 1. Set modules become black and the rest white.
            val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
        // With a null bitmap the elvis returns, so nothing is posted and the image view is left as
        // it was.
        runOnUiThread(UiTaskRunnable(0, this, bitmap ?: return))
    }

    /**
     * Registered at construction, which the Activity Result API requires before the activity is
     * started.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is not checked; only a String under the QR key is used, and anything
            // else is ignored.
            val qrcode = it.data?.getSerializableExtra("tuwa.qr.code.info") as? String
            if (qrcode != null) {
                // The scanned text replaces the working profile's code URL before the image is
                // drawn again.
                baby.testingCovidUrl = qrcode
                loadCovidReport()
            }
        }

}
