// Stand-in for the vendor's native sound-wave encoder com.aw.SoundAuthentication (a native library
// that can't be had): turns a short text (a chunk of the Wi-Fi SSID and password) into 16-bit PCM
// audio by frequency-shift keying, for the AI card to hear.
//
// Signal: two symbols of the start tone, then each UTF-8 byte as two symbols (high nibble, low
// nibble) where nibble n is the tone base + n * step, then two symbols of the end tone. base is
// sampleRate / 16, step sampleRate / 256, start tone base + 16 steps, end tone base + 17 steps
// (2000 Hz to 4125 Hz at 32 kHz). A symbol lasts four frames of frameSize samples, with a short
// fade at both ends; the phase runs on from symbol to symbol.
package com.aw;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public class SoundAuthentication {

    private static final String TAG = "SoundAuthentication";
    private static final int FRAMES_PER_SYMBOL = 4;
    private static final double AMPLITUDE = 0.6 * Short.MAX_VALUE;

    private boolean debug;
    private boolean configured;
    private int frameSize;
    private int sampleRate;
    private int channelCount;
    private int maxBytes;

    public void setDebugFlag(boolean debug) {
        this.debug = debug;
    }

    /**
     * Sets the frame size (samples), sample rate, channel count and codec mode (the most bytes one
     * call encodes). The two decoder values are not used by the encoder.
     */
    public void setEnDecoderParameters(int frameSize, int sampleRate, int channelCount,
                                       int decoderValue1, int decoderValue2, int codecMode) {
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.channelCount = Math.max(1, channelCount);
        this.maxBytes = codecMode;
        this.configured = frameSize > 0 && sampleRate > 0 && codecMode > 0;
    }

    /**
     * The PCM (16-bit little-endian, channels interleaved) of the text; null before the parameters
     * are set, for an empty text or one longer than the codec mode allows.
     */
    public byte[] nativeEncodeStrToPcm(String text) {
        if (!configured || text == null || text.isEmpty()) {
            return null;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxBytes) {
            if (debug) Log.d(TAG, "text of " + bytes.length + " bytes exceeds " + maxBytes);
            return null;
        }
        int[] symbols = new int[2 + bytes.length * 2 + 2];
        int n = 0;
        symbols[n++] = 16;
        symbols[n++] = 16;
        for (byte b : bytes) {
            symbols[n++] = (b >> 4) & 0x0f;
            symbols[n++] = b & 0x0f;
        }
        symbols[n++] = 17;
        symbols[n] = 17;

        int samplesPerSymbol = frameSize * FRAMES_PER_SYMBOL;
        int fade = Math.max(1, samplesPerSymbol / 20);
        double base = sampleRate / 16.0;
        double step = sampleRate / 256.0;
        byte[] pcm = new byte[symbols.length * samplesPerSymbol * channelCount * 2];
        int out = 0;
        double phase = 0;
        for (int symbol : symbols) {
            double increment = 2 * Math.PI * (base + symbol * step) / sampleRate;
            for (int i = 0; i < samplesPerSymbol; i++) {
                double gain = 1.0;
                if (i < fade) {
                    gain = 0.5 - 0.5 * Math.cos(Math.PI * i / fade);
                } else if (i >= samplesPerSymbol - fade) {
                    gain = 0.5 - 0.5 * Math.cos(Math.PI * (samplesPerSymbol - 1 - i) / fade);
                }
                short sample = (short) Math.round(AMPLITUDE * gain * Math.sin(phase));
                phase += increment;
                for (int c = 0; c < channelCount; c++) {
                    pcm[out++] = (byte) (sample & 0xff);
                    pcm[out++] = (byte) ((sample >> 8) & 0xff);
                }
            }
            phase %= 2 * Math.PI;
        }
        if (debug) {
            Log.d(TAG, "encoded \"" + text + "\" into " + pcm.length + " bytes of PCM");
        }
        return pcm;
    }

    /** Releases the coder: nothing is encoded until the parameters are set again. */
    public void nativeDestroyDecoder() {
        configured = false;
    }
}
