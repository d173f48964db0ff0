/*
 * Keeps the shop page header in step with WebView navigation: after each page finishes, it shows
 * the back button and page title when the history allows going back, and otherwise shows the shop
 * tab title. Page starts and finishes are logged, and URL loading keeps the AgentWeb default.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.just.agentweb.WebViewClient
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.log.LogUtil

class ShopWebViewClient(val host: ShopFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogUtil.i("开始加载 url---$url")
    }

    // 可返回时显示返回键和网页标题，否则显示商城标题
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogUtil.i("加载完成 url---$url")

        // With a null view the header is left unchanged.
        val webView = view ?: return

        if (webView.canGoBack()) {
            host.binding.imgBack.visibility = View.VISIBLE
            host.binding.tvTitle.text = webView.title
        } else {
            host.binding.imgBack.visibility = View.INVISIBLE
            host.binding.tvTitle.text = host.getString(R.string.tab_shop)
        }
    }

     override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
       return super.shouldOverrideUrlLoading(view,request)
     }
}
