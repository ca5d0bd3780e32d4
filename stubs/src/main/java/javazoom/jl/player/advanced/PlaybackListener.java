// Stand-in for JLayer's playback listener: told when playing starts and ends.
package javazoom.jl.player.advanced;

public abstract class PlaybackListener {
    public void playbackStarted(AdvancedPlayer source) {
    }

    public void playbackFinished(AdvancedPlayer source) {
    }
}
