/*
 * Plays one audio attachment at a time through a single shared MediaPlayer, keyed by the message
 * id held in currentlyplaying. initMediaPlayer either pauses or seeks the player already loaded
 * for that id, or releases it and prepares a new one. While audio plays, a one-second Timer
 * advances the stored progress in AudioSeekbarHandler. Listener updates are posted to a shared
 * Handler. When playback stops on a tick, the timer task releases the player and clears the
 * current id.
 */
package com.zoho.livechat.android.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import com.zoho.livechat.android.ZohoLiveChat;

import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer {

    private static MediaPlayer audioPlayer;
    private static String currentlyplaying;
    private static Handler handler = new Handler();
    private static Timer timer;
    private static TimerTask timerTask;

    /**
     * Each call runs on a new thread and is serialized by the class lock. For the loaded id,
     * starttime -1 pauses and any other value seeks there in milliseconds and resumes. For a new
     * id, -1 starts from 0.
     */
    public static void initMediaPlayer(final String pkid, final Uri audioUri, final int starttime) {
        new Thread() {
            @Override
            public void run() {
                synchronized (AudioPlayer.class) {
                if (pkid.equals(currentlyplaying) && audioPlayer != null) {
                    if (starttime == -1) {
                        audioPlayer.pause();
                        stopTimer();
                    } else {
                        audioPlayer.seekTo(starttime);
                        audioPlayer.start();
                        // The old timer is stopped before a new one starts so two tasks never both
                        // add a second per tick.
                        stopTimer();
                        startTimer();
                    }
                } else {
                    // A different id, or no player, releases the old one first. Preparation is
                    // asynchronous, so currentlyplaying only changes, and the timer only starts,
                    // once onPrepared fires.
                    closeMediaPlayer();
                    try {
                        audioPlayer = new MediaPlayer();
                        audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        audioPlayer.setDataSource(ZohoLiveChat.getApplicationManager().getApplication(), audioUri);
                        audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.seekTo(starttime == -1 ? 0 : starttime);
                                mp.start();
                                currentlyplaying = pkid;
                                startTimer();
                            }
                        });
                        audioPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }
            }
        }.start();
    }

    /**
     * Uses the same class lock as the setup block in initMediaPlayer, so a release cannot
     * interleave with setup. It leaves currentlyplaying untouched.
     */
    public static synchronized void closeMediaPlayer() {
        if (audioPlayer != null) {
            stopTimer();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    /**
     * Returns false for a paused or still-preparing player, and for any id other than the loaded
     * one.
     */
    public static boolean isPlaying(String pkid) {
        if (pkid.equals(currentlyplaying) && audioPlayer != null && audioPlayer.isPlaying()) {
            return true;
        }
        return false;
    }

    /**
     * The task fires at once and then every 1000 ms. The timer field is replaced without
     * cancelling the old one, which is why callers stop it first.
     */
    private static void startTimer() {
        timer = new Timer();
        initTimerTask();
        timer.schedule(timerTask, 0, 1000);
    }

    private static void initTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Progress is counted, not read from the player: each tick adds 1000 to the stored
                // value, so three ticks from 0 give 3000.
                if (audioPlayer != null && audioPlayer.isPlaying()) {
                    AudioSeekbarHandler.updateSeekProgress(currentlyplaying, AudioSeekbarHandler.getProgress(currentlyplaying) + 1000);
                } else {
                    // When the player is no longer playing on a tick, for example because the
                    // track reached its end, progress resets to 0 and the player is released.
                    AudioSeekbarHandler.updateSeekProgress(currentlyplaying, 0);
                    closeMediaPlayer();
                }
                // The second argument tells the listener whether the player has been released.
                // Only in that case is the current id cleared, after the listener has run.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AudioSeekbarHandler.SeekBarListener listener = AudioSeekbarHandler.getListener(currentlyplaying);
                        if (listener != null) {
                            listener.onProgress(AudioSeekbarHandler.getProgress(currentlyplaying), audioPlayer == null);
                        }
                        if (audioPlayer == null) {
                            currentlyplaying = null;
                        }
                    }
                });
            }
        };
    }

    public static String getCurrentlyPlaying() {
        return currentlyplaying;
    }

    /**
     * Cancelling stops future ticks; a tick already running still finishes.
     */
    private static void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
