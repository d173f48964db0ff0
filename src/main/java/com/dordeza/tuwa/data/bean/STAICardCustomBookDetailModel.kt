/*
 * Extends the custom book model with one integer, cutMode, defaulting to zero.
 */
package com.dordeza.tuwa.data.bean

open class STAICardCustomBookDetailModel : STAICardCustomBookModel() {
    var cutMode: Int = 0
}
