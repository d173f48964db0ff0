/*
 * Runs one of four actions chosen by taskType, casting owner and target to whatever types that
 * action needs, with the mutable isRegistered serving as a per-action flag.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.behavior.SwipeDismissBehavior
import com.tencent.bugly.crashreport.biz.UserInfoBean
import java.util.concurrent.Executor
import tasks.UserInfoRecordTask
import ui.adapter.AdapterHolder

class MultiTask(val owner: Any?, val target: Any?, var isRegistered: Boolean, val taskType: Int) : Runnable {

    // 构造函数1：LifecycleRegistry 和 Lifecycle.Event
    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) : this(event, registry, false, 1) {}

    // 构造函数2：任务所属对象 和 Executor
    constructor(owner: CrashReportExecutor?, executor: Executor?) : this(owner, executor, false, 0) {}

    override fun run() {
        when (taskType) {
            // Type 0 submits a new k_2 built from 4 and this task to the executor instead of doing
            // work on the calling thread.
            0 -> (target as Executor).execute(androidx.activity.k_2(4, this))
            // The flag makes the event dispatch happen at most once; later runs of the same task
            // do nothing.
            1 -> if (!isRegistered) {
                (target as LifecycleRegistry).handleLifecycleEvent(owner as Lifecycle.Event)
                isRegistered = true
            }
            2 -> handleSwipeAction()
            else -> handleStrategy()
        }
    }

    private fun handleSwipeAction() {
        val swipeBehavior = owner as SwipeDismissBehavior<*>
        // While a?.h() returns true the task reposts itself on the view's next animation frame; a
        // null a counts as false.
        if (swipeBehavior.a?.h() == true) {
            val viewToAnimate = target as View
            viewToAnimate.postOnAnimation(this)
        } else if (isRegistered) {
            val dismissListener = swipeBehavior.b
            if (dismissListener != null) {
                (dismissListener as AdapterHolder).hideAndReset(target as View)
            }
        }
    }

    private fun handleStrategy() {
        try {
            val userInfoBean = target as UserInfoBean?
            if (userInfoBean != null) {
                val appInfo = com.tencent.bugly.crashreport.common.info.a_2.b()
                // When a_2.b() returns a value, its e() result is stored in the bean's j before
                // the record call.
                if (appInfo != null) {
                    userInfoBean.j = appInfo.e()
                }

                com.tencent.bugly.proguard.x_2.c("[UserInfo] Record user info.")
                com.tencent.bugly.crashreport.biz.a_2.a(owner as com.tencent.bugly.crashreport.biz.a_2, userInfoBean, false)
            }

            if (isRegistered) {
                val userInfoManager = owner as com.tencent.bugly.crashreport.biz.a_2
                com.tencent.bugly.proguard.w_2.a()?.a(UserInfoRecordTask(userInfoManager, 0))
            }
        } catch (throwable: Throwable) {
            // Every throwable is caught, and its stack trace is printed only when x_2.a returns
            // false.
            if (!com.tencent.bugly.proguard.x_2.a(throwable)) {
                throwable.printStackTrace()
            }
        }
    }
}
