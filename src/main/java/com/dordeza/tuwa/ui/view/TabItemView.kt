/*
 * Inflates the switch item layout into this LinearLayout through its generated binding, then
 * passes the binding's background view to s.c1 with a 4f size and white. The binding is public so
 * callers can reach the item's views.
 */
package com.dordeza.tuwa.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dordeza.tuwa.databinding.ItemSwitchBinding
import f.w.s

class TabItemView : LinearLayout {
    val binding: ItemSwitchBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // Finds the static generated inflate(LayoutInflater, ViewGroup, boolean); it is invoked
        // with a null receiver and true, so the views attach to this view.
        val method = ItemSwitchBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        binding = method.invoke(null, inflater, this, true) as ItemSwitchBinding
        s.c1(binding.itemBg, 4.0f, Color.WHITE)
    }
}
