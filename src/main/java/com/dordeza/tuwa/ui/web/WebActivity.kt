/*
 * Shows a web page in the agent web container, taking its address and heading from the url and
 * title intent extras. The base class gets the parent view and address through the two overrides,
 * and the back view steps back through page history before closing the screen.
 */
package com.dordeza.tuwa.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAgentWebActivity
import com.dordeza.tuwa.databinding.ActivityWebBinding
import logging.AppLogger

class WebActivity : BaseAgentWebActivity(R.layout.activity_web) {
    // Inflates the binding on first use and makes its root the content view
    private val binding by lazy {
        val inflated: ViewBinding = ActivityWebBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWebBinding
        setContentView(inflated.root)
        if (inflated is ViewDataBinding) {
            inflated.lifecycleOwner = this
        }
        inflated as ActivityWebBinding
    }

    private var pageUrl = ""
    override fun getAgentWebParent(): ViewGroup {
        return binding.webParent
    }

    override fun getUrl(): String {
        return pageUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so getUrl already has the address then; with no extras, the
        // null becomes the text "null".
        pageUrl = intent.extras?.getString("url", "").toString()
        super.onCreate(savedInstanceState)
        val title = intent.extras?.getString("title", "").apply {
            binding.appCompatTextView.text = this
        }
        AppLogger.log("将要加载的title: $title, url：$pageUrl")

        binding.backView.setOnClickListener {
            // Closes the screen only when there is no earlier page to go back to.
            if (!agentWeb!!.back()) {
                finish()
            }
        }
    }
}
