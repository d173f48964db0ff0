/*
 * Drives each AI-card function settings screen (AI, memory, arithmetic, theme, word cut, game)
 * under Robolectric. Each test checks both what the screen shows and what reached the server's
 * stored configs. A test binds a card through the base class and launches a screen with an Intent
 * carrying the function's detail model. It then works switches and option pickers through tap and
 * settle, and matches JSON fragments in server.dump("configs"). Where a save must succeed, the
 * function is first unlocked by adding it to the card's cart and paying. The memory test leaves
 * its function locked so that its save fails.
 */
package com.dordeza.tuwa.aicard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.hud.LoadingDialog
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.data.bean.STMyAICardModel
import com.dordeza.tuwa.data.dto.STCartAddDTO
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionAIAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionArithmeticAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionGameAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionMemoryAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionThemeAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionWordCutAct
import com.dordeza.tuwa.ui.view.SwitchView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import picker.OptionPickerDialog
import store.AICardSession

/** The function settings screens share one load-and-save path; the tests below it take the branches that differ. */
class STAICardFunctionSettingActTest : CardStoreTestBase() {

    /**
     * Builds the launch Intent with the function's detail model under this extra key; the name
     * given here is what the first test expects as the screen's title.
     */
    private fun detail(id: Long, name: String) = Intent().putExtra("tuwa.study.machine.function.info.detail",
        STAICardFunctionDetailModel().apply { this.id = id; this.name = name })

    /**
     * Unlocks a function on the server: the cart item has type 1 and the function id as its item
     * id, and the cart is then paid. runBlocking makes the test wait for both calls before it
     * launches the screen.
     */
    private fun unlock(card: STMyAICardModel, functionId: Long) = runBlocking {
        RetrofitClient.apiService.requestAddToCart(STCartAddDTO().apply { rid = card.rid; type = 1; itemId = functionId })
        server.payCart("13800000000")
    }

    /**
     * Taps the SwitchView's inner toggle, not the SwitchView itself, then settles so the save and
     * its reply are handled before anything is read.
     */
    private fun toggle(switch: SwitchView) {
        tap(switch.binding.switchToggle)
        settle()
    }

    /**
     * Depth-first search, children in index order, for the first TextView whose text equals the
     * given string; null if none. It finds the picker's confirm button by its label.
     */
    private fun textOf(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { textOf(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun aSettingIsLoadedSavedOnTheServerAndReadBack() {
        // bindCurrentCard alone leaves function 1 locked, yet its save is expected to succeed
        // below.
        bindCurrentCard()
        val act = launch<STAICardFunctionAIAct>(detail(1, "智能AI")).get()
        assertEquals("智能AI", act.binding.nav.tvTitle.text.toString())
        assertFalse(act.binding.switchAi.binding.switchToggle.isChecked)

        toggle(act.binding.switchAi)
        // The fragment ends in a comma, so a stored 10 or 11 cannot match; passing the dump as the
        // message prints it when the check fails.
        assertTrue(server.dump("configs"), server.dump("configs").contains("\"aiStatus\":1,"))
        // A fresh launch starts from what the server returns, so a checked toggle here shows the
        // save came back, not just the old switch's local state.
        val again = launch<STAICardFunctionAIAct>(detail(1, "智能AI")).get()
        assertTrue(again.binding.switchAi.binding.switchToggle.isChecked)
    }

    @Test
    fun savingALockedFunctionFailsAndShowsRetry() {
        bindCurrentCard()
        // Function 4 is never unlocked in this test, so saving it must fail.
        val act = launch<STAICardFunctionMemoryAct>(detail(4, "过目不忘")).get()
        assertEquals(View.GONE, act.binding.errorLayout.visibility)
        toggle(act.binding.memoryStatusSwitch)
        assertEquals("请先解锁过目不忘", ShadowToast.getTextOfLatestToast())
        // After the refused save the stored memoryStatus is still 0 and the error layout, hidden
        // after loading, is shown.
        assertTrue(server.dump("configs").contains("\"memoryStatus\":0,"))
        assertEquals(View.VISIBLE, act.binding.errorLayout.visibility)
    }

    @Test
    fun arithmeticSectionsFollowTheSwitchesAndPickersAndTypesAreSaved() {
        // The card returned by bindCurrentCard goes straight into unlock, so function 6 can be
        // saved.
        unlock(bindCurrentCard(), 6)
        val act = launch<STAICardFunctionArithmeticAct>(detail(6, "速算闯关")).get()
        val b = act.binding
        // The settings block stays hidden until the main switch is on; the defaults shown are 一年级
        // and 10秒.
        assertEquals(View.GONE, b.llArithmeticSet.visibility)
        toggle(b.switchArithmeticStatus)
        assertEquals(View.VISIBLE, b.llArithmeticSet.visibility)
        assertEquals(View.GONE, b.clArithmeticInterestTestSet.visibility)
        assertEquals("一年级", b.tvArithmeticGrade.text.toString())
        toggle(b.switchArithmeticInterestTest)
        assertEquals(View.VISIBLE, b.clArithmeticInterestTestSet.visibility)
        assertEquals("10秒", b.tvArithmeticInterestTestTime.text.toString())

        // time limit: the picker opens on the saved value; 8 s is index 3
        tap(b.llArithmeticInterestTestTime)
        val picker = ShadowDialog.getLatestDialog() as OptionPickerDialog
        picker.setSelectedIndex(3)
        // The dialog has no binding here, so its confirm button is found by the label text inside
        // the dialog's window.
        textOf(picker.window!!.decorView, act.getString(R.string.confirm))!!.performClick()
        settle()
        assertEquals("8秒", b.tvArithmeticInterestTestTime.text.toString())
        val configs = server.dump("configs")
        // The new time limit and arithmeticBattleStatus must both be stored as set.
        assertTrue(configs, configs.contains("\"arithmeticTimeLimit\":8,") && configs.contains("\"arithmeticBattleStatus\":1,"))

        // types: a second one is added; the last one can't be taken away
        val types = b.ryArithmeticType
        // findViewHolderForAdapterPosition gives null for a row not laid out, which the !! turns
        // into a test failure.
        fun type(i: Int): View {
            return types.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.cl_arithmetic_type_item_container)
        }
        assertEquals(3, types.adapter!!.itemCount)
        // Trace with three types and type 0 preselected: tapping 2 stores "0,2"; tapping 0 then
        // stores "2". Tapping 2 again would leave none, so it is refused with a toast and "2"
        // stays stored.
        tap(type(2))
        settle()
        assertTrue(server.dump("configs").contains("\"arithmeticType\":\"0,2\""))
        tap(type(0))
        settle()
        tap(type(2))
        assertEquals("至少选择一个题型", ShadowToast.getTextOfLatestToast())
        assertTrue(server.dump("configs").contains("\"arithmeticType\":\"2\""))
    }

    /**
     * Same confirm sequence as in the arithmetic test. It takes the latest dialog, so it must run
     * right after the tap that opened the picker.
     */
    private fun pick(act: android.app.Activity, index: Int) {
        val picker = ShadowDialog.getLatestDialog() as OptionPickerDialog
        picker.setSelectedIndex(index)
        textOf(picker.window!!.decorView, act.getString(R.string.confirm))!!.performClick()
        settle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun themeInterestModeOpensItsCountsAndTheirPickersSave() {
        bindCurrentCard()
        val act = launch<STAICardFunctionThemeAct>(detail(7, "主题设置")).get()
        val b = act.binding
        // Before the switch is turned on the settings are hidden and the defaults 小学 and 英美文化 are
        // shown.
        assertEquals(View.GONE, b.themeSetLayout.visibility)
        assertEquals("小学", b.feedGradeText.text.toString())
        assertEquals("英美文化", b.fieldArithmeticGradeText.text.toString())
        toggle(b.themeStatusSwitch)
        assertEquals(View.VISIBLE, b.themeSetLayout.visibility)
        // the page's ScrollView holds all four 领地 options (real text metrics, as on a phone); the last is chosen by a tap
        assertEquals(4, b.fieldArithmeticTypeList.childCount)
        // Taps the fourth 领地 option (index 3); it shows up below as the 3 in themeFieldType "0,3",
        // added to the preselected 0.
        tap(b.fieldArithmeticTypeList.getChildAt(3))

        tap(b.themeCountLayout)
        // Index 2 is the third count option, 3次. The notice text below is recomputed from that
        // count.
        pick(act, 2)
        assertEquals("3次", b.themeCountText.text.toString())
        assertEquals("约耗时15分钟，进行60次已学单词复习", b.noticeThemeText.text.toString())
        tap(b.btnFeedGrade)
        // Index 1 of the grade picker is 初中, stored as themeFeedGrade 1.
        pick(act, 1)
        assertEquals("初中", b.feedGradeText.text.toString())
        val configs = server.dump("configs")
        assertTrue(configs, configs.contains("\"themeInterestModeStatus\":1,") && configs.contains("\"themeInterestModeDayCount\":3,")
                && configs.contains("\"themeFeedGrade\":1,") && configs.contains("\"themeFieldType\":\"0,3\""))
    }

    /** Android brought the screen back without the app's session: no card to ask for, so the loader closes. */
    @Test
    fun aScreenWithNoCurrentCardClosesItsLoader() {
        // With no current card in the session the screen has no card to request for; the test only
        // checks that its LoadingDialog is no longer showing.
        AICardSession.changeCurrentAICard(null)
        launch<STAICardFunctionThemeAct>(detail(7, "主题设置")).get()
        assertFalse((ShadowDialog.getLatestDialog() as LoadingDialog).isShowing)
    }

    @Test
    fun wordCutSendsAllThreeSwitchesWithEachChange() {
        val card = bindCurrentCard()
        // Function 3 is unlocked so the word-cut saves succeed.
        unlock(card, 3)
        val b = launch<STAICardFunctionWordCutAct>(detail(3, "课文精剪")).get().binding
        toggle(b.switchWordCutStatus)
        toggle(b.switchBattleStatus)
        val configs = server.dump("configs")
        // Every change sends all three switches in one object. After two toggles the dump holds
        // both set ones and the untouched study switch as 0, in this order.
        assertTrue(configs, configs.contains("\"wordCutStatus\":1,\"wordCutStudyStatus\":0,\"wordCutBattleStatus\":1"))
        assertTrue(b.switchWordCutStatus.binding.switchToggle.isChecked && b.switchBattleStatus.binding.switchToggle.isChecked)
    }

    @Test
    fun gameRecreationTurnsTheGameOnAndBothAreSaved() {
        unlock(bindCurrentCard(), 2)
        val b = launch<STAICardFunctionGameAct>(detail(2, "幻境游戏")).get().binding
        // The recreation switch's label comes from the screen itself, not from the detail name
        // passed in.
        assertEquals("忆智游戏娱乐功能", b.switchGameRecreationStatus.binding.switchText.text.toString())
        // Only the recreation switch is tapped; the game switch is expected to turn on with it.
        toggle(b.switchGameRecreationStatus)
        val configs = server.dump("configs")
        // recreation needs the game itself: both are saved on and shown on
        assertTrue(configs, configs.contains("\"gameStatus\":1,\"gameRecreationStatus\":1,"))
        assertTrue(b.switchGameStatus.binding.switchToggle.isChecked && b.switchGameRecreationStatus.binding.switchToggle.isChecked)
    }
}
