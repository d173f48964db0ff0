package ui.adapter

import android.database.sqlite.SQLiteDatabase
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cancellation.CancellableTask
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.internal.j0_2
import com.google.android.material.internal.k0_2
import com.google.android.material.navigation.NavigationBarView
import com.google.zxing.ChecksumException
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.starotble.PartitionUpgradeStep
import com.dordeza.tuwa.basic.starotble.DordezaBleClient
import com.dordeza.tuwa.basic.starotble.UpgradeStep
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.main.fragment.MainHomeFragment
import com.dordeza.tuwa.ui.main.fragment.MineFragment
import com.dordeza.tuwa.ui.main.fragment.ShopFragment
import com.yalantis.ucrop.UCropActivity
import controller.StateController
import crop.CropTransformListener
import cropwidget.WheelScrollListener
import dismiss.DismissCallback
import eventstore.DatabaseHelper
import eventstore.EventStore
import eventstore.TransportContextReader
import eventstore.ValueSupplier
import fab.SizeSpec
import graphicscompat.InsetValues
import java.lang.reflect.Type
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import listeners.EventListener
import menu.MenuCallback
import menu.MenuModel
import navigation.SelectionHandler
import playback.PlaybackState
import playback.StateListener
import reedsolomon.DecodeFailureException
import reedsolomon.GaloisField
import retrofit2.f0_2
import retrofit2.j_2
import retrofit2.l_2
import retrofit2.m_2
import scanning.ScanResultCallback
import scheduling.TaskRunner
import sheet.SheetController
import storage.FileStrategy
import synchronization.GuardedWork
import tasks.CompletionListener
import tasks.SuccessStep
import tasks.TaskResult
import topics.TopicRequest
import topics.TopicSubscriber
import transport.DeliveryContext
import viewcompat.InsetsListener
import viewcompat.WindowInsetsHolder
import webview.bridge.WebBridge

/**
 * 多用途回调：target 为回调作用的对象，index 区分同一回调的不同处理方式
 */
class AdapterHolder(
    @JvmField var index: Int,
    @JvmField val target: Any
) : GuardedWork,
    ValueSupplier,
    InsetsListener,
    j0_2,
    com.google.android.material.button.b_2,
    SizeSpec,
    com.google.android.material.internal.h_2,
    MenuCallback,
    DismissCallback,
    CompletionListener,
    SuccessStep,
    StateListener,
    EventListener,
    FileStrategy,
    UpgradeStep,
    WheelScrollListener,
    j_2 {

    /**
     * Each override casts target to one type, so calling a method on a holder built for another
     * target throws ClassCastException. The constructors fix index for their target: 19 for a
     * Handler, 16 for the ScanResultCallback built here, and 4 for a button toggle group.
     */
    constructor(handler: Handler) : this(19, handler)

    constructor() : this(16, ScanResultCallback(18, GaloisField.MAXICODE_FIELD))

    constructor(group: MaterialButtonToggleGroup) : this(4, group)

    override fun getCollapsedWidth() = (target as ExtendedFloatingActionButton).collapsedSize

    override fun getCollapsedHeight() = (target as ExtendedFloatingActionButton).collapsedSize

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsHolder
    ): WindowInsetsHolder {
        val add = insets.impl
        // Index 2 means a CollapsingToolbarLayout target. Every other index treats the target as a
        // ScrimInsetsFrameLayout.
        return when (index) {
            2 -> {
                //保存系统窗口内边距并重新布局
                val layout = target as CollapsingToolbarLayout
                // Insets are dropped when the layout does not fit system windows, and the equality
                // check skips requestLayout when nothing changed.
                val newInsets = if (!layout.fitsSystemWindows) null else insets
                if (!Objects.equals(layout.A, newInsets)) {
                    layout.A = newInsets
                    layout.requestLayout()
                }
                // System insets are consumed so that children do not apply them a second time.
                add.consumeSystemInsets()
            }
            else -> {
                val decoratedWindowInsetsListener = target as ScrimInsetsFrameLayout
                // The Rect is allocated once and reused on later inset passes.
                if (decoratedWindowInsetsListener.b == null) {
                    decoratedWindowInsetsListener.b = Rect()
                }
                decoratedWindowInsetsListener.b.set(
                    insets.leftInset(),
                    insets.topInset(),
                    insets.rightInset(),
                    insets.bottomInset()
                )
                decoratedWindowInsetsListener.a(insets)
                // Drawing is skipped when there are no system insets or when field a is null.
                decoratedWindowInsetsListener.setWillNotDraw(
                    add.systemInsets().equals(InsetValues.NONE) || decoratedWindowInsetsListener.a == null
                )
                decoratedWindowInsetsListener.postInvalidateOnAnimation()
                add.consumeSystemInsets()
            }
        }
    }
    override fun p(
        view: View,
        insets: WindowInsetsHolder,
        padding: k0_2
    ): WindowInsetsHolder {
        val bottomAppBar = target as BottomAppBar
        // Only sides whose flag is set are tracked. A change to the bottom alone does not trigger
        // the rework below; only a left or right change does.
        if (bottomAppBar.J0) {
            bottomAppBar.Q0 = insets.bottomInset()
        }
        var leftChanged = false
        if (bottomAppBar.K0) {
            leftChanged = bottomAppBar.S0 != insets.leftInset()
            bottomAppBar.S0 = insets.leftInset()
        }
        var rightChanged = false
        if (bottomAppBar.L0) {
            rightChanged = bottomAppBar.R0 != insets.rightInset()
            bottomAppBar.R0 = insets.rightInset()
        }
        // A0 and W are cancelled before M() and L() run again with the new insets.
        if (leftChanged || rightChanged) {
            bottomAppBar.A0?.cancel()
            bottomAppBar.W?.cancel()
            bottomAppBar.M()
            bottomAppBar.L()
        }
        // Insets are returned unconsumed.
        return insets
    }
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(getCollapsedHeight(), getCollapsedWidth())
    }
    override fun getCollapsedPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }
    override fun getCollapsedPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }
    fun hideAndReset(view: View) {
        // The view is hidden only while attached to a parent. The sheet state is reset in either
        // case.
        view.apply { if (parent != null) visibility = View.GONE }
        (target as SheetController).setState(0)
    }
    override fun fitCropToBounds() {
        (target as UCropActivity).O.setImageToWrapCropBounds(true)
    }
    override fun onRotate(f: Float) {
        val cropImageView = (target as UCropActivity).O
        var rad: Float = f / 42

        val mCropRect: RectF = cropImageView.p
        val cx = mCropRect.centerX()
        val cy = mCropRect.centerY()
        // A zero delta leaves both the matrix and the angle label untouched.
        if (rad != 0f) {
            val mCurrentImageMatrix: Matrix = cropImageView.d
            mCurrentImageMatrix.postRotate(rad, cx, cy)
            cropImageView.imageMatrix = mCurrentImageMatrix
            val listener = cropImageView.g
            if (listener != null) {
                val mCurrentImageCorners: FloatArray = cropImageView.c
                //得到旋转的角度
                mCurrentImageMatrix.getValues(mCurrentImageCorners)
                // The angle is atan2(skewX, scaleX) in degrees, negated. Example: a matrix rotated
                // 30 degrees has scaleX 0.866 and skewX -0.5, so atan2 gives -30 and the label
                // shows 30.0°. The label uses the default locale, so the decimal separator can be
                // a comma.
                val skewX = mCurrentImageCorners[Matrix.MSKEW_X].toDouble()
                mCurrentImageMatrix.getValues(mCurrentImageCorners)
                val updatedRotateValueByX =
                    -(Math.atan2(skewX, mCurrentImageCorners[Matrix.MSCALE_X].toDouble()) * (180 / Math.PI)).toFloat()
                val rotateText: TextView? = (listener as CropTransformListener).activity.X
                rotateText?.text = String.format(Locale.getDefault(), "%.1f°", updatedRotateValueByX)
            }
        }
    }
    override fun cancelAnimation() {
        (target as UCropActivity).O.f()
    }
    override fun queryTransportContexts(): Any? {
        val initializer = target as SchedulerInitializer
        val database: SQLiteDatabase = (initializer.store as EventStore).getDatabase()
        // The read runs inside a transaction. endTransaction in finally closes it even when the
        // query throws, and it commits only if the read finished.
        database.beginTransaction()
        val list: List<*>
        try {
            // This selects each transport context that has at least one event, once per context
            // because of distinct.
            list = EventStore.readCursor(
                database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ), TransportContextReader.INSTANCE
            ) as List<*>
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Scheduling starts only after the transaction has ended, so it never runs inside it.
        for (context in list) {
            (initializer.scheduler as WorkScheduler).schedule(context as DeliveryContext, 1)
        }
        // This always returns null, since the work is the scheduling side effect.
        return null
    }
    override fun onAppBarCollapsed() {
        (target as StateController).applyState(PlaybackState.COLLAPSED)
    }
    override fun onRelease() {
        (target as StateController).release()
    }
    override fun onMenuChanged(menu: MenuModel) = Unit
    override fun onNavigationItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        val navigationBarView = target as NavigationBarView
        val listener = navigationBarView.e
        // 未处理的菜单项返回 true
        var unhandled = false
        // Without a listener nothing switches and false is returned, so only unknown item IDs give
        // true.
        if (listener != null) {
            val act = (listener as SelectionHandler).owner as STTuwaMainAct
            when (menuItem.itemId) {
                R.id.navigation_main -> {
                    // A missing fragment skips the switch, but the immersion bar is still
                    // reconfigured.
                    act.homeFragment?.let { new ->
                        act.showFragment(new, MainHomeFragment::class.java.simpleName)
                    }

                    act.getImmersionBar().apply {
                        reset()
                        statusBarDarkFont(false)
                        init()
                    }
                }
                R.id.navigation_mine -> {
                    act.mineFragment?.let { new ->
                        act.showFragment(new, MineFragment::class.java.simpleName)
                    }

                    act.getImmersionBar().apply {
                        reset()
                        statusBarDarkFont(false)
                        init()
                    }
                }
                R.id.navigation_shop -> {
                    act.webFragment?.let { new ->
                        act.showFragment(new, ShopFragment::class.java.simpleName)
                    }
                    // The shop tab differs from the other tabs only by calling j(true).
                    act.getImmersionBar().apply {
                        reset()
                        statusBarDarkFont(true)
                        init()
                    }
                }
                else -> unhandled = true
            }
        }
        return unhandled
    }
    //订阅主题后启动同步
    override fun then(o: Any?): TaskResult {
        val subscriber = o as TopicSubscriber
        // target must be a String, which becomes the topic of the request. startSyncIfNeeded runs
        // after scheduling, and the task from schedule is returned.
        return subscriber.schedule(
            TopicRequest("S", target as String)
        ).apply { subscriber.startSyncIfNeeded() }
    }
    override fun onFailure(code: Int, msg: String) {
        // The incoming code and message are only logged. The client always receives error 10009.
        WebBridge.logDebug("验证APP分区数据是否正确 失败：$code-$msg")
        (target as DordezaBleClient).onUpgradeError(
            10009,
            "验证APP分区数据是否正确 失败"
        )
    }
    override fun onComplete(task: Task<*>) {
        val countDownLatch = (target as CountDownLatch)
        // This counts down whether the task succeeded or failed, so a waiting thread is released
        // either way.
        countDownLatch.countDown()
    }
    @Throws(ChecksumException::class)
    fun correctErrors(bytes: ByteArray?, start: Int, dataCount: Int, ecCount: Int, mode: Int) {
        val total = dataCount + ecCount
        // Mode 0 uses every codeword, mode 1 keeps even positions and mode 2 keeps odd ones, each
        // into a half-size array. Example: dataCount 10, ecCount 10, mode 2 takes positions 1, 3,
        // ... 19 into ints[0..9] and decodes with 5 EC codewords.
        val divisor = if (mode == 0) 1 else 2
        val ints = IntArray(total / divisor)
        for (i2 in 0 until total) {
            // mode 不为 0 时只处理与其奇偶匹配的码字
            if (mode != 0 && i2 % 2 != mode - 1) {
                continue
            }
            // Bytes are masked with 0xFF so values stay within 0..255 instead of going negative.
            ints[i2 / divisor] = bytes!![i2 + start].toInt() and 0xFF
        }
        try {
            (target as ScanResultCallback).decode(ecCount / divisor, ints)
        } catch (rse: DecodeFailureException) {
            // A decoder failure surfaces as ChecksumException, the only exception this method
            // declares.
            throw ChecksumException.getChecksumInstance()
        }
        // Only data codewords are written back. The corrected EC codewords stay in ints.
        for (i3 in 0 until dataCount) {
            if (mode != 0 && i3 % 2 != mode - 1) {
                continue
            }
            bytes!![i3 + start] = ints[i3 / divisor].toByte()
        }
    }
    override fun cancelPendingTask() {
        val pendingTask = (target as TaskRunner).pendingTask
        // Nothing happens when there is no pending task.
        if (pendingTask != null) {
            (pendingTask as CancellableTask).cancel()
        }
    }
    /**
     * level becomes the message's what field and tag is dropped. The message is handled on the
     * Handler's thread.
     */
    override fun log(
        level: Int,
        tag: String?,
        msg: String
    ) {
        (target as Handler).let { h ->
            h.sendMessage(h.obtainMessage(level, msg))
        }
    }

    override fun getWritableDatabase2(): Any {
        return (target as DatabaseHelper).writableDatabase
    }

    override fun n(): Type {
        return target as Type
    }

    override fun o(call: f0_2): Any {
        return m_2(call).also {
            call.U(
                l_2(
                    1,
                    this,
                    it
                )
            )
        }
    }

    override fun execute() {
        val client = target as DordezaBleClient
        WebBridge.logDebug("== 10. 获取到BOOT分区表 ==")
        // 1 为 BOOT 分区类型
        val bootPartition = client.findPartitionByType(1)
        // Without a BOOT partition the upgrade stops with error 10010 and nothing is erased.
        if (null == bootPartition) {
            WebBridge.logDebug("查询不到bootPartition：OTA_PART_TYPE_BOOT")
            //异常处理
            client.onUpgradeError(
                10010,
                "查询不到BOOT分区表"
            )
        } else {
            // The erase continues through a PartitionUpgradeStep given the same client and
            // partition.
            WebBridge.logDebug("== 11. 擦除BOOT分区表 ==")
            // 擦除BOOT分区表
            client.erasePartition(bootPartition, PartitionUpgradeStep(client, bootPartition, 8))
        }
    }
}
