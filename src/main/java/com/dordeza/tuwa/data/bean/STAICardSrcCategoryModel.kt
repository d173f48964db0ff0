package com.dordeza.tuwa.data.bean

import java.io.Serializable

/**
 * 出版社/资源分类模型
 * {
    id (integer, optional): 出版社ID/分类ID,
    name (string, optional): 出版社名字/分类名,
    icon (string, optional): 图标,
    cover (string, optional): 封面
 }
 */
open class STAICardSrcCategoryModel : Serializable {

    /**
     * Until assigned, id is 0 while name, icon and cover are null, not empty.
     */
    var id: Long = 0
    var name: String? = null
    var icon: String? = null
    var cover: String? = null

}
