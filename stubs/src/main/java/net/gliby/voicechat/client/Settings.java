// Replacement for Gliby's voice chat settings: whether first-time setup is still needed, and the settings store.
package net.gliby.voicechat.client;

public class Settings {
    private boolean setupNeeded = true;
    private final ClientConfiguration configuration = new ClientConfiguration();

    public void setSetupNeeded(boolean setupNeeded) {
        this.setupNeeded = setupNeeded;
    }

    public ClientConfiguration getConfiguration() {
        return configuration;
    }
}
