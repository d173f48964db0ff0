/*
 * Shows stationery open counts in a three-page pager, with day, week and month chips above it.
 * Chip taps and page swipes both go through selectTab, which restyles the chips and moves the
 * pager, so the highlight and the page stay in step. syncData shows a loading HUD and asks
 * PencilcaseManager to sync used counts, reporting to PencilcaseOpenCountSyncResult.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import app.binding.PencilcaseOpenCountBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.activity.AICardPagerAdapter
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseDayFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseMonthFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseWeekFragment
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import androidx.core.content.ContextCompat

/**
 * 文具使用次数页
 */
class PencilcaseOpenCountActivity : BaseActivity<PencilcaseOpenCountBinding>() {

    var dayFragment: PencilcaseDayFragment? = null
    var weekFragment: PencilcaseWeekFragment? = null
    var monthFragment: PencilcaseMonthFragment? = null

    override fun inflateBinding(): i2.a_2 = PencilcaseOpenCountBinding.inflate(layoutInflater)

    override fun initView() {
        binding.navBar.imgBack.extSetOnClickNoRepeat { finish() }
        binding.navBar.tvTitle.text = getString(R.string.pencilcase_open_count_title)
        binding.viewPager.adapter = AICardPagerAdapter(this)
        // Highlights the day chip and opens the first page before any listener is attached.
        selectTab(0)
        binding.tvDay.extSetOnClickNoRepeat {
            selectTab(0)
        }
        binding.tvWeek.extSetOnClickNoRepeat {
            selectTab(1)
        }
        binding.tvMonth.extSetOnClickNoRepeat {
            selectTab(2)
        }
        // A swipe reports the new page here, so the chips follow it just as they do for taps.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })
    }

    /**
     * Every chip is first reset to white with theme-coloured text, then the chosen one is filled
     * with the theme colour and given white text. Position 0 is day and 1 is week; any other
     * value, such as 2, falls to month.
     */
    fun selectTab(position: Int) {
        binding.tvDay.extSetRadiusAndColor(36f, Color.WHITE)
        binding.tvWeek.extSetRadiusAndColor(36f, Color.WHITE)
        binding.tvMonth.extSetRadiusAndColor(36f, Color.WHITE)
        binding.tvDay.setTextColor(ContextCompat.getColor(this, R.color.theme))
        binding.tvWeek.setTextColor(ContextCompat.getColor(this, R.color.theme))
        binding.tvMonth.setTextColor(ContextCompat.getColor(this, R.color.theme))
        when (position) {
            0 -> {
                binding.tvDay.extSetRadiusAndColor(36f, ContextCompat.getColor(this, R.color.theme))
                binding.tvDay.setTextColor(Color.WHITE)
            }

            1 -> {
                binding.tvWeek.extSetRadiusAndColor(36f, ContextCompat.getColor(this, R.color.theme))
                binding.tvWeek.setTextColor(Color.WHITE)
            }

            else -> {
                binding.tvMonth.extSetRadiusAndColor(36f, ContextCompat.getColor(this, R.color.theme))
                binding.tvMonth.setTextColor(Color.WHITE)
            }
        }
        // Scrolls smoothly to the page; when called from onPageSelected, the pager is already on
        // that position.
        binding.viewPager.setCurrentItem(position, true)
    }

    fun syncData() {
        STHUD.showLoading("数据同步...")
        PencilcaseManager.syncUsedCount(PencilcaseOpenCountSyncResult(this))
    }
}
