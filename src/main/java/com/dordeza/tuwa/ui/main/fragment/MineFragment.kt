/*
 * Builds the profile tab: it shows the user's phone number as returned by STUtil.hidePhone and
 * sets up each menu row with an icon, a label and a click action attached through
 * extSetOnClickNoRepeat. The baby info, custom book and custom e-book rows hand off to click
 * classes that receive this fragment. The message, order, feedback and settings rows open their
 * activities directly through navigateTo, and the customer row opens the phone dialer.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.ui.feedback.activity.STFeedbackAct
import com.dordeza.tuwa.ui.main.activity.STMessageAct
import com.dordeza.tuwa.ui.order.activity.STOrderAct
import com.dordeza.tuwa.ui.setting.STSettingAct
import app.binding.FragmentMineBinding

class MineFragment : BaseBindingFragment<FragmentMineBinding>() {

    override fun getViewBinding() = FragmentMineBinding.inflate(layoutInflater)

    override fun initView() {
        // The phone number comes from STUserUtil and is shown only in the form that hidePhone
        // returns.
        binding.tvUserPhone.text = STUtil.hidePhone(STUserUtil.getPhone())
        binding.itemBabyInfo.setIconAndName(R.drawable.mine_baby_icon, getString(R.string.baby_info))
        binding.itemBabyInfo.extSetOnClickNoRepeat(onClick = OpenBabyListClick(this@MineFragment))

        binding.itemMyCustomBook.setIconAndName(
            R.drawable.mine_word_book_icon,
            getString(R.string.study_custom_book_title)
        )
        binding.itemMyCustomBook.extSetOnClickNoRepeat(onClick = OpenCustomBookClick(this@MineFragment))
        binding.itemMyCustomEbook.setIconAndName(
            R.drawable.mine_ebook_icon,
            getString(R.string.study_custom_ebook_title)
        )
        binding.itemMyCustomEbook.extSetOnClickNoRepeat(onClick = OpenEBookClick(this@MineFragment))

        binding.itemMyMsg.setIconAndName(R.drawable.mine_msg_icon, getString(R.string.msg_title))
        // Rows without their own click class navigate inline; each lambda runs on the fragment, so
        // navigateTo here is the fragment's own method.
        binding.itemMyMsg.extSetOnClickNoRepeat {
            navigateTo(STMessageAct::class.java)
        }

        binding.itemMyOrder.setIconAndName(R.drawable.mine_order_icon, getString(R.string.order_my_title))
        binding.itemMyOrder.extSetOnClickNoRepeat {
            navigateTo(STOrderAct::class.java)
        }

        binding.itemFeedback.setIconAndName(R.drawable.mine_feedback_icon, getString(R.string.feedback_title))
        binding.itemFeedback.extSetOnClickNoRepeat {
            navigateTo(STFeedbackAct::class.java)
        }

        binding.itemCustomer.setIconAndName(R.drawable.mine_sale_icon, getString(R.string.setting_contact_customer))
        binding.itemCustomer.extSetOnClickNoRepeat {
            // ACTION_DIAL only opens the dialer with the number from setting_customer_tel filled
            // in as a tel: URI; the user still places the call, so no call permission is needed.
            val phoneIntent = Intent()
            phoneIntent.action = Intent.ACTION_DIAL
            (getString(R.string.setting_customer_tel)).let {
                phoneIntent.data = Uri.parse("tel:$it")
            }
            try {
                startActivity(phoneIntent)
            } catch (e: ActivityNotFoundException) {
                // No dialer app on this device, so the tap does nothing.
            }
        }

        binding.itemSetting.setIconAndName(R.drawable.mine_setting_icon, getString(R.string.setting))
        binding.itemSetting.extSetOnClickNoRepeat {
            navigateTo(STSettingAct::class.java)
        }

    }
}
