/*
 * Holds one module's correct and error counts and derives totalCount as their sum and correctRate
 * as a two-decimal percentage; both getters ignore any assigned value.
 */
package com.dordeza.tuwa.data.bean

/*

    "moduleTitle":"考前测试",
    "categoryTitle":"测试",
    "correctCount":1,
    "errCount":1

*/
open class STAICardThemeInterestReportInfoModel {
    var moduleTitle: String = ""
    var categoryTitle: String = ""
    var correctCount: Int = 0
    var errCount: Int = 0
    /**
     * 卡片数量
     */
    var totalCount: String = ""
        get() = (correctCount + errCount).toString()
    /**
     * 正确率
     */
    var correctRate: String = ""
        get() = if(correctCount == 0 && correctCount == 0) {
            "0%"
        }else {
            // Example: 1 correct and 1 error give 50.0, formatted as "50.00%".
            val rate=correctCount * 100.0/(correctCount+errCount)
            "${"%.2f".format(rate)}%"
        }

}
