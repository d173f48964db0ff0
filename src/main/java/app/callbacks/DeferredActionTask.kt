/*
 * Runnable that either shows a loading HUD or finishes a save flow, depending on mode. Mode 1
 * shows a loading HUD with argument as its text. Any other mode reads target as an ObjectRef
 * holding a message prefix and argument as the edit activity. It then hides the HUD and toasts
 * success or failure.
 */
package app.callbacks

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseCheckTimeEditActivity
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions, selected by [mode].
 */
class DeferredActionTask(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val flag: Boolean,
    @JvmField val mode: Int
) : Runnable {

    /**
     * Always sets mode 2, so run takes the save-result branch; ref.element must hold a String by
     * the time run executes.
     */
    constructor(flag: Boolean, ref: Ref.ObjectRef<Any>, ctx: PencilcaseCheckTimeEditActivity) : this(
        target = ref,
        argument = ctx,
        flag = flag,
        mode = 2
    )

    override fun run() {
        when (mode) {
            // Mode 1 needs argument to be a String, or the cast throws.
            1 -> STHUD.showLoading(argument as String)
            else -> invokeLater(
                ref = target as Ref.ObjectRef<Any>,
                context = argument as PencilcaseCheckTimeEditActivity,
                b = flag
            )
        }
    }

    /** Hides the loading HUD and reports the result of saving the check time. */
    private fun invokeLater(
        ref: Ref.ObjectRef<Any>,
        context: PencilcaseCheckTimeEditActivity,
        b: Boolean
    ) {
        STHUD.hideLoading()
        if (b) {
            STHUD.showToast(
                ref.element as String + context.getString(R.string.success)
            )
            // Finishing waits 1000 ms on the main looper so the success toast appears before the
            // screen closes.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    context.finish()
                },
                1000L
            )
        } else {
            // On failure the activity stays open.
            STHUD.showToast(ref.element as String + context.getString(R.string.fail))
        }
    }
}
