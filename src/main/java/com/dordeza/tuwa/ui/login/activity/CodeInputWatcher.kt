/*
 * Text watcher for the hidden code field, in which only afterTextChanged does any work.
 */
package com.dordeza.tuwa.ui.login.activity

import android.text.Editable
import android.text.TextWatcher

/**
 * The hidden code input: each change goes to the view model's codeText, and its first four
 * characters show in the four code boxes (a box past the end shows nothing).
 */
class CodeInputWatcher(private val activity: STMsgCodeAct) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is treated as empty text, which clears all four boxes.
        val code = s?.toString() ?: ""
        activity.viewModel.codeText.j(code)
        val binding = activity.binding
        // getOrNull leaves a box empty past the end of the text, so "12" shows 1, 2 and two
        // blanks. Characters beyond the fourth still reach codeText.
        listOf(binding.code1, binding.code2, binding.code3, binding.code4).forEachIndexed { index, view ->
            view.setCode(code.getOrNull(index)?.toString() ?: "")
        }
    }
}
