package s0

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Colour lookup by resource id.
 */
object f_2 {

    @JvmStatic
    fun b(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
