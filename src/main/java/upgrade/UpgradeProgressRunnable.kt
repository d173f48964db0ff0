/*
 * Sets the upgrade screen's bar and percent label to one progress value; it touches views, so it
 * is posted to the UI thread. 42 shows "42%".
 */
package upgrade

import app.binding.PencilcaseUpgradeBinding
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseUpgradeActivity

/** 在升级页面上显示升级进度（百分比），需在 UI 线程运行 */
class UpgradeProgressRunnable(
    private val progress: Int,
    private val activity: PencilcaseUpgradeActivity
) : Runnable {
    override fun run() {
        val binding = activity.binding as PencilcaseUpgradeBinding
        binding.upgradeProgressBar.progress = progress
        binding.tvUpgradeProgress.text = "$progress%"
    }
}
