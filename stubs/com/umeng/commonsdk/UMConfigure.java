// Stand-in for Umeng's analytics SDK entry com.umeng.commonsdk.UMConfigure (not served by the
// registry): records the configuration the app starts analytics with. No data leaves the device.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    private static boolean logEnabled;
    private static Context context;
    private static String appKey;
    private static String channel;
    private static int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Starts analytics for the app key and channel; later calls replace the configuration. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // pushSecret is ignored and the values are only kept, unlike Umeng's init, which starts
        // its analytics SDK.
        UMConfigure.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        if (logEnabled) {
            Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }
}
