// Stand-in for iFlytek's SynthesizerPlayer: a speech service, so each text to speak goes to the log.
package com.iflytek.speech;

import android.util.Log;

public class SynthesizerPlayer {
    private static SynthesizerPlayer instance;

    public static synchronized SynthesizerPlayer getSynthesizerPlayer() {
        if (instance == null) {
            instance = new SynthesizerPlayer();
        }
        return instance;
    }

    public void playText(String text, String params, Object listener) {
        Log.i("SynthesizerPlayer", "speak: " + text);
    }
}
