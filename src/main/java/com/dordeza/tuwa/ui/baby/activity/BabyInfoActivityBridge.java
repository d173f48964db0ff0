/*
 * Handles the result of a media picker by reading a QR code from the first picked image with
 * ZXing. On success it stores the decoded text on the activity's baby and calls loadCovidReport.
 * When the list is empty, the file can't be decoded, no code is found or the text is empty, it
 * shows a toast and changes nothing. The bridge keeps the activity it was built with and acts on
 * it from both callbacks.
 */
package com.dordeza.tuwa.ui.baby.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dordeza.tuwa.basic.utils.hud.STHUD;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class BabyInfoActivityBridge implements OnResultCallbackListener<LocalMedia> {

    public final STBabyInfoAct activity;

    public BabyInfoActivityBridge(STBabyInfoAct activity) {
        this.activity = activity;
    }

    /**
     * Reads the health-code QR from the picked picture and attaches it to the child, as a scan does.
     */
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first picked item is read. An empty list, or a path BitmapFactory can't decode,
        // leaves bitmap null and falls through to the toast.
        Bitmap bitmap = result.isEmpty() ? null : BitmapFactory.decodeFile(result.get(0).getAvailablePath());
        String text = null;
        if (bitmap != null) {
            // ZXing's RGBLuminanceSource takes the pixels as one row-major int array of width
            // times height, so a 100x200 image needs 20,000 entries.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            } catch (Exception e) {
                // Every decode failure, including ZXing's NotFoundException when no code is
                // present, becomes null so it takes the same toast path.
                text = null;
            }
        }
        if (text == null || text.isEmpty()) {
            STHUD.INSTANCE.showToast("未识别到二维码");
            return;
        }
        activity.getBaby().setTestingCovidUrl(text);
        activity.loadCovidReport();
    }

    @Override
    public void onCancel() {
        // Nothing picked: the child keeps the code it had.
    }
}
