/*
 * Maps an entry's PencilType to a name string and an icon, and maps its isInBoxStatus flag both to
 * the icon variant and to a separate status badge. init inflates the layout, rounds the root's
 * corners by the small_radius dimension and fills it with the stationary_item_bg colour. setData
 * can be called again on the same view; each call sets the badge anew and, for the listed types,
 * the name and icon.
 */
package com.dordeza.tuwa.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import compat.ContextColorUtil

/**
 * One stationery row showing a name and icon for each PencilType, plus an in-box or out-of-box
 * badge.
 */
class StationaryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val iconView: ImageView
    private val nameView: TextView
    private val statusView: ImageView

    /**
     * Drawable numbers do not follow the enum order: ERASER uses item_1, the sharpener item_2, the
     * two markers 3 and 4, and the four pencils 5 to 8, each with an _out variant used when
     * isInBoxStatus is false.
     */
    fun setData(data: StationaryItemData) {

        val pencil = data.id
        // A PencilType not listed here keeps the previous name and icon, while the badge below is
        // still updated.
        when (pencil) {
            PencilType.PENCIL_1 -> {
                nameView.setText(R.string.pencilcase_stationery_pencil1)
                iconView.setImageResource(if (data.isInBoxStatus) R.drawable.stationery_item_5 else R.drawable.stationery_item_5_out)
            }
            PencilType.PENCIL_2 -> {
                nameView.setText(R.string.pencilcase_stationery_pencil2)
                iconView.setImageResource(if (data.isInBoxStatus) R.drawable.stationery_item_6 else R.drawable.stationery_item_6_out)
            }
            PencilType.PENCIL_3 -> {
                nameView.setText(R.string.pencilcase_stationery_pencil3)
                iconView.setImageResource(if (data.isInBoxStatus) R.drawable.stationery_item_7 else R.drawable.stationery_item_7_out)
            }
            PencilType.PENCIL_4 -> {
                nameView.setText(R.string.pencilcase_stationery_pencil4)
                iconView.setImageResource(if (data.isInBoxStatus) R.drawable.stationery_item_8 else R.drawable.stationery_item_8_out)
            }
            PencilType.MARKER_PEN_1 -> {
                nameView.setText(R.string.pencilcase_stationery_marker_pen1)
                iconView.setImageResource(if (data.isInBoxStatus) R.drawable.stationery_item_3 else R.drawable.stationery_item_3_out)
            }
            PencilType.MARKER_PEN_2 -> {
                nameView.setText(R.string.pencilcase_stationery_marker_pen2)
                iconView.setImageResource(if (data.isInBoxStatus) R.drawable.stationery_item_4 else R.drawable.stationery_item_4_out)
            }
            PencilType.ERASER -> {
                nameView.setText(R.string.pencilcase_stationery_eraser)
                iconView.setImageResource(if (data.isInBoxStatus) R.drawable.stationery_item_1 else R.drawable.stationery_item_1_out)
            }
            PencilType.PENCIL_SHARPENER -> {
                nameView.setText(R.string.pencilcase_stationery_sharpener)
                iconView.setImageResource(if (data.isInBoxStatus) R.drawable.stationery_item_2 else R.drawable.stationery_item_2_out)
            }
        }
        // Both the badge and the icon variant read the same flag; for example, an ERASER with
        // isInBoxStatus false shows stationery_item_1_out and stationery_outbox.
        if (data.isInBoxStatus) {
            statusView.setImageResource(R.drawable.stationery_inbox)
        } else {
            statusView.setImageResource(R.drawable.stationery_outbox)
        }
    }

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_pencilcase_stationary, this, true)
        iconView = view.findViewById(R.id.img_icon)
        nameView = view.findViewById(R.id.stationary_name)
        statusView = view.findViewById(R.id.stationary_status)
        val root = view.findViewById<ConstraintLayout>(R.id.stationary_root)
        // getDimension returns pixels, so the radius passed in is already scaled for the screen
        // density.
        root.extSetRadiusAndColor(resources.getDimension(R.dimen.small_radius), ContextColorUtil.getColor(context, R.color.stationary_item_bg))
    }
}
