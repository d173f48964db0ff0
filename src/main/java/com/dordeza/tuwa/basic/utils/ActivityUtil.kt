/*
 * Keeps live activities on a stack that ActivityStackTracker updates through the lifecycle
 * callbacks handed out here. The helpers read that stack to find the current screen, start new
 * screens and finish old ones.
 */
package com.dordeza.tuwa.basic.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.Stack

/**
 * The stack of live activities, kept by ActivityStackTracker; the top is the newest.
 */
object ActivityUtil {

    val activityStack = Stack<Activity>()

    private val tracker = ActivityStackTracker()

    fun getActivityLifecycleCallbacks(): Application.ActivityLifecycleCallbacks = tracker

    fun getCurrentActivity(): Activity? = if (activityStack.isEmpty()) null else activityStack.peek()

    /**
     * Starts clazz with bundle as its extras, from the current activity, or from the application
     * as a new task when none is live.
     */
    fun start(clazz: Class<*>, bundle: Bundle) {
        val current = getCurrentActivity()
        val context = current ?: STUtil.getApp()
        val intent = Intent(context, clazz).putExtras(bundle)
        if (current == null) {
            // Android requires this flag when an activity is started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun closeAllActivity() {
        // Finishing works on a copy, so changes to activityStack during the loop can't break the
        // iteration.
        ArrayList(activityStack).forEach { it.finish() }
    }

    /** Finishes every activity that is not an instance of clazz. */
    fun closeAllActivityWithout(clazz: Class<*>) {
        // This compares the exact class, so an activity whose class is a subclass of clazz is
        // finished as well.
        ArrayList(activityStack).filter { it.javaClass != clazz }.forEach { it.finish() }
    }

    /** Finishes the activity current now, after millis. */
    fun finishBySleep(millis: Long) {
        val activity = getCurrentActivity() ?: return
        // The activity is picked now. The one finished is the one current at the call, even if
        // another opens during the delay.
        Handler(Looper.getMainLooper()).postDelayed({ activity.finish() }, millis)
    }
}
