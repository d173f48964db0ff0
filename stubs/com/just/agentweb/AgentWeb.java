// Stand-in for AgentWeb's com.just.agentweb.AgentWeb (not served by the registry): a small wrapper
// over android.webkit.WebView. The builder puts a WebView (with a thin progress bar on top, when
// asked for) into the given parent, sets the page client, and loads the first URL; the wrapper
// then gives the WebView, its lifecycle, back navigation and URL loading.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {

    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;
    private final UrlLoader urlLoader;

    private AgentWeb(AgentBuilder builder) {
        activity = builder.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = Math.round(2 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.max(height, 1), Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
                }
            });
        } else {
            indicator = null;
        }
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        if (builder.parent != null) {
            if (builder.layoutParams != null) {
                builder.parent.addView(frame, builder.layoutParams);
            } else {
                builder.parent.addView(frame);
            }
        }
        webCreator = new WebCreator(webView);
        webLifeCycle = new WebLifeCycle(webView);
        urlLoader = new UrlLoader(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        // Only the page history here, while the library's back handling first leaves a full-screen
        // video.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The back key goes back in the page history when there is one; other keys are not taken. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Clears the WebView's cache, history and form data. */
    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        return this;
    }

    /** Gives the WebView the builder made. */
    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    /** Pauses, resumes and tears down the WebView with its screen. */
    public static class WebLifeCycle {
        private final WebView webView;
        private boolean destroyed;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            if (destroyed) return;
            webView.onPause();
            webView.pauseTimers();
        }

        public void onResume() {
            if (destroyed) return;
            webView.onResume();
            webView.resumeTimers();
        }

        public void onDestroy() {
            if (destroyed) return;
            destroyed = true;
            webView.resumeTimers();
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.setWebChromeClient(null);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /** Loads URLs into the WebView. */
    public static class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url == null ? "" : url);
        }
    }

    /** First step of the builder: where the web view goes. */
    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        android.webkit.WebViewClient webViewClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    /** Second step: the progress bar. */
    public static class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            builder.useIndicator = true;
            return new CommonBuilder(builder);
        }
    }

    /** Last step: the page client, then the web view is made. */
    public static class CommonBuilder {
        private final AgentBuilder builder;

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            builder.webViewClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(builder));
        }
    }

    /** A made web view that has not loaded a page yet. */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Applies the default settings: JavaScript and DOM storage on. */
        public PreAgentWeb ready() {
            // Sets only these two, while the library's default settings also set the cache mode,
            // zoom, file access and more.
            if (!ready) {
                agentWeb.webView.getSettings().setJavaScriptEnabled(true);
                agentWeb.webView.getSettings().setDomStorageEnabled(true);
                ready = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) {
                agentWeb.urlLoader.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
