/*
 * Tests the children list and the child info screen. Children are added through the app's own API
 * before a list is launched. Adding a child goes through three option pickers, each set by index
 * and confirmed. Saving is judged by its toast and by reading back the stored children.
 * openFromList follows the list's own row tap to the info screen, so edit and delete run on the
 * intent that the list builds.
 */
package com.dordeza.tuwa.baby

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.ui.baby.activity.STBabyChooseAct
import com.dordeza.tuwa.ui.baby.activity.STBabyInfoAct
import com.dordeza.tuwa.ui.baby.activity.STBabyListAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import picker.OptionPickerDialog
import java.util.Calendar

/** Jobs 18-20: the children list, adding a child through the pickers, editing and deleting one. */
class BabyInfoTest : BabyTestBase() {

    /** Picks a row of the picker's first column and confirms. */
    private fun pick(index: Int) {
        (ShadowDialog.getLatestDialog() as OptionPickerDialog).setSelectedIndex(index)
        // Confirm applies the chosen index to the field that opened the picker.
        tapInDialog(app.getString(R.string.confirm))
    }

    private fun save(act: STBabyInfoAct): String? {
        tap(act.binding.btnBabySave)
        settle()
        // Each save is reported by its latest toast, whether it succeeded or failed.
        return ShadowToast.getTextOfLatestToast()
    }

    /** Opens a child's info page the way the list does: a tap on the child's row. */
    private fun openFromList(nickname: String): STBabyInfoAct {
        val list = launch<STBabyListAct>().get()
        val rows = list.binding.ryBabyInfo
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_baby_name).text.toString() == nickname }
        tap(row.findViewById(R.id.item_bg))
        val started = shadowOf(list).nextStartedActivity
        assertEquals(STBabyInfoAct::class.java.name, started.component!!.className)
        // The copied intent keeps the child extra that the list put on it.
        return launch<STBabyInfoAct>(Intent(started)).get()
    }

    @Test
    fun listShowsTheStoredChildrenAndOffersAnother() {
        val empty = launch<STBabyListAct>().get()
        // With no children the list is empty, and the button offers to create the first child.
        assertEquals(0, empty.binding.ryBabyInfo.adapter!!.itemCount)
        assertEquals(app.getString(R.string.baby_create), empty.binding.btnBabyAdd.text.toString())

        addBaby("小明")
        addBaby("小红", gender = 2)
        val list = launch<STBabyListAct>().get()
        val rows = list.binding.ryBabyInfo
        // The list is measured and laid out so that its rows exist as child views that can be
        // read.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2000)
        assertEquals(listOf("小明", "小红"), (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.tv_baby_name).text.toString()
        })
        assertEquals(app.getString(R.string.baby_add_other), list.binding.btnBabyAdd.text.toString())
    }

    @Test
    fun aListThatCannotLoadOffersRetry() {
        // With the server stopped, the list shows its error view, and a retry shows it again.
        server.stop()
        val list = launch<STBabyListAct>().get()
        assertEquals(View.VISIBLE, list.binding.clErrorView.visibility)
        tap(list.binding.btnErrorRetry)
        settle()
        assertEquals(View.VISIBLE, list.binding.clErrorView.visibility)
        // the screen choosing a new device's child as well
        assertEquals(View.VISIBLE, launch<STBabyChooseAct>().get().binding.errorLayout.visibility)
    }

    @Test
    fun addChildThroughThePickers() {
        val act = launch<STBabyInfoAct>().get()
        act.binding.etBabyName.setText("小明")
        tap(act.binding.llBabyGender)
        // Index 1 of the gender picker is 女, stored as gender 2.
        pick(1)
        tap(act.binding.llBabyBirth)
        // Index 36 is year 2016, since the year column starts at 1980. With no month picked, the
        // month shows as 1.
        pick(2016 - 1980)
        tap(act.binding.llBabyGrade)
        // Index 3 is stored as grade 4, so the grade is index + 1.
        pick(3)
        assertEquals("女", act.binding.tvBabyGender.text.toString())
        assertEquals("2016年1月", act.binding.tvBabyBirth.text.toString())
        // the grade shown is the one picked
        assertEquals(app.getString(R.string.baby_grade_4), act.binding.tvBabyGrade.text.toString())

        assertEquals("添加成功", save(act))
        val stored = storedBabies().single()
        assertEquals(listOf("小明", 2, 2016, 1, 4), listOf(stored.nickname, stored.gender, stored.year, stored.month, stored.grade))
    }

    @Test
    fun eachMissingOrInvalidFieldStopsTheSaveWithItsOwnNotice() {
        val act = launch<STBabyInfoAct>().get()
        assertEquals("请输入宝贝昵称", save(act))
        // nine Chinese characters weigh 18, over the 16 a nickname may weigh
        act.binding.etBabyName.setText("小明小明小明小明小")
        assertEquals("请输入有效的宝贝昵称", save(act))
        act.binding.etBabyName.setText("小明")
        assertEquals("请选择宝贝性别", save(act))
        tap(act.binding.llBabyGender)
        pick(0)
        assertEquals("请选择宝贝出生年月", save(act))
        tap(act.binding.llBabyBirth)
        // This year is chosen so that the birth date passes, leaving the grade as the first
        // missing field.
        pick(Calendar.getInstance().get(Calendar.YEAR) - 1980)
        assertEquals("请选择宝贝年级", save(act))
        // No failed save stores anything.
        assertTrue(storedBabies().isEmpty())
    }

    @Test
    fun editNicknameThenDeleteTheChild() {
        addBaby("小明", gender = 1, grade = 3)
        val act = openFromList("小明")
        assertEquals(app.getString(R.string.baby_edit), act.binding.navBar.tvTitle.text.toString())
        assertEquals("小明", act.binding.etBabyName.text.toString())

        act.binding.etBabyName.setText("明明")
        assertEquals("保存成功", save(act))
        val stored = storedBabies().single()
        // Gender and grade survive a save that changes only the nickname.
        assertEquals(listOf("明明", 1, 3), listOf(stored.nickname, stored.gender, stored.grade))

        val again = openFromList("明明")
        // The title bar's right icon starts the delete, and the dialog's delete button confirms
        // it.
        tap(again.binding.navBar.imgRight)
        tapInDialog(app.getString(R.string.delete))
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(storedBabies().isEmpty())
    }
}
