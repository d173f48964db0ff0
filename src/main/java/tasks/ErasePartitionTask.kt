/*
 * Runs the upgrade's last step and reports the outcome. execute marks the upgrade as no longer
 * running and posts a UiTaskRunnable to the upgrade screen's UI thread; onFailure hands
 * client.onUpgradeError a fixed code and message.
 */
package tasks

import com.dordeza.tuwa.basic.starotble.DordezaBleClient
import com.dordeza.tuwa.basic.starotble.UpgradeStep
import com.dordeza.tuwa.ui.baby.activity.UiTaskRunnable
import webview.bridge.WebBridge

/**
 * 固件升级的最后一步：擦除旧的 Boot 分区。擦除完成即升级完成，通知升级页面。
 * @param step 升级步骤编号（19）
 * @param client 升级客户端
 */
class ErasePartitionTask(
    private val step: Int,
    private val client: DordezaBleClient
) : UpgradeStep {

    override fun execute() {
        WebBridge.logDebug("== $step. 固件升级完成 ==")
        client.upgradeProperty.running = false
        // With no upgradeUiHolder the upgrade still ends, but nothing is shown.
        client.upgradeUiHolder?.apply {
            // 没有错误即升级成功
            activity.runOnUiThread(UiTaskRunnable(3, null, activity))
        }
    }

    override fun onFailure(code: Int, message: String) {
        WebBridge.logDebug("擦除正在运行的Boot分区 失败：$code-$message")
        client.onUpgradeError(10018, "擦除正在运行的Boot分区 失败")
    }
}
