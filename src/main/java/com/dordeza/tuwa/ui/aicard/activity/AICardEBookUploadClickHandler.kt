/*
 * Checks the chosen e-book file and the typed name before calling
 * STAICardCustomEBookUploadAct.uploadFile. Each failed check shows a toast and stops.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import java.util.regex.Pattern

class AICardEBookUploadClickHandler(private val act: STAICardCustomEBookUploadAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (act.fileSize <= 0) {
            STHUD.showToast("无效文件")
            return
        } else if(act.fileSize > 10 * 1024 * 1024) {
            STHUD.showToast("文件不得大于10M")
            return
        }
        act.bookName = act.binding.etEbookName.text.toString()
        if (act.bookName.isNullOrEmpty()) {
            STHUD.showToast("请输入电子书名称")
            return
        }
        // Rejects emoji and other symbol characters
        if(Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]", 66)
                .matcher(act.bookName!!).find()){
            STHUD.showToast("名称不能包含特殊字符")
            return
        }
        // The length counts UTF-16 chars, so a nine-character Chinese name passes and a
        // ten-character one is rejected.
        if(act.bookName!!.length > 9){
            STHUD.showToast("名称不多于9个字")
            return
        }

        STAICardCustomEBookUploadAct.uploadFile(act)
    }
}
