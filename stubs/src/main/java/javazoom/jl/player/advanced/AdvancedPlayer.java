// Stand-in for JLayer's MP3 player: reads the stream to its end (or stop()) without sound; holds the volume.
package javazoom.jl.player.advanced;

import java.io.IOException;
import java.io.InputStream;

public class AdvancedPlayer {
    private final InputStream stream;
    private PlaybackListener listener;
    private volatile boolean stopped;
    private float volume;

    public AdvancedPlayer(InputStream stream) {
        this.stream = stream;
    }

    public void setPlayBackListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Reads and discards the bytes without decoding or sound, unlike JLayer, which plays the MP3
     * frames.
     */
    public void play() throws IOException {
        if (listener != null) {
            listener.playbackStarted(this);
        }
        byte[] buffer = new byte[4096];
        try {
            while (!stopped && stream.read(buffer) >= 0) {
            }
        } finally {
            stream.close();
            if (listener != null) {
                listener.playbackFinished(this);
            }
        }
    }

    public void stop() {
        stopped = true;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }
}
