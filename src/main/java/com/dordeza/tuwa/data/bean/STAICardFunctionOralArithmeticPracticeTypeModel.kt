/*
 * Pairs a grade label with the option strings offered for that grade.
 */
package com.dordeza.tuwa.data.bean

open class STAICardFunctionOralArithmeticPracticeTypeModel {

    var grade = ""
    var options: List<String> = ArrayList()
}
