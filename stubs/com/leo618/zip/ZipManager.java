// Stand-in for ZipManager of the leo618 zip library (com.leo618:zip, not served): zips a file or
// a folder with zip4j 1.3.3 on a worker thread and reports start, progress and result to the
// callback on the main thread.
package com.leo618.zip;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public final class ZipManager {

    private static final String TAG = "ZipManager";

    private static boolean debug;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ZipManager() {
    }

    /** Logs each step to logcat when true. */
    public static void debug(boolean isDebug) {
        debug = isDebug;
    }

    /** Zips targetPath (a file, or a folder with its contents) into destinationFilePath. */
    public static void zip(final String targetPath, final String destinationFilePath, final IZipCallback callback) {
        new Thread(() -> {
            mainHandler.post(callback::onStart);
            boolean success = false;
            try {
                File target = new File(targetPath);
                ZipParameters parameters = new ZipParameters();
                parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
                ZipFile zipFile = new ZipFile(destinationFilePath);
                if (target.isDirectory()) {
                    zipFile.addFolder(target, parameters);
                } else {
                    zipFile.addFile(target, parameters);
                }
                // zip4j works on this thread, so the archive is complete when add returns.
                success = zipFile.isValidZipFile();
                if (success) {
                    mainHandler.post(() -> callback.onProgress(100));
                }
            } catch (ZipException e) {
                log("zip failed: " + e);
            }
            log("zip " + targetPath + " -> " + destinationFilePath + ": " + success);
            final boolean result = success;
            mainHandler.post(() -> callback.onFinish(result));
        }, TAG).start();
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
