/*
 * Holds one pronunciation of a word: type, phonetic symbol, sound address and display status;
 * serializable.
 */
package com.dordeza.tuwa.data.room.entity

import java.io.Serializable

data class STWordSymbolRelation (
        val id : Int,
        var wordId : Int,
        var type : Int, // 发音类型
        var symbol: String, // 音标
        var soundUrl: String, // 发音地址
        var showStatus: Int // 显示状态
): Serializable
