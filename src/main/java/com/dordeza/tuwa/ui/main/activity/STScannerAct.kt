package com.dordeza.tuwa.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.m_2
import com.king.zxing.CaptureActivity
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.ConvertUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STAICardQRCodeModel
import java.util.Objects
import kotlin.math.min

class STScannerAct : CaptureActivity() {
    companion object {
        private const val REQUEST_MIN_RESOLUTION = 1080
        private const val RESOLUTION_RATE_THRESHOLD = 0.7
    }

    override fun z(): Int {
        return R.layout.act_qrcode_scanner
    }

    override fun A() {
        super.A()

        // Fields a, e and f are each assigned twice, so only the later values take effect.
        val decodeConfig = r8.b_2().apply {
            this.a = r8.c_2.b
            this.b = true
            this.e = false
            this.f = 0.8f
            this.a = r8.c_2.a
            this.d = true
            this.c = true
            this.f = 0.8f
            this.e = false
        }

        E.p?.apply {
            this.d = false
            this.e = false
        }

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        String.format(
            "displayMetrics:%d x %d",
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        o6.a_2.n()
        val sizeConfig = t8.a_2()
        // The preview size follows the short screen side, capped at 1080. A 1080x2400 portrait
        // screen has a ratio of 0.45, which is below 0.7, so it gets 1080x1920 (16:9). A 1200x1600
        // screen has a ratio of 0.75 and gets 1080x1440 (4:3).
        if (widthPixels < heightPixels) {
            val requestWidth = min(widthPixels, REQUEST_MIN_RESOLUTION)
            if (widthPixels.toFloat() / heightPixels > RESOLUTION_RATE_THRESHOLD) {
                val requestHeight: Int = (requestWidth / (3f) * 4f).toInt()
                sizeConfig.b = Size(requestWidth, requestHeight)
            } else {
                val requestHeight: Int = (requestWidth / (9f) * 16f).toInt()
                sizeConfig.b = Size(requestWidth, requestHeight)
            }
        } else {
            // Landscape mirrors the portrait case, with height as the short side and width derived
            // from it.
            val requestHeight = min(heightPixels, REQUEST_MIN_RESOLUTION)
            if (heightPixels.toFloat() / widthPixels > RESOLUTION_RATE_THRESHOLD) {
                val requestWidth: Int = (requestHeight / (3f) * 4f).toInt()
                sizeConfig.b = Size(requestWidth, requestHeight)
            } else {
                val requestWidth: Int = (requestHeight / (9f) * 16.0).toInt()
                sizeConfig.b = Size(requestWidth, requestHeight)
            }
        }
        Objects.toString(sizeConfig.b)
        o6.a_2.n()
        E.i = sizeConfig

        E.a = false
        E.b = true

        E.q?.apply {
            this.a = 45F
            this.b = 100F
            this.f = (D != null)
        }

        E.m = D
        E.o = this

        E.j = s8.a_2(decodeConfig)
        E.k = true
    }

    override fun B() {
        super.B()
        val imgBack = findViewById<ImageView>(R.id.img_back)
        findViewById<TextView>(R.id.tv_title).text = "扫一扫"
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

    override fun p(result: m_2?): Boolean {
        LogUtil.d("扫描到二维码结果：${result}")
        var resultOn = false
        // Cleared while a result is handled. It is set back at the end unless a result was
        // accepted and the screen finished.
        E.k = false
        val content = result?.a
        if (!content.isNullOrEmpty()) {
            LogUtil.d("扫描到二维码信息：".plus(content))
            // Type 1 callers receive the raw scanned string. With no extra the type is 0, and the
            // content must parse into the QR model.
            val type = intent.extras?.getInt("tuwa.qr.code.type", 0)
            if (type == 1) {
                val resultIntent = Bundle()
                resultIntent.putString("tuwa.qr.code.info", content)
                val intent = Intent()
                intent.putExtras(resultIntent)
                setResult(RESULT_OK, intent)
                finish()
                resultOn = true
            } else {
                val bean = ConvertUtil.jsonToObject(content, STAICardQRCodeModel::class.java)
                if (bean == null) {
                    STHUD.showToast("二维码错误，请重试")
                } else if (bean.sn.isEmpty() || bean.type == 0 || bean.product == 0) {
                    STHUD.showToast("二维码错误")
                } else {
                    val resultIntent = Bundle()
                    resultIntent.putSerializable("tuwa.qr.code.info", bean)
                    val intent = Intent()
                    intent.putExtras(resultIntent)
                    setResult(RESULT_OK, intent)
                    finish()
                    resultOn = true
                }
            }
        }
        if (!resultOn) {
            E.k = true
        }
        // Returns true only when a result was set and the activity finished.
        return resultOn
    }
}
