/*
 * Inflates the daily check item layout into this LinearLayout through its generated binding. It
 * then passes the background view and the day text view, with fixed colors and sizes, to s.c1 and
 * s.N0.
 */
package com.dordeza.tuwa.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dordeza.tuwa.databinding.LayoutItemDailyCheckBinding
import f.w.s

class DailyCheckView : LinearLayout {

    val binding: LayoutItemDailyCheckBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // Looks up the binding's static inflate(LayoutInflater, ViewGroup, boolean);
        // Boolean::class.java is the primitive boolean class, which matches that signature.
        val method = LayoutItemDailyCheckBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because the method is static; passing true attaches the inflated
        // views to this view.
        binding = method.invoke(null, inflater, this, true) as LayoutItemDailyCheckBinding
        // Runs after binding is assigned, because it reads views from it.
        s.c1(binding.itemBg, 4.0f, Color.WHITE)
        s.N0(binding.tvDay, Color.parseColor("#FF303030"), 1, 4.0f)
    }
}
