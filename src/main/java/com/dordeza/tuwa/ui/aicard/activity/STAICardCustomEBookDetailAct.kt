/*
 * Shows one custom e-book's details: its name, formatted size, add time, cover and description,
 * all read from the serializable model in the launching intent's extras. Besides its base view
 * model, it gets a CustomWordBookViewModel and a CardEditViewModel scoped to this activity. It
 * watches their failState and resultState through observer objects built around the activity. The
 * read and push cards pass their clicks to handler objects built the same way.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.FileUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import com.dordeza.tuwa.ui.aicard.viewmodel.BaseCardViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.CardEditViewModel
import app.binding.AicardCustomEbookDetailBinding
import com.dordeza.tuwa.ui.aicard.viewmodel.CustomWordBookViewModel

class STAICardCustomEBookDetailAct : BaseVmActivity<AicardCustomEbookDetailBinding, BaseCardViewModel>() {


    // region Life Cycle


    override fun inflateBinding() = AicardCustomEbookDetailBinding.inflate(layoutInflater)

    override fun getViewModelClass() = BaseCardViewModel::class.java


    override fun onLoadData() {

        binding.cvRead.extSetOnClickNoRepeat(onClick = CustomEBookDetailReadAction(this))

        binding.cvPush.extSetOnClickNoRepeat(onClick = CustomEBookActionClickListener(this))

    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The lateinit fields are assigned here, so any handler that uses them must run after
        // observeViewModel; otherwise it throws UninitializedPropertyAccessException.
        customBookVM = ViewModelProvider(this)[CustomWordBookViewModel::class.java]
        bookPlanVM = ViewModelProvider(this)[CardEditViewModel::class.java]

        customBookVM.failState.observe(this, Observer(CustomEBookDeviceObserver(this)))

        bookPlanVM.resultState.observe(this, Observer(EBookPushResultCallback(this)))
    }

    override fun onBindListeners() {
        binding.nav.imgBack.setOnClickListener { finish() }
        binding.nav.tvTitle.text = getBookModel()?.name

        binding.tvEbookName.text = getBookModel()?.name
        // A missing model or size is formatted as 0.
        binding.tvEbookSize.text = "文件大小：${FileUtil.formatSize(getBookModel()?.fileSize ?: 0L)}"
        binding.tvEbookCreateTime.text = ""
        // The add time appears only for a positive createTime; otherwise the label stays blank.
        // createTime is divided by 1000 before formatting, so 5000 becomes 5.
        if ((getBookModel()?.createTime ?: 0L) > 0L) {
            binding.tvEbookCreateTime.text =
                "添加时间：${TimeUtil.timeIntervalToTimeStr(getBookModel()!!.createTime / 1000, "yyyy-MM-dd HH:mm:ss")}"
        }

        // 电子书封面
        binding.imgEbook.extSetImgUrl("http://public.files.example${getBookModel()?.coverUrl}")

        binding.tvPreviewTitle.text = "预览"
        binding.tvPreviewContent.text = getBookModel()?.description
    }



    // endregion Life Cycle


    lateinit var customBookVM: CustomWordBookViewModel

    lateinit var bookPlanVM: CardEditViewModel

    /**
     * Reads the model from the extras again on every call and returns null when the extra is
     * absent, which leaves the ?. fields above empty.
     */
    fun getBookModel(): STAICardCustomEBookModel? {
        return intent.extras?.getSerializable("tuwa.custom.ebook.info") as STAICardCustomEBookModel?
    }


}
