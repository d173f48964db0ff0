package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.BaseCardViewModel
import app.binding.EbookReadBinding
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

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

        // resultState carries the book file's local path, or null when it can't be had.
        viewModel.resultState.observe(this, Observer(EBookDownloadCallback(this)))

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


    /**
     * Shows a downloaded e-book file's lines at the line the reader last left; runs off the main
     * thread.
     */
    fun processEBook(path: String) {
        val eBookData = ArrayList<String>()
        // The file is read off the UI thread; the lines are handed to the adapter on the UI
        // thread. A missing file makes FileReader throw out of processEBook.
        val bufferedReader = BufferedReader(FileReader(File(path)))
        while (true) {
            val readLine = bufferedReader.readLine()
            if (readLine != null) {
                eBookData.add(readLine)
            } else {
                bufferedReader.close()
                runOnUiThread {
                    val adapter = mAdapter
                    adapter.items = eBookData
                    adapter.notifyDataSetChanged()
                    // Keys include the current model's id, so each book keeps its own offset and
                    // position; the !! throws if no model is set.
                    val offset =
                        SpUtil.getInt("kSTAICardCustomEBookReadLastOffset_${getBookModel()!!.id}", 0)
                    val position =
                        SpUtil.getInt("kSTAICardCustomEBookReadLastPosition_${getBookModel()!!.id}", 0)
                    val recyclerView = binding.rvContent
                    // Scrolling is skipped when there is no layout manager or the stored position is
                    // negative.
                    if (recyclerView.layoutManager != null && position >= 0) {
                        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
                    }
                    STHUD.hideLoading()
                }
                return
            }
        }
    }

    /** Remembers the first line in sight and its offset, where processEBook brings the reader back. */
    override fun onPause() {
        super.onPause()
        val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position >= 0) {
            SpUtil.setInt("kSTAICardCustomEBookReadLastPosition_${getBookModel()!!.id}", position)
            SpUtil.setInt("kSTAICardCustomEBookReadLastOffset_${getBookModel()!!.id}", layoutManager.findViewByPosition(position)!!.top)
        }
    }

    fun getBookModel(): STAICardCustomEBookModel? {
        // Uses the same extra key as the detail screen, so both screens must be launched with the
        // same model.
        return intent.extras?.getSerializable("tuwa.custom.ebook.info") as STAICardCustomEBookModel?
    }
}
