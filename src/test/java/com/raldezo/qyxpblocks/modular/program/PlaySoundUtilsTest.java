/*
 * Drives PlaySoundUtils against Robolectric's shadow media players, advancing the main looper by
 * hand so preparation and playback times are exact. The players list records each created player
 * in order, so players.get(n) is the nth player the code made.
 */
package com.raldezo.qyxpblocks.modular.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The program's sounds: a restarted track replaces the one before it, a finished or released one leaves the player free. */
@RunWith(RobolectricTestRunner.class)
public class PlaySoundUtilsTest {

    @Test
    public void restartReplacesTheTrackAndFinishedOrReleasedOnesFreeThePlayer() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every tone takes 100 ms to prepare and plays for 1 s; players fail in wrong states as a device's do.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 100));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        List<String> finished = new ArrayList<>();
        PlaySoundUtils sounds = new PlaySoundUtils(RuntimeEnvironment.getApplication(), () -> finished.add("finished"));

        sounds.playWithRestart("animal_dog");
        sounds.playWithRestart("animal_cat");
        // 200 ms covers the 100 ms preparation: the first player is expected released (END) by the
        // restart, and the second playing.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        assertEquals(State.STARTED, shadowOf(players.get(1)).getState());

        // One more second passes the 1000 ms track length, so the cat track ends and the utility
        // is expected to report nothing playing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(sounds.isPlaying);
        sounds.playMusic("animal_dog");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(State.STARTED, shadowOf(players.get(2)).getState());

        // Restarting while the dog track still plays is expected to create a fourth player.
        sounds.playWithRestart("animal_cat");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(sounds.isPlaying);
        sounds.releaseMedia();
        assertFalse(sounds.isPlaying);
        // Over the whole run the finished listener is expected to fire exactly once.
        assertEquals(List.of("finished"), finished);
        assertEquals(State.END, shadowOf(players.get(3)).getState());
    }
}
