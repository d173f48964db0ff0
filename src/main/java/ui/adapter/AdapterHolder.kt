/*
 * Adapts one target object to the FileStrategy and UpgradeStep callbacks used while upgrading
 * partitions over BLE. log forwards text to a Handler as a Message whose what is the level and
 * whose obj is the text. onFailure and execute drive a DordezaBleClient. A failed partition check
 * ends the upgrade with code 10009. execute looks up the BOOT partition and either ends the
 * upgrade with 10010 or asks the client to erase it, passing a PartitionUpgradeStep along with the
 * request.
 */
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
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.zxing.ChecksumException
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.starotble.PartitionUpgradeStep
import com.dordeza.tuwa.basic.starotble.DordezaBleClient
import com.dordeza.tuwa.basic.starotble.UpgradeStep
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.main.fragment.MainHomeFragment
import com.dordeza.tuwa.ui.main.fragment.MineFragment
import com.dordeza.tuwa.ui.main.fragment.ShopFragment
import java.lang.reflect.Type
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import storage.FileStrategy
import webview.bridge.WebBridge

/**
 * 多用途回调：target 为回调作用的对象，index 区分同一回调的不同处理方式
 */
class AdapterHolder(
    @JvmField var index: Int,
    @JvmField val target: Any
) :
    FileStrategy,
    UpgradeStep {

    /**
     * Each override casts target to one type, so calling a method on a holder built for another
     * target throws ClassCastException. The constructor fixes index 19 for a Handler.
     */
    constructor(handler: Handler) : this(19, handler)
    /**
     * The incoming code and msg reach only the debug log; the client always receives the fixed
     * code 10009 and fixed text.
     */
    override fun onFailure(code: Int, msg: String) {
        WebBridge.logDebug("验证APP分区数据是否正确 失败：$code-$msg")
        (target as DordezaBleClient).onUpgradeError(
            10009,
            "验证APP分区数据是否正确 失败"
        )
    }
    /**
     * The tag is ignored. The Message is queued to the Handler's looper, so receivers see it later
     * on that thread, not inside this call.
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

    override fun execute() {
        val client = target as DordezaBleClient
        WebBridge.logDebug("== 10. 获取到BOOT分区表 ==")
        // 1 为 BOOT 分区类型
        val bootPartition = client.findPartitionByType(1)
        // Null means the client knows no partition of type 1; the upgrade is then ended with 10010
        // and nothing is erased.
        if (null == bootPartition) {
            WebBridge.logDebug("查询不到bootPartition：OTA_PART_TYPE_BOOT")
            //异常处理
            client.onUpgradeError(
                10010,
                "查询不到BOOT分区表"
            )
        } else {
            WebBridge.logDebug("== 11. 擦除BOOT分区表 ==")
            // 擦除BOOT分区表
            client.erasePartition(bootPartition, PartitionUpgradeStep(client, bootPartition, 8))
        }
    }
}
