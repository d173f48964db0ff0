package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD

/** Hide the loading indicator and show the reset result message, if any. */
val ResetResultCallback: (Boolean, String?) -> Unit = { isSuccess, message ->
    STHUD.hideLoading()
    if (!message.isNullOrEmpty()) {
        // Only a non-empty message is shown; the success flag is not read.
        STHUD.showToast(message)
    }
}
