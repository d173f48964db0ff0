/*
 * Runnable, posted to the UI thread, that writes a BLE reply into one of the info page labels.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import app.binding.PencilcaseInfoBinding

/** Write SN or firmware text into the page labels. */
class InfoTextUpdater(
    private val activity: PencilcaseInfoActivity,
    private val replyContent: String?,
    private val messageType: Int
) : Runnable {
    override fun run() {
        // Type 0 fills the SN label, and any other value fills the firmware label.
        if (messageType == 0) {
            (activity.binding as PencilcaseInfoBinding).snText.text = replyContent
        } else {
            (activity.binding as PencilcaseInfoBinding).firmwareText.text = replyContent
        }
    }
}
