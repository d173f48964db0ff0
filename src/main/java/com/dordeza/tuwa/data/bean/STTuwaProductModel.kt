/*
 * Serializable product record with a cover, a link, shop links, an image and a name, and an
 * integer type code read by the two helpers.
 */
package com.dordeza.tuwa.data.bean

import java.io.Serializable

open class STTuwaProductModel : Serializable {

    /** cover链接 */
    var cover: String? = null

    /** link链接 */
    var link: String? = null

    /** 产品id */
    var productId: Int = 0

    /** 淘宝链接 */
    var taobao: String? = null

    /** 天猫链接 */
    var tmall: String? = null

    /** 文具盒、卡包 */
    var type: Int = 0

    /** 图片 */
    var image: String = ""

    /** 名字 */
    var name: String = ""


    /**
     * Only type 1 and type 2 have helpers, so any other code makes both return false.
     */
    fun isPencilcaseV1(): Boolean {
        return type == 1
    }

    fun isAICardV1(): Boolean {
        return type == 2
    }

}
