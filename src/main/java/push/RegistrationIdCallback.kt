/*
 * Logs the registration id the push SDK hands back; a null id is logged as "null".
 */
package push

import com.mob.pushsdk.MobPushCallback
import com.dordeza.tuwa.basic.utils.log.LogUtil

/**
 * Receives this device's push registration id and writes it to the log.
 */
class RegistrationIdCallback : MobPushCallback<String> {

    override fun onCallback(data: String?) {
        LogUtil.i("推送注册id：$data")
    }
}
