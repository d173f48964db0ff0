/*
 * Home screen for the current AI card. It wires a click handler for each study entry, lists
 * per-book study progress, and reloads that progress through the view model. Observers on the view
 * model's saveState and on AICardSession's current-card and save-success data react to changes.
 * loadData launches the progress fetch only when a current card exists.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.AiCardHomeBinding
import com.dordeza.tuwa.basic.base.fragment.BaseViewModelFragment
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.adapter.BookProgressAdapter
import com.dordeza.tuwa.ui.aicard.activity.STAICardProgressDetailAct
import com.dordeza.tuwa.ui.aicard.viewmodel.BabyStudyErrorCoroutine
import com.dordeza.tuwa.ui.aicard.viewmodel.CardEditViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadBabyStudyProgressCoroutine
import store.AICardSession

class StudyMachineHomeFragment : BaseViewModelFragment<AiCardHomeBinding, CardEditViewModel>() {

    /**
     * Assigned in initListener, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressAdapter: BookProgressAdapter

    override fun getViewBinding(): AiCardHomeBinding {
        return AiCardHomeBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<CardEditViewModel> {
        return CardEditViewModel::class.java
    }

    /**
     * The first progress load starts from this base-fragment hook.
     */
    override fun onFinishInit() {
        loadData()
    }

    override fun initData() {
        // Each of the seven entries gets its own listener object built around this fragment, and
        // all are bound with extSetOnClickNoRepeat.
        requireBinding().llStudyRes.extSetOnClickNoRepeat(
            onClick = OpenCategoryLambda(this@StudyMachineHomeFragment)
        )
        requireBinding().llStudyFunction.extSetOnClickNoRepeat(
            onClick = OpenFunctionLambda(this@StudyMachineHomeFragment)
        )
        requireBinding().llStudyReport.extSetOnClickNoRepeat(
            onClick = OpenReportClickListener(this@StudyMachineHomeFragment)
        )
        requireBinding().llStudyCustomWord.extSetOnClickNoRepeat(
            onClick = OpenCustomBookClickListener(this@StudyMachineHomeFragment)
        )
        requireBinding().llStudyCustomEbook.extSetOnClickNoRepeat(
            onClick = OpenCustomEBookClickListener(this@StudyMachineHomeFragment)
        )
        requireBinding().llStudyDevice.extSetOnClickNoRepeat(
            onClick = OpenInfoClickListener(this@StudyMachineHomeFragment)
        )
        requireBinding().tvStudyRewards.extSetOnClickNoRepeat(
            onClick = OpenStudyRewardsClickListener(this@StudyMachineHomeFragment)
        )
    }

    override fun observeLoginExpired() {
        // Calling super first keeps the base observers. The three added here use this fragment as
        // lifecycle owner, so they are removed when it is destroyed.
        super.observeLoginExpired()
        val tht = this@StudyMachineHomeFragment
        viewModel.saveState.observe(
            tht,
            Observer(ProgressPlanObserver(tht))
        )
        AICardSession.currentAICardLiveData.observe(
            tht,
            Observer(AICardChangedObserver(tht))
        )
        // Set where a screen changed what the card studies (a plan edited, a function opened,
        // words saved): the progress is loaded again.
        AICardSession.saveSuccessLiveData.observe(tht, Observer(MyCardStateObserver(tht)))
    }

    override fun initListener() {
        val context = requireContext()
        // The adapter starts with no categories and is attached at once, so the list shows nothing
        // until categories are set.
        progressAdapter = BookProgressAdapter(context).apply {
            this.context = context
            categories = emptyList()
            onUpdatePlanClick = EditPlanLauncher(this@StudyMachineHomeFragment)
            // Tapping a book opens STAICardProgressDetailAct with the book model serialized into
            // the bundle under a fixed key.
            onBookClick = { _, bookModel ->
                val bundle = Bundle()
                bundle.putSerializable("tuwa.study.machine.book.plan.info", bookModel)
                launchActivity(STAICardProgressDetailAct::class.java, bundle)
            }
        }
        requireBinding().ryStudyProgress.layoutManager = LinearLayoutManager(context)
        requireBinding().ryStudyProgress.adapter = progressAdapter
    }

    fun loadData() {
        // The HUD is shown before the null check, so with no current card nothing is launched and
        // the HUD closes again.
        STHUD.showLoading()
        AICardSession.currentAICard?.let {
            viewModel.launch(
                LoadBabyStudyProgressCoroutine(viewModel, it),
                BabyStudyErrorCoroutine(viewModel)
            )
        } ?: STHUD.hideLoading()
    }
}
