/*
 * Applies one page of e-book list results to the activity, using activity.state as the page
 * number: page 1 replaces the adapter list and later pages are appended to it.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel

class EBookListLoadHandler(private val activity: STAICardCustomEBookAct) : (MutableList<STAICardCustomEBookModel>?) -> Unit {
    override fun invoke(list: MutableList<STAICardCustomEBookModel>?) {
        val isSuccess = list != null
        activity.binding.refreshLayout.finishRefresh(isSuccess)
        activity.binding.refreshLayout.finishLoadMore(isSuccess)
        // A null list means the load failed, so state steps back, for example from 3 to 2, to name
        // the last page that loaded; page 1 is never decremented.
        if (list == null) {
            if (activity.state > 1) {
                activity.state--
            }
            return
        }
        if (list.isEmpty()) activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
        // Page 1 gets a placeholder entry with id -1 at index 0, ahead of the fetched books.
        if (activity.state == 1) {
            val bookModel = STAICardCustomEBookModel()
            bookModel.id = -1L
            list.add(0, bookModel)
            activity.mAdapter.items = list
            activity.mAdapter.notifyDataSetChanged()
        } else {
            val curSize: Int = activity.mAdapter.items.size
            activity.mAdapter.items.addAll(list)
            activity.mAdapter.notifyItemRangeInserted(curSize, list.size)
        }
    }
}
