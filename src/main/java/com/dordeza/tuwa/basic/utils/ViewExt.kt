/*
 * Extension helpers that give views rounded-rectangle GradientDrawable backgrounds, load images
 * into ImageViews with Glide, and debounce click listeners. Each background helper builds a new
 * drawable and replaces the view's background, so a later call replaces an earlier one instead of
 * combining with it. Click debouncing keeps one top-level timestamp that every view shares.
 */
package com.dordeza.tuwa.basic.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dordeza.tuwa.R

//将 dp 值转换为像素
fun View.extGetdp(px: Int): Int {
    // The argument is treated as dp and the float result is truncated: at density 3.0, 10 gives
    // 30, and at 1.5, 3 gives 4.
    val dm = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px.toFloat(), dm).toInt()
}

/**
 * Only the radius goes through dp2px; the stroke width reaches setStroke unchanged, in pixels.
 */
fun View.extSetBorder(color: Int, width: Int, radius: Float) {
    val shapeDrawable = GradientDrawable()
    //设置形状
    shapeDrawable.shape = GradientDrawable.RECTANGLE
    //设置边框宽高和颜色
    shapeDrawable.setStroke(width, color)
    shapeDrawable.setCornerRadii(
        floatArrayOf(
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius)
        )
    )
    this.background = shapeDrawable
}

fun View.extSetHalfRadiusAndColor(radius: Float, color: Int) {
    val shapeDrawable = GradientDrawable()
    //设置形状
    shapeDrawable.shape = GradientDrawable.RECTANGLE
    shapeDrawable.setColor(color)
    // Pairs are x/y radii for top-left, top-right, bottom-right and bottom-left, so only the left
    // corners are rounded.
    shapeDrawable.setCornerRadii(
        floatArrayOf(
            dp2px(radius),
            dp2px(radius),
            0f,
            0f,
            0f,
            0f,
            dp2px(radius),
            dp2px(radius)
        )
    )
    this.background = shapeDrawable
}

fun ImageView.extSetImgRadius(res: Int, radius: Int) {
    // RoundedCorners takes the radius in pixels, with no dp conversion.
    val option = RequestOptions.bitmapTransform(RoundedCorners(radius))
    // Using the application context ties the request to the application's lifecycle rather than to
    // an Activity's.
    Glide.with(STUtil.appContext)
        .load(res)
        .apply(option)
        .into(this)
}
fun ImageView.extSetImgUrl(url: String) {
    Glide.with(STUtil.appContext)
        .load(url)
        .into(this)
}

/**
 * This one timestamp is shared by every view, so a click on one view blocks clicks on any other
 * view during the interval; 0 means no click has happened yet.
 */
var lastClickTime = 0L

fun View.extSetOnClickNoRepeat(interval: Long = 700, onClick: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // With interval 700, a click at 1000 ms is accepted, one at 1500 ms is dropped (500 <
        // 700), and one at 1800 ms passes.
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval)) return@setOnClickListener
        lastClickTime = currentTime
        onClick.invoke(it)
    }
}

fun View.extSetRadius(color: Int? = null, radius: Float) {
    val shapeDrawable = GradientDrawable()
    // The radius is used as pixels here; a null color leaves the fill unset.
    shapeDrawable.cornerRadius = radius
    if (color != null) shapeDrawable.setColor(color)

    this.background = shapeDrawable
}

fun View.extSetRadius(color: Int? = null, tl:Float = 0f,tr:Float = 0f,bl:Float = 0f,br:Float = 0f) {
    val shapeDrawable = GradientDrawable()
    // The array order is tl, tr, br, bl, so the bl and br parameters are placed out of their
    // parameter order.
    shapeDrawable.cornerRadii = floatArrayOf(tl,tl,tr,tr,br,br,bl,bl)
    if (color != null) shapeDrawable.setColor(color)

    this.background = shapeDrawable
}

fun View.extSetRadiusAndColor(radius: Float, color: Int) {
    val shapeDrawable = GradientDrawable()
    //设置形状
    shapeDrawable.shape = GradientDrawable.RECTANGLE
    shapeDrawable.setColor(color)
    shapeDrawable.cornerRadii = floatArrayOf(
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius)
    )
    this.background = shapeDrawable
}

fun View.extSetTopHalfRadiusAndColor(radius: Float, color: Int) {
    val shapeDrawable = GradientDrawable()
    //设置形状
    shapeDrawable.shape = GradientDrawable.RECTANGLE
    shapeDrawable.setColor(color)
    // Only the top two corners are rounded.
    shapeDrawable.cornerRadii = floatArrayOf(
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            dp2px(radius),
            0f,
            0f,
            0f,
            0f
    )
    this.background = shapeDrawable
}

fun Button.extSetThemeBtnEnabled(enable: Boolean) {
    // Only the background color changes; the button's enabled state is not touched.
    if(enable) extSetRadiusAndColor(25f,androidx.core.content.ContextCompat.getColor(
        STUtil.appContext, R.color.theme)) else extSetRadiusAndColor(25f,androidx.core.content.ContextCompat.getColor(STUtil.appContext, R.color.gray_l1))}

fun selectButton(button: AppCompatButton, select: Boolean) {
    if (select)
        button.extSetRadiusAndColor(28f, Color.parseColor("#ED6D00"))
    else {
        button.extSetRadiusAndColor(28f, Color.parseColor("#D4D2D0"))
    }
}
