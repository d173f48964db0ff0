/*
 * Click handler that opens the reading screen for the e-book held by the detail activity, passing
 * the book model in a Bundle.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Bundle
import android.view.View

internal class CustomEBookDetailReadAction(
    private val activity: STAICardCustomEBookDetailAct
) : (View) -> Unit {

    override fun invoke(view: View) {
        // With no book model loaded there is nothing to pass on, so the click is ignored.
        if (activity.getBookModel() == null) {
            return
        }
        val info = Bundle()
        // The model travels as a Serializable and must be read back under this same key.
        info.putSerializable("tuwa.custom.ebook.info", activity.getBookModel())
        activity.startActivityWithBundle(STAICardCustomEBookReadAct::class.java, info)
    }

}
