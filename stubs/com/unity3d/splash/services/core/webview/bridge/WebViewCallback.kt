// Stand-in for the Unity host's web-view bridge callback (com.unity3d.splash), which is not
// available here. WebBridge.invokeMethod hands it to the invoked method as its last argument and
// reports a failed lookup or call through b(error, className, methodName, params[, message]).
package com.unity3d.splash.services.core.webview.bridge

interface WebViewCallback {
    fun b(error: Enum<*>, vararg params: Any?)
}
