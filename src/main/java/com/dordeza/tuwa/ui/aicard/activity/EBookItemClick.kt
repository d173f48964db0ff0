/*
 * Routes an e-book row click. The entry with id -1 opens a web page on importing e-books, and any
 * other entry opens the detail screen with its model passed in the bundle.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Bundle
import com.dordeza.tuwa.basic.base.activity.WebActivity
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel

class EBookItemClick(private val act: STAICardCustomEBookAct) : (STAICardCustomEBookModel) -> Unit {
    override fun invoke(it: STAICardCustomEBookModel) {
        // An id of -1 marks the import-help entry rather than a stored e-book.
        if (it.id == -1L) {
            //如何导入电子书，跳转页面
            val bundle = Bundle().apply {
                putString(
                    "tuwa.web.url",
                    "http://files.example/web/txt_import_android.html"
                )
                putString("tuwa.web.title", "导入电子书")
            }
            act.startActivityWithBundle(WebActivity::class.java, bundle)
        } else {
            //跳转到电子书详情页
            val bundle = Bundle().apply {
                // The model is passed as a Serializable, so its type must stay serializable for
                // the detail screen to receive it.
                putSerializable("tuwa.custom.ebook.info", it)
            }
            act.startActivityWithBundle(STAICardCustomEBookDetailAct::class.java, bundle)
        }
    }

}
