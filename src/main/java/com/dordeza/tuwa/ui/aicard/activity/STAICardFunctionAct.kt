package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateViewModel
import app.binding.ActAicardFunctionBinding
import store.AICardSession

class STAICardFunctionAct : BaseVmActivity<ActAicardFunctionBinding, TemplateViewModel>() {
    override fun inflateBinding(): ViewBinding {
        return ActAicardFunctionBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<TemplateViewModel> {
        return TemplateViewModel::class.java
    }

    override fun onCreateView() {
        loadMyCards()
    }

    override fun onLoadData() {
        // Retry reruns the same load as onCreateView.
        binding.btnErrorRetry.extSetOnClickNoRepeat {
            loadMyCards()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Success shows the category list, Failure shows only the retry button, and Loading shows
        // only the spinner.
        viewModel.loadingState.observe(this) { result ->
            result
                .onSuccess {
                    STHUD.dismiss()
                    binding.btnErrorRetry.visibility = View.GONE
                    binding.loading.visibility = View.GONE

                    binding.mainContent.visibility = View.VISIBLE
                    binding.mainContent.setFunctionCategories(it)

                    // Reassigned on each Success, so the latest assignment replaces the previous
                    // handler.
                    binding.mainContent.onFunctionGroupSelected = {
                        when (it.name) {
                            "每日三题" -> {
                                STHUD.showTips("暂不支持", 1000)
                            }

                            else -> {
                                STAICardTemplateListAct.open(this, it)
                            }
                        }
                    }
                }.onFailure {
                    STHUD.dismiss()
                    binding.btnErrorRetry.visibility = View.VISIBLE
                    binding.loading.visibility = View.GONE

                    binding.mainContent.visibility = View.GONE
                }
                .onLoading {
                    STHUD.dismiss()
                    binding.btnErrorRetry.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE

                    binding.mainContent.visibility = View.GONE
                }
        }
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat {
            super.onBackPressed()
        }

        binding.nav.tvTitle.text = getString(R.string.study_main_function)
    }

    fun loadMyCards() {
        STHUD.showLoading()
        // Nothing is requested when no card is connected.
        AICardSession.currentAICard?.let {
            viewModel.launch({
                viewModel.loadingState.value = Success(getFunctionList(it))
            }, {
                viewModel.loadingState.value = Error(null)
            }, false)
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
