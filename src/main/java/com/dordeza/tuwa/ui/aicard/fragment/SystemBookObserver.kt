/*
 * Writes a newly loaded book list into the press group the user picked; after the indicator is
 * hidden, a null list only shows a failure toast.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardSystemBookModel

class SystemBookObserver(
    private val fragment: SystemBookFragment
) : (List<STAICardSystemBookModel>?) -> Unit {
    override fun invoke(p1: List<STAICardSystemBookModel>?) {
        STHUD.hideLoading()
        val books = p1 ?: run {
            STHUD.showToast("获取失败，请重试")
            return
        }

        val selectedIndex = fragment.viewModel.selectedIndex
        val selectedPress = fragment.viewModel.selectedPress

        // 修改对象本身
        if (selectedPress != null && selectedIndex != null) {
            selectedPress.currentPressModel = fragment.viewModel.selectedCategory
            selectedPress.books = books.toMutableList()
            // 替换列表中的对象
            val adapter = fragment.groupAdapter
            adapter.groups[selectedIndex] = selectedPress
            adapter.dataLoaded = true
            adapter.notifyDataSetChanged()
        }
    }
}
