/*
 * Converts between byte arrays and byte lists with Guava's Bytes, and between JSON text and
 * objects, typed lists, map lists or raw JSONObject values with fastjson. Each method is a
 * stateless one-call wrapper. Only jsonToObject(json, clazz) and objectToJson catch errors; the
 * other parsers let fastjson exceptions reach the caller.
 */
package com.dordeza.tuwa.basic.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.google.common.primitives.Bytes
import com.dordeza.tuwa.basic.utils.log.LogUtil

object ConvertUtil {
    /**
     * 将ByteArray转成List<Byte>
     * @param bytes
     */
    fun bytesToList(bytes: ByteArray): List<Byte> {
        // Bytes.asList gives a fixed-size list view over the array, so changes to either one show
        // in the other.
        return Bytes.asList(*bytes)
    }

    /**
     * json转为obj
     * @param json
     * @param clazz
     */
    fun <T> jsonToObject(json: String?, clazz: Class<T>?): T? {
        // Parse exceptions are logged with the message, the exception text and the input, and the
        // caller gets null instead of an exception.
        return try {
            JSON.parseObject(json, clazz)
        } catch (e: Exception) {
            LogUtil.i("❌❌JSON.parseObject json解析发生错误")
            LogUtil.i(e.toString())
            LogUtil.i(json!!)
            e.printStackTrace()
            null
        }
    }

    /**
     * json 解析成 List<T>
     * @param json
     * @param clazz
     */
    fun <T> jsonToObjectList(json: String?, clazz: Class<T>?): List<T>? {
        // Unlike jsonToObject, parse errors are not caught here and reach the caller.
        return JSON.parseArray(json, clazz)
    }

    /**
     * json 解析成 List<Map<String,Object>>
     * @param json
     */
    fun jsonToObjectMapList(json: String?): List<Map<String, Any>>? {
        // The anonymous TypeReference subclass keeps the generic type at runtime, so each array
        // element is parsed as a map rather than an untyped object.
        return JSON.parseObject(json, object : TypeReference<List<Map<String, Any>>>() {})
    }

    /**
     * List<Byte>转byte数组
     * @param list
     */
    fun listToBytes(list: List<Byte>): ByteArray {
        // Bytes.toArray copies the list into a new primitive array.
        val bytes = Bytes.toArray(list)
        Bytes.asList(*bytes)
        return bytes
    }

    fun objectToJson(obj: Any?): String {
        // Serialization errors are printed and an empty string is returned in place of JSON text.
        return try {
            JSON.toJSONString(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Gives an untyped JSONObject for key lookups when no target class is known.
     */
    fun jsonToObject(jsonData: String?): JSONObject? {
        return JSON.parseObject(jsonData)
    }
}
