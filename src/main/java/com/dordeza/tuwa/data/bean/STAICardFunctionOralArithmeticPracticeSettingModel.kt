/*
 * Battle mode depends on the main arithmetic flag. Turning arithmetic off clears battle, and
 * turning battle on also enables arithmetic. The selected types are kept as a comma-joined string,
 * which the getter and setter convert.
 */
package com.dordeza.tuwa.data.bean

open class STAICardFunctionOralArithmeticPracticeSettingModel: STAICardFunctionSettingModel() {

    var arithmeticStatus = 0 //口算练习功能开启状态；0-关闭；1-开启
    var arithmeticBattleStatus = 0 //对战模式开启状态；0-关闭；1-开启
    var arithmeticGrade = 0
    var arithmeticType = "0" //0-默认 逗号拼接
    var arithmeticTimeLimit = 10 //答题时限
    var arithmeticErrLimit = 5 //答错上限
    var list: List<STAICardFunctionOralArithmeticPracticeTypeModel> = ArrayList()
    var arithmeticLock = 0 //锁定状态

    /**
     * "1,3" parses to [1, 3], and the default "0" gives [0]. Any non-numeric piece makes toInt
     * throw.
     */
    fun getSelectedArithmeticTypeList() = arithmeticType.split(",").map { it.toInt() }.toMutableList()

    fun isOpenArithmetic() = arithmeticStatus == 1

    fun isOpenArithmeticBattle() = arithmeticBattleStatus == 1

    fun setOpenArithmetic(openArithmetic: Boolean) {
        if (openArithmetic) {
            arithmeticStatus = 1
        } else {
            arithmeticStatus = 0
            arithmeticBattleStatus = 0
        }
    }

    fun setOpenArithmeticBattle(openArithmeticBattle: Boolean) {
        if (openArithmeticBattle) {
            arithmeticStatus = 1
            arithmeticBattleStatus = 1
        } else {
            arithmeticBattleStatus = 0
        }
    }

    fun setSelectedArithmeticTypeList(value: List<Int>) {
        // An empty selection is stored as "0" instead of "", so the getter can still parse it.
        arithmeticType = if (value.isEmpty()) "0" else value.joinToString(separator = ",")
    }
}
