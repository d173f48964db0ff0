/*
 * In-app browser: the URL and title come from the launching intent's extras, and the back icon
 * steps back through page history before closing.
 */
package com.dordeza.tuwa.basic.base.activity

import android.widget.FrameLayout
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import app.binding.WebBinding

class WebActivity : BaseWebActivity<WebBinding>() {

    override fun inflateBinding(): WebBinding = WebBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        mBinding.navBar.tvTitle.apply {
            text = intent.extras?.getString("tuwa.web.title", "") ?: ""
        }
        mBinding.navBar.imgBack.extSetOnClickNoRepeat {
            // Falls back to WebView history, then to finish, only when AgentWeb's back returns
            // false.
            if (!mAgentWeb.back()) {
                if (mAgentWeb.webCreator.webView.canGoBack()) {
                    mAgentWeb.webCreator.webView.goBack()
                } else {
                    finish()
                }
            }
        }
    }

    override fun getWebParent(): FrameLayout = mBinding.webParent

    override fun getUrl(): String {
        // With no extras at all, this yields the string "null".
        return intent.extras?.getString("tuwa.web.url", "").toString()
    }

}
