/*
 * Passes a send result on unchanged. Whenever no error arrives, even with a false result, it first
 * stores the given model as the current pencil case's local count model.
 */
package com.dordeza.tuwa.ui.pencilcase.manager

import com.dordeza.tuwa.data.bean.STPencilcaseUsedCountJsonModel
import bleerror.BleError

class SaveLocalJsonCallback(
    private val model: STPencilcaseUsedCountJsonModel,
    private val callback: (Boolean, BleError?) -> Unit
) : (Boolean, BleError?) -> Unit {
    override fun invoke(result: Boolean, err: BleError?) {
        if (err == null) {
            PencilcaseManager.currentPencilcase?.localUsedCountJsonModel = model
        }
        callback(result, err)
    }
}
