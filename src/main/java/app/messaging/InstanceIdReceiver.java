/*
 * Delivers incoming message intents. A base64 raw payload is first decoded into bytes. The intent
 * then goes either to a process-wide service connection, created lazily and shared through a
 * static field guarded by LOCK, or to a session task run on this receiver's executor and followed
 * by a continuation on that same executor.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import platform.PlatformVersion;
import tasks.PendingTask;
import webview.bridge.TaskHelper;

public final class InstanceIdReceiver implements BabyStudyViewModel {
    public static CrashReportExecutor serviceInstance;
    public static final Object LOCK = new Object();
    public final Context context;
    public final ExecutorService executor;

    public InstanceIdReceiver(Context context, ThreadPoolExecutor executorService) {
        this.context = context;
        this.executor = executorService;
    }

    public static PendingTask startService(Context context, Intent intent) {
        Log.isLoggable("FirebaseInstanceId", 3);
        CrashReportExecutor connection;
        // Holding LOCK means only one connection is ever created, even when several threads start
        // at once; the first caller's context is the one kept.
        synchronized (LOCK) {
            if (serviceInstance == null) {
                serviceInstance = new CrashReportExecutor(context);
            }
            connection = serviceInstance;
        }
        return connection.send(intent).continueWith(ImmediateExecutor.INSTANCE, ServiceResults.CONTINUATION);
    }

    @Override
    public final Task handleIntent(Intent intent) {
        Context context = this.context;
        String string = intent.getStringExtra("gcm.rawData64");
        if (string != null) {
            // The "gcm.rawData64" extra is replaced by its decoded bytes under "rawData", so later
            // handlers see only the binary form; flag 0 is Base64.DEFAULT.
            intent.putExtra("rawData", Base64.decode(string, 0));
            intent.removeExtra("gcm.rawData64");
        }
        boolean work;
        // Service delivery is possible only when PlatformVersion.isAtLeastO() is true and the app
        // targets SDK 26 or higher.
        if (!PlatformVersion.isAtLeastO() || context.getApplicationInfo().targetSdkVersion < 26) {
            work = false;
        } else {
            work = true;
        }
        // This tests the single flag bit 0x10000000 on the intent.
        boolean foreground = (intent.getFlags() & 268435456) != 0 ? true : false;
        // Background work on newer targets goes through the bound service unless the broadcast is foreground.
        if (work && !foreground) {
            return startService(this.context, intent);
        }
        CameraSession session = new CameraSession(this.context, intent);
        ExecutorService executor = this.executor;
        // The session's result feeds IntentContinuation, and both steps run on the receiver's
        // executor.
        return TaskHelper.call(executor, session).continueWithTask(executor, new IntentContinuation(3, context, intent));
    }
}
