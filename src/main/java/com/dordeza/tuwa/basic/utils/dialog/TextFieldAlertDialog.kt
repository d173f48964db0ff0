/*
 * Shows an alert with a text input field, built in two steps. Builder stores an optional title,
 * content, input text, hint and two labelled buttons with their handlers. create() then builds the
 * dialog, whose constructor loads the layout and finds its views, and applies each stored setting.
 * Null or empty text hides the matching view, and hiding either button also hides marginView. Each
 * button click passes the dialog to its handler through extSetOnClickNoRepeat.
 */
package com.dordeza.tuwa.basic.utils.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.DisplayUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat

/**
 * 带输入框的提示弹窗, 通过 Builder 创建
 * @see Builder
 */
class TextFieldAlertDialog: Dialog {

    /**
     * Setters only store values and return the builder for chaining. Nothing reaches a dialog
     * until create(), so setters can be called in any order.
     */
    class Builder constructor(val context: Context) {
        var title: String? = null
        var content: String? = null
        var input: String? = null
        var hint: String? = null
        var leftText: String? = null
        /**
         * Setting this to false hides the left button even when leftText is set.
         */
        var leftVisibility : Boolean = true
        var rightText: String? = null
        /**
         * Handlers receive the created dialog, so they can read etInput or dismiss it.
         */
        var leftClick: ((TextFieldAlertDialog) -> Unit)? = null
        var rightClick: ((TextFieldAlertDialog) -> Unit)? = null

        /**
         * 设置标题
         * @param title 标题
         */
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }
        /**
         * 设置内容
         * @param content 内容文本
         */
        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        /**
         * 设置输入内容
         * @param input 输入内容
         */
        fun setInput(input: String): Builder {
            this.input = input
            return this
        }

        /**
         * 设置输入内容提示
         * @param hint 内容提示
         */
        fun setHint(hint: String): Builder{
            this.hint = hint
            return this
        }

        /**
         * 设置取消
         * @param leftText 取消文本
         */
        fun setLeftText(leftText: String,
                        leftListener: ((TextFieldAlertDialog)->Unit)?): Builder {
            // A null listener clears any earlier handler. The label still shows, but create()
            // attaches no click listener to it.
            this.leftText = leftText
            this.leftClick = leftListener
            return this
        }

        fun setLeftVisibility(visibility : Boolean):Builder{
            this.leftVisibility = visibility
            return this
        }

        /**
         * 设置确认
         * @param rightText 确认文本
         */
        fun setRightText(rightText: String, rightListener: ((TextFieldAlertDialog)->Unit)?): Builder {
            this.rightText = rightText
            // Works the same as the left button.
            this.rightClick = rightListener
            return this
        }

        fun create(): TextFieldAlertDialog {
            // The constructor runs initView, so every view field is filled before the settings
            // below are applied.
            val dialog = TextFieldAlertDialog(context, R.style.AlertDialogStyle)
            if (title.isNullOrEmpty()) {
                dialog.tvTitle?.visibility = View.GONE
            } else {
                dialog.tvTitle?.text = title
            }
            if (content.isNullOrEmpty()) {
                dialog.tvContent?.visibility = View.GONE
            } else {
                dialog.tvContent?.text = content
            }
            if (input.isNullOrEmpty()){
                dialog.etInput?.setText("")
            } else {
                dialog.etInput?.setText(input)
            }
            if (hint.isNullOrEmpty()) {
                dialog.etInput?.hint = ""
            } else {
                dialog.etInput?.hint = hint
            }
            // With leftVisibility false and rightText "OK", only the right button shows, and
            // marginView is gone.
            if (leftText.isNullOrEmpty() || !leftVisibility) {
                dialog.tvLeft?.visibility = View.GONE
                dialog.marginView?.visibility = View.GONE
            } else {
                dialog.tvLeft?.text = leftText
            }
            if (rightText.isNullOrEmpty()) {
                dialog.tvRight?.visibility = View.GONE
                dialog.marginView?.visibility = View.GONE
            } else {
                dialog.tvRight?.text = rightText
            }
            // A listener is attached only when a handler is set.
            if (leftClick != null) {
                dialog.tvLeft?.extSetOnClickNoRepeat { leftClick!!.invoke(dialog) }
            }
            if (rightClick != null) {
                dialog.tvRight?.extSetOnClickNoRepeat { rightClick!!.invoke(dialog) }
            }

            // The width is 88% of the screen width, truncated to an int. For example, 1080 px
            // gives 950. The height wraps the content.
            dialog.window?.setLayout((DisplayUtil.getScreenWidth() * 0.88).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            return dialog
        }

    }

    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    var etInput: AppCompatEditText? = null
    var tvLeft: TextView? = null
    var tvRight: TextView? = null
    var marginView: View? = null

    constructor(context: Context): super(context){
        initView()
    }

    constructor(context: Context, themeStyle: Int): super(context, themeStyle){
        initView()
    }

    private fun initView() {
        // findViewById below needs this layout to be loaded first.
        setContentView(R.layout.dialog_textfield)
        // Taps outside the dialog do not close it, so the user has to answer through the buttons.
        setCanceledOnTouchOutside(false)
        tvTitle = findViewById(R.id.dialog_title)
        tvContent = findViewById(R.id.dialog_content)
        etInput = findViewById(R.id.dialog_edit_input)
        tvRight = findViewById(R.id.dialog_tv_right)
        tvLeft = findViewById(R.id.dialog_tv_left)
        marginView = findViewById(R.id.dialog_view_margin)
        // The text fields start out empty, so create() only needs to set the values that were
        // provided.
        tvTitle!!.text = ""
        tvContent!!.text = ""
        etInput!!.setText("")
    }

    /**
     * 销毁此弹窗
     */
    fun dismissDialog() {
        // Checking isShowing lets callers use this whether or not the dialog is on screen.
        if (this.isShowing) {
            dismiss()
        }
    }
}
