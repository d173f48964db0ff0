/*
 * Appends value to prefix; a null value appears as "null".
 */
package text

/**
 * Joins log and key fragments.
 */
object LogMessageUtil {

    @JvmStatic
    fun concat(prefix: String, value: String?): String = prefix + value
}
