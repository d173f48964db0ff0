/*
 * Shows the shop home page in an AgentWeb-managed WebView inside the binding's web container,
 * under its own title bar and a white status bar with dark icons. The WebView is created in
 * initView and stored in mAgentWeb. onPause, onResume and onDestroy forward to its lifecycle, so
 * they need initView to have run first, or the lateinit access throws.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import app.binding.YouzanShopWebBinding

class ShopFragment : BaseBindingFragment<YouzanShopWebBinding>() {

    /**
     * Created with the fragment instance at construction and handed to AgentWeb as its
     * WebViewClient.
     */
    val webClient = ShopWebViewClient(this)

    lateinit var mAgentWeb: AgentWeb

    override fun getViewBinding() = YouzanShopWebBinding.inflate(layoutInflater)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        with(binding) {
            // INVISIBLE hides the back arrow while keeping its layout space, unlike GONE.
            imgBack.visibility = View.INVISIBLE
            imgBack.extSetOnClickNoRepeat(onClick = BackClick(this@ShopFragment))

            tvTitle.text = getString(R.string.tab_shop)

            ImmersionBar.with(this@ShopFragment)
                .statusBarView(viewStatusBar)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init()

            val ly = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            mAgentWeb = AgentWeb.with(this@ShopFragment)
                .setAgentWebParent(fragYouzanWeb, ly)
                .useDefaultIndicator()
                .setWebViewClient(webClient)
                .createAgentWeb()
                .ready()
                .go("https://shop.example/v2/showcase/homepage?alias=SHOP_ALIAS")

            mAgentWeb.webCreator.webView.apply {
                requestFocusFromTouch()
                val webSetting = settings
                webSetting.javaScriptEnabled = true
                // Pinch zoom works through the built-in controls, while the on-screen zoom buttons
                // stay hidden.
                webSetting.setSupportZoom(true)
                webSetting.builtInZoomControls = true
                webSetting.displayZoomControls = false
                // The wide viewport setting honors the page's viewport meta tag, and overview mode
                // starts zoomed out so the content fits the screen width.
                webSetting.useWideViewPort = true
                webSetting.loadWithOverviewMode = true
            }
        }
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

    companion object {

        const val SHOP_TAB_INDEX = 0
    }
}
