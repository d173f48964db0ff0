package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.BaseCardViewModel
import app.binding.EbookReadBinding
import java.io.File

class STAICardCustomEBookReadAct : BaseVmActivity<EbookReadBinding, BaseCardViewModel>() {

    // region Model
    //<editor-fold desc="变量">

    lateinit var mAdapter: AiCardMultiTypeAdapter

    //</editor-fold>
    // endregion Model


    // region Life Cycle
    //<editor-fold desc="生命周期">

    override fun inflateBinding(): EbookReadBinding {
        return EbookReadBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<BaseCardViewModel> {
        return BaseCardViewModel::class.java
    }

    /**
     * Reading the book file runs on a plain background thread so the main thread stays free.
     * Content comes back through resultState, which is observed in observeViewModel.
     */
    override fun onCreateView() {
        STHUD.showLoading()
        Thread  {
            viewModel.readCustomEBookFile(this)
        }.start()

    }

    override fun observeViewModel() {
        super.observeViewModel()

        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滑到底部时继续读取
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    viewModel.readMore()
                }
            }
        })

        viewModel.resultState.observe(this, Observer(CustomEBookReadResultAction(this)))

    }

    override fun onBindListeners() {
        binding.nav.imgBack.setOnClickListener { finish() }
        binding.nav.tvTitle.text = getBookModel()?.name

        // mAdapter is lateinit and is assigned only here. Anything that reads it before
        // onBindListeners throws.
        mAdapter = AiCardMultiTypeAdapter(1)
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = mAdapter

    }






    //</editor-fold>
    // endregion Life Cycle


    /** Shows a downloaded e-book file's lines; runs off the main thread. */
    fun processEBook(path: String) {
        val lines: List<Any> = File(path).readLines()
        runOnUiThread {
            STHUD.hideLoading()
            mAdapter.setList(lines)
        }
    }

    fun getBookModel(): STAICardCustomEBookModel? {
        // Uses the same extra key as the detail screen, so both screens must be launched with the
        // same model.
        return intent.extras?.getSerializable("tuwa.custom.ebook.info") as STAICardCustomEBookModel?
    }
}
