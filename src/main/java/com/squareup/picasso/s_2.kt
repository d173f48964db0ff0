/*
 * Worker thread that plays each list item as sound for STAICardWifiSoundAct. Each item gets a hex
 * index prefix and a checksum suffix, is encoded to PCM by the activity's soundAuthentication, and
 * is streamed through the activity's audioTrack, which is released after each item. The isPlaying
 * flag is checked before and during each item so playback can stop early. Finishing the list
 * resets the play state on the UI thread.
 */
package com.squareup.picasso

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Process
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiSoundAct
import java.lang.ref.ReferenceQueue
import java.nio.charset.Charset

// 播放声波配网数据
class s_2 : Thread {

    @JvmField
    val a: Int
    @JvmField
    val b: Any
    @JvmField
    val c: Any

    /**
     * The only constructor sets a to 1 and stores the list in b and the activity in c.
     */
    constructor(list: ArrayList<String>, act: STAICardWifiSoundAct) : super() {
        this.a = 1
        this.b = list
        this.c = act
    }


    override fun run() {
        // The when has only an else branch, so every value of a takes this path.
        when (a) {
            else -> {
                val list = b as List<*>
                var act = c as STAICardWifiSoundAct
                for (i in list.indices) {
                    if (!act.isPlaying) {
                        return
                    }
                    // Worked example: index 0 and item "1" give "01". Its bytes 0x30 and 0x31 sum
                    // to 0x61, and 255 minus that, printed as two hex digits, is "9e", so "019e"
                    // is encoded. From index 16 on, the prefix has two digits.
                    var crcStr = String.format("%01x%s", i, list[i])
                    // check字段
                    var totalCrc: Byte = 0
                    val bytes = crcStr.toByteArray()
                    for (k in crcStr.toByteArray(Charset.forName("UTF-8")).indices) {
                        totalCrc = (totalCrc + bytes[k]).toByte()
                    }
                    crcStr += String.format("%02x", (255 - totalCrc).toByte())
                    val btData = act.soundAuthentication.nativeEncodeStrToPcm(crcStr)
                    // An encoding failure stops the whole list, and the play state is reset here
                    // on this thread.
                    if (btData == null) {
                        LogUtil.e("encode error 编码失败")
                        act.setPlayState(false)
                        return
                    }
                    STHUD.hideLoading()
                    if (act.isPlaying) {
                        val minBufferSize =
                            AudioTrack.getMinBufferSize(act.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
                        if (act.audioTrack == null) {
                            //io 流的方式
                            act.audioTrack = AudioTrack(
                                AudioManager.STREAM_MUSIC,
                                act.sampleRate,
                                AudioFormat.CHANNEL_OUT_MONO,
                                AudioFormat.ENCODING_PCM_16BIT,
                                minBufferSize,
                                AudioTrack.MODE_STREAM
                            )
                        }
                        // Each write is half the minimum buffer. For example, 4096 gives 2048, so
                        // 5000 elements go out as 2048, 2048 and 904.
                        val bufSize = minBufferSize / 2
                        if (act.isPlaying) {
                            act.audioTrack?.let { track ->
                                track.play()
                                var j = 0
                                while (j * bufSize < btData.size && act.isPlaying) {
                                    if (btData.size - j * bufSize >= bufSize) {
                                        act.audioTrack?.write(btData, j * bufSize, bufSize)
                                    } else {
                                        act.audioTrack?.write(btData, j * bufSize, btData.size - j * bufSize)
                                    }
                                    j++
                                }
                            }
                        }
                    }

                    act.audioTrack?.let { track ->
                        track.flush() // 清空数据
                        act.audioTrack?.stop() // 停止播放
                        // Cleared so that the next item builds a new track.
                        act.audioTrack = null
                    }
                    try {
                        sleep(200)
                    } catch (e: Exception) {
                    }

                }
                act.runOnUiThread { act.setPlayState(false) }
            }
        }

    }
}
