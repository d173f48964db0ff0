/*
 * Shows one book passed in the intent and lets the user choose one of its study plans on a wheel
 * and save it. onCreateView asks CardEditViewModel for the book's plans by bookId. The dataState
 * observer hands the list to EditPlanListHandler and preselects a plan, and later wheel moves
 * replace that choice by index. planModel is the state both paths share, and errorState later
 * reports the outcome of the save.
 */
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
     * Set by the dataState observer and by the wheel. It is null before plans load, when the list
     * is null or empty, or when the wheel index falls outside the list.
     */
    var planModel: STAICardBookPlanModel? = null

    override fun onCreateView() {
        // The HUD is shown even when the intent holds no book, and in that case no request is
        // made.
        STHUD.showLoading()
        getBookInfoFromIntent()?.let {
            viewModel.loadDetail(it.bookId)
        }
    }

    override fun onLoadData() {
        binding.btnEditPlan.extSetOnClickNoRepeat(onClick = EditPlanSubmitClickListener(this))
        // The wheel's rows are the loaded plans in order, so its index picks the plan.
        binding.wvBookPlan.setOnSelectedListener { index ->
            planModel = (viewModel.dataState.value as List<STAICardBookPlanModel>?)?.getOrNull(index)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // errorState carries the save outcome; EditPlanResultLambda confirms and closes the screen.
        viewModel.errorState.observe(this) { EditPlanResultLambda(this)(it == true) }

        // dataState carries the book's plans; the book's current plan (else the first) is chosen.
        viewModel.dataState.observe(this) { result ->
            val plans = result as List<STAICardBookPlanModel>?
            EditPlanListHandler(this)(plans)
            // With plan ids 3, 5 and 7 and a planId of 5, plan 5 is chosen; with a planId of 9,
            // plan 3 is chosen; with an empty or null list, planModel becomes null.
            planModel = plans?.find { it.id == getBookInfoFromIntent()?.planId } ?: plans?.firstOrNull()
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

        // The book's cover value is appended to a fixed base, so it must be a path relative to
        // that base.
        binding.imgBook.extSetImgUrl("http://p.s3.public.example${getBookInfoFromIntent()?.cover}")
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    /**
     * Reads the extras again on each call and returns null when there are no extras or nothing is
     * stored under this key, so whoever starts this screen must use this exact key.
     */
    fun getBookInfoFromIntent(): STAICardProgressBookModel? =
        intent.extras?.getSerializable("tuwa.study.machine.book.plan.info") as STAICardProgressBookModel?

}
