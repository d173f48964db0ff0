/*
 * Base activity that builds an object of type c in onCreate from a builder, inside the subclass's
 * getAgentWebParent() view with match-parent layout. It loads getUrl() with a header map keyed by
 * the URL without its query, and keeps the result in agentWeb. Key events go to agentWeb first,
 * except back on key-up. The WebView reached through agentWeb.p follows the activity's onPause and
 * onResume, and onDestroy tears it down before calling super.onDestroy.
 */
package com.dordeza.tuwa.basic.base

import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import b.i.a.c
import b.i.a.c0
import b.i.a.e0
import b.i.a.f0
import b.i.a.k_2
import b.i.a.y0
import f.e.a
import java.util.Objects

abstract class BaseAgentWebActivity(layout: Int) : BaseAct(layout) {

    var agentWeb: c? = null
    abstract fun getAgentWebParent(): ViewGroup
    abstract fun getUrl(): String
    override fun onCreate(savedInstanceState: Bundle?) {
        // BaseAct's onAfterCreate runs inside this super call, so agentWeb is still null there.
        super.onCreate(savedInstanceState)
        val x = c.x
        val builder = c.b_2(this)
        val group = getAgentWebParent()
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        builder.b_4 = group
        builder.c_3 = params
        builder.d = -1
        builder.e_2 = -1
        builder.l = -1
        builder.m = -1
        builder.j = c0.c.ASK
        builder.i = null
        builder.k = true
        builder.h = null
        if (builder.n == 1) {
            Objects.requireNonNull(group, "ViewGroup is null,Please check your parameters .")
        }
        val prepared = c.d(c(builder, null))
        prepared.a()
        val url = getUrl()
        // a() runs a second time only when b_4 is still false after the first call.
        if (!prepared.b_4) {
            prepared.a()
        }
        val web = prepared.a_3
        val loader = web.o as y0
        val headers = loader.b_4
        Objects.requireNonNull(headers)
        // headers are stored per url without its query part
        var path = url
        if (!TextUtils.isEmpty(url)) {
            // For "page?a=1" the index is 4 and path becomes "page". A '?' at index 0, or no '?'
            // at all, keeps the whole url.
            val index = url.indexOf("?")
            if (index > 0) {
                path = url.substring(0, index)
            }
        }
        val map: MutableMap<String, String>?
        if (headers.a_3[path] == null) {
            map = a<String, String>()
            headers.a_3[path] = map
        } else {
            map = headers.a_3[path]
        }
        loader.a(url, map)
        if (!TextUtils.isEmpty(url)) {
            val holder = web.f
            if (holder != null) {
                val callback = holder.a
                callback?.a()
            }
        }
        agentWeb = web
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (agentWeb?.b(keyCode, event) == true) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is never consumed here on key-up, so default back handling runs, while onKeyDown
        // still offers it to agentWeb.
        return if (keyCode != KeyEvent.KEYCODE_BACK && agentWeb?.b(keyCode, event) == true) {
            true
        } else super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        val web = agentWeb
        if (web != null) {
            val webHolder = web.p as f0
            val webView = webHolder.a
            if (webView != null) {
                webView.onPause()
                // pauseTimers acts on all WebViews in the process, not only this one.
                webHolder.a.pauseTimers()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        val web = agentWeb
        if (web != null) {
            val webHolder = web.p as f0
            val webView = webHolder.a
            if (webView != null) {
                webView.onResume()
                webHolder.a.resumeTimers()
            }
        }
        super.onResume()
    }

    override fun onDestroy() {
        val web = agentWeb
        if (web != null) {
            val webHolder = web.p as f0
            val pausedView = webHolder.a
            // Timers are resumed first, because onPause paused them for the whole process.
            pausedView?.resumeTimers()
            val view = webHolder.a
            val handler = k_2.a_3
            // Teardown of the view only runs on the main thread. On any other thread the view is
            // left as it is.
            if (view != null && Looper.myLooper() == Looper.getMainLooper()) {
                // The order is: blank the page, stop loading, drop pending handler messages,
                // detach from the parent, drop the clients and history, then destroy last.
                view.loadUrl("about:blank")
                view.stopLoading()
                if (view.handler != null) {
                    view.handler.removeCallbacksAndMessages(null)
                }
                view.removeAllViews()
                val parent = view.parent as ViewGroup?
                parent?.removeView(view)
                view.setWebChromeClient(null)
                view.setWebViewClient(null)
                view.tag = null
                view.clearHistory()
                view.destroy()
            }
            val current = agentWeb!!
            val targetView = (current.c_3 as e0).l
            if (targetView != null) {
                k_2.b(current.a_3, targetView)
            } else {
                val context = current.a_3
                try {
                    k_2.b(context, WebView(context.applicationContext))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // super runs last, so BaseAct removes this activity from the stack only after the web
        // teardown.
        super.onDestroy()
    }
}
