/*
 * Resolves a colour resource id to a colour int through ContextCompat.getColor.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Colour lookup by resource id.
 */
object ContextColorUtil {

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
