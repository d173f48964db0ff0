/*
 * Pairs an image's local and server URLs with an isAdd flag, defaulting empty and false.
 */
package com.dordeza.tuwa.data.bean

data class AfterSaleImgBean(var imgLocalUrl: String = "", var imgServerUrl: String = "",var isAdd:Boolean = false)
