/*
 * Prepends a page of feedback replies to the reply list after a refresh and keeps the view
 * anchored at the inserted rows.
 */
package com.dordeza.tuwa.ui.feedback.activity

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordeza.tuwa.data.bean.STFeedbackReplyModel

class ReplyListCallback(private val activity: STFeedBackReplyAct) : Function1<List<STFeedbackReplyModel>?, Unit> {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(response: List<STFeedbackReplyModel>?) {
        // The refresh ends at once, marked successful only when a list arrived; an empty list
        // still counts as success.
        activity.binding.refreshLayout.finishRefresh(0, response != null, null)
        if (response == null) {
            // Null or empty replies decrement state but never below 0; at state 0 it stays 0.
            if (activity.state >= 1) activity.state--
            return
        }
        if (response.isEmpty()) {
            if (activity.state >= 1) activity.state--
            return
        }

        // 较早的回复插入到列表顶部
        val modelReply = activity.imageAdapter
        (modelReply.items as MutableList<Any>).addAll(0, response)
        modelReply.notifyDataSetChanged()
        // With 5 replies the view lands on position 4, the last inserted row, directly above the
        // previously first reply.
        activity.binding.ryFeedbackReply.scrollToPosition(response.size - 1)
        (activity.binding.ryFeedbackReply.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(response.size - 1, 0)
    }
}
