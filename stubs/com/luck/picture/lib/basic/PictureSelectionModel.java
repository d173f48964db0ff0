// Stand-in for PictureSelector's com.luck.picture.lib.basic.PictureSelectionModel (PictureSelector
// is not served by the registry): opens the system picker (ACTION_GET_CONTENT) for images, copies
// each picked item into the app's cache and gives the items to the listener.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PictureSelectionModel {

    private static final AtomicInteger requests = new AtomicInteger();

    private final ComponentActivity activity;
    private final int mimeType;
    private int maxSelectNum = 1;
    private int minSelectNum = 1;

    PictureSelectionModel(ComponentActivity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    /** Fewer items than this count as no pick. */
    public PictureSelectionModel setMinSelectNum(int minSelectNum) {
        this.minSelectNum = Math.max(1, minSelectNum);
        return this;
    }

    /** Opens the picker; the listener gets the picked items (at most maxSelectNum) or onCancel. */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(SelectMimeType.toMimeFilter(mimeType));
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        final String key = "picture_selector_" + requests.incrementAndGet();
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                    launcher[0].unregister();
                    ArrayList<LocalMedia> media = new ArrayList<>();
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        for (Uri uri : uris(result.getData())) {
                            // The system picker does not cap how many items the user chooses, so
                            // any beyond maxSelectNum are dropped here, whereas PictureSelector's
                            // own gallery stops the user from choosing more than the limit.
                            if (media.size() >= maxSelectNum) {
                                break;
                            }
                            media.add(toMedia(uri, media.size()));
                        }
                    }
                    if (listener == null) {
                        return;
                    }
                    // Too few picks reach the listener as onCancel in this stub, while
                    // PictureSelector's gallery keeps the user on the picking screen until the
                    // minimum is met.
                    if (media.size() < minSelectNum) {
                        listener.onCancel();
                    } else {
                        listener.onResult(media);
                    }
                });
        launcher[0].launch(intent);
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private LocalMedia toMedia(Uri uri, int index) {
        ContentResolver resolver = activity.getContentResolver();
        String type = resolver.getType(uri);
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        if (extension == null) {
            String name = uri.getLastPathSegment();
            int dot = name != null ? name.lastIndexOf('.') : -1;
            extension = dot >= 0 ? name.substring(dot + 1) : "jpg";
        }
        File dir = new File(activity.getCacheDir(), "picture_selector");
        File copy = new File(dir, System.currentTimeMillis() + "_" + index + "." + extension);
        String realPath = null;
        if ((dir.exists() || dir.mkdirs())) {
            try (InputStream in = "file".equals(uri.getScheme())
                    ? new java.io.FileInputStream(uri.getPath()) : resolver.openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    realPath = copy.getAbsolutePath();
                }
            } catch (IOException | SecurityException e) {
                copy.delete();
            }
        }
        return new LocalMedia(uri.toString(), realPath, type);
    }
}
