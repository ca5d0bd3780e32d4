// Replacement for Gliby's voice chat settings store: the replacement keeps its settings in memory, so saving writes nothing.
package net.gliby.voicechat.client;

public class ClientConfiguration {
    public void save() {
    }
}
