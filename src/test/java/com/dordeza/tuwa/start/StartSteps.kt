/*
 * Extension steps on AppTestBase shared by the start, login and main tests. await polls a value
 * while letting the app run, and nextScreen takes the next activity the app started. startAndAgree
 * walks the splash and its consent dialog, and mainScreen builds the main activity for a signed-in
 * user. resetAppState clears singletons the app keeps in static fields. Robolectric runs the tests
 * in one JVM, so such state outlives a test unless it is cleared.
 */
package com.dordeza.tuwa.start

import android.content.Intent
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.base.viewmodel.ViewModelStoreProvider
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.starotble.BleConnectionState
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.storage.STAWSS3Util
import com.dordeza.tuwa.basic.utils.storage.STStorageUtil
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import store.AICardSession
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.splash.STSplashAct
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the start, login and main tests share. */

/** Settles until value gives something (the first request of a run may take seconds). */
fun <T> AppTestBase.await(value: () -> T?): T? {
    // At most 100 rounds of settle(1); after them one last read is returned as it is, null
    // included, so a caller's !! then fails the test.
    repeat(100) {
        value()?.let { return it }
        settle(1)
    }
    return value()
}

/** The screen started next; waits for one unless none is expected. */
fun AppTestBase.nextScreen(expected: Boolean = true): Intent? {
    // peek leaves the intent queued, and the read below takes it off the queue, so each started
    // screen is returned once.
    if (expected) await { shadowOf(app).peekNextStartedActivity() }
    return shadowOf(app).nextStartedActivity
}

/**
 * The cast gives null when no dialog was shown and throws if the latest dialog is of another type.
 */
fun consentDialog() = ShadowDialog.getLatestDialog() as NormalAlertDialog?

/** The first start, as the user goes: the splash, consent given; returns the screen it opens. */
fun AppTestBase.startAndAgree(): Intent? {
    // Forgets dialogs from earlier steps, so the dialog read next is the one the splash shows.
    ShadowDialog.reset()
    launch<STSplashAct>()
    // tvRight gives the consent; StartTest shows tvLeft refusing it.
    consentDialog()!!.tvRight!!.performClick()
    return nextScreen()
}

/** The start with a signed-in user, as far as the main screen. */
fun AppTestBase.mainScreen(): STTuwaMainAct {
    // The start reaches the main screen only when a user was saved beforehand; otherwise the
    // class-name check fails.
    val intent = startAndAgree()!!
    assertEquals(STTuwaMainAct::class.java.name, intent.component!!.className)
    val main = Robolectric.buildActivity(STTuwaMainAct::class.java, intent).setup().get()
    settle()
    return main
}

/** The process-wide state a start leaves (user, child, device, BLE client, shared view models, screens, storage client), cleared as a fresh process has it. */
fun resetAppState() {
    STUserUtil.setUser(null)
    STUserUtil.setCurDeviceSN(null)
    PencilcaseManager.currentPencilcase = null
    // Puts the BLE client's options back to the disconnected state, with its other fields emptied.
    BleConfigBase.defaultOptions.apply { c = BleConnectionState.disconnect; g = null; h = ""; i = "" }
    ActivityUtil.activityStack.clear()
    STStorageUtil.s3Utils = null
    STAWSS3Util.s3Utils = null
    AICardSession.changeCurrentAICard(null)
    // Drops the view models shared across screens, so no data from an earlier test reaches a new
    // screen.
    ViewModelStoreProvider.instance.viewModelStore.clear()
    ShadowDialog.reset()
}
