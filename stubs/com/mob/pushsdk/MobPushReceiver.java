// Stand-in for MobTech's push receiver type com.mob.pushsdk.MobPushReceiver (not served by the
// registry): told when the device's push alias has been set.
package com.mob.pushsdk;

import android.content.Context;

public interface MobPushReceiver {

    /** operation 0 sets or replaces the alias; errorCode 0 means it succeeded. */
    void onAliasCallback(Context context, String alias, int operation, int errorCode);
}
