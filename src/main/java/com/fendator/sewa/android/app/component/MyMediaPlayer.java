/*
 * Extends MediaPlayer so that stop() does nothing and seekTo only moves backwards, while pause
 * passes straight through.
 */
package com.fendator.sewa.android.app.component;

import android.media.MediaPlayer;

public class MyMediaPlayer extends MediaPlayer {

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
    }

    // Only seeks when the target lies before the current position.
    @Override
    public void seekTo(int msec) throws IllegalStateException {
        if (super.getCurrentPosition() > msec) {
            super.seekTo(msec);
        }
    }
    
    /**
     * Empty on purpose: stop() leaves the player in whatever state it is in.
     */
    @Override
    public void stop() throws IllegalStateException {
    }
}
