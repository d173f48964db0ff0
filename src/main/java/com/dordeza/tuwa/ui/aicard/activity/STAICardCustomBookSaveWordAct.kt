/*
 * Builds a custom word book's resource file, uploads it and saves the book record, over a list of
 * the words held in AICardSession. saveBook runs in three stages, chosen by two fields: with
 * localPath empty it generates the .hd file, with downloadPath empty it uploads that file, and
 * otherwise it sends the record to CustomWordBookViewModel. Each stage that succeeds calls
 * saveBook again to move on to the next stage. A failed generation or upload clears those fields,
 * so the next call starts over with generation. The outcome of the record update comes back
 * through progressState and is handled by WordSaveResultCallback.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CustomBookSaveWordBinding
import com.funky.STBookGenerator
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.FileUtil
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.basic.utils.storage.STStorageUtil
import com.dordeza.tuwa.data.dto.STStudyMachineCustomBookSrcDTO
import com.dordeza.tuwa.ui.aicard.adapter.CustomBookWordAdapter2
import com.dordeza.tuwa.ui.aicard.viewmodel.CustomWordBookViewModel
import store.AICardSession
import java.io.File

class STAICardCustomBookSaveWordAct : BaseVmActivity<CustomBookSaveWordBinding, CustomWordBookViewModel>() {

    /**
     * Read from AICardSession once, when the activity object is created, so a later reassignment
     * of the session field is not seen here.
     */
    val curBook = AICardSession.curCustomBook

    //单词
    private val wordList = AICardSession.words

    //关注的
    val relatedList = AICardSession.relatedWords

    // 生成的书本地路径
    private var localPath = ""

    // 下载地址
    var downloadPath = ""

    // 书本大小
    private var fileSize: Long = 0

    // 单词ID
    var wordIds: ArrayList<Long> = ArrayList()

    // 要生成书的单词
    var selectedWords: ArrayList<STAICardCustomBookWordModel> = ArrayList()

    /**
     * Shows wordList; it is attached and filled in onBindListeners.
     */
    val wordAdapter = CustomBookWordAdapter2()

    fun showSaveFailDialog() {
        DialogUtil.showNormalAlertDialog(
            "保存失败",
            "保存词书信息失败，请检查网络后重试",
            leftText = "取消",
            leftClick = { it.dismiss() },
            rightText = getString(R.string.confirm),
            rightClick = { it.dismiss(); saveBook() }
        )
    }

    override fun inflateBinding() = CustomBookSaveWordBinding.inflate(layoutInflater)

    override fun getViewModelClass() = CustomWordBookViewModel::class.java

    override fun onLoadData() {
        // The click is guarded against repeats and handed to a CustomBookSaveClick built for this
        // activity.
        binding.btnCustomBookWordSave.extSetOnClickNoRepeat {
            CustomBookSaveClick(this@STAICardCustomBookSaveWordAct)(it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only true counts as success. False or null opens the retry dialog, whose confirm
        // re-enters saveBook with both paths still set, so only the record update is repeated.
        // A save that worked tells the word book list and the card home, says 保存成功 and goes
        // back to the word book list.
        viewModel.progressState.observe(this) { WordSaveResultCallback(this)(it == true) }
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.navBar.tvTitle.text = "添加新词"
        binding.ryCustomBookWordSave.layoutManager = LinearLayoutManager(this)
        binding.ryCustomBookWordSave.adapter = wordAdapter
        wordAdapter.items = wordList
        wordAdapter.notifyDataSetChanged()
    }

    /**
     * The stage is chosen by which paths are set, not by an argument. For example, a first call
     * for book id 42 writes "<base>/42.hd", recurses into the upload, and the upload's success
     * recurses again into the record update.
     */
    fun saveBook() {
        if (localPath.isEmpty()){
            // The path depends only on the book id, so an older file from an earlier attempt is
            // deleted first and the generator writes a fresh one.
            localPath = "${STUtil.getBasePath()}/${curBook.id}.hd"
            if (FileUtil.isFileExist(localPath)) {
                FileUtil.deleteFile(STUtil.getBasePath(), "${curBook.id}.hd")
            }
            STHUD.showLoading()
            STBookGenerator.getInstance().setListener(BookGeneratorListener(this))
            // The result is read right away from the return value, and the loading HUD is hidden
            // as soon as it returns.
            val ret = STBookGenerator.getInstance().generateHashRecord(
                16777217L,
                curBook.id,
                0,
                selectedWords.size,
                localPath
            )
            LogUtil.d("生成自定义书本的资源结果 ret = $ret")
            STHUD.hideLoading()
            // Clearing localPath means the next call starts again at generation.
            if (ret == -1){
                localPath = ""
                STHUD.showToast("保存失败，请重试")
            } else {
                fileSize = FileUtil.getFileSize(localPath)
                // An empty file is treated as failed too, so the record never gets a zero
                // fileSize.
                if (fileSize == 0L) {
                    localPath = ""
                    STHUD.showToast("保存失败，系统异常")
                } else {
                    // localPath is now set and downloadPath is still empty, so this call goes to
                    // the upload stage.
                    saveBook()
                }
            }
        } else if (downloadPath.isEmpty()) {
            // 先上传至静态服务器,再调用接口更新信息
            STHUD.showLoading()

            // 前缀 + userId + "/" + customBookId + "_" + 时间戳 + 格式
            var filename = "book/custom_v1/"
            // For example, user 7, book 42 and time 1000 give "book/custom_v1/7/42_1000.hd". The
            // timestamp makes each upload's name different.
            filename = "${filename}${STUserUtil.getUserId()}/${curBook.id}_${TimeUtil.getCurrentTimeSecond().toInt()}.hd"

            // The URL passed to onSuccess is not used; the object name itself is stored as
            // downloadPath.
            STStorageUtil.getInstances(STUtil.getAppContext()).uploadInServer(
                "p.s3.example", filename, File(localPath),
                object : STStorageUtil.ICallback {
                    // The HUD stays up, and the update stage shows it again.
                    override fun onSuccess(url: String?) {
                        downloadPath = filename
                        saveBook()
                    }

                    // Both paths are cleared, so a retry regenerates the file before uploading
                    // again.
                    override fun onError(msg: String?) {
                        STHUD.hideLoading()
                        downloadPath = ""
                        localPath = ""
                        STHUD.showToast(msg.orEmpty())
                    }
                })
        } else {
            LogUtil.d("---------开始准备更新服务器 词书信息！")
            STHUD.showLoading()
            // The record gets the uploaded name with a leading slash, for example
            // "/book/custom_v1/7/42_1000.hd", and a new list copied from wordIds.
            val book = STStudyMachineCustomBookSrcDTO()
            book.id = curBook.id
            book.wordIds = ArrayList<Long?>(wordIds)
            book.fileSize = fileSize
            book.downloadUrl = "/$downloadPath"
            // The result arrives through progressState, which is observed in observeViewModel.
            viewModel.updateCustomBookSrcInDB(book)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener so the shared generator instance no longer holds this activity after
        // it is destroyed.
        STBookGenerator.getInstance().setListener(null)
    }

}
