/*
 * A DialogFragment with one message and one confirm button. The dialog is built in onCreateDialog
 * so the fragment can create it again after it is recreated.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dordeza.tuwa.R

/**
 * 设备未连接时的提示：请先连接文具盒
 */
class PencilcaseAddAfterConnect : DialogFragment() {
    /**
     * Passing a null listener means the button only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.pencilcase_please_connect)
            .setPositiveButton(R.string.confirm, null)
            .create()
}
