/*
 * Finishes a custom-book page load for STAICardCustomBookAct. It stops both refresh and load-more
 * indicators, then replaces the adapter list on page 1 or appends to it on later pages.
 * activity.state serves as the page number, and a null result on a later page steps it back by
 * one.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.data.bean.STAICardCustomBookModel

class BookListLoadedLambda(private val activity: STAICardCustomBookAct) :
        (MutableList<STAICardCustomBookModel>?) -> Unit {
        override fun invoke(books: MutableList<STAICardCustomBookModel>?) {
                val success = books != null
                activity.binding.refreshLayout.finishRefresh(success)
                activity.binding.refreshLayout.finishLoadMore(success)
                if (books == null) {
                        // Only values above 1 are stepped back, so a failed first load leaves
                        // state at 1.
                        if (activity.state > 1) activity.state--
                        return
                }

                // An empty page still falls through, so on page 1 the list then holds only the
                // placeholder.
                if (books.isEmpty()) activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                when (activity.state) {
                        1 -> {
                                // placeholder item with id -1 heads the first page
                                books.add(0, STAICardCustomBookModel().apply { id = -1 })
                                activity.mAdapter.items = books
                                activity.mAdapter.notifyDataSetChanged()
                        }

                        else -> {
                                // Size is read before addAll so the range starts at the first new
                                // row; 11 rows plus 10 books notifies 10 rows from 11.
                                val position = activity.mAdapter.items.size
                                activity.mAdapter.items.addAll(books)
                                activity.mAdapter.notifyItemRangeInserted(
                                        position,
                                        books.size
                                )
                        }
                }
        }
}
