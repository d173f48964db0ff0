/*
 * Inflates the battery layout into this view and exposes its progress bar view through
 * progressBar; nothing here changes that bar's size.
 */
package com.dordeza.tuwa.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordeza.tuwa.R
import androidx.lifecycle.g0_2 as s

class BatteryView : ConstraintLayout {
    var value: s<String>
    var progressBar: View

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        value = s<String>()
        value.j("")
        val view = LayoutInflater.from(context).inflate(R.layout.layout_view_battery, this, true)
        progressBar = view.findViewById(R.id.battery_progress_bar)
    }
}
