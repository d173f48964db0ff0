/*
 * Sets up each pencil case test with a signed-in user, one baby, and a simulated case installed on
 * the default Bluetooth adapter. It also provides the steps the tests chain: bindOnServer, then
 * startApp and tapCase inside startConnected, and startWithTasks on top of that. The shared device
 * object holds the case's state, such as check times, history, commands received and the bound
 * flag. Tests change that state before a step and assert on it afterwards.
 */
package com.dordeza.tuwa.pencilcase

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.splash.STSplashAct
import device.PencilcaseDevice
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.main.fragment.MainHomeFragment
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseHomeFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A signed-in user with a baby, and a pencil case in Bluetooth range. [startApp] runs the app from
 * its splash (which sets up the BLE client) to the main home.
 */
abstract class PencilcaseTestBase : AppTestBase() {

    /**
     * One device per test instance; its SN is the one bindOnServer registers by default and the
     * one the screens are expected to show.
     */
    val device = PencilcaseDevice(sn = "TW2024000777")
    lateinit var baby: STBabyModel

    @Before
    fun userWithBabyAndCase() {
        login()
        baby = addBaby("小明")
        // the phone supports BLE; the case is in range
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        device.install(BluetoothAdapter.getDefaultAdapter())
    }

    /** Binds the case to the baby on the server, as the connect screen does after reading its SN. */
    fun bindOnServer(sn: String = device.sn) = bindDevice(baby.id, 1, sn, device.address)

    /** From the splash (privacy already agreed) to the main home. */
    fun startApp(): ActivityController<STTuwaMainAct> {
        // The next screen is launched with the exact intent the splash started, after settling
        // lets the splash get that far.
        SpUtil.setBoolean("isShowPrivacyAlert", true)
        val splash = launch<STSplashAct>()
        settle()
        val next = shadowOf(splash.get()).nextStartedActivity
        return launch<STTuwaMainAct>(next)
    }

    /**
     * Finds the first MainHomeFragment, then the first PencilcaseHomeFragment among its children;
     * first() throws if either is absent.
     */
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
        // A successful connect closes the connect screen; pausing and resuming then makes the home
        // reload with the connected case.
        assertTrue(connect.get().isFinishing)
        main.pause().resume()
        settle()
        return main
    }

    /** The connected case with a check time at midnight and the surface check on: the home lists both tasks. */
    fun startWithTasks(): ActivityController<STTuwaMainAct> {
        // 0L is midnight, with the same days value of 127 the other tests use. surfaceCheck is set
        // only after connecting, so the home must be resumed again to list it.
        device.checkTimes.add(0L to 127)
        val main = startConnected()
        PencilcaseManager.currentPencilcase!!.surfaceCheck = true
        main.pause().resume()
        settle(20)
        return main
    }

    /** The row the list shows at position i (laid out on screen, as the user sees it). */
    fun row(list: RecyclerView, i: Int): View = list.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * last() picks the most recently shown alert and throws if none was shown.
     */
    fun latestDialog(): NormalAlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<NormalAlertDialog>().last()

    override val tapRounds = 0
}
