/*
 * Keeps ActivityUtil.activityStack in step with activity lifecycles: each created activity is
 * pushed onto it and each destroyed one is removed, while the other callbacks do nothing.
 */
package com.dordeza.tuwa.basic.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 跟踪activity状态
 */
class ActivityStackTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Removing before the push means an activity already held is not held twice.
        ActivityUtil.activityStack.remove(activity)
        ActivityUtil.activityStack.push(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityUtil.activityStack.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
