package com.dordeza.tuwa.basic.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network state as seen from context when the object is made.
 */
class NetworkUtil(context: Context) {

    /** Whether a connected network exists. */
    @Suppress("DEPRECATION")
    val NETWORK_ENABLE: Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            ?.activeNetworkInfo?.isConnected == true
}
