/*
 * Hosts an AgentWeb page inside a container the subclass supplies. initView runs from
 * BaseActivity.onCreate after binding; it builds the browser, loads getUrl and sets zoom and
 * viewport options. The lifecycle and key overrides pass events to AgentWeb first.
 */
package com.dordeza.tuwa.basic.base.activity

import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.just.agentweb.AgentWeb

abstract class BaseWebActivity<VB : ViewBinding> : BaseActivity<VB>() {

    lateinit var mAgentWeb: AgentWeb
    val webViewClient = LoggingWebViewClient()

    abstract fun getWebParent(): FrameLayout
    abstract fun getUrl(): String

    /**
     * Subclasses that override this must call super, since mAgentWeb is lateinit and onPause,
     * onResume and onDestroy read it.
     */
    override fun initView() {

        // Both -1 sizes are MATCH_PARENT, so the page fills getWebParent().
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(getWebParent(), LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()// 使用默认进度条
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(getUrl())

        val webSettings = mAgentWeb.webCreator.webView.apply {
            requestFocusFromTouch()
        }.settings

        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true


    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        mAgentWeb.clearWebCache()
        super.onDestroy()
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }


    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is never offered to AgentWeb on key-up, only on key-down.
        return if (keyCode != KeyEvent.KEYCODE_BACK && mAgentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyUp(keyCode, event)
    }

}
