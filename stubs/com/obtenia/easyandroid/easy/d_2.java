// Stand-in for EasyAndroid's photo helper (not served): the result of the camera (kind 0, the photo
// is in file) or of the gallery (any other kind, the picked image is copied to a file).
package com.obtenia.easyandroid.easy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import activityresult.ActivityResultHelper;

public class d_2 implements ActivityResultHelper.Callback {
    private final f_2 photo;
    private final int kind;
    private final Activity activity;
    private final File file;

    public d_2(f_2 photo, int kind, Activity activity, File file) {
        this.photo = photo;
        this.kind = kind;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        // A cancelled screen hands nothing over.
        if (resultCode != Activity.RESULT_OK) return;
        if (kind == 0) {
            if (file != null && file.exists()) {
                photo.deliver(file);
            } else {
                photo.fail(new IOException("no photo at " + file));
            }
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            photo.fail(new IOException("no image picked"));
            return;
        }
        File target = new File(f_2.c(photo, activity));
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException e) {
            photo.fail(e);
            return;
        }
        photo.deliver(target);
    }
}
