/*
 * Writes one value read from the pencil case into the info screen. Only index 2 is handled, as the
 * battery percentage: 80 shows "80%".
 */
package tasks

import app.binding.PencilcaseInfoBinding
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseInfoActivity

/**
 * 在设备信息页上显示一个读到的数值，需在 UI 线程运行
 * @param value 读到的数值
 * @param index 显示的位置（2：电量）
 */
class IndexedTask(
    private val value: Int,
    private val index: Int,
    private val activity: PencilcaseInfoActivity
) : Runnable {
    override fun run() {
        if (index == 2) {
            (activity.binding as PencilcaseInfoBinding).powerText.text = "$value%"
        }
    }
}
