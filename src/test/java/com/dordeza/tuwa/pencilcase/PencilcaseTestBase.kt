package com.dordeza.tuwa.pencilcase

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import java.time.Duration
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.starotble.BleConnectionState
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.splash.STSplashAct
import device.PencilcaseDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.main.fragment.MainHomeFragment
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseHomeFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A signed-in user with a baby, and a pencil case in Bluetooth range. [startApp] runs the app from
 * its splash (which sets up the BLE client) to the main home.
 */
abstract class PencilcaseTestBase : AppTestBase() {

    val device = PencilcaseDevice(sn = "TW2024000777")
    lateinit var baby: STBabyModel

    @Before
    fun userWithBabyAndCase() {
        // the BLE client and the current case are process-wide: each test starts with nothing connected
        BleConfigBase.defaultOptions.apply { c = BleConnectionState.disconnect; g = null; h = ""; i = "" }
        PencilcaseManager.currentPencilcase = null
        login()
        runBlocking {
            RetrofitClient.apiService.requestAddBabyInfo(3, 1, 2016, 5, "小明", null)
            baby = RetrofitClient.apiService.requestMyBabyList().data()!!.first()
        }
        // the phone supports BLE; the case is in range
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        device.install(BluetoothAdapter.getDefaultAdapter())
    }

    /** Binds the case to the baby on the server, as the connect screen does after reading its SN. */
    fun bindOnServer(sn: String = device.sn) = runBlocking {
        val code = "123456"
        val secret = STUtil.MD5(STUtil.MD5(sn + "/YOUR_BIND_SALT" + code) + "/YOUR_SIGN_SALT")
        RetrofitClient.apiService.requestBindDevice(baby.id, 1, sn, device.address, code, secret)
    }

    /** From the splash (privacy already agreed) to the main home. */
    fun startApp(): ActivityController<STTuwaMainAct> {
        SpUtil.setBoolean("isShowPrivacyAlert", true)
        val splash = launch<STSplashAct>()
        settle()
        val next = shadowOf(splash.get()).nextStartedActivity
        return launch<STTuwaMainAct>(next)
    }

    fun homeOf(main: ActivityController<STTuwaMainAct>): PencilcaseHomeFragment =
        main.get().supportFragmentManager.fragments.filterIsInstance<MainHomeFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<PencilcaseHomeFragment>().first()

    /** Taps the case on the home: the connect screen scans, connects and checks the case. */
    fun tapCase(main: ActivityController<STTuwaMainAct>): ActivityController<PencilcaseConnectActivity> {
        tap(homeOf(main).binding.pencilcaseImage)
        val connect = launch<PencilcaseConnectActivity>(shadowOf(main.get()).nextStartedActivity)
        settle(40)
        return connect
    }

    /** The bound case, connected from the home; back on the home afterwards. */
    fun startConnected(): ActivityController<STTuwaMainAct> {
        bindOnServer()
        val main = startApp()
        val connect = tapCase(main)
        assertTrue(connect.get().isFinishing)
        main.pause().resume()
        settle()
        return main
    }

    fun latestDialog(): NormalAlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<NormalAlertDialog>().last()

    /** A tap the way a user makes it: the app drops taps within 700 ms (wall clock) of the last one. */
    fun tap(view: View) {
        Thread.sleep(710)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        view.performClick()
    }
}
