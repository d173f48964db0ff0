/*
 * Takes a text file opened or shared into the app through a VIEW or SEND intent, checks it, and
 * prepares it for upload as a custom e-book. onCreate and onNewIntent both pass the intent to
 * handleImportIntent. That method fills the name, path, character count, description and size
 * fields and the screen, and uploadFile and saveBookToServer later read those fields. Each failed
 * check stops at an error dialog, so the fields keep whatever an earlier successful import left. A
 * user without a token is sent to the splash screen before any intent is read.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.FileUtil
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.UriUtil
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.basic.utils.storage.STStorageUtil
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import com.dordeza.tuwa.ui.aicard.viewmodel.BaseCardViewModel
import com.dordeza.tuwa.ui.splash.STSplashAct
import app.binding.EbookUploadBinding
import edittext.EditTextInputWatcher
import edittext.EditTextUtil
import java.io.File

class STAICardCustomEBookUploadAct : BaseVmActivity<EbookUploadBinding, BaseCardViewModel>() {
    /**
     * Lets code that holds only the activity reference start the upload on that same instance.
     */
    companion object {
        fun uploadFile(act: STAICardCustomEBookUploadAct) = act.uploadFile()
    }

    // region Model
    //<editor-fold desc="变量">

    /**
     * 书名
     */
    var bookName: String? = null

    /**
     * 文件路径
     */
    private var filePath: String? = null

    /**
     * 书本总字符数
     */
    private var charCount: Int? = null

    /**
     * 电子书描述，自动截取内容前500个字符
     */
    private var description: String? = null

    /**
     * 文件大小
     */
    var fileSize: Long = 0

    /**
     *  文件上传到服务器后的存储路径
     */
    var downloadPath = ""

    //</editor-fold>
    // endregion Model


    // region Life Cycle
    //<editor-fold desc="生命周期">
    override fun inflateBinding(): EbookUploadBinding {
        return EbookUploadBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<BaseCardViewModel> {
        return BaseCardViewModel::class.java
    }

    override fun onLoadData() {
        binding.imgEditEbookName.extSetOnClickNoRepeat(onClick = ShowEbookNameKeyboardClick(this))

        binding.cvUpload.extSetOnClickNoRepeat(onClick = AICardEBookUploadClickHandler(this))

    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.dataState.observe(this, Observer(EBookUploadResultLambda(this)))
    }

    override fun onBindListeners() {
        binding.nav.imgBack.setOnClickListener { finish() }
        binding.nav.tvTitle.text = "上传"

        // 设置书名输入框
        EditTextUtil.setupInput(binding.etEbookName)
        EditTextUtil.addTextWatcher(binding.etEbookName, EditTextInputWatcher(binding.etEbookName, 9, 1))

    }




    //</editor-fold>
    // endregion Life Cycle


    // region Extension
    //<editor-fold desc="扩展方法">

    /**
     *  显示导入失败弹窗
     */
    fun showImportFailedDialog() {
        DialogUtil.showNormalAlertDialog("导入失败", "您的电子书导入失败，请重试", leftText = "取消",
            leftClick = EBookUploadDismissHandler(this), rightText = getString(R.string.retry),
            rightClick = EbookUploadConfirmDialog(this))
    }
    //</editor-fold>
    // endregion Extension


    // region Method
    //<editor-fold desc="内部方法">

    /**
     *  上传文件
     */
    fun uploadFile() {
        // 开启上传动画
        STHUD.showLoading()

        //上传文件
        val path = "book/custom_v1/${STUserUtil.getUserId()}/ebook_${TimeUtil.getCurrentTimeSecond().toInt()}.hd"

        // The remote key joins the user id with the current time in whole seconds; user 42 at
        // second 1000 gives book/custom_v1/42/ebook_1000.hd. The same path string and storage util
        // are handed to TransferCallback along with the activity.
        val storageUtil = STStorageUtil.getInstances(STUtil.getAppContext())
        storageUtil.uploadInServer("storage.files.example",
            path, File(filePath), TransferCallback(this, path, storageUtil, 1))
    }

    /**
     *  保存电子书信息
     */
    fun saveBookToServer() {
        // 保存到服务器
        val book = STAICardCustomEBookModel()
        // Must run only after handleImportIntent has succeeded, because bookName, description and
        // charCount are null until then and these !! calls would throw NullPointerException.
        book.name = bookName!!
        book.description = description!!
        book.count = charCount!!
        book.fileSize = fileSize
        // A leading slash is added to the stored server path.
        book.downloadUrl = "/$downloadPath"
        viewModel.addCustomEBook(book)
    }


    /**
     * 退出
     */
    fun exitPage() {
        val activityStack = ActivityUtil.activityStack
        LogUtil.d(activityStack)
        // With only this activity on the stack, the splash screen is started instead of finishing,
        // and this activity is not finished here.
        if (activityStack.size == 1) {
            startActivity(STSplashAct::class.java)
            return
        }
        finish()
    }
    //</editor-fold>
    // endregion Method

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d("导入电子书，onCreate")
        // With an empty token, no import is attempted: the splash screen starts and this activity
        // finishes before handleImportIntent runs.
        if (STUserUtil.getToken().isEmpty()) {
            // 未登录时跳转启动页
            startActivity(STSplashAct::class.java)
            finish()
            return
        }
        handleImportIntent(intent)
    }

    /**
     * A file shared while this activity is alive goes through the same checks, and a successful
     * pass overwrites the fields from the previous import.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtil.d("导入电子书，onNewIntent")
        handleImportIntent(intent)
    }

    private fun handleImportIntent(handleIntent: Intent?) {
        LogUtil.d(handleIntent)
        if (handleIntent == null) {
            LogUtil.d("txt不能处理，intent == null")
            showErrorDialog("导入文件失败，请重试(1001)")
            return
        }

        val intent = handleIntent
        val type = intent.type
        val action = intent.action
        // Only ACTION_VIEW or ACTION_SEND with a MIME type set is accepted; any other combination
        // ends at error 1002.
        if (type == null || !(Intent.ACTION_VIEW == action || Intent.ACTION_SEND == action)) {
            LogUtil.d("txt不能处理，type == null || (Intent.ACTION_VIEW != action && Intent.ACTION_SEND != action)")
            showErrorDialog("导入文件失败，请重试(1002)")
            return
        }

        // VIEW intents carry the file in data and SEND intents in EXTRA_STREAM, so data is tried
        // first and the extra is the fallback.
        var uri = intent.data
        if (uri == null) {
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
        }
        if (uri == null) {
            LogUtil.d("txt不能处理，uri == null")
            showErrorDialog("导入文件失败，请重试(1003)")
            return
        }

        val fileName = FileUtil.getFileName(uri)
        if (fileName == null || fileName.isEmpty()) {
            LogUtil.d("txt不能处理，fileName: $fileName")
            showErrorDialog("文件名称错误，请修改文件名称后重试")
            return
        }

        // 获取文件路径
        val filePath = UriUtil.getFilePathFromURI2(this, uri)
        // The URI is resolved to a local path; a null result (1004) or a path to a missing file
        // (1005) stops the import.
        if (filePath == null) {
            LogUtil.d("txt不能处理，文件不存在，filePath == null")
            showErrorDialog("导入文件失败，请重试(1004)")
            return
        }

        val file = File(filePath)
        if (!file.exists()) {
            LogUtil.d("txt不能处理，文件不存在，file: $file")
            showErrorDialog("获取文件失败，请重试(1005)")
            return
        }

        if (file.length() <= 0L) {
            LogUtil.d("txt不能处理，文件无内容")
            showErrorDialog("当前文件无内容")
            return
        }

        // Only a detected charset of exactly "UTF-8" passes; any other name FileUtil returns, or
        // null, shows the encoding dialog.
        val encoding = FileUtil.getCharset(file)
        if ("UTF-8" != encoding) {
            LogUtil.d("txt不能处理，不是utf8编码的文件,charset = $encoding")
            showErrorDialog("不支持当前文件编码方式，请更改文件编码方式为utf8后重新导入")
            return
        }

        // The whole file is read into memory as UTF-8, so count below is the number of UTF-16
        // chars, not bytes.
        val text = file.readText()
        if (text.isEmpty()) {
            LogUtil.d("txt不能处理，不是utf8编码的文件,content.isEmpty")
            showErrorDialog("当前文件无内容或编码方式错误")
            return
        }

        val count = text.length
        // The preview keeps the first min(count, 500) chars: a 120-char file keeps all 120 and a
        // 2000-char file keeps 500, and "..." is appended in both cases.
        val description = text.substring(0, count.coerceAtMost(500))

        // The fields are set only here, after every check has passed, which is what the !! calls
        // in saveBookToServer depend on.
        this.bookName = fileName
        this.filePath = filePath
        this.charCount = count

        // 电子书描述
        this.description = "$description..."

        // The editable name field is pre-filled with the file name.
        binding.etEbookName.setText(bookName)

        // 书本大小
        fileSize = FileUtil.getFileSize(filePath)

        // 文件大小
        val fileSizeStr = FileUtil.formatSize(fileSize)
        // The tip shows the formatted size computed just above.
        binding.tvTips.text = "*文件上传不得大于10M,当前文件大小为$fileSizeStr"



    }

    /**
     * Every import failure shows this one dialog, and its confirm button goes to a listener built
     * around this activity.
     */
    private fun showErrorDialog(msg: String) {
        DialogUtil.showNormalAlertDialog("导入电子书失败", msg,
            rightText = getString(R.string.confirm),
            rightClick = UploadDialogConfirmListener(this))
    }

}
