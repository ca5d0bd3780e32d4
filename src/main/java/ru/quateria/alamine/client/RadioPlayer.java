/*
 * Plays an audio stream from a URL on its own thread. The constructor stores the URL and starts
 * the thread at once; run opens the stream, wraps it in an AdvancedPlayer at full volume and plays
 * until the stream ends, unless stop came first. isPlaying reports whether that thread is alive. A
 * failure to open or play resets the shared RadioEventHandler's isPlaying flag.
 */
package ru.quateria.alamine.client;

import java.net.URL;

import javazoom.jl.player.advanced.AdvancedPlayer;
import javazoom.jl.player.advanced.PlaybackListener;

public class RadioPlayer extends PlaybackListener implements Runnable {


    public AdvancedPlayer player;
    String url;
    private Thread pThread = new Thread(this);
    /**
     * Written by the caller's thread and read by the playback thread; calling stop before run
     * reaches the check makes run skip play.
     */
    private volatile boolean stopped;

    private static int[] intConstants;

    static {
        initIntConstants();
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(int operand) {
        return operand != 0;
    }

    public RadioPlayer(String url) {
        this.url = url;
        pThread.start();
    }

    public void stop() {
        stopped = true;
        if (isNotNull(player) && isNonZero(isPlaying() ? 1 : 0)) {
            // The thread is halted, then the player is stopped; neither happens while player is
            // still null.
            pThread.stop();
            player.stop();
        }
    }

    public boolean isPlaying() {
        return pThread.isAlive();
    }

    @Override
    public void run() {
        try {
            player = new AdvancedPlayer(new URL(this.url).openStream());
            player.setPlayBackListener(this);
            player.setVolume(1.f);
            if (!stopped) {
                player.play();
            }
        } catch (Exception ex) {
            ClientProxy.radioEventHandler.isPlaying = intConstants[0] != 0;
            ex.printStackTrace();
        }
    }

    public float getVolume() {
        // Throws if run has not yet assigned player; RadioEventHandler catches this.
        return player.getVolume();
    }

    public void setVolume(float volume) {
        if (isNotNull(player)) {
            player.setVolume(volume);
        }

    }
    private static void initIntConstants() {
        intConstants = new int[1];
        intConstants[0] = 0;
    }

}
