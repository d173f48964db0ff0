/*
 * Dialog with a title, content, message and up to two buttons, built on a fixed layout. Each
 * constructor inflates the layout and looks up the views. Builder collects strings and click
 * callbacks, and create applies them: any view whose text is null or empty is hidden, and the
 * window is sized to 0.88 of DisplayUtil's screen width. Missing either button also hides the
 * spacer view between the buttons.
 */
package com.dordeza.tuwa.basic.utils.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.DisplayUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat

class NormalAlertDialog : Dialog {
    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    var tvMessage: TextView? = null
    var tvLeft: TextView? = null
    var tvRight: TextView? = null
    var marginView: View? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, themeStyle: Int) : super(context, themeStyle) {
        initView()
    }

    private fun initView() {
        this.setContentView(R.layout.dialog_normal)
        this.setCanceledOnTouchOutside(false)
        tvTitle = findViewById(R.id.dialog_title)
        tvContent = findViewById(R.id.dialog_content)
        tvMessage = findViewById(R.id.dialog_message)
        tvRight = findViewById(R.id.dialog_tv_right)
        tvLeft = findViewById(R.id.dialog_tv_left)
        marginView = findViewById(R.id.dialog_view_margin)
        // Each !! throws if the layout lacks that id. Starting the texts empty means create only
        // needs to fill in the non-empty ones.
        tvTitle!!.text = ""
        tvContent!!.text = ""
        tvMessage!!.text = ""
    }

    /**
     * Dismisses only while showing, so a repeated call does nothing.
     */
    fun dismissDialog() {
        if (isShowing)
            dismiss()
    }

    class Builder(val context: Context) {
        var title: String? = null
        var content: String? = null
        var message: String? = null
        var leftText: String? = null
        /**
         * Lets a caller hide the left button even when leftText is set, because create checks both
         * conditions.
         */
        var leftVisibility: Boolean = true
        var rightText: String? = null
        var leftClick: ((dialog: NormalAlertDialog) -> Unit)? = null
        var rightClick: ((dialog: NormalAlertDialog) -> Unit)? = null

        fun create(): NormalAlertDialog {
            // create always passes R.style.AlertDialogStyle, so the one-argument constructor is
            // never used here.
            val dialog = NormalAlertDialog(context, R.style.AlertDialogStyle)
            if (!title.isNullOrEmpty())
                dialog.tvTitle?.text = title
            else
                dialog.tvTitle?.visibility = View.GONE
            if (!content.isNullOrEmpty())
                dialog.tvContent?.text = content
            else
                dialog.tvContent?.visibility = View.GONE
            if (!message.isNullOrEmpty())
                dialog.tvMessage?.text = message
            else
                dialog.tvMessage?.visibility = View.GONE
            // Example: leftText "OK" with leftVisibility false hides both tvLeft and marginView,
            // leaving only the right button.
            if (!leftText.isNullOrEmpty() && leftVisibility)
                dialog.tvLeft?.text = leftText
            else {
                dialog.tvLeft?.visibility = View.GONE
                // marginView is hidden whenever either button is missing, so it only shows when
                // both buttons are present.
                dialog.marginView?.visibility = View.GONE
            }
            if (!rightText.isNullOrEmpty())
                dialog.tvRight?.text = rightText
            else {
                dialog.tvRight?.visibility = View.GONE
                dialog.marginView?.visibility = View.GONE
            }

            // Without a callback this code sets no click listener, so tapping the button neither
            // runs code nor dismisses the dialog. Callbacks must call dismissDialog themselves if
            // the dialog should close.
            if (leftClick != null)
                dialog.tvLeft?.extSetOnClickNoRepeat {
                    // leftClick is read from the Builder at click time, so reassigning the field
                    // after create changes what a click runs.
                    leftClick?.invoke(dialog)
                }
            if (rightClick != null)
                dialog.tvRight?.extSetOnClickNoRepeat {
                    rightClick?.invoke(dialog)
                }
            // Example: a screen width of 1080 gives (1080 * 0.88).toInt() = 950, since 950.4 is
            // truncated; the height wraps the content.
            dialog.window?.setLayout(
                (DisplayUtil.getScreenWidth() * 0.88).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return dialog
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setMessage(msg: String): Builder {
            this.message = msg
            return this
        }

        /**
         * A null listener keeps the button text visible but leaves the button without a click
         * action.
         */
        fun setLeftText(leftText: String, leftListener: ((dialog: NormalAlertDialog) -> Unit)?): Builder {
            this.leftText = leftText
            this.leftClick = leftListener
            return this
        }

        fun setLeftVisibility(visibility: Boolean):Builder{
            this.leftVisibility = visibility
            return this
        }

        fun setRightText(rightText: String, rightListener: ((dialog: NormalAlertDialog) -> Unit)?): Builder {
            this.rightText = rightText
            this.rightClick = rightListener
            return this
        }
    }
}
