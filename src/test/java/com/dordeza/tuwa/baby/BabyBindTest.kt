/*
 * Exercises the child-choosing screen opened when a new device is added. It lists the account's
 * children and, on Next, binds a scanned AI card to the tapped child. It then leads to content
 * choice, Wi-Fi setup or the pencil-case connect screen. Tests create children through the base
 * class's addBaby and launch STBabyChooseAct with the product and an optional QR model as extras.
 * They read the result from the latest dialog's title and content, the next started activity, the
 * session and the server's relations dump. Failures are produced by deleting the child on the
 * server before the request that needs it.
 */
package com.dordeza.tuwa.baby

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.hud.LoadingDialog
import com.dordeza.tuwa.data.bean.STAICardQRCodeModel
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.bean.STTuwaProductModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardInfoAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardSrcCategoryAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiAct
import com.dordeza.tuwa.ui.baby.activity.STBabyChooseAct
import com.dordeza.tuwa.ui.baby.activity.STBabyInfoAct
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import com.google.gson.JsonParser
import com.dordeza.tuwa.data.http.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import store.AICardSession

/** Jobs 22-23: choosing the child a new device belongs to, binding it and where that leads; unbinding. */
class BabyBindTest : BabyTestBase() {

    /**
     * The two products the choose screen is opened for: the AI card is bound on Next, while the
     * pencil case is only passed on to its connect screen.
     */
    private val aiCard = STTuwaProductModel().apply { productId = 2; type = 2; name = "途蛙AI学习卡" }
    private val pencilcase = STTuwaProductModel().apply { productId = 1; type = 1; name = "途蛙智能文具盒" }

    /** A scanned AI-card code: type 2 only binds, type 1 binds and then needs Wi-Fi. */
    private fun qr(sn: String, type: Int = 2) =
        STAICardQRCodeModel().apply { product = 2; this.type = type; this.sn = sn; code = "C$sn" }

    /** The choose screen as the product and scan screens open it; taps the child's row, then Next. */
    private fun chooseAndNext(child: STBabyModel, product: STTuwaProductModel, code: STAICardQRCodeModel?): STBabyChooseAct {
        // For the pencil case the code is null, so the QR extra is present but holds null.
        val act = launch<STBabyChooseAct>(Intent().putExtra("tuwa.connect.new.product.info", product)
            .putExtra("tuwa.aicard.qrcode.info", code)).get()
        // the loader shown for the child list closes over it
        assertFalse((ShadowDialog.getLatestDialog() as LoadingDialog).isShowing)
        // Settling after Next lets the bind request and its result dialog finish before the caller
        // reads them.
        tapRow(act, child)
        tap(act.binding.btnListBabyNext)
        settle()
        return act
    }

    private fun tapRow(act: STBabyChooseAct, child: STBabyModel) {
        val rows = act.binding.babyChooseRecycler
        // single fails the test if no row, or more than one row, shows the nickname, so each test
        // gives its children distinct names; only rows currently laid out are searched.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_baby_name).text.toString() == child.nickname }
        tap(row.findViewById(R.id.ll_baby_choose))
    }

    /**
     * Title and content of the latest dialog joined with "/", so one assertion checks both.
     */
    private fun dialogText(): String {
        val d = ShadowDialog.getLatestDialog()
        return d.findViewById<TextView>(R.id.dialog_title).text.toString() + "/" +
                d.findViewById<TextView>(R.id.dialog_content).text.toString()
    }

    /**
     * The server's relations dump parsed as a JSON array, one object per binding.
     */
    private fun relations() = JsonParser.parseString(server.dump("relations")).asJsonArray.map { it.asJsonObject }

    @Test
    fun bindAICardToTheChosenChildThenChooseContent() {
        addBaby("小明")
        val hong = addBaby("小红", gender = 2)
        val act = chooseAndNext(hong, aiCard, qr("AIC0001"))

        assertEquals("设备添加成功/小红的途蛙AI学习卡添加成功啦，快去选择学习内容吧", dialogText())
        // Exactly one relation may exist, the new one for 小红, even though 小明 was also listed.
        val rel = relations().single()
        assertEquals(hong.id, rel["babyId"].asInt)
        assertEquals("AIC0001", rel["sn"].asString)
        // an AI card has no MAC address: its scanned code goes in as the bind code
        assertTrue(rel["mac"].isJsonNull)
        // Binding also makes the chosen child the current baby.
        assertEquals(hong.id, STUserUtil.currentBaby()!!.id)

        tapInDialog("好的")
        // Confirming with 好的 opens content-category choice with the bound card as the session's
        // current card.
        assertEquals(STAICardSrcCategoryAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertEquals("AIC0001", AICardSession.currentAICard!!.sn)
    }

    @Test
    fun nextLeadsToWifiSetupOrThePencilcaseConnectScreen() {
        val ming = addBaby("小明")
        // A type 1 code binds as well, but its dialog leads to Wi-Fi setup instead.
        var act = chooseAndNext(ming, aiCard, qr("AIC0002", type = 1))
        assertEquals("设备添加成功/小明的途蛙AI学习卡添加成功啦，快去给设备连网吧", dialogText())
        tapInDialog("去联网")
        assertEquals(STAICardWifiAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        act = chooseAndNext(ming, pencilcase, null)
        // The connect screen gets the chosen child and the new-device flag as extras.
        val started = shadowOf(act).nextStartedActivity
        assertEquals(PencilcaseConnectActivity::class.java.name, started.component!!.className)
        assertEquals(ming.id, (started.getSerializableExtra("tuwa.connect.new.product.baby.info") as STBabyModel).id)
        assertTrue(started.getBooleanExtra("tuwa.connect.new.device", false))
        // the pencil case binds once it is connected, not here
        assertEquals(1, relations().size)
    }

    @Test
    fun aDeviceAlreadyBoundIsReportedForThisOrAnotherChild() {
        val ming = addBaby("小明")
        val hong = addBaby("小红", gender = 2)
        chooseAndNext(ming, aiCard, qr("AIC0003"))
        // The same sn scanned again for the same child is reported as a duplicate.
        chooseAndNext(ming, aiCard, qr("AIC0003"))
        assertEquals("重复添加/当前设备已经添加", dialogText())
        // The same sn for a different child is refused, and the relation stays with 小明.
        chooseAndNext(hong, aiCard, qr("AIC0003"))
        assertEquals("添加失败/当前设备已经被其他宝贝添加", dialogText())
        assertEquals(ming.id, relations().single()["babyId"].asInt)
    }

    @Test
    fun withNoChildTheScreenOffersToAddOneAndListsItOnReturn() {
        val controller = launch<STBabyChooseAct>(Intent().putExtra("tuwa.connect.new.product.info", aiCard)
            .putExtra("tuwa.aicard.qrcode.info", qr("AIC0006")))
        val act = controller.get()
        assertEquals(View.VISIBLE, act.binding.emptyBabyLayout.visibility)
        tap(act.binding.llEmptyBabyAdd)
        assertEquals(STBabyInfoAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        addBaby("小明")
        // Pausing and resuming makes the screen reload its list, so the child added meanwhile
        // shows up without a new launch.
        controller.pause().resume()
        settle()
        assertEquals(View.VISIBLE, act.binding.listBabyLayout.visibility)
        assertEquals(listOf("小明"), act.adapter.babies.map { it.nickname })
    }

    @Test
    fun aFailedBindOffersRetryOrExit() {
        val ming = addBaby("小明")
        val act = launch<STBabyChooseAct>(Intent().putExtra("tuwa.connect.new.product.info", aiCard)
            .putExtra("tuwa.aicard.qrcode.info", qr("AIC0007"))).get()
        // the child is gone on the server (deleted elsewhere) when Next is tapped
        runBlocking { RetrofitClient.apiService.requestDeleteBabyInfo(ming.id) }
        // The row is still listed because the list was loaded before the delete.
        tapRow(act, ming)
        tap(act.binding.btnListBabyNext)
        settle()
        assertEquals("添加失败/添加失败，请检查网络后重试", dialogText())
        val first = ShadowDialog.getLatestDialog()
        tapInDialog("重试")
        // Retry must show a new dialog instance; the same failure comes back because the child is
        // still gone.
        assertTrue(ShadowDialog.getLatestDialog() !== first)
        assertEquals("添加失败/添加失败，请检查网络后重试", dialogText())
        tapInDialog("退出")
        // Exit closes the screen and no relation is ever stored.
        assertTrue(act.isFinishing)
        assertTrue(relations().isEmpty())
    }

    /** Job 23: the card info screen's unbind itself is in aicard/STAICardInfoActTest; here its failure. */
    @Test
    fun aFailedUnbindOffersARetryAndKeepsTheCard() {
        val ming = addBaby("小明")
        chooseAndNext(ming, aiCard, qr("AIC0005"))
        // Dismisses the success dialog so the next dialog read is the unbind one.
        tapInDialog("好的")
        // the binding is gone on the server already (its child was deleted elsewhere)
        runBlocking { RetrofitClient.apiService.requestDeleteBabyInfo(ming.id) }

        // Launched without extras, the info screen works on the session's current card.
        val info = launch<STAICardInfoAct>().get()
        tap(info.binding.clDeviceUnbind)
        tapInDialog(app.getString(R.string.confirm))
        assertEquals("解除绑定/解绑失败，请重试", dialogText())
        // After the failed unbind the card stays the session's current card.
        assertEquals("AIC0005", AICardSession.currentAICard!!.sn)
    }
}
