// Stand-in for MobTech's push service com.mob.pushsdk.MobPush (not served by the registry; the push
// server is not reachable from here): gives the device a registration id kept across starts, keeps
// the alias and badge setting, and tells the registered receivers when the alias is set.
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {

    private static final String PREFS = "mobpush.stand-in";
    private static final String KEY_REGISTRATION_ID = "registrationId";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_SHOW_BADGE = "showBadge";

    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    /**
     * Answers on the main thread with this device's registration id (made once, then kept). There
     * is no id before the user has granted the privacy policy.
     */
    public static void getRegistrationId(final MobPushCallback<String> callback) {
        if (!MobSDK.isPolicyGranted()) {
            return;
        }
        final SharedPreferences prefs = prefs();
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        final String registrationId = id;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCallback(registrationId);
                }
            });
        }
    }

    public static void setAlias(final String alias) {
        prefs().edit().putString(KEY_ALIAS, alias).apply();
        final Context context = MobSDK.getContext();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (MobPushReceiver receiver : receivers) {
                    receiver.onAliasCallback(context, alias, 0, 0);
                }
            }
        });
    }

    public static void setShowBadge(boolean show) {
        prefs().edit().putBoolean(KEY_SHOW_BADGE, show).apply();
    }

    private static SharedPreferences prefs() {
        Context context = MobSDK.getContext();
        if (context == null) {
            throw new IllegalStateException("MobSDK.init(context) has not been called");
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
