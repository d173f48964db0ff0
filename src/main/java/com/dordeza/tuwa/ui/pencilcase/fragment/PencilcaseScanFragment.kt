/*
 * Shows the connect page's instruction step: the text asks the user to put the pencil case into
 * pairing mode or reconnect mode, and the next button starts scanning. updateNoticeText may run
 * before or after the view exists; the choice is kept in isNewDevice and shown by initView.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import app.binding.PencilcaseConnectNoticeBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat

/**
 * 连接页的操作提示：让文具盒进入配对（新设备）或回连模式，点“下一步”开始扫描
 */
class PencilcaseScanFragment : BaseBindingFragment<PencilcaseConnectNoticeBinding>() {

    // 没有连接过的设备（本地没有 mac）按配对模式提示
    private var isNewDevice = true

    override fun getViewBinding(): PencilcaseConnectNoticeBinding = PencilcaseConnectNoticeBinding.inflate(layoutInflater)

    override fun initView() {
        updateNoticeText(isNewDevice)
        binding.btnNext.extSetOnClickNoRepeat {
            // 连接页重新接收扫描、连接的状态，然后开始扫描
            BleConfigBase.defaultOptions.bindCallback = requireActivity()
            // bindCallback is set before prepare, so the scan and connect states that follow go to
            // the activity now hosting this page.
            BleConfigBase.defaultOptions.prepare()
        }
    }

    fun updateNoticeText(isNewDevice: Boolean) {
        this.isNewDevice = isNewDevice
        if (view == null) return
        binding.tvPencilcasePairingMode.text = getString(
            if (isNewDevice) R.string.pencilcase_scan_into_pair_mode else R.string.pencilcase_scan_into_reconnect_mode
        )
    }
}
