/*
 * Configurable dialog fragment whose chained setters only record options in nullable fields, so
 * nothing touches the window until the lifecycle runs. onCreate captures the default display.
 * onViewCreated installs the back-key listener, rounds the corners using the view's solid
 * background color, runs the view callback and applies the cancel flags. onStart then writes size,
 * gravity, alpha and dim into the window attributes. An option left null keeps the dialog's
 * existing setting, and an unset width or height falls back to WRAP_CONTENT. Setters take effect
 * at the next onViewCreated or onStart, so they are normally called before show.
 */
package com.dordeza.tuwa.basic.utils.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dordeza.tuwa.basic.utils.extSetRadius

/**
 *description : 封装dialog的基类
 */
abstract class BaseSheetDialog : DialogFragment() {

    /**
     * Mode tags stored in mWidthFrom and mHeightFrom, telling getWith and getHeight whether to use
     * a fraction of the display or a fixed value in pixels.
     */
    interface SizeFrom {
        companion object {
            const val SCALE = 1 //设置大小按照屏幕的比例
            const val SPECIFY = 2 //设置大小按照指定的值
        }
    }

    private var mViewCreate: ((view: View) -> Unit)? = null //view的回调
    private var mBackAction: (() -> Unit)? = null //注册返回键的回调
    /**
     * Set in onCreate and read by getWith and getHeight during onStart, so sizing depends on
     * onCreate having run first.
     */
    private lateinit var mDisplay: Display  //屏幕的参数

    private var mDimAmount: Float? = null //主要用于设置背景灰度，该值从0到1，
    // 越接近0，越亮(背景越淡)，越接近1，越暗(背景越深)。0.5就是                      中间值。
    private var mAlpha: Float? = null    //透明度 0- 1
    /**
     * Holds the sizing mode for each axis; whichever of the scale or fixed setters was called last
     * decides it, and null means WRAP_CONTENT.
     */
    private var mWidthFrom: Int? = null
    private var mHeightFrom: Int? = null
    private var mGravity: Int? = null
    private var mCancelable: Boolean? = null //按返回键是否可以取消
    private var mCanceledOnTouchOutside: Boolean? = null
    /**
     * Null means extSetRadius is never called in onViewCreated.
     */
    private var mRadius: Float? = null

    private var mWidth: Int? = null //指定的宽
    private var mHeight: Int? = null//指定的高
    private var mWidthScale: Float? = null //按照屏幕宽的比例
    private var mHeightScale: Float? = null //按照屏幕高的比例
    private var mTag: String? = null //fragment的tag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires an attached activity: if getSystemService returns null, the non-null cast
        // throws.
        val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mDisplay = wm.defaultDisplay
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The dialog already exists at this point because DialogFragment creates it before the
        // view is inflated, so the key listener can be attached here.
        addListener()
        val background = view.background
        var solidColor: Int? = null
        // Only a plain ColorDrawable background yields a color; any other background, or none at
        // all, passes null to extSetRadius.
        if (background is ColorDrawable) {
            solidColor = background.color
        }
        //设置圆角
        mRadius?.let {
            view.extSetRadius(solidColor, it)
        }

        // Runs after the radius step and before the cancel flags are applied, so the callback
        // receives the view with the corner treatment already done.
        mViewCreate?.invoke(view)
        //是否按返回键取消
        mCancelable?.let {
            // Only stored values are pushed to the dialog; a null flag leaves the dialog's current
            // behaviour unchanged.
            dialog?.setCancelable(it)
        }
        //是否触摸外面取消
        mCanceledOnTouchOutside?.let {
            dialog?.setCanceledOnTouchOutside(it)
        }
    }

    private fun addListener() {
        // Replaces any key listener set earlier on the dialog. Checking ACTION_UP fires
        // mBackAction once per press instead of on both down and up. Returning false leaves the
        // event unconsumed, so the dialog's normal back handling, such as cancelling, still runs
        // afterwards.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                mBackAction?.invoke()
            }
            false
        }
    }

    /**
     *description : 获得高
     */
    private fun getHeight(): Int {
        // Example: setHeightScale(0.5f) on a display 2000 high gives 1000, and setHeight(600)
        // gives 600. Having no mode, or a mode whose value is null, yields WRAP_CONTENT.
        return when {
            mHeightFrom == SizeFrom.SCALE && mHeightScale != null -> {
                (mDisplay.height * mHeightScale!!).toInt()
            }
            mHeightFrom == SizeFrom.SPECIFY && mHeight != null -> {
                mHeight!!
            }
            else -> {
                WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     *description : 获得宽
     */
    private fun getWith(): Int {
        // Follows the same rule as getHeight. For example, 0.8f on a display 1080 wide gives (1080
        // * 0.8f).toInt() = 864.
        return when {
            mWidthFrom == SizeFrom.SCALE && mWidthScale != null -> {
                (mDisplay.width * mWidthScale!!).toInt()
            }
            mWidthFrom == SizeFrom.SPECIFY && mWidth != null -> {
                mWidth!!
            }
            else -> {
                WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     *description :  设置dialog的样式
     */
    private fun setDialogTheme() {
        // Called from onStart, once the dialog window exists; if dialog or window is null, every
        // step is skipped.
        dialog?.window?.apply {
            //去掉dialog的默认背景
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = this.attributes
            //设置高
            layoutParams.height = getHeight()
            //设置宽
            layoutParams.width = getWith()
            //设置对其方式
            mGravity?.let {
                layoutParams.gravity = it
            }
            //设置透明度
            mAlpha?.let {
                layoutParams.alpha = it
            }
            //背景灰度
            mDimAmount?.let {
                layoutParams.dimAmount = it
            }
            // Assigning the attributes back is what makes the window apply the changed params.
            this.attributes = layoutParams
        }
    }

    fun isShowing(): Boolean {
        return dialog != null && dialog!!.isShowing
    }

    /**
     *description : 显示dialog
     */
    open fun show(context: FragmentActivity) {
        // A second call while added or showing is ignored. mTag is null unless setTag was called.
        if (isAdded || (dialog != null && dialog!!.isShowing)) {
            return
        } else {
            show(context.supportFragmentManager, mTag)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start of the fragment, so the window params are reapplied each time, for
        // example after the app returns from the background.
        setDialogTheme()
    }

    fun setTag(tag: String): BaseSheetDialog {
        mTag = tag
        return this
    }

    /**
     * 关于dialog的api方法
     */

    /**
     * description :  dialog增加view的回调
     */
    fun setViewCreate(action: ((view: View) -> Unit)): BaseSheetDialog {
        mViewCreate = action
        return this
    }

    /**
     * description : 设置返回监听
     */
    fun setBackPressed(action: (() -> Unit)): BaseSheetDialog {
        mBackAction = action
        return this
    }

    /**
     * description : 按比例设置高
     */
    fun setHeightScale(scale: Float): BaseSheetDialog {
        // The last sizing call wins: calling setHeight after this switches the mode to SPECIFY,
        // and the stored scale is then ignored.
        mHeightScale = scale
        mHeightFrom = SizeFrom.SCALE
        return this
    }

    fun setWidthScale(scale: Float): BaseSheetDialog {
        mWidthScale = scale
        mWidthFrom = SizeFrom.SCALE
        return this
    }

    /**
     * description : 按照指定的宽设置
     */
    fun setWith(width: Int): BaseSheetDialog {
        mWidth = width
        mWidthFrom = SizeFrom.SPECIFY
        return this
    }

    /**
     *description : 按照指定的高设置
     */
    fun setHeight(height: Int): BaseSheetDialog {
        mHeight = height
        mHeightFrom = SizeFrom.SPECIFY
        return this
    }

    /**
     *description :设置位置
     */
    fun setGravity(gravity: Int): BaseSheetDialog {
        mGravity = gravity
        return this
    }

    /**
     *description : 设置动画
     */
    fun setWindowAnimations(resId: Int): BaseSheetDialog {
        // Unlike the other setters, this writes to the window immediately instead of storing a
        // value. While dialog or window is still null, the call does nothing.
        dialog?.window?.setWindowAnimations(resId)

        return this
    }

    fun setAlpha(alpha: Float): BaseSheetDialog {

        // Values outside 0..1 are dropped silently, so setAlpha(1.5f) keeps whatever alpha was
        // stored earlier.
        if ((alpha >= 0 && alpha <= 1)) {
            mAlpha = alpha
        }
        return this
    }

    /**
     *description :设置宽高
     */
    fun setSize(width: Int, height: Int): BaseSheetDialog {
        setWith(width)
        setHeight(height)
        return this
    }

    fun setScale(widthScale: Float, heightScale: Float): BaseSheetDialog {
        setHeightScale(heightScale)
        setWidthScale(widthScale)
        return this
    }


    fun setRadius(radius: Float): BaseSheetDialog {
        this.mRadius = radius
        return this
    }

    //按返回键取消
    fun setCanceledOnBackPressed(cancel: Boolean): BaseSheetDialog {
        // Only stored here; onViewCreated applies it through dialog.setCancelable.
        mCancelable = cancel
        return this
    }

    //触摸外面
    fun setCanceledOnTouchOutside(cancel: Boolean): BaseSheetDialog {
        mCanceledOnTouchOutside = cancel
        return this
    }

    //设置背景灰度
    fun setDimAmount(dmAmount: Float): BaseSheetDialog {

        // Uses the same 0..1 guard as setAlpha; for example, 2f leaves the earlier dim amount in
        // place.
        if ((dmAmount >= 0 && dmAmount <= 1)) {
            mDimAmount = dmAmount
        }
        return this
    }

    /**
     * Return the raw stored options, which stay null until the matching setter has been called.
     */
    fun getWidthFrom(): Int? {
        return mWidthFrom
    }

    fun getWidthScale(): Float? {
        return mWidthScale
    }

    fun getGravity(): Int? {
        return mGravity
    }
}
