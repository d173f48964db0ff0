/*
 * Runs a firmware upgrade screen. It reads the connected device's firmware version over BLE,
 * requests firmware metadata, and renders each FirmViewModel.Status as a set of view changes.
 * Screen state flows through viewModel.stateLiveData: the BLE callback, the click listener and
 * startDownloadFirmware post fresh State objects, and the observer registered in onAfterCreate
 * maps them to views. Tapping the main button in UPGRADE or FAILED switches to UPGRADEING and
 * starts an S3 download of the firmware archive into the external cache directory, reported to
 * DownloadFirmwareCallback. While UPGRADEING, the back key is swallowed and the exit controls are
 * hidden.
 */
package com.dordeza.tuwa.ui.deviceinfo.activity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import b.b.a.a.c.h
import b.k.a.i_2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.basic.ext.clickNoRepeat
import com.dordeza.tuwa.bean.FirmwareInfoData
import com.dordeza.tuwa.cloud.s3.DownloadListener
import com.dordeza.tuwa.cloud.s3.S3Manager
import com.dordeza.tuwa.cloud.s3.TransferHelper
import com.dordeza.tuwa.databinding.ActivityFirmBinding
import com.dordeza.tuwa.device.ble.BleManager
import com.dordeza.tuwa.device.ble.exception.BleException
import com.dordeza.tuwa.ui.deviceinfo.viewmodel.FirmViewModel
import java.io.File
import kotlin.jvm.internal.Ref

class FirmActivity: BaseAct(R.layout.activity_firm) {

    /**
     * Built on first access by ViewBindingInflater, which also calls setContentView, so the first
     * read of binding is what puts the layout on screen.
     */
    private val binding by lazy(ViewBindingInflater(this))

    /**
     * Created on first access and scoped to this activity's ViewModelStore, so the same
     * FirmViewModel and its stateLiveData outlive configuration changes.
     */
    private val viewModel by ViewModelLazy(
        FirmViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )

    override fun onAfterCreate() {
        // A null value is ignored, leaving the views as they were.
        viewModel.stateLiveData.observe(this) { state ->
            if (state != null) {
                // Each new state first restores the exit controls and hides the progress views, so
                // only UPGRADEING needs to change them and every other branch starts from the same
                // baseline.
                binding.imgBack.visibility = View.VISIBLE
                binding.btnBack.visibility = View.VISIBLE
                binding.upgradeProgressBar.visibility = View.GONE
                binding.tvUpgradeProgress.visibility = View.GONE

                when (state.status) {

                    FirmViewModel.Status.INIT -> {

                        binding.imgStatus.setImageResource(R.drawable.default_firm)
                        binding.tvCheckVersion.text = resources.getString(R.string.jiance)
                        binding.tvNewVersionDetail.visibility = View.GONE
                        binding.tvUpdateAttention.visibility = View.GONE
                        binding.tvNewVersionInfo.visibility = View.GONE
                        binding.btnBack.text = getString(R.string.gengxin)
                    }

                    FirmViewModel.Status.NEW -> {

                        binding.tvUpdateAttention.visibility = View.GONE
                        binding.tvCheckVersion.text = resources.getString(R.string.new_version)
                        binding.tvNewVersionDetail.visibility = View.GONE
                        binding.tvNewVersionInfo.visibility = View.GONE
                        binding.btnBack.text = getString(R.string.gengxin)
                        binding.imgStatus.setImageResource(R.drawable.default_firm)
                    }

                    // FAILED and LAST also hide tvCurrentVersion, which INIT and NEW leave as they
                    // were.
                    FirmViewModel.Status.FAILED -> {

                        binding.tvUpdateAttention.visibility = View.GONE
                        binding.imgStatus.setImageResource(R.drawable.failed_firm)
                        binding.tvCheckVersion.text = getString(R.string.upgrade_failed)
                        binding.tvNewVersionDetail.visibility = View.GONE
                        binding.tvCurrentVersion.visibility = View.GONE
                        binding.tvNewVersionInfo.visibility = View.GONE
                        binding.btnBack.text = getString(R.string.update)
                    }

                    FirmViewModel.Status.LAST -> {

                        binding.tvUpdateAttention.visibility = View.GONE
                        binding.imgStatus.setImageResource(R.drawable.last_firm)
                        binding.tvCheckVersion.text = getString(R.string.already_latest_version)
                        binding.tvNewVersionDetail.visibility = View.GONE
                        binding.tvCurrentVersion.visibility = View.GONE
                        binding.tvNewVersionInfo.visibility = View.GONE
                        binding.btnBack.text = getString(R.string.complete)
                    }

                    FirmViewModel.Status.UPGRADE -> {

                        binding.tvUpdateAttention.visibility = View.GONE
                        binding.tvCheckVersion.text = resources.getString(R.string.find_new_version)
                        binding.tvNewVersionDetail.visibility = View.VISIBLE
                        // Reads the LiveData's current value rather than the lambda's state
                        // parameter; both refer to the object being dispatched here.
                        binding.tvNewVersionDetail.text = viewModel.stateLiveData.value?.newVersion
                        binding.tvNewVersionInfo.visibility = View.VISIBLE
                        binding.tvNewVersionInfo.text = viewModel.stateLiveData.value?.newVersionInfo
                        binding.btnBack.text = getString(R.string.not_exit)
                        binding.imgStatus.setImageResource(R.drawable.default_firm)
                    }

                    // The only state that hides both exit controls and shows progress, and
                    // onKeyDown also blocks the back key in it, so the user cannot leave
                    // mid-upgrade.
                    FirmViewModel.Status.UPGRADEING -> {

                        binding.tvUpdateAttention.visibility = View.VISIBLE
                        binding.tvCheckVersion.text = resources.getString(R.string.upgradeing)
                        binding.tvNewVersionDetail.visibility = View.GONE
                        binding.tvNewVersionInfo.visibility = View.GONE
                        binding.tvCurrentVersion.visibility = View.GONE
                        binding.btnBack.text = getString(R.string.not_exit)

                        binding.imgStatus.setImageResource(R.drawable.default_firm)
                        binding.imgBack.visibility = View.INVISIBLE
                        binding.btnBack.visibility = View.GONE

                        binding.upgradeProgressBar.visibility = View.VISIBLE
                        binding.tvUpgradeProgress.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnBack.clickNoRepeat(true)

        // Type 0 always closes the screen; type 1 acts on the current status, see
        // UpgradeClickListener.
        binding.imgBack.setOnClickListener(UpgradeClickListener(0, this))
        binding.btnBack.setOnClickListener(UpgradeClickListener(1, this))


        // 固件升级，先读取当前固件信息
        BleManager.instance.readFirmwareVersion(object : BleManager.FirmwareCallback {
            override fun onResult(version: String?, exception: BleException?) {
                // A fresh State, so the fields of any earlier state are not carried over.
                val init = FirmViewModel.State()

                // A read error, a null version and an empty version are all treated as "nothing to
                // upgrade": the current version text is cleared and the screen goes to LAST.
                if (exception != null || version.isNullOrEmpty()) {
                    // 设备连接断开，或者无法获取设备固件版本
                    runOnUiThread { binding.tvCurrentVersion.text = "" }
                    init.status = FirmViewModel.Status.LAST
                    viewModel.stateLiveData.value = init
                    return
                }

                // For a version of "1.2" this shows "当前版本：v1.2".
                runOnUiThread { binding.tvCurrentVersion.text = "当前版本：v" + version }

                // 获取最新固件
                val latestState = Ref.ObjectRef<FirmViewModel.State>()
                latestState.element = FirmViewModel.State()
                val firmwareInfoCallback = FirmwareInfoCallback(this@FirmActivity, version, latestState)
                // The current version and the shared holder travel with FirmwareInfoCallback,
                // which is handed over with the "/firmware.json" path.
                h.a().a().apply {
                    b("/firmware.json")
                    a(firmwareInfoCallback)
                }
            }
        })
    }

    /**
     * With status UPGRADEING, returning true consumes KEYCODE_BACK so the activity stays open; in
     * every other case, or with no state yet, the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.stateLiveData.value?.apply {
                if (this.status == FirmViewModel.Status.UPGRADEING) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * One listener class serves both buttons; type selects the behaviour, 0 for imgBack and 1 for
     * btnBack.
     */
    private class UpgradeClickListener(val type: Int, val act: FirmActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(type) {
                0 -> act.finish()
                // A null state falls to the else branch and finishes, as INIT, NEW and LAST do.
                1 -> when(act.viewModel.stateLiveData.value?.status) {
                    FirmViewModel.Status.UPGRADE, FirmViewModel.Status.FAILED ->{
                        // 需要升级设备固件
                        val state = FirmViewModel.State()
                        // UPGRADEING is posted before the download starts, so the exit controls
                        // are already hidden while startDownloadFirmware runs; every early return
                        // there replaces it with FAILED or LAST.
                        state.status = FirmViewModel.Status.UPGRADEING
                        act.viewModel.stateLiveData.value = state

                        act.startDownloadFirmware(act)
                    }
                    else -> {
                        // 返回或者放弃升级
                        act.finish()
                    }
                }

            }
        }
    }

    /**
     * 开始下载升级固件
     */
    private fun startDownloadFirmware(act: FirmActivity) {
        // Holder passed to DownloadFirmwareCallback so the download outcome can be posted through
        // the same State object.
        val newState = Ref.ObjectRef<FirmViewModel.State>()
        newState.element = FirmViewModel.State()

        // Without firmware metadata there is nothing to download, so the screen shows LAST instead
        // of FAILED.
        if (act.firmwareInfo == null) {
            newState.element.status = FirmViewModel.Status.LAST
            act.viewModel.stateLiveData.value = newState.element
            return
        }

        // 判断网络是否可用
        val cm = act.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetworkInfo = cm?.activeNetworkInfo
        // No ConnectivityManager, no active network or a network reported unavailable all end in
        // FAILED, which keeps the retry button labelled update.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
            i_2.c("网络不可用")
            newState.element.status = FirmViewModel.Status.FAILED
            act.viewModel.stateLiveData.value = newState.element
            return
        }

        // A null externalCacheDir, for example when external storage is not mounted, becomes an
        // empty path and ends in FAILED.
        val cacheDirPath = (act.externalCacheDir?.absolutePath ?: "")
        if (cacheDirPath.isEmpty()) {
            i_2.c("cacheDirPath.isEmpty")
            newState.element.status = FirmViewModel.Status.FAILED
            act.viewModel.stateLiveData.value = newState.element
            return
        }

        // Fixed file name, so each download lands on the same ota.zip in the cache directory.
        val downloadFile = File("$cacheDirPath/ota.zip")
        i_2.b("开始下载新固件！！")

        // Double-checked creation: the class lock makes concurrent callers build only one
        // TransferHelper, and the outer check skips the lock once it exists.
        if (TransferHelper.instance == null) {
            synchronized(TransferHelper::class.java) {
                if (TransferHelper.instance == null) {
                    TransferHelper.instance = TransferHelper(act)
                }
            }
        }
        val transferHelper = TransferHelper.instance!!
        val downloadPath = act.firmwareInfo!!.downloadPath
        val downloadCallback = DownloadFirmwareCallback(act, cacheDirPath, downloadFile, newState)

        // The S3Manager singleton is built from the TransferHelper's context, not directly from
        // the activity; the same double-checked pattern applies.
        val context = transferHelper.context
        if (S3Manager.instance == null) {
            synchronized(S3Manager::class.java) {
                if (S3Manager.instance == null) {
                    S3Manager.instance = S3Manager(context)
                }
            }
        }
        val s3Manager = S3Manager.instance!!

        println("downloadEntity bucket:downloads.vendor.example， key = " + downloadPath +
                "， file = " + downloadFile.absolutePath)
        // The download runs asynchronously; DownloadListener gets the S3Manager and forwards
        // transfer events to downloadCallback, so this method returns as soon as the transfer is
        // queued.
        s3Manager.transferUtility
            .download("downloads.vendor.example", downloadPath, downloadFile)
            .setTransferListener(DownloadListener(s3Manager, downloadCallback))
    }

    /**
     * Used as the lazy initializer for binding.
     */
    private class ViewBindingInflater(private val activity: ComponentActivity) :
        () -> ActivityFirmBinding {
        /**
         * Calls the generated static inflate(LayoutInflater) by reflection; a cast failure or
         * missing method throws here on the first binding access.
         */
        override fun invoke(): ActivityFirmBinding {
            @Suppress("UNCHECKED_CAST")
            val invoke = ActivityFirmBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater)
                    as ActivityFirmBinding
            // The binding's root becomes the activity's content view, replacing any view set
            // earlier.
            activity.setContentView(invoke.root)

            // Only data-binding classes get a lifecycle owner, which lets their LiveData
            // expressions update with this activity's lifecycle.
            if (invoke is ViewDataBinding) {
                invoke.lifecycleOwner = activity
            }

            return invoke
        }

    }

    /**
     * Supplies ViewModelLazy with the activity's store, read when viewModel is first accessed.
     */
    private class ViewModelStoreProvider(private val activity: ComponentActivity) :
        () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }

    /**
     * Supplies the activity's default factory, which builds FirmViewModel through its no-argument
     * path.
     */
    private class ViewModelFactoryProvider(
        private val activity: ComponentActivity
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }


    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Read by startDownloadFirmware: null sends the screen to LAST, otherwise its downloadPath is
     * the S3 key that is fetched.
     */
    var firmwareInfo: FirmwareInfoData? = null
}
