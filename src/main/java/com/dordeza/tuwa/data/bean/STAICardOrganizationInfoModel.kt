/*
 * Serializable record of a student's organization binding; both methods map status to text, a
 * status label and an action-button caption.
 */
package com.dordeza.tuwa.data.bean

import java.io.Serializable

class STAICardOrganizationInfoModel : Serializable {

    var id: Long? = null
    var relationId: Long? = null
    /**
     * Default 100 matches no branch, so both methods return empty text until status is set.
     */
    var status: Int = 100 //0：审核中，1：审核成功，2：审核失败，3：未提交审核
    var unpassNote = ""
    var organizationName = ""
    var className = ""
    var studentName = ""
    var studentPhone = ""
    var parentNote = ""

    fun bindStatusStr(): String? {
        return when (status) {
            0 -> "审核中"
            1 -> "已绑定"
            2 -> "审核不通过"
            3, 4 -> "未绑定"
            else -> ""
        }

    }

    fun bindStatusBtnStr(): String? {
        return when (status) {
            0 -> "审核中"
            1 -> "解除与机构绑定"
            2 -> "重新提交审核"
            3, 4 -> "提交审核"
            else -> ""
        }
    }

}
