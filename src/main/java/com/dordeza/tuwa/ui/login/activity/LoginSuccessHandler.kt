/*
 * Runs after a login attempt: it always hides the loading HUD, and only when the login info was
 * saved does it set the push alias and open the main screen.
 */
package com.dordeza.tuwa.ui.login.activity

import com.mob.pushsdk.MobPush
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct

internal class LoginSuccessHandler(private val activity: STMsgCodeAct) : (Boolean) -> Unit {
    override fun invoke(isLoginInfoSaved: Boolean) {
        STHUD.hideLoading()
        //登录信息保存成功后进入主页
        if (isLoginInfoSaved) {
            //设置推送别名
            if (STUserUtil.getUsername().isNotEmpty()) {
                MobPush.setAlias(STUserUtil.getUsername())
            }
            // The main screen is started before the cleanup call, which is told to keep
            // STTuwaMainAct; when saving failed, the user stays on this screen.
            activity.startActivity(STTuwaMainAct::class.java)
            ActivityUtil.closeAllActivityWithout(STTuwaMainAct::class.java)
        }

    }

}
