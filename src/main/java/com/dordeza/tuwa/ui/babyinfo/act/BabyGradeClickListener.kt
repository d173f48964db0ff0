/*
 * Handles both buttons of BabyGradeAct, choosing its behaviour by the index given at construction:
 * 0 finishes the target, and 1 validates the nickname and grade and saves the baby record. After
 * saving it stores the record in UserManager if the save succeeded, opens MainActivity, and
 * finishes the other activities in AppManager's stack. The target is typed Any and cast per
 * branch, so index 0 needs any BaseAct and index 1 needs a BabyGradeAct.
 */
package com.dordeza.tuwa.ui.babyinfo.act

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.app.AppManager
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.basic.user.UserManager
import com.dordeza.tuwa.bean.STBabyInfoModel
import com.dordeza.tuwa.ui.main.activity.MainActivity
import com.dordeza.tuwa.util.log.loge
import com.dordeza.tuwa.util.tool.TextCheckUtil
import com.dordeza.tuwa.util.tool.ToastUtil

class BabyGradeClickListener(private val index: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> (target as BaseAct).finish()
            1 -> {
                (target as BabyGradeAct).run {
                    // The nickname is read from the view model rather than from the edit text
                    // directly.
                    val editable = viewModel.nickname.value.toString()
                    // An empty nickname shows the hint toast and stops; return@run leaves only the
                    // run block, and nothing follows it in onClick.
                    if (0 == editable.length) {
                        ToastUtil.show(this, getResString(R.string.baby_et_nickname_hint))
                        return@run
                    }
                    val badWord = editable.trim()
                    // The raw text must pass the rule check, contain no forbidden characters and
                    // be non-empty once trimmed, so a name of only spaces gets the nickname tips
                    // toast. The grade is checked only after the name passes.
                    if (TextCheckUtil.matchesRule(editable) && !TextCheckUtil.hasForbiddenChar(editable) && 0 != badWord.length) {
                        if (-1 == selectedGrade) {
                            ToastUtil.show(this, getResString(R.string.baby_tv_grade_hint))
                            return@run
                        }
                        val baby = STBabyInfoModel()
                        baby.setGender(viewModel.gender)
                        baby.setGrade(selectedGrade)
                        baby.setName(editable)
                        baby.setUserId(UserManager.currentUser().userId)
                        // MainActivity opens whether or not the save succeeded; only the
                        // UserManager copy depends on the result.
                        val result = baby.save()
                        if (result) {
                            UserManager.babyInfo = baby
                        }
                        " 保存宝贝信息 result：$result".loge()
                        openActivity(MainActivity::class.java)
                        // 关闭除首页以外的所有页面
                        val ignoreName = MainActivity::class.java.name
                        // Every stacked activity except MainActivity is finished, including this
                        // screen and the gender screen; entries already finishing are removed from
                        // the stack instead of being finished again.
                        for (activity in AppManager.activityStack) {
                            if (activity.javaClass.name != ignoreName) {
                                if (activity.isFinishing) {
                                    AppManager.activityStack.remove(activity)
                                    continue
                                }
                                activity.finish()
                            }
                        }
                    } else {
                        ToastUtil.show(this, getResString(R.string.baby_et_nickname_tips))
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
