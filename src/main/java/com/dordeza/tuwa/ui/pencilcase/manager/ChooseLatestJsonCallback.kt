/*
 * Decides which used-count JSON model to carry forward by comparing the local model, fixed at
 * construction, with the device model that invoke receives. When both exist, the one with the
 * larger c wins. When only one exists, that one is used, and when neither exists a freshly
 * constructed model is passed on. The callback always gets a non-null model and a null error, so a
 * failed device read is only logged and handled as if the device had no model.
 */
package com.dordeza.tuwa.ui.pencilcase.manager

import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STPencilcaseUsedCountJsonModel
import bleerror.BleError

class ChooseLatestJsonCallback(
    private val localJsonModel: STPencilcaseUsedCountJsonModel?,
    private val callback: (latestModel: STPencilcaseUsedCountJsonModel, BleError?) -> Unit
) : (STPencilcaseUsedCountJsonModel?, BleError?) -> Unit {
    override fun invoke(
        deviceJsonModel: STPencilcaseUsedCountJsonModel?,
        err: BleError?,
    ) {
        deviceJsonModel?.let {
            LogUtil.i("--- 3. 获取到设备端的 数量json：${deviceJsonModel}")
        }
        err?.let {
            LogUtil.i("--- 3. 获取到设备端的 数量json错误：${err.description}")
            LogUtil.i(" 获取设备端 json出错，无法判断最新的，不应该往下进行，为了能正常使用，当设备端不存在json考虑")
        }

        localJsonModel?.let {
            deviceJsonModel?.let {
                LogUtil.i(" 本地和设备都有json，选择最近的json")
                // 拿本地和设备两个对比，哪个时间更晚，就选择哪个json
                val result = if (localJsonModel.c > deviceJsonModel.c) {
                    localJsonModel
                } else {
                    deviceJsonModel
                }
                callback(result, null)
                return
            }

            if (deviceJsonModel == null) {
                LogUtil.i(" 本地有json, 设备没有json，将本地的json作为最新的")
                callback(localJsonModel, null)
                return
            }
        }
        if (localJsonModel == null) {
            deviceJsonModel?.let {
                LogUtil.i(" 本地没有json, 设备有json，将设备的json作为最新的")
                callback(deviceJsonModel, null)
                return
            }
        }

        // Reached only when both models are null, since every other combination returns above; any
        // read error is dropped here.
        val newModel = STPencilcaseUsedCountJsonModel()
        LogUtil.i(" app本地和设备端都没有数量json，创建一个最新的：${newModel}")
        callback(newModel, null)
    }
}
