/*
 * Once the media is prepared, starts the word detail activity's player rather than the player
 * passed in.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.media.MediaPlayer

class MediaPreparedListener(val wordDetailAct: STAICardCustomBookWordDetailAct) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        wordDetailAct.player?.start()
    }
}
