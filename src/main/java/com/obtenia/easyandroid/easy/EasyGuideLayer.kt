/*
 * A full-screen FrameLayout that erases rectangles from its own drawing and places tagged children
 * at those rectangles. On each layout pass it rebuilds guideViewMap from the children that hold a
 * g_2 under a fixed tag key, and moves each such child through its margins to the top-left of its
 * rectangle. onDraw then clears each rectangle with a blurred CLEAR paint, and the children are
 * drawn on top of the cleared areas afterwards. onTouchEvent records where a press began, drops
 * that point once the finger moves beyond the touch slop, and on release checks the point against
 * the stored rectangles.
 */
package com.obtenia.easyandroid.easy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import f.i.a.a.g_2

class EasyGuideLayer {

    internal class GuideLayout(context: Context) : FrameLayout(context), View.OnClickListener {
        /**
         * RectF compares by value, so children with equal rectangles share one key, and the later
         * child replaces the earlier one.
         */
        private val guideViewMap = mutableMapOf<RectF, g_2>()
        private val maskPaint = Paint().apply {
            isAntiAlias = true
            // CLEAR sets the pixels under each drawn rectangle to transparent.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            // An INNER blur with radius 10 softens the edge of each cleared area on the inside.
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.INNER)
        }
        // 手指按下的位置，移动超过 touchSlop 后置空
        private var touchDownPoint: PointF? = null

        private var backupPaint: Paint

        init {
            backupPaint = Paint(maskPaint)
            // A software layer gives this view its own bitmap, so CLEAR erases only this view's
            // pixels and not what lies beneath it.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // FrameLayout skips onDraw by default; without this call the rectangles would never be
            // cleared.
            setWillNotDraw(false)
            // Registering a click listener makes the layout clickable, so super.onTouchEvent
            // consumes touches and they do not reach the views behind the overlay.
            setOnClickListener(this)
        }
        val guideLayer: EasyGuideLayer
            get() {
                throw RuntimeException("")
            }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
        }

        override fun onDraw(canvas: Canvas) {
            // View.draw calls onDraw before it draws the children, so the children appear on top
            // of the cleared areas.
            guideViewMap.forEach { (rectF, _) ->
                canvas.drawRect(rectF, maskPaint)
            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            // Rebuilt on each pass so removed or untagged children leave no old rectangles behind.
            guideViewMap.clear()
            for (i in 0 until childCount) {
                getChildAt(i).apply {
                    // The safe cast gives null for a missing tag or another type, and those
                    // children are skipped.
                    val info=getTag(0x0f00_0000)as? g_2
                    if(info!=null){
                        val guideViewHighlightRect = RectF(0f,0f,0f,0f)
                        guideViewMap[guideViewHighlightRect]=info
                        val point= Point(guideViewHighlightRect.left.toInt(),guideViewHighlightRect.top.toInt())
                        val params =this.layoutParams as FrameLayout.LayoutParams
                        // Setting layoutParams requests a new layout, so the margins are written
                        // only when they differ; this keeps each layout pass from starting
                        // another.
                        if(params.leftMargin!=point.x ||params.topMargin!=point.y){
                            params.leftMargin=point.x
                            params.topMargin=point.y
                            layoutParams=params
                        }
                    }
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            val configuration = ViewConfiguration.get(context)
            val scaledTouchSlop: Int = configuration.scaledTouchSlop
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownPoint = PointF(event.x, event.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    // With a slop of 16, a press at x=100 that moves to x=120 gives a distance of
                    // 20, which is more than 16, so the press no longer counts as a tap.
                    if (touchDownPoint != null && (
                                event.x - touchDownPoint!!.x > scaledTouchSlop ||
                                        event.y - touchDownPoint!!.y > scaledTouchSlop
                                )
                    ) {
                        touchDownPoint = null
                    }
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // A press that moved beyond the slop goes straight to the default handling.
                    if (touchDownPoint == null) {
                        return super.onTouchEvent(event)
                    }
                    guideViewMap.forEach { (rectF, _) ->
                        if (rectF.contains(touchDownPoint!!.x, touchDownPoint!!.y)) {
                        }
                    }
                }
                else -> {
                }
            }

            // For a clickable view this returns true on ACTION_DOWN, so the rest of the gesture is
            // also delivered here.
            return super.onTouchEvent(event)
        }

        override fun onClick(v: View?) {
        }

    }

}
