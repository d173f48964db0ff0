/*
 * Wraps a show flag with a list of per-module interest report entries.
 */
package com.dordeza.tuwa.data.bean

open class STAICardThemeInterestReportModel {

    /**
     * 问卷是否显示 0不显示,1显示
     */
    var show:Int = 0

    var list:List<STAICardThemeInterestReportInfoModel> = emptyList()
}
