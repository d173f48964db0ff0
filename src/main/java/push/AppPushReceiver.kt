/*
 * Receives push SDK events. Only the alias result is handled: success is logged when errorCode is
 * 0, and otherwise the alias is logged with its code.
 */
package push

import android.content.Context
import com.mob.pushsdk.MobPushReceiver
import com.dordeza.tuwa.basic.utils.log.LogUtil

/**
 * Push events the app listens to: the result of setting the push alias is written to the log.
 */
class AppPushReceiver : MobPushReceiver {

    override fun onAliasCallback(context: Context, alias: String, operation: Int, errorCode: Int) {
        if (errorCode == 0) {
            LogUtil.i("推送别名设置成功：$alias")
        } else {
            LogUtil.e("推送别名设置失败：$alias，错误码：$errorCode")
        }
    }
}
