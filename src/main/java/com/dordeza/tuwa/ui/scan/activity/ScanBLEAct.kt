/*
 * Drives the screen for binding a device over Bluetooth LE by registering itself as the listener
 * of the STBLEConnect singleton and turning each callback into UI. Progress steps appear in a hint
 * fragment that is swapped against the scan fragment. The scanning state and failures appear in a
 * dialog. A successful connection shows a success hint and closes the screen a second later. On
 * destroy the listener is cleared, and unless a device is connected, scanning and bonding are
 * stopped and released.
 */
package com.dordeza.tuwa.ui.scan.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.basic.base.BaseFragment
import com.dordeza.tuwa.basic.dialog.CommonDialog
import com.dordeza.tuwa.basic.starotble.STBLEConnect
import com.dordeza.tuwa.basic.starotble.data.STBLEDevice
import com.dordeza.tuwa.basic.starotble.exception.BleException
import com.dordeza.tuwa.basic.starotble.listener.STBLEConnectListener
import com.dordeza.tuwa.basic.starotble.log.BleLogger
import com.dordeza.tuwa.databinding.ActivityScanBleBinding
import com.dordeza.tuwa.ui.scan.fragment.HintFragment
import com.dordeza.tuwa.ui.scan.fragment.ScanFragment
import logging.AppLogger

/**
 * 绑定设备（通过蓝牙连接）
 */
class ScanBLEAct : BaseAct(R.layout.activity_scan_ble), STBLEConnectListener {

    companion object {
        const val INITIAL_STATE = 0
    }

    // Inflated through the binding's static inflate method, then set as the content view
    private val binding: ActivityScanBleBinding by lazy {
        val inflated: ViewBinding = ActivityScanBleBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityScanBleBinding
        setContentView(inflated.root)
        if (inflated is ViewDataBinding) {
            inflated.lifecycleOwner = this
        }
        inflated as ActivityScanBleBinding
    }

    /**
     * Each fragment is created once and reused, and replaceFragment only hides and shows it after
     * the first add, so its state survives switching.
     */
    private val scanFragment: ScanFragment by lazy {
        ScanFragment()
    }

    private val hintFragment: HintFragment by lazy {
        HintFragment()
    }

    private var dialog: CommonDialog? = null

    fun showDialog(title: String) {
        // The body runs on the UI thread, so connector callbacks can call this from any thread. A
        // dialog still on screen is dismissed first, so only the newest one shows.
        runOnUiThread {
            dialog?.let { dialog ->
                if (dialog.getDialog()?.isShowing == true) {
                    dialog.dismiss()
                }
            }

            // The texts and click handlers are set after the three setup calls, so they override
            // anything those calls set on the same views. The confirm button acts as cancel and
            // closes the screen, while the cancel button acts as retry and brings back the scan
            // fragment.
            dialog = CommonDialog(this@ScanBLEAct).apply {
                createDialog()
                initViews()
                setListeners()
                titleText.text = title
                confirmButton.text = getResString(R.string.cancel)
                confirmButton.setOnClickListener {
                    dismiss()
                    finish()
                }
                cancelButton.text = getResString(R.string.retry)
                cancelButton.setOnClickListener {
                    replaceFragment(scanFragment, hintFragment)
                    dismiss()
                }
            }
        }
    }

    fun showFragmentTitle(title: String) {
        replaceFragment(hintFragment, scanFragment)
        hintFragment.apply {
            this.title = title
            success = false
            refresh()
        }
    }

    fun replaceFragment(shown: BaseFragment, hidden: BaseFragment) {
        runOnUiThread {
            supportFragmentManager.commit {
                // A fragment is added to the frame only the first time it is shown, and later
                // calls just toggle visibility.
                if (!shown.isAdded) {
                    add(R.id.fragment_frame, shown)
                }
                hide(hidden)
                show(shown)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(scanFragment, hintFragment)
        STBLEConnect.getInstance().setListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        val instance = STBLEConnect.getInstance()
        // The listener is cleared first so that later connector callbacks no longer reach this
        // destroyed activity.
        instance.setListener(null)
        if (!instance.isConnected) {
            BleLogger.log("app 调用停止扫描和绑定")
            // The scanner's own listener is cleared before stopping. Scanning is then stopped both
            // through the scanner's stop and directly on the system LE scanner with the scanner's
            // callback.
            instance.scanner?.run {
                listener = null
                stop()
                bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
                instance.scanner.release()
            }
            instance.bonder?.release()
        }
    }

    override fun onScanning() {
        showDialog(getResString(R.string.scanning))
    }

    override fun onDeviceFound(device: STBLEDevice) {
    }

    override fun onScanStopped() {
        showFragmentTitle(getResString(R.string.scan_stop))
    }

    override fun onBinding() {
        showFragmentTitle(getResString(R.string.connecting))
    }

    override fun onConnected(device: STBLEDevice, rssi: String?) {
        replaceFragment(hintFragment, scanFragment)
        hintFragment.apply {
            title = getResString(R.string.connect_success)
            success = true
            refresh()
        }
        // The finish is posted to the main looper with a 1000 ms delay, so the success hint stays
        // visible for about a second before the screen closes.
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 1000)
    }

    override fun onError(stbleException: BleException?) {
        stbleException?.let {
            // Code 100 maps to the no-devices text, and any other code shows the exception's own
            // description. A null exception falls back to the generic connect error text.
            showDialog(if (it.code == 100) getResString(R.string.not_find_ble_devices) else it.description)
        } ?: showDialog(getResString(R.string.connect_error))
    }

    override fun onDisconnected(exception: BleException?) {
        exception?.let {
            AppLogger.log("设备已断开：${it.description}")
        }
        showDialog(getResString(R.string.ble_disconnect))
    }
}
