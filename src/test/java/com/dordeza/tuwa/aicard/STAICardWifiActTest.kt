/*
 * Drives the AI card's Wi-Fi setup screens under Robolectric and checks what the card would hear.
 * The shadow WifiManager supplies a quoted SSID, which the setup screen must show without quotes;
 * Next with a password opens the sound screen. Every PCM buffer the sound screen writes to the
 * shadow AudioTrack is collected, and heard turns it back into text chunks. The test strips each
 * chunk's index and check digits, joins the rest and compares it with the expected payload. It
 * then checks that confirming success finishes both setup screens but not the main one. Location
 * permissions are granted before every test.
 */
package com.dordeza.tuwa.aicard

import android.Manifest
import android.content.Context
import android.net.wifi.WifiManager
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiSoundAct
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import kotlin.math.cos

class STAICardWifiActTest : Card1TestBase() {

    /** The card's ear: the texts in the tones written to the speaker (16 start, 17 end, nibbles between). */
    private fun heard(pcm: ByteArray): List<String> {
        // The PCM is read in blocks of 512 16-bit samples, one symbol per block. There are 18
        // candidate tones, from 2000 Hz to 4125 Hz in 125 Hz steps, so index 16 is 4000 Hz and
        // index 17 is 4125 Hz.
        val samples = 512
        val freqs = (0..17).map { 2000.0 + it * 125.0 }
        // Integer division drops a trailing part-block, so a buffer of 1500 bytes gives 1 symbol
        // (1500 / 2 / 512).
        val symbols = (0 until pcm.size / 2 / samples).map { s ->
            freqs.indices.maxByOrNull { f ->
                val k = 2 * cos(2 * Math.PI * freqs[f] / 32000)
                var a = 0.0
                var b = 0.0
                for (i in 0 until samples) {
                    val o = (s * samples + i) * 2
                    // Each sample is a little-endian signed 16-bit value. The high byte keeps its
                    // sign through toInt, and the low byte is masked to 0..255; bytes 0x34, 0x12
                    // give 0x1234 = 4660.
                    val x = ((pcm[o + 1].toInt() shl 8) or (pcm[o].toInt() and 0xff)).toDouble()
                    val c = x + k * a - b
                    b = a
                    a = c
                }
                // This is the tone's power after the block. maxByOrNull keeps the loudest of the
                // 18 tones, and it is never null because the index range is not empty.
                a * a + b * b - k * a * b
            }!!
        }
        val texts = mutableListOf<String>()
        var nibbles = mutableListOf<Int>()
        for (symbol in symbols) {
            when (symbol) {
                // A start marker drops any nibbles gathered since the last end, so noise before a
                // chunk is not carried into it.
                16 -> nibbles = mutableListOf()
                // An end marker with nothing gathered adds no empty text, so back-to-back end
                // markers count once.
                17 -> if (nibbles.isNotEmpty()) {
                    // Nibbles pair high first, so 4 then 1 give byte 0x41. The bytes are read as
                    // UTF-8 by Kotlin's String(ByteArray).
                    texts += String(nibbles.chunked(2).map { (it[0] * 16 + it[1]).toByte() }.toByteArray())
                    nibbles = mutableListOf()
                }
                else -> nibbles.add(symbol)
            }
        }
        return texts
    }

    @Before
    fun locationGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun ssidAndPasswordAreSentAsSound() {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // WifiManager reports the SSID wrapped in quotes. The setup screen is expected to show it
        // bare.
        shadowOf(wifi.connectionInfo).setSSID("\"TuwaHome\"")
        val main = launch<STTuwaMainAct>().get()
        val setup = launch<STAICardWifiAct>().get()
        assertEquals("TuwaHome", setup.binding.etWifiName.text.toString())

        setup.binding.etPwd.setText("pass1234")
        tap(setup.binding.btnNext)
        val sound = launch<STAICardWifiSoundAct>(nextStarted()).get()

        val played = ByteArrayOutputStream()
        // The listener writes under a lock on the stream because audio data may arrive on another
        // thread than the test's.
        ShadowAudioTrack.setMinBufferSize(8192)
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> synchronized(played) { played.write(data) } }
        tap(sound.binding.btnPlaySound)
        // This waits up to 40 rounds of settle(2), stopping early once the sound screen reports it
        // is no longer playing.
        repeat(40) { if (sound.isPlaying) settle(2) }
        // The button reading 播放 again shows that playback ended on its own.
        assertEquals("播放", sound.binding.btnPlaySound.text.toString())

        // each chunk: its index, the text, and a two-digit check; the first text starts with
        // the protocol version, the last chunk's index and the SSID's length
        val chunks = heard(synchronized(played) { played.toByteArray() })
        println("heard: $chunks")
        // Each chunk's first character must equal its position, and its last two characters are
        // the check. With three chunks, the rest joins to "1208TuwaHomepass1234": version 1, last
        // index 2, and SSID length 08.
        val payload = chunks.mapIndexed { i, c -> assertEquals("$i", c.take(1)); c.drop(1).dropLast(2) }.joinToString("")
        assertEquals("1${chunks.size - 1}08TuwaHomepass1234", payload)

        // the card said it is connected: the user says so, confirms, and is back on the main screen
        tap(sound.binding.btnConfigSuccess)
        // The success tap must raise a dialog whose text includes 确认设备配网成功 before anything closes.
        assertTrue(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "确认设备配网成功") != null)
        tapInDialog("确定")
        // Confirming closes both Wi-Fi screens, while the main screen launched first stays open.
        assertTrue(sound.isFinishing)
        assertTrue(setup.isFinishing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun nextNeedsAPassword() {
        val setup = launch<STAICardWifiAct>().get()
        setup.binding.etWifiName.setText("TuwaHome")
        tap(setup.binding.btnNext)
        // With an SSID but no password, Next only shows this toast and starts no screen.
        assertEquals("请输入WiFi密码", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())
    }
}
