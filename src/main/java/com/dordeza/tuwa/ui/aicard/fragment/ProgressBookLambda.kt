/*
 * Callback that shows only the first progress book of a loaded list, hiding the loading HUD and
 * filling the cover, name, total count, studied count and study time. A null or empty list only
 * reveals the empty label, leaving the other views as they were.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardProgressBookModel

class ProgressBookLambda(private val fragment: AICardMainFragment) : (List<STAICardProgressBookModel>?) -> Unit {
    override fun invoke(list: List<STAICardProgressBookModel>?) {
        STHUD.hideLoading()
        if (list != null && list.isNotEmpty()) {
            val item = list[0]
            item.let {
                fragment.binding.tvLongestBookEmpty.visibility = View.GONE
                val imgProgress = fragment.binding.imgLongestBook
                imgProgress.extSetImgUrl("http://static.example"+item.cover)
                fragment.binding.tvLongestBookName.text = item.name
                fragment.binding.tvLongestBookCount.text = "共${item.count}${item.unit}"
                fragment.binding.tvLongestStudyCount.text = "已学习完成${item.totalStudy}${item.unit}"
                // totalTime is in seconds: above 3600 it shows hours to two decimals (5400 gives
                // 1.50), above 60 minutes (90 gives 1.50), else the raw number; exactly 3600 falls
                // to minutes as 60.00 and exactly 60 stays as seconds.
                if (item.totalTime > 3600) {
                    val temp = item.totalTime / 3600.toDouble()
                    fragment.binding.tvLongestBookTime.text = "%.2f".format(temp)
                    fragment.binding.tvLongestBookTimeUnit.text = "小时"

                } else if (item.totalTime > 60) {
                    val temp = item.totalTime / 60.toDouble()
                    fragment.binding.tvLongestBookTime.text = "%.2f".format(temp)
                    fragment.binding.tvLongestBookTimeUnit.text = "分钟"
                } else {
                    fragment.binding.tvLongestBookTime.text = item.totalTime.toString()
                    fragment.binding.tvLongestBookTimeUnit.text = "秒"
                }
            }
        } else {
            fragment.binding.tvLongestBookEmpty.visibility = View.VISIBLE
        }
    }

}
