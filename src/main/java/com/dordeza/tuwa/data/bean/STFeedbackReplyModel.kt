/*
 * Holds a feedback entry and its optional reply; hashCode folds all four fields together with
 * multiplier 31, treating a null reply or replyTime as 0.
 */
package com.dordeza.tuwa.data.bean

data class STFeedbackReplyModel(
    var content:String = "",
    var createTime:Long = 0,
    var reply:String?,
    var replyTime:Long?){

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + (reply?.hashCode() ?: 0)
        result = 31 * result + (replyTime?.hashCode() ?: 0)
        return result
    }
}
