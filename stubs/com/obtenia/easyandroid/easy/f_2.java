// Stand-in for EasyAndroid's photo helper (not served): takes a photo or picks one from the gallery
// and hands the image file to its callback.
package com.obtenia.easyandroid.easy;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import activityresult.ActivityResultHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class f_2 {
    /** Told the image file. */
    public Function1<? super File, Unit> a;
    /** Whether to crop the image; no cropper is offered here, so the image is handed over as taken. */
    public boolean b;
    /** Told what went wrong. */
    public Function1<? super Exception, Unit> c;
    /** Where the camera writes; null for a file under the app's pictures folder. */
    public File d;
    /** The main thread, where result screens are started. */
    public final Handler e = new Handler(Looper.getMainLooper());

    /** Starts the gallery intent; the picked image is copied to a file and handed to a. */
    public void f(Activity activity, Intent intent) {
        ActivityResultHelper.ResultFragment fragment = ActivityResultHelper.getResultFragment((FragmentActivity) activity);
        fragment.a = new d_2(this, 1, activity, null);
        fragment.startActivityForResult(intent, 10002);
    }

    /** A new camera file path under the app's pictures folder, named by the current time. */
    public static String c(f_2 photo, Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = activity.getFilesDir();
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    void deliver(File file) {
        if (a != null) a.invoke(file);
    }

    void fail(Exception error) {
        if (c != null) c.invoke(error);
    }
}
