/*
 * Inflates the upgrade progress layout into this view and keeps its progress view in
 * upgradeProgress for callers. The constructor also passes this view with the screen width to T,
 * and passes the progress view with 25f and the white color to r0.
 */
package com.dordeza.tuwa.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordeza.tuwa.R
import f.p.s

class UpgradeProgressView : ConstraintLayout {
    var value: s<String>
    var upgradeProgress: View;


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Pixel width of the display, read at construction.
        val screenWidth: Int = resources.displayMetrics.widthPixels
        f.w.s.T(this, screenWidth)
        value = s<String>()
        value.j("")
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_view_upgrade_progress, this, true)
        upgradeProgress = view.findViewById(R.id.upgrade_progress)
        val barCenterText: TextView = view.findViewById(R.id.bar_center_text)
        f.w.s.r0(upgradeProgress, 25.0f, f.h.b.a.b(context, R.color.white))

    }
}
