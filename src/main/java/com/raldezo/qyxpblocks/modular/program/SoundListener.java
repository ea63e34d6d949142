/*
 * Callback fired when music playback finishes.
 */
package com.raldezo.qyxpblocks.modular.program;

public interface SoundListener {
    void onMusicFinish();
}
