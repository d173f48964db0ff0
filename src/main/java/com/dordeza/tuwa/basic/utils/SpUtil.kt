/*
 * Wraps the default MMKV instance as a typed key-value store with defaults. The init block runs on
 * first use of SpUtil and initializes MMKV with STUtil's app context, so STUtil.init must have
 * been called before any SpUtil call. Writes go through edit() followed by a single put or remove,
 * with no apply or commit, and the CommitPrefEdits lint is suppressed on each of them.
 */
package com.dordeza.tuwa.basic.utils

import android.annotation.SuppressLint
import com.tencent.mmkv.MMKV

object SpUtil {
    private const val FILE_NAME = "tuwa.pref"

    private var sp: MMKV

    init {
        MMKV.initialize(STUtil.getAppContext())
        sp = MMKV.defaultMMKV()
    }

    /**
     * A missing key returns defValue, so with the default an empty string means absent for callers
     * such as STUserUtil.
     */
    fun getString(key: String?, defValue: String = ""): String {
        return sp.getString(key, defValue)!!
    }

    @SuppressLint("CommitPrefEdits")
    fun setString(key: String?, value: String?) {
        sp.edit().putString(key, value)
    }

    fun getBoolean(key: String?, defValue: Boolean = false): Boolean {
        return sp.getBoolean(key, defValue)
    }

    @SuppressLint("CommitPrefEdits")
    fun setBoolean(key: String?, value: Boolean){

        sp.edit().putBoolean(key, value)
    }

    fun getInt(key: String?, defValue: Int = 0): Int {
        return sp.getInt(key, defValue)
    }

    @SuppressLint("CommitPrefEdits")
    fun setInt(key: String?, value: Int){

        sp.edit().putInt(key, value)
    }

    fun getLong(key: String?, defValue: Long = 0): Long {
        return sp.getLong(key, defValue)
    }

    @SuppressLint("CommitPrefEdits")
    fun setLong(key: String?, value: Long?){
       val edit = sp.edit()
        // A null value throws NullPointerException at !! before anything is written.
        edit.putLong(key, value!!)
    }

    fun getFloat(key: String?, defValue: Float = 0.0f): Float {
        return sp.getFloat(key, defValue)
    }

    @SuppressLint("CommitPrefEdits")
    fun setFloat(key: String?, value: Float?){
        val edit = sp.edit()
        // As in setLong, a null value throws at !! before anything is written.
        edit.putFloat(key, value!!)
    }

    fun getStringSet(key: String?): Set<String> {
        // Copies the result into a new HashSet, so callers can change it without touching the
        // stored set. A missing key yields an empty set.
        return HashSet(sp.getStringSet(key, HashSet()))
    }

    @SuppressLint("CommitPrefEdits")
    fun setStringSet(key: String?, value: Set<String>?) {
        sp.edit().putStringSet(key, value)
    }

    @SuppressLint("CommitPrefEdits")
    fun removeByKey(key: String?) {
        sp.edit().remove(key)
    }

    @SuppressLint("CommitPrefEdits")
    fun removeAll() {
        // Clears every key in the default MMKV instance, including the keys STUserUtil uses.
        sp.edit().clear()
    }

}
