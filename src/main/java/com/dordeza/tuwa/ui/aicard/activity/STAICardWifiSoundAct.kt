/*
 * Sends the Wi-Fi name and password from the launching intent to a device as sound. initEncoder
 * configures the SoundAuthentication codec and sets the chunk size. sendWifiConfig builds a
 * hex-prefixed text payload, splits it into chunks of at most maxChunkBytes UTF-8 bytes and hands
 * the list to s_2. The isPlaying flag gates that whole path. setPlayState posts state changes to
 * the UI thread, and onDestroy stops audio and destroys the native decoder.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.media.AudioTrack
import app.binding.WifiSoundBinding
import app.callbacks.ChartUpdateTask
import com.aw.SoundAuthentication
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.squareup.picasso.s_2
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * 通过声波发送WiFi配置
 */
class STAICardWifiSoundAct : BaseActivity<WifiSoundBinding>() {

    /**
     * sendWifiConfig sends only while this is true and stops chunking as soon as it turns false.
     * No code in this class sets it to true.
     */
    var isPlaying = false

    /**
     * This class never assigns a track. onDestroy only flushes, stops and drops whatever reference
     * it holds.
     */
    var audioTrack: AudioTrack? = null
    // 帧大小
    val frameSize = 128
    /**
     * These defaults match what initEncoder sets, except codecMode and maxChunkBytes, which it
     * changes to 13 and 10.
     */
    var sampleRate = 32000
    var channelCount = 1
    var codecMode = 1
    var maxChunkBytes = 12
    val protocolVersion = 1

    /**
     * 声音编码
     */
    val soundAuthentication = SoundAuthentication()

    override fun inflateBinding(): i2.a_2 {
        return WifiSoundBinding.inflate(layoutInflater)
    }

    // 初始化
    override fun initView() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            // 返回
            this.finish()
        }
        binding.navBar.tvTitle.text = getString(R.string.study_config_wifi)

        binding.btnPlaySound.extSetOnClickNoRepeat(interval = 1000L, onClick = {
            // 播放声音
            WifiSoundStartClickListener(this)(it)
        })

        // Starts disabled, and no code in this class enables it.
        binding.btnConfigSuccess.isEnabled = false
        binding.btnConfigSuccess.extSetOnClickNoRepeat {
            // 配置成功
            WifiConfigSuccessHandler(this)(it)
        }
    }

    /**
     * 发送WiFi配置
     */
    fun sendWifiConfig() {
        var wifiName : String?= null
        var wifiPassword : String? = null
        try {
            wifiName = String(intent.extras?.getString("tuwa.study.machine.wifi.ssid")!!.toByteArray(), Charsets.UTF_8)
            wifiPassword = String(intent.extras?.getString("tuwa.study.machine.wifi.password")!!.toByteArray(), Charsets.UTF_8)
        }catch (e : UnsupportedEncodingException){
            e.printStackTrace()
        }
        // A missing or empty SSID or password ends the send and reports a stopped state through
        // setPlayState(false).
        if (wifiName == null || wifiName.isEmpty() || wifiPassword == null || wifiPassword.isEmpty()){
            setPlayState(false)
            return
        }
        // 转为16进制字符串
        val lengthString = String.format("%02x", wifiName.toByteArray(charset = Charset.forName("UTF-8")).size)
        // The prefix is the SSID's UTF-8 byte count as two lowercase hex digits. For example,
        // "home" gives "04", and with password "pass1234" the result is "04homepass1234".
        val wifiInfoString = String.format("%s%s%s", lengthString, wifiName, wifiPassword)
        // protocolVersion and 2 are prepended as one hex digit each, giving "1204homepass1234".
        // The 2 is later replaced by the chunk count.
        val soundDataString = String.format("%01x%01x%s", protocolVersion, 2, wifiInfoString)
        // 分包处理
        var charString = ""
        val charList = arrayListOf<String>()
        // Characters are appended one at a time. When the buffer exceeds maxChunkBytes, it is cut
        // just before the newest character, and that character starts the next chunk. With a limit
        // of 10, "1204homepass1234" becomes "1204homepa" and "ss1234".
        for (index in soundDataString.indices){
            if (!isPlaying){
                return
            }
            val char = soundDataString.substring(index, index+1)
            charString += char
            if (charString.toByteArray(charset = Charset.forName("UTF-8")).size > maxChunkBytes){
                // 放入
                charList.add(charString.substring(0, charString.length-1))
                charString = char
            }
        }
        if (charString.isNotEmpty()){
            charList.add(charString)
        }
        if (charList.isEmpty()){
            return
        }
        // 高位和总包数
        val totalChunkString = String.format("%01x", charList.size - 1)
        val newFirstChunkStringBuilder = StringBuilder(charList[0])
        val newChar = totalChunkString.toCharArray()
        newFirstChunkStringBuilder.setCharAt(1, newChar[0])
        val newFirstChunk = newFirstChunkStringBuilder.toString()
        charList[0] = newFirstChunk
        // isPlaying is checked again because it may have changed while chunking.
        if (isPlaying){
            s_2(charList, this).start()
        }
    }

    /**
     * 设置播放状态
     */
    fun setPlayState(playState : Boolean){
        // runOnUiThread lets this be called from the background send path as well as the main
        // thread.
        runOnUiThread(ChartUpdateTask(this, 2, playState))
    }

    /**
     * 初始化编码器
     */
    fun initEncoder(){

        this.sampleRate = 32000
        this.channelCount = 1
        // Codec mode 13 makes maxChunkBytes 13 - 3 = 10. Payloads split after this call therefore
        // use 10-byte chunks instead of the default 12.
        this.codecMode = 13
        this.maxChunkBytes = this.codecMode - 3
        this.soundAuthentication.setDebugFlag(true)
        this.soundAuthentication.setEnDecoderParameters(this.frameSize, this.sampleRate, this.channelCount, 0, 0, this.codecMode)
    }

    override fun onDestroy() {
        super.onDestroy()
        setPlayState(false)
        this.audioTrack?.flush()
        this.audioTrack?.stop()
        this.audioTrack = null
        // The native decoder is destroyed last, after audio output has been stopped.
        this.soundAuthentication.nativeDestroyDecoder()
    }


    companion object {
        const val INITIAL_VALUE = 0
    }

}
