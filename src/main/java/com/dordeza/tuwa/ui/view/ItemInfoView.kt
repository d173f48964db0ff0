/*
 * Shows a title, a detail text and an icon inflated from item_info, filled by one of two setters.
 * setIconAndName sets the icon image and blanks the detail. setNameAndDetail fills both texts and
 * hides the icon.
 */
package com.dordeza.tuwa.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dordeza.tuwa.R

class ItemInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val detailView: TextView
    private val iconView: ImageView
    fun setIconAndName(resId: Int, name: String) {
        titleView.text = name
        detailView.text = ""
        iconView.setImageResource(resId)
    }

    fun setNameAndDetail(name: String, detail: String) {
        titleView.text = name
        detailView.text = detail
        // The icon is removed from layout with GONE, so the title and detail take its space.
        iconView.visibility = View.GONE
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_info, this, true)
        titleView =
            view.findViewById(R.id.item_tv_title)
        detailView =
            view.findViewById(R.id.item_tv_detail)
        iconView =
            view.findViewById(R.id.battery_icon_img)
    }
}
