// Stand-in for zxing-lite's camera scanner com.king.zxing.CameraScan (zxing-lite is served, but it
// runs on CameraX, which the registry doesn't serve). This one runs on android.hardware.Camera:
// it shows the preview on the screen's SurfaceView (if any), decodes each preview frame (NV21)
// for a QR code with ZXing, and hands a found code to the screen's callback.
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CameraScan implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private static final String TAG = "CameraScan";

    /** Told of each code found; returning true ends the scanning. */
    public interface OnScanResultCallback {
        boolean onScanResultCallback(Result result);
    }

    private final Activity activity;
    private final SurfaceView previewView;
    private final MultiFormatReader reader = new MultiFormatReader();
    private OnScanResultCallback callback;
    private Camera camera;
    private Size targetResolution;
    private boolean analyzeImage = true;
    private boolean playBeep;
    private boolean vibrate;

    public CameraScan(Activity activity, View previewView) {
        this.activity = activity;
        this.previewView = previewView instanceof SurfaceView ? (SurfaceView) previewView : null;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Whether preview frames are decoded (turned off while a result is being handled). */
    public CameraScan setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    public CameraScan setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** The preview size wanted (portrait or landscape); the camera's nearest size is used. */
    public CameraScan setTargetResolution(Size size) {
        this.targetResolution = size;
        return this;
    }

    /** Opens the back camera and starts the preview and the decoding of its frames. */
    void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.w(TAG, "camera not available", e);
            return;
        }
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = nearestPreviewSize(parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
        }
        camera.setPreviewCallback(this);
        if (previewView != null) {
            previewView.getHolder().addCallback(this);
            if (previewView.getHolder().getSurface() != null && previewView.getHolder().getSurface().isValid()) {
                setDisplay(previewView.getHolder());
            }
        }
        camera.startPreview();
    }

    private Camera.Size nearestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (targetResolution == null || sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Camera sizes are landscape: compare long side with long side.
        int wantLong = Math.max(targetResolution.getWidth(), targetResolution.getHeight());
        int wantShort = Math.min(targetResolution.getWidth(), targetResolution.getHeight());
        Camera.Size best = null;
        long bestDistance = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            long dl = Math.max(size.width, size.height) - wantLong;
            long ds = Math.min(size.width, size.height) - wantShort;
            long distance = dl * dl + ds * ds;
            if (distance < bestDistance) {
                best = size;
                bestDistance = distance;
            }
        }
        return best;
    }

    private void setDisplay(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.w(TAG, "preview display", e);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!analyzeImage || callback == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        Result result;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return;
        } finally {
            reader.reset();
        }
        signal();
        if (callback.onScanResultCallback(result)) {
            analyzeImage = false;
        }
    }

    private void signal() {
        if (playBeep) {
            // A system tone here, while zxing-lite's BeepManager plays its own bundled sound.
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(150);
            }
        }
    }

    /** Turns the camera's torch on or off. */
    void enableTorch(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /** Stops the preview and frees the camera. */
    void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(null);
            } catch (IOException ignored) {
            }
        }
    }
}
