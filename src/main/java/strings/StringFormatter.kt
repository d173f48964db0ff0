package strings

/**
 * Small string builders for log lines and file names.
 */
object StringFormatter {

    /** builder, then value, then suffix: ("42/", 1000, "_android.jpeg") gives "42/1000_android.jpeg". */
    @JvmStatic
    fun appendIntWithSuffix(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** builder followed by the error's description. */
    @JvmStatic
    fun appendException(error: Throwable?, builder: StringBuilder): String =
        builder.append(error).toString()
}
