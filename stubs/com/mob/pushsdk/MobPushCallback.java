// Stand-in for MobTech's push callback type com.mob.pushsdk.MobPushCallback (not served by the
// registry): receives the answer of an asynchronous push call.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
