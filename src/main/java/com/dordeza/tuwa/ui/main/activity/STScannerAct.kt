/*
 * QR-code scanning screen built on CaptureActivity. During camera setup it chooses a target
 * resolution from the screen size and turns on vibration without a beep. Each scan result pauses
 * analysis and is then handled in one of two ways. If the activity was launched with type extra 1,
 * the raw text is returned. Otherwise the text is parsed as JSON into STAICardQRCodeModel,
 * checked, and returned. Either way the activity finishes with RESULT_OK. Empty or invalid content
 * shows a toast and resumes analysis, so scanning continues.
 */
package com.dordeza.tuwa.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.Result
import com.king.zxing.CaptureActivity
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.ConvertUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STAICardQRCodeModel
import kotlin.math.min

class STScannerAct : CaptureActivity() {
    companion object {
        /**
         * Cap for the shorter side of the requested camera size.
         */
        private const val REQUEST_MIN_RESOLUTION = 1080
        /**
         * Compared with the short-side to long-side screen ratio: above it the request uses a 4:3
         * frame, otherwise 16:9.
         */
        private const val RESOLUTION_RATE_THRESHOLD = 0.7
    }

    override fun getLayoutId(): Int {
        return R.layout.act_qrcode_scanner
    }

    override fun initCameraScan() {
        super.initCameraScan()

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        String.format(
            "displayMetrics:%d x %d",
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        val targetSize: Size
        // Portrait example: a 1080x2340 screen gives width min(1080,1080)=1080 and ratio 0.46, so
        // 16:9 applies and the height is 1080/9*16=1920. A 1200x1600 screen has ratio 0.75, so the
        // request is 1080x1440.
        if (widthPixels < heightPixels) {
            val requestWidth = min(widthPixels, REQUEST_MIN_RESOLUTION)
            if (widthPixels.toFloat() / heightPixels > RESOLUTION_RATE_THRESHOLD) {
                val requestHeight: Int = (requestWidth / (3f) * 4f).toInt()
                targetSize = Size(requestWidth, requestHeight)
            } else {
                val requestHeight: Int = (requestWidth / (9f) * 16f).toInt()
                targetSize = Size(requestWidth, requestHeight)
            }
        } else {
            // Landscape and square screens mirror this: the height is capped and the width
            // derived, so 2340x1080 gives a 1920x1080 request.
            val requestHeight = min(heightPixels, REQUEST_MIN_RESOLUTION)
            if (heightPixels.toFloat() / widthPixels > RESOLUTION_RATE_THRESHOLD) {
                val requestWidth: Int = (requestHeight / (3f) * 4f).toInt()
                targetSize = Size(requestWidth, requestHeight)
            } else {
                val requestWidth: Int = (requestHeight / (9f) * 16.0).toInt()
                targetSize = Size(requestWidth, requestHeight)
            }
        }
        cameraScan.setTargetResolution(targetSize)

        cameraScan.setPlayBeep(false)
        cameraScan.setVibrate(true)
        cameraScan.setAnalyzeImage(true)
    }

    override fun initUI() {
        super.initUI()
        // The `!!` throws if the scanner layout lacks either id.
        val imgBack = findViewById<ImageView>(R.id.img_back)!!
        findViewById<TextView>(R.id.tv_title)!!.text = "扫一扫"
        imgBack.extSetOnClickNoRepeat {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.gyf.immersionbar.ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
        }.init()
    }

    override fun onScanResultCallback(result: Result?): Boolean {
        LogUtil.d("扫描到二维码结果：${result}")
        var resultOn = false
        // Analysis stops while this result is handled, so no further frames are decoded in the
        // meantime.
        cameraScan.setAnalyzeImage(false)
        val content = result?.text
        if (!content.isNullOrEmpty()) {
            LogUtil.d("扫描到二维码信息：".plus(content))
            // With no extras this is null, which is not 1, so it takes the same JSON path as 0.
            val type = intent.extras?.getInt("tuwa.qr.code.type", 0)
            // In raw mode the caller gets the scanned text as a String under "tuwa.qr.code.info".
            if (type == 1) {
                val resultIntent = Bundle()
                resultIntent.putString("tuwa.qr.code.info", content)
                val intent = Intent()
                intent.putExtras(resultIntent)
                setResult(RESULT_OK, intent)
                finish()
                resultOn = true
            } else {
                // A null parse result shows a toast asking the user to retry.
                val bean = ConvertUtil.jsonToObject(content, STAICardQRCodeModel::class.java)
                if (bean == null) {
                    STHUD.showToast("二维码错误，请重试")
                } else if (bean.sn.isEmpty() || bean.type == 0 || bean.product == 0) {
                    STHUD.showToast("二维码错误")
                } else {
                    val resultIntent = Bundle()
                    // putSerializable requires STAICardQRCodeModel to be Serializable; the caller
                    // reads it under the same key as the raw text.
                    resultIntent.putSerializable("tuwa.qr.code.info", bean)
                    val intent = Intent()
                    intent.putExtras(resultIntent)
                    setResult(RESULT_OK, intent)
                    finish()
                    resultOn = true
                }
            }
        }
        // Analysis resumes whenever nothing was returned, so the user can scan again.
        if (!resultOn) {
            cameraScan.setAnalyzeImage(true)
        }
        // True only when a result was set and the activity is finishing.
        return resultOn
    }
}
