// Stand-in for MobTech's com.mob.MobSDK (not served by the registry): holds the privacy grant and
// the context the push stand-in (com.mob.pushsdk.MobPush) works in.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;
    private static boolean policyGranted;

    /** The user's answer to the privacy policy; push only starts once it is granted. */
    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
