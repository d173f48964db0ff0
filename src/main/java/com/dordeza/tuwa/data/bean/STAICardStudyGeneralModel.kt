/*
 * Holds study and review counts with a name; defaults are zero and empty.
 */
package com.dordeza.tuwa.data.bean

data class STAICardStudyGeneralModel(var study:Int = 0, var review:Int = 0, var name:String = "") {
}
