/*
 * Builds a centered modal dialog from the dialog_loading layout and configures it once, in the
 * constructor. It sets cancel behavior, a light dim, whether the message shows, and one of two
 * color schemes.
 */
package com.dordeza.tuwa.basic.utils.hud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dordeza.tuwa.R

class LoadingDialog(context: Context, msg: String, cancelable: Boolean = true, whiteBg: Boolean = false, theme: Int = R.style.dialog_loading_style) : Dialog(context, theme) {

    init {
        setContentView(R.layout.dialog_loading)
        // The same cancelable flag controls both back-button and outside-touch dismissal.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        window?.attributes?.gravity = Gravity.CENTER
        // The attributes are read, changed and assigned back so the window applies the new dim
        // amount.
        val params = this.window?.attributes
        params?.dimAmount = 0.2f
        window?.attributes = params

        val tv_loading_content: TextView = findViewById(R.id.tv_loading_content)
        val loading_layout: LinearLayout = findViewById(R.id.dialog_loading_view)

        // With an empty message the text view is hidden entirely, so only the rest of the layout
        // appears.
        if (msg.isEmpty()) {
            tv_loading_content.visibility = View.GONE
        } else {
            tv_loading_content.text = msg
        }

        //更换背景颜色
        if (whiteBg) {
            // The white variant is drawn at 70% opacity with black text. The other variant uses a
            // light gray text color.
            loading_layout.setBackgroundResource(R.drawable.dialog_loading_write)
            loading_layout.alpha = 0.7f
            tv_loading_content.setTextColor(Color.BLACK)
        } else {
            loading_layout.setBackgroundResource(R.drawable.dialog_loading)
            tv_loading_content.setTextColor(Color.parseColor("#f0f0f0"))
        }
    }

}
