/*
 * Collects a name and description for a new custom word book and asks
 * ImportViewModel.addCustomBook to create it. Both fields must be non-empty and the name is
 * checked first, so each attempt shows at most one toast. Once both checks pass, the screen hides
 * the keyboard and shows a loading HUD before sending the request. The result arrives on
 * errorState and is handed to CustomBookEditResultObserver.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.ImportViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ImportResult
import app.binding.CustomBookEditBinding
import edittext.EditTextUtil

/**
 * 新建自定义单词本
 */
class STAICardCustomBookEditAct : BaseVmActivity<CustomBookEditBinding, ImportViewModel>() {
    /**
     * Lets code holding the activity trigger the same submit as the confirm button.
     */
    companion object {
        /** The confirm button's click: creates the word book. */
        fun onConfirmClick(act: STAICardCustomBookEditAct) = act.submitWordBook()
    }

    override fun inflateBinding(): ViewBinding {
        return CustomBookEditBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ImportViewModel> = ImportViewModel::class.java

    override fun onLoadData() {
        binding.btnCustomBookAddConfirm.extSetOnClickNoRepeat {
            // 创建单词本
            submitWordBook()
        }
    }

    /**
     * 新建单词本
     */
    fun submitWordBook() {
        val bookName = binding.etWordBookName.text.toString()
        // The text is not trimmed, so a name made only of spaces passes this check.
        if (bookName.isEmpty()) {
            STHUD.showToast("请输入单词本名称")
        } else {
            val bookDesc = binding.etWordBookDesc.text.toString()
            if (bookDesc.isEmpty()) {
                STHUD.showToast("请输入单词本描述")
            } else {
                STUtil.closeSoftKeyboard()
                STHUD.showLoading()
                viewModel.addCustomBook(bookName, bookDesc)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.errorState.observe(this@STAICardCustomBookEditAct) {
            // errorState carries the create result; its dialog closes the screen after success.
            CustomBookEditResultObserver(this)(it as ImportResult?)
        }
    }

    /**
     * The back arrow finishes without creating anything, and the typed text is not kept.
     */
    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.navBar.tvTitle.text = "新建单词本"

        EditTextUtil.setupInput(binding.etWordBookName)
        EditTextUtil.setupInput(binding.etWordBookDesc)
    }
}
