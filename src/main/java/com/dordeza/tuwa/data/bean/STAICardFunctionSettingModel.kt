/*
 * Serializable base class: subclasses add their own settings and inherit id, which starts at 0.
 */
package com.dordeza.tuwa.data.bean

import java.io.Serializable

/**
 * What every function setting of a device shares: the id of the device's config record that the
 * settings are read from and saved to (see STAICardConfigModel).
 */
open class STAICardFunctionSettingModel : Serializable {
    var id: Long = 0
}
