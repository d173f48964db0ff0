/*
 * Runs the after-sale form, where the user writes a question of up to 1000 characters, adds a
 * contact and picks images in a three-column grid. onBindListeners builds the AfterSaleImgAdapter
 * and stores it on the view model, and onCreateView and submitAfterSale then read it through
 * viewModel.adapter. Submitting packs the fields into an AfterSale request, shows the loading HUD
 * and launches SubmitAfterSaleTask with AfterSaleErrorHandler. Upload and submit outcomes come
 * back through the two holders observed in observeViewModel.
 */
package com.dordeza.tuwa.ui.feedback.activity

import android.app.Application
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.obtenia.easyandroid.easy.f_2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.AfterSale
import com.dordeza.tuwa.data.bean.AfterSaleImgBean
import com.dordeza.tuwa.ui.feedback.adapter.AfterSaleImgAdapter
import com.dordeza.tuwa.ui.feedback.viewmodel.AfterSaleErrorHandler
import com.dordeza.tuwa.ui.feedback.viewmodel.FeedbackViewModel
import com.dordeza.tuwa.ui.feedback.viewmodel.SubmitAfterSaleTask
import app.binding.AfterSaleContactBinding
import edittext.EditTextUtil

class STAfterSaleAct : BaseVmActivity<AfterSaleContactBinding, FeedbackViewModel>() {


    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Takes the activity as a parameter and is called from both the submit button and
         * ConfirmSubmitLambda. It returns early with a toast when the question is empty or too
         * long.
         */
        fun submitAfterSale(act: STAfterSaleAct) {
            if (act.binding.etAfterSaleQuestionDesContent.text.isNullOrEmpty()) {
                STHUD.showToast(act.getString(R.string.after_sale_please_you_question))
                return
            }

            // The !! holds because the check above already returned on null text. The limit of
            // 1000 matches setMaxLength in onBindListeners.
            if (act.binding.etAfterSaleQuestionDesContent.text!!.length > 1000) {
                STHUD.showToast(act.getString(R.string.after_sale_content_too_length))
                return
            }

            val content = act.binding.etAfterSaleQuestionDesContent.text.toString()
            val sharedPreferences = (BleConfigBase.defaultOptions.a as Application)
                .getSharedPreferences("stble_data", 0)
            // The serial sent with the request is read from the "stble_data" preferences, opened
            // in mode 0 (private), under the "tuwa.recent.pencilcase.sn" key.
            val sn = sharedPreferences.getString("tuwa.recent.pencilcase.sn", "")!!

            val contact = act.binding.afterSaleContactContent.text.toString()
            var imgUrls = ""
            // A null adapter gives an empty list, so imgUrls stays empty. Otherwise each item that
            // is not the add placeholder appends its server URL and a comma, so images a and b
            // give "a,b," with a trailing comma.
            val imageList = act.viewModel.adapter?.imageList ?: ArrayList()
            imageList.forEach {
                if (!it.isAdd) {
                    imgUrls += "${it.imgServerUrl},"
                }
            }

            val param = AfterSale(
                content,
                sn,
                contact,
                imgUrls
            )
            STHUD.showLoading()
            act.viewModel.launch(
                SubmitAfterSaleTask(act.viewModel, param),
                AfterSaleErrorHandler(act.viewModel)
            )
        }
    }


    override fun inflateBinding() = AfterSaleContactBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<FeedbackViewModel> = FeedbackViewModel::class.java

    /**
     * Uses a safe call, so the add placeholder is inserted only if the adapter has already been
     * created.
     */
    override fun onCreateView() {
        //默认需要上传第一张为增加
        viewModel.adapter?.addImage(AfterSaleImgBean(isAdd = true))
    }

    override fun onLoadData() {

        binding.imgBack.extSetOnClickNoRepeat { finish() }

        // Each text change rewrites the counter with the current length, treating null text as 0.
        binding.etAfterSaleQuestionDesContent.addTextChangedListener { text ->
            binding.questionDesSize.text =
                String.format(getString(R.string.after_sale_max_size), "${text?.length ?: 0}")
        }


        binding.submitButton.extSetOnClickNoRepeat {
            submitAfterSale(this)
        }
    }

    /**
     * Assigned in observeViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaPhotoFile: f_2


    @Suppress("DEPRECATION")
    override fun observeViewModel() {
        super.observeViewModel()
        // Built with PhotoErrorCallback and an ImageFileCallback bound to this activity.
        mediaPhotoFile = f_2().apply {
            c = PhotoErrorCallback
            a = ImageFileCallback(this@STAfterSaleAct)
        }

        // Both callbacks take the activity and are wrapped in Observer, tied to this activity's
        // lifecycle.
        viewModel.uploadStatusLive.observe(this, Observer(UploadResultCallback(this)))
        viewModel.submitResultLive.observe(this, Observer(SubmitResultCallback(this)))

    }


    override fun onBindListeners() {

        // Both counters start at "0" before any input, and the question field is capped at 1000 to
        // match the check in submitAfterSale.
        binding.questionDesSize.text = String.format(getString(R.string.after_sale_max_size), "0")
        EditTextUtil.setMaxLength(binding.etAfterSaleQuestionDesContent, 1000)
        EditTextUtil.applyInputFilter(binding.etAfterSaleQuestionDesContent)
        binding.questionImgSize.text = String.format(getString(R.string.after_sale_snip_size), "0")
        binding.snipImageList.layoutManager = GridLayoutManager(this, 3)
        // The adapter starts with an empty list and sends item actions to
        // ImageSourceSelectCallback. It is kept on the view model so submitAfterSale can read the
        // chosen images.
        viewModel.adapter =
            AfterSaleImgAdapter().apply { imageList = ArrayList(); onItemAction = ImageSourceSelectCallback(this@STAfterSaleAct) }
        binding.snipImageList.adapter = viewModel.adapter
    }
}
