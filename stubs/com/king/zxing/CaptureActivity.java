// Stand-in for zxing-lite's scanning screen com.king.zxing.CaptureActivity (zxing-lite is served,
// but it runs on CameraX, which the registry doesn't serve): shows the subclass's layout, starts a
// CameraScan over android.hardware.Camera on the layout's "previewView" (a SurfaceView), and hands
// each decoded code to onScanResultCallback.
package com.king.zxing;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

public abstract class CaptureActivity extends AppCompatActivity implements CameraScan.OnScanResultCallback {

    private CameraScan mCameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    /** The screen's layout; its camera view has the id "previewView". */
    public abstract int getLayoutId();

    /** Sets up the scanner, then starts the camera. */
    public void initUI() {
        initCameraScan();
        if (mCameraScan != null) {
            mCameraScan.startCamera();
        }
    }

    /** Makes the scanner; subclasses configure it through getCameraScan() after calling this. */
    public void initCameraScan() {
        int previewId = getResources().getIdentifier("previewView", "id", getPackageName());
        View previewView = previewId != 0 ? findViewById(previewId) : null;
        mCameraScan = new CameraScan(this, previewView);
        mCameraScan.setOnScanResultCallback(this);
        // The layout's "ivFlashlight" turns the torch on and off; it is selected while on.
        int flashId = getResources().getIdentifier("ivFlashlight", "id", getPackageName());
        View flash = flashId != 0 ? findViewById(flashId) : null;
        if (flash != null) {
            flash.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                mCameraScan.enableTorch(v.isSelected());
            });
        }
    }

    public CameraScan getCameraScan() {
        return mCameraScan;
    }

    /** A code was found; returning true ends the scanning. By default the scanning goes on. */
    @Override
    public boolean onScanResultCallback(Result result) {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
        super.onDestroy();
    }
}
