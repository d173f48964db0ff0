/*
 * Extends the AgentWeb WebViewClient to log, through LogUtil, the URL when a page starts, when it
 * finishes and for each loading request, while leaving every callback's behaviour to the
 * superclass.
 */
package com.dordeza.tuwa.basic.base.activity

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.just.agentweb.WebViewClient
import com.dordeza.tuwa.basic.utils.log.LogUtil
import text.LogMessageUtil

class LoggingWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogUtil.i(LogMessageUtil.concat("url---", url))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogUtil.i(LogMessageUtil.concat("url---", url))
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        LogUtil.i(request!!.url.toString())
        // Returning the superclass answer keeps its choice of whether the WebView loads this URL
        // itself.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
