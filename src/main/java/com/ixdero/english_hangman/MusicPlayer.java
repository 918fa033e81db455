/*
 * Plays short sounds through a 32-stream SoundPool and one music track through a MediaPlayer, both
 * opened from assets through Input. Each channel keeps the id of its current stream and its own
 * volume. Starting a sample on a busy channel first stops the old stream, and a volume change also
 * reaches the stream that is playing. musicState guards every music call: pause, resume, suspend
 * and resume act only in the matching state, and playMusic always stops the earlier track. suspend
 * and resume work as a pair and never change musicState.
 */
package com.ixdero.english_hangman;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

/**
 * The audio device: samples on 32 SoundPool channels and one MediaPlayer for music.
 * Music state: 0 stopped, 1 playing, 2 paused.
 */
class MusicPlayer {
    static final int CHANNELS = 32;

    SoundPool pool;
    /**
     * Stream id from SoundPool.play for each channel; 0 means there is nothing to stop or adjust.
     */
    int[] streams = new int[CHANNELS];
    float[] volumes = new float[CHANNELS];
    MediaPlayer music;
    int musicState;
    float musicVolume = 1.0f;

    MusicPlayer() {
        pool = new SoundPool.Builder().setMaxStreams(CHANNELS)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .build();
        // Without this loop new float[] leaves every channel at volume 0, so samples would start
        // silent.
        for (int i = 0; i < CHANNELS; i++) {
            volumes[i] = 1.0f;
        }
    }

    /** LoadSample: null only if the file is missing (a sound id of 0 is kept). */
    public final NativeHandle loadSample(String url) {
        AssetFileDescriptor afd = Input.getInstance().openFd(url);
        if (afd == null) {
            return null;
        }
        int id = pool.load(afd, 1);
        close(afd);
        return new NativeHandle(id);
    }

    /** PlaySample on a channel; flags & 1 loops. */
    public final void playSample(NativeHandle sample, int channel, int flags) {
        // One stream per channel: the old stream is stopped before its id is overwritten, or it
        // would keep playing with no id left to stop it.
        if (streams[channel] != 0) {
            pool.stop(streams[channel]);
        }
        float v = volumes[channel];
        // A loop count of -1 repeats until stopped and 0 plays once; flags 3 has bit 0 set so it
        // loops, flags 2 does not.
        streams[channel] = pool.play(sample.soundId, v, v, 0, (flags & 1) != 0 ? -1 : 0, 1.0f);
    }

    /** Channel volume, also for the stream playing on it. */
    public final void setChannelVolume(int channel, float volume) {
        volumes[channel] = volume;
        if (streams[channel] != 0) {
            pool.setVolume(streams[channel], volume, volume);
        }
    }

    /** StopChannel. */
    public final void stopChannel(int channel) {
        if (streams[channel] != 0) {
            pool.stop(streams[channel]);
            // Clearing the id keeps later calls from addressing a stream that is already stopped.
            streams[channel] = 0;
        }
    }

    /** PlayMusic; flags & 1 loops. 0 if it plays, -1 if not. */
    public final int playMusic(String url, int flags) {
        // Stopping first releases any earlier player, so at most one track exists, and a failed
        // call leaves music null and the state at 0.
        stopMusic();
        MediaPlayer player = null;
        try {
            AssetFileDescriptor afd = Input.getInstance().openFd(url);
            if (afd == null) {
                return -1;
            }
            player = new MediaPlayer();
            try {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                close(afd);
            }
            player.setLooping((flags & 1) != 0);
            player.setVolume(musicVolume, musicVolume);
            // The comparison with music keeps a listener on a replaced player from resetting the
            // state of the current track.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    if (mp == music) {
                        musicState = 0;
                    }
                }
            });
            // prepare blocks until the player is ready; music and musicState are set only after
            // start succeeds.
            player.prepare();
            player.start();
            music = player;
            musicState = 1;
            return 0;
        } catch (Exception e) {
            TextUtil.printLine("Music " + url + " not played: " + e);
            if (player != null) {
                player.release();
            }
            return -1;
        }
    }

    /** StopMusic. */
    public final void stopMusic() {
        if (music != null) {
            music.release();
            music = null;
        }
        musicState = 0;
    }

    /** PauseMusic. */
    public final void pauseMusic() {
        if (musicState == 1) {
            music.pause();
            musicState = 2;
        }
    }

    /** ResumeMusic. */
    public final void resumeMusic() {
        if (musicState == 2) {
            music.start();
            musicState = 1;
        }
    }

    /** MusicState. */
    public final int getMusicState() {
        return musicState;
    }

    /** MusicVolume. */
    public final void setMusicVolume(float volume) {
        musicVolume = volume;
        if (music != null) {
            music.setVolume(volume, volume);
        }
    }

    /** Suspend all audio. */
    public final void suspend() {
        pool.autoPause();
        // musicState stays 1 while the track is paused here, which is how resume knows to restart
        // it; a track paused by pauseMusic stays paused.
        if (musicState == 1) {
            music.pause();
        }
    }

    /** Resume all audio. */
    public final void resume() {
        pool.autoResume();
        if (musicState == 1) {
            music.start();
        }
    }

    static void close(AssetFileDescriptor afd) {
        try {
            afd.close();
        } catch (IOException e) {
            // nothing to do
        }
    }
}
