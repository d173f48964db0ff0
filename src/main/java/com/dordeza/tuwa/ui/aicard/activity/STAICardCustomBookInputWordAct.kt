/*
 * Takes a block of words typed one per line and adds them to the current custom book. On confirm
 * it hides the keyboard, shows a loading HUD and starts AICardCustomBookWordInputTask in
 * lifecycleScope. The task gets the distinct lines, the word DAO, an empty result list and this
 * activity. Because it runs in lifecycleScope, the work is cancelled if the activity is destroyed.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.data.room.database.STWordRepoDatabase
import kotlinx.coroutines.launch
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ImportViewModel
import app.binding.CustomBookInputWordBinding
import store.AICardStore
import store.AICardSession

/**
 * 导入单词
 */
class STAICardCustomBookInputWordAct : BaseVmActivity<CustomBookInputWordBinding, ImportViewModel>() {

    val customBook: STAICardCustomBookModel = AICardSession.curCustomBook
    val wordList: MutableList<String> = AICardSession.wordList

    override fun inflateBinding(): ViewBinding {
        return CustomBookInputWordBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ImportViewModel> = ImportViewModel::class.java

    override fun onLoadData() {
        // The 1000L argument sets this button's repeat-tap window.
        binding.btnConfirm.extSetOnClickNoRepeat(1000L) {
            // 添加单词
            STUtil.closeSoftKeyboard()
            // toSet keeps one copy of repeated lines but doesn't trim them, so "apple" and "apple
            // " both reach the task.
            STHUD.showLoading("正在添加")
            // One word per line of the input, each matched against the word database.
            lifecycleScope.launch { AICardCustomBookWordInputTask(binding.etContent.text.split("\n").toSet(), STWordRepoDatabase.instance.wordDao(), ArrayList(), this@STAICardCustomBookInputWordAct) }
        }
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.navBar.tvTitle.text = "导入单词"
    }
}
