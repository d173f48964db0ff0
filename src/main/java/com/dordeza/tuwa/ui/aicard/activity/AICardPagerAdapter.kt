/*
 * Supplies the ViewPager2 pages for three hosts; the public constructor chosen fixes pageType and
 * what is kept in source. getItemCount and createFragment both branch on pageType and cast source
 * to the type that constructor stored, so the two must stay in step. Type 1 returns fragments the
 * caller built beforehand, while types 0 and 2 build one of three fixed pages each time the pager
 * asks.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dordeza.tuwa.ui.aicard.fragment.AiCardFragment
import com.dordeza.tuwa.ui.aicard.fragment.AICardStudyFragment
import com.dordeza.tuwa.ui.aicard.fragment.AICardMainFragment
import com.dordeza.tuwa.ui.order.activity.STOrderAct
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseOpenCountActivity
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseDayFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseMonthFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseWeekFragment

/**
 * ViewPager2的Fragment适配器
 *
 * 按pageType区分：0 报告页（日/周/总计），1 使用传入的Fragment列表，2 笔盒开盒次数页
 */
class AICardPagerAdapter private constructor(activity: FragmentActivity, val pageType: Int, val source: Any) : FragmentStateAdapter(activity) {

    // 报告页
    constructor(act: STAICardReportAct) : this(act, 0, act)

    // 使用传入的Fragment列表
    constructor(act: STOrderAct, fragments: ArrayList<*>) : this(act, 1, fragments)

    /**
     * Page type 2 keeps the activity as source so that createFragment can hand it the day, week
     * and month fragments it creates.
     */
    constructor(activity: PencilcaseOpenCountActivity) : this(activity, 2, activity)

    /**
     * Types 0 and 2 always show three pages, while type 1 shows as many as the list given to the
     * constructor.
     */
    override fun getItemCount() = when (pageType) {
        1 -> {
            (source as List<*>).size
        }
        else -> {
            3
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (pageType) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (source as List<Fragment>)[position]
            }
            2 -> {
                when (position) {
                    0 -> {
                        // Each call builds a new fragment and overwrites the activity's field, so
                        // the field holds the instance created last for that position.
                        PencilcaseDayFragment().apply { (source as PencilcaseOpenCountActivity).dayFragment = this }
                    }
                    1 -> {
                        PencilcaseWeekFragment().apply { (source as PencilcaseOpenCountActivity).weekFragment = this }
                    }
                    else -> PencilcaseMonthFragment().apply { (source as PencilcaseOpenCountActivity).monthFragment = this }
                }
            }
            else -> {
                when (position) {
                    0 -> {
                        (source as STAICardReportAct).run { AiCardFragment() }
                    }
                    1 -> {
                        (source as STAICardReportAct).run { AICardMainFragment() }
                    }
                    else -> {
                        (source as STAICardReportAct).run { AICardStudyFragment() }
                    }
                }
            }
        }
    }
}
