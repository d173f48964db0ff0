/*
 * Lists the words of the current custom book and opens a word's detail screen or the word input
 * screen. loadWordList asks CustomWordBookViewModel for the book's word ids. The list arrives
 * through limitState, is stored in AICardSession.wordList, and is handed to a
 * CustomBookWordLoadTask. That task runs in lifecycleScope with the word DAO. The loading HUD
 * shown for each load is hidden here only when failState reports null.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AiCardCustomBookWordBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel
import com.dordeza.tuwa.data.room.database.STWordRepoDatabase
import com.dordeza.tuwa.ui.aicard.adapter.CustomBookWordAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.CustomWordBookViewModel
import kotlinx.coroutines.launch
import store.AICardSession

class STAICardCustomBookWordAct : BaseVmActivity<AiCardCustomBookWordBinding, CustomWordBookViewModel>() {

    /**
     * Read from the session once, when the activity is created.
     */
    val curBook = AICardSession.curCustomBook

    lateinit var mAdapter: CustomBookWordAdapter

    var words: List<Any> = listOf()

    override fun inflateBinding() = AiCardCustomBookWordBinding.inflate(layoutInflater)

    override fun getViewModelClass() = CustomWordBookViewModel::class.java

    /**
     * Starts the first load; the result comes back through limitState.
     */
    override fun onCreateView() {
        loadWordList()
    }

    override fun onLoadData() {
        binding.btnCustomBookAddStudy.extSetOnClickNoRepeat {
            startActivity(Intent(this@STAICardCustomBookWordAct, STAICardCustomBookInputWordAct::class.java))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null limitState triggers another load. A list holds the book's word ids: they are kept
        // for the input screen and looked up in the word database for the list.
        viewModel.limitState.observe(this) {
            if (it == null) {
                loadWordList()
                return@observe
            }
            // This is a cast, not a copy, so the session holds the same list object that the view
            // model emitted.
            AICardSession.wordList = it as MutableList<String>
            // Launched in lifecycleScope, so the task is cancelled together with the activity. It
            // gets the ids, the word DAO, a new empty list and this activity.
            lifecycleScope.launch { CustomBookWordLoadTask(it, STWordRepoDatabase.instance.wordDao(), ArrayList(), this@STAICardCustomBookWordAct)(this) }
        }
        viewModel.failState.observe(this) {
            // Only a null value hides the HUD; any other failState value leaves it as it is.
            if (it == null) {
                STHUD.hideLoading()
            }
        }

    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.navBar.tvTitle.text = curBook.name
        binding.navBar.tvRight.text = "添加"
        // The nav "添加" button stays hidden; the bottom button opens the word input screen.
        binding.navBar.tvRight.visibility = View.GONE
        // This would open the save screen, but a GONE view receives no taps.
        binding.navBar.tvRight.extSetOnClickNoRepeat {
            startActivity(Intent(this@STAICardCustomBookWordAct, STAICardCustomBookSaveWordAct::class.java))
        }

        // The extra key must match the one that STAICardCustomBookWordDetailAct reads with
        // getSerializable.
        val func: (STAICardCustomBookWordModel) -> Unit = { model ->
            startActivity(
                Intent(this@STAICardCustomBookWordAct, STAICardCustomBookWordDetailAct::class.java)
                    .putExtra("tuwa.study.machine.custom.book.word.info", model)
            )
        }

        // The adapter starts empty and is filled once the word lookup has run.
        mAdapter = CustomBookWordAdapter().apply {
            items = mutableListOf()
            onWordClick = { _, model -> func(model) }
        }
        binding.wordRecycler.layoutManager = LinearLayoutManager(this)
        binding.wordRecycler.adapter = mAdapter
        binding.btnErrorRetry.extSetOnClickNoRepeat {
            loadWordList()
        }
    }

    /**
     * Every call shows the HUD again, including calls from a retry or from a null limitState.
     */
    fun loadWordList() {
        STHUD.showLoading()
        viewModel.loadWordListById(curBook.id)
    }
}
