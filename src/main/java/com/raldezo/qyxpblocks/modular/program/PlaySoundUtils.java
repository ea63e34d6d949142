/*
 * Plays raw sound resources chosen by name through Android MediaPlayer in three ways: a queue
 * played in turn on one player, a single restartable player that cuts off its previous sound, and
 * fire-and-forget players that overlap. Each name is resolved with getIdentifier in the app's raw
 * resources and loaded through an android.resource URI. Overlapping and restartable players are
 * kept in list so stopAllMedia can stop them, and releaseMedia and onDestroy stop those plus
 * whatever player holds. The volume pair is applied only when a player is set up, so changes
 * affect later sounds, not ones already preparing or playing.
 */
package com.raldezo.qyxpblocks.modular.program;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;

import com.raldezo.qyxpblocks.base.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlaySoundUtils {
    /**
     * Set true when a queued sound begins preparing or a restartable sound is prepared;
     * overlapping sounds never change it.
     */
    public boolean isPlaying;
    private Context context;
    private MediaPlayer player;
    private Resources resource;
    private float leftVolume = 1;
    private float rightVolume = 1;
    private SoundListener listene;
    /**
     * Every player made by playAllMusic and playWithRestart, including ones that have already
     * finished and released themselves.
     */
    private List<MediaPlayer> list = new ArrayList<>();
    /**
     * Queue of sound names; the head is the one loaded on player and is removed only when it
     * completes.
     */
    private List<String> musicList = new ArrayList<>();

    public PlaySoundUtils(Context context) {
        this.context = context;
        resource = context.getResources();
    }

    public PlaySoundUtils(Context context, SoundListener listen) {
        this.context = context;
        this.listene = listen;
        resource = context.getResources();
    }

    /**
     * Appends to the queue and starts playback only if the queue player is idle; otherwise the
     * name waits until earlier entries finish.
     */
    void playMusic(String musicName) {
        musicList.add(musicName);
        playMusic();
    }

    /**
     * No clamping here, unlike changeVolue.
     */
    public void setVolume(float volum) {
        leftVolume = volum;
        rightVolume = volum;
    }

    public void changeVolue(float number) {
        leftVolume += number;
        rightVolume += number;
        // Both channels are clamped to 0..1: at 0.9, a step of 0.3 gives 1.2, which is cut to 1.
        if (leftVolume > 1) {
            leftVolume = 1;
        }
        if (rightVolume > 1) {
            rightVolume = 1;
        }
        if (leftVolume < 0) {
            leftVolume = 0;
        }

        if (rightVolume < 0) {
            rightVolume = 0;
        }
        LogUtil.Log("==leftVolume:" + leftVolume);
        LogUtil.Log("==rightVolume:" + rightVolume);
    }

    public void playAllMusic(String FileName) {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();

            // Raw resource names are lowercase, so the name is lowercased before lookup.
            int resId = resource.getIdentifier(FileName.toLowerCase(), "raw", context.getPackageName());
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + resId));
            mediaPlayer.setVolume(leftVolume, rightVolume);
            mediaPlayer.setOnPreparedListener(mp -> {
                LogUtil.Log("==onPrepared:" + mp.getDuration());

                mp.start();
            });
            // Each overlapping player frees itself when done; no reference but the list entry
            // remains.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            list.add(mediaPlayer);
            // Preparation is asynchronous; playback starts from the prepared listener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playWithRestart(String FileName) {
        try {
            // The previous player is stopped whether it is playing or still preparing; one that
            // was already released throws here and is released again, which does nothing.
            if (player != null) {
                player.stop();
                player.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            player.release();
        }
        try {
            player = new MediaPlayer();

            int resId = resource.getIdentifier(FileName.toLowerCase(), "raw", context.getPackageName());
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + resId));
            player.setVolume(leftVolume, rightVolume);
            player.setOnPreparedListener(mp -> {
                LogUtil.Log("==onPrepared:" + mp.getDuration());
                isPlaying = true;
                mp.start();
            });
            player.setOnCompletionListener(mp -> {
                mp.release();
                // The released player is dropped, so a later playMusic makes a new one.
                if (player == mp) {
                    player = null;
                }
                isPlaying = false;
            });
            // Listed as well, so stopAllMedia also stops the restartable sound.
            list.add(player);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playMusic() {
        if (player == null) {
            player = new MediaPlayer();
        }
        // Only an idle player takes the head of the queue; a playing one reaches new entries
        // through doOnCompletion.
        if (!player.isPlaying()) {
            if (musicList.size() > 0) {
                int resId = resource.getIdentifier(musicList.get(0).toLowerCase(), "raw", context.getPackageName());
                try {
                    // reset returns the reused player to its idle state so a new data source can
                    // be set.
                    player.reset();
                    player.setVolume(leftVolume, rightVolume);
                    player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + resId));
                    player.setOnPreparedListener(mp -> {
                        LogUtil.Log("==onPrepared:" + mp.getDuration());
                        mp.start();
                    });
                    player.setOnCompletionListener(mp -> {
                        LogUtil.Log("==OnCompletion");
                        doOnCompletion();
                    });
                    player.prepareAsync();
                    isPlaying = true;
                } catch (Exception e) {
                    isPlaying = false;
                    e.printStackTrace();
                }
            }
        }
    }

    private void doOnCompletion() {
        // Drops the finished head; an empty queue then releases everything, which also fires
        // onMusicFinish if a listener was given.
        musicList.remove(0);
        if (musicList.size() > 0) {
            playNext();
        } else {
            releaseMedia();
        }
    }

    private void playNext() {
        try {
            // Sets no listeners of its own; playback of the new head depends on the ones playMusic
            // attached to this same player.
            player.reset();
            player.setVolume(leftVolume, rightVolume);
            int resId = resource.getIdentifier(musicList.get(0).toLowerCase(), "raw", context.getPackageName());
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + resId));
            player.prepareAsync();
            isPlaying = true;
        } catch (IOException e) {
            isPlaying = false;
            e.printStackTrace();
        }
    }

    public void releaseMedia() {
        stopAllMedia();
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                // stopAllMedia may have released this player already.
                e.printStackTrace();
            }
            player.release();
            player = null;
            musicList.clear();
            isPlaying = false;
            // The listener hears onMusicFinish only when player still referred to a queue or
            // restartable player.
            if (listene != null) {
                listene.onMusicFinish();
            }
        }
    }

    void stopAllMedia() {
        for (MediaPlayer mediaPlayer : list) {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                    mediaPlayer.release();
                }
            }
        }
        list.clear();
    }

    /**
     * Same teardown as releaseMedia, except that player keeps its reference and the listener is
     * not notified.
     */
    void onDestroy() {
        stopAllMedia();
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                // As in releaseMedia, stopAllMedia may have released this player already.
                e.printStackTrace();
            }
            player.release();
            musicList.clear();
            isPlaying = false;
        }
    }

}
