/*
 * Describes a child profile and turns stored codes into display text for birthday, age, gender,
 * grade and avatar.
 */
package com.dordeza.tuwa.data.bean

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.TimeUtil
import java.io.Serializable

class STBabyModel : Serializable {
    /**
     * 幼儿ID
     */
    var id: Int = 0
    /**
     * 幼儿名字
     */
    var nickname: String = ""
    /**
     * 性别 0未知 1男 2女
     */
    var gender: Int = 0
    /**
     * 学龄 0未知 1一年级 2二年级 3三年级 4四年级 5五年级 6六年级 7七年级 8八年级 9九年级 10高一 11高二 12高三 13大学 14研究生
     */
    var grade: Int = 0
    /**
     * 出生年份
     */
    var year: Int = 0
    /**
     * 出生月
     */
    var month: Int = 0
    /**
     * 新冠状病毒检测报告地址
     */
    var testingCovidUrl: String? = null

    fun birthdayStr(): String {
        // A year of 0 gives an empty string, and the month is not checked.
        if (year == 0) return ""
        return "${year}年${month}月"
    }

    fun ageStr(): String {
        val age = TimeUtil.currentYear - year
        // Differences outside 0..200 give 未知; otherwise one year is added, so a child born three
        // years before the current year gives "4岁".
        if (age < 0 || age > 200) return "未知"
        val realAge = age + 1
        return "${realAge}岁"
    }

    fun genderStr() = arrayOf("未知", "男", "女")[gender]

    fun gradeStr(): String {

        val headers = arrayOf("一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "高一", "高二", "高三", "大学", "研究生")

        if(14 < grade) return "未知"

        // Prepending 未知 aligns each index with its grade code, so grade 10 gives 高一.
        return arrayOf("未知",*headers)[grade]
    }

    /**
     * Every gender other than 1, including 0, gets the girl image.
     */
    fun headerImgResId() = if (gender == 1) R.drawable.baby_boy else R.drawable.baby_girl

    override fun toString(): String {
        return "STBabyModel(id=$id, nickname='$nickname', gender=$gender, grade=$grade, year=$year, month=$month, testingCovidUrl=$testingCovidUrl)"
    }

}
