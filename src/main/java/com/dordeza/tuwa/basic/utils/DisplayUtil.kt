package com.dordeza.tuwa.basic.utils

import android.content.res.Resources

/**
 * Screen size and dp conversion from the system display metrics.
 */
object DisplayUtil {

    /** Screen width in pixels. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}

/** dp to pixels, for sizes such as corner radii. */
fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** dp to whole pixels, rounded. */
fun dp2px(dp: Int): Int = (dp2px(dp.toFloat()) + 0.5f).toInt()

/** This many dp in whole pixels. */
@JvmName("dp2pxOf")
fun Int.dp2px(): Int = dp2px(this)
