/*
 * Debug page with two actions on locally stored pencil case data: add 100 coins, or set both
 * stored check last-times to zero.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import app.binding.PencilcaseDebugBinding

class PencilcaseDebugActivity : BaseActivity<PencilcaseDebugBinding>() {
    override fun inflateBinding(): PencilcaseDebugBinding = PencilcaseDebugBinding.inflate(layoutInflater)

    override fun initView() {
        binding.nav.tvTitle.text = "内测"
        binding.nav.imgBack.extSetOnClickNoRepeat {
            onBackPressed()
        }

        binding.itemAddGameCoin.setNameAndDetail("给游戏增加100金币","")
        binding.itemAddGameCoin.extSetOnClickNoRepeat {
            // Reads the stored total, adds 100 and saves it back; the toast is shown only after
            // saving.
            val value = PencilcaseLocalCrypto.getCoins()
            val newCoins = value + 100
            PencilcaseLocalCrypto.saveCoins(newCoins)
            STHUD.showToast("刷新")
        }

        binding.itemResetPencilcaseHistory.setNameAndDetail("重置文具盒使用记录","")
        binding.itemResetPencilcaseHistory.extSetOnClickNoRepeat {
            // Both last-times are set to 0, and no message is shown.
            PencilcaseLocalCrypto.writeSimulationLastTime(0)
            PencilcaseLocalCrypto.writeRulerLastTime(0)
        }

    }
}
