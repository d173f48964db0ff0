/*
 * Lazily builds an OnBackPressedDispatcher for the activity. On API 33 and later it also registers
 * an observer on the main thread, posting r_2 selector 0 when it is called from another thread.
 * Below API 33 the dispatcher is returned without that registration.
 */
package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

class s_2(
    private val activity: ComponentActivity
) : Lambda<OnBackPressedDispatcher>(0), Function0<OnBackPressedDispatcher> {

    override fun invoke(): OnBackPressedDispatcher {
        val activity = this.activity
        val holder = OnBackPressedDispatcher(d_2(activity, 1))
        this.activity.let { a ->
            if (Build.VERSION.SDK_INT >= 33) {
                // Off the main thread, registration is deferred to the main looper, so the
                // dispatcher may be returned before its observer is attached.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    val handler = Looper.getMainLooper()
                    val handler2 = Handler(handler)
                    handler2.post(r_2(0, a, holder))
                } else {
                    val observer = h_2(a, holder)
                    a.b.a(observer)
                }
            }
        }
        return holder
    }
}
