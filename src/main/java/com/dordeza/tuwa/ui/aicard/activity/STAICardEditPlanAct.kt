package com.dordeza.tuwa.ui.aicard.activity

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardBookPlanModel
import com.dordeza.tuwa.data.bean.STAICardProgressBookModel
import com.dordeza.tuwa.ui.aicard.viewmodel.CardEditViewModel
import app.binding.ActAicardEditPlanBinding

class STAICardEditPlanAct : BaseVmActivity<ActAicardEditPlanBinding, CardEditViewModel>() {

    override fun inflateBinding(): ViewBinding {
        return ActAicardEditPlanBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<CardEditViewModel> {
        return CardEditViewModel::class.java
    }

    /**
     * Null until dataState delivers the plan, so a save or a wheel change before then has no plan
     * to work with.
     */
    var planModel: STAICardBookPlanModel? = null

    override fun onCreateView() {
        STHUD.showLoading()
        getBookInfoFromIntent()?.let {
            viewModel.loadDetail(it.bookId)
        }
    }

    override fun onLoadData() {
        binding.btnEditPlan.extSetOnClickNoRepeat {
            // Saving before the plan has loaded shows a tip and sends nothing.
            val model = planModel ?: run {
                STHUD.showTips("")
                return@extSetOnClickNoRepeat
            }
            STHUD.showLoading()
            getBookInfoFromIntent()?.let {
                viewModel.updateBookDetail(it.bookId, model)
            } ?: run {
                STHUD.showTips("")
                return@extSetOnClickNoRepeat
            }
        }
        // The wheel's count becomes the plan's day; copy runs only on a non-null model, so a
        // selection made before the plan loads is dropped.
        binding.wvBookPlan.setOnSelectedListener { count ->
            planModel = planModel?.copy(day = count)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // errorState carries the save outcome: true returns RESULT_OK to the caller and closes the
        // screen, while false or a failure keeps the screen open with a tip.
        viewModel.errorState.observe(this) { result ->
            result
                .onSuccess {
                    if (it) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        STHUD.showTips("")
                    }
                }.onFailure {
                    STHUD.showTips("")
                }
        }

        viewModel.dataState.observe(this) { result ->
            result
                .onSuccess {
                    planModel = it
                    // day is used directly as the wheel index, so wheel positions and day counts
                    // share one numbering.
                    binding.wvBookPlan.setSelectedIndex(it.day)
                }.onFailure {
                    STHUD.showTips("")
                }
        }
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat {
            super.onBackPressed()
        }
        binding.nav.tvTitle.text = getString(R.string.study_book_edit_plan_title)
        binding.viewPickerBg.extSetRadiusAndColor(6.0f, ContextCompat.getColor(this, R.color.yellow_l4))
        binding.tvBookName.text = getBookInfoFromIntent()?.name
        binding.tvContentCount.text = String.format(
            getString(com.dordeza.tuwa.R.string.study_plan_book_count),
            getBookInfoFromIntent()?.count
        )

        // cover is appended to a fixed base string with no separator added.
        binding.imgBook.extSetImgUrl("http://p.s3.public.example${getBookInfoFromIntent()?.cover}")
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    /**
     * Read from the extras on every call; null when the extras or the key are absent.
     */
    fun getBookInfoFromIntent(): STAICardProgressBookModel? =
        intent.extras?.getSerializable("tuwa.study.machine.book.plan.info") as STAICardProgressBookModel?

}
