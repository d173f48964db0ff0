/*
 * Lists the system books of one resource category for the current card, grouped by press. initView
 * creates the fragment-scoped view model, the grouped adapter and two observers. onResume fetches
 * the presses only while the view model holds no data, so returning to the screen does not reload.
 * Group clicks go to PressSelectDialogLauncher.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.AiCardSystemBookBinding
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardSystemBookDetailAct
import com.dordeza.tuwa.ui.aicard.adapter.SrcBookAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.CardSourceViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearDeviceOnErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.PressBook
import com.dordeza.tuwa.basic.utils.hud.STHUD
import store.AICardSession

class SystemBookFragment : BaseBindingFragment<AiCardSystemBookBinding>() {

    lateinit var viewModel: CardSourceViewModel

    lateinit var groupAdapter: SrcBookAdapter

    /**
     * Must be assigned before onResume runs, because its id selects the category to fetch; if it
     * is still unset, reading it throws.
     */
    lateinit var category: STAICardSrcCategoryModel

    override fun getViewBinding(): AiCardSystemBookBinding {
        return AiCardSystemBookBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Scoped to this fragment, so loaded data survives a configuration change and the
        // dataState check in onResume then skips the fetch.
        viewModel = ViewModelProvider(this).get(CardSourceViewModel::class.java)
        (binding!! as AiCardSystemBookBinding).ryStudyMachineBook.layoutManager =
            LinearLayoutManager(requireActivity())
        groupAdapter = SrcBookAdapter(
            requireActivity(),
            groupPressClickListener = PressSelectDialogLauncher(this),
            bookClickListener = { groupPosition, bookPosition, pressModel, bookModel ->
                val bundle = Bundle()
                bundle.putSerializable("tuwa.study.machine.book.info", bookModel)
                launchActivity(STAICardSystemBookDetailAct::class.java, bundle)
            })
        // No groups until the presses arrive: the list may be laid out before that.
        groupAdapter.groups = mutableListOf()
        (binding!! as AiCardSystemBookBinding).ryStudyMachineBook.adapter = groupAdapter
        viewModel.dataState.observe(this, Observer(PressGroupObserver(this)))
        viewModel.errorState.observe(this, Observer(SystemBookObserver(this)))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A null dataState means nothing has arrived yet, so the fetch runs on every resume until
        // a value is set.
        if (viewModel.dataState.value == null) {
            STHUD.showLoading()
            val id = category.id
            // With no current card nothing is launched, and the loading HUD shown above closes.
            AICardSession.currentAICard?.let {
                viewModel.launch(
                    PressBook(viewModel, it, id),
                    ClearDeviceOnErrorLambda(viewModel)
                )
            } ?: STHUD.hideLoading()
        }
    }
}
