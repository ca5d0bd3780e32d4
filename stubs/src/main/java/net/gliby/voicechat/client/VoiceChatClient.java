// Replacement for Gliby's voice chat client: holds its settings.
package net.gliby.voicechat.client;

public class VoiceChatClient {
    private final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }
}
