package com.dordeza.tuwa.ui.pencilcase.viewmodel

/**
 * 固件升级状态
 * @param status : 升级状态
 * @param firmV : 固件版本
 * @param firmVDetail : 固件更新内容
 */
class FirmwareState(
    val status: PencilUpgradeState,
    val firmV: String,
    val firmVDetail: String
) {
    /**
     * For states with no version to show, such as LAST or FAILED.
     */
    constructor(status: PencilUpgradeState) : this(status, "", "")
}
