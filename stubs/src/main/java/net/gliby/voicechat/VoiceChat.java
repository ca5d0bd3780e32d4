// Replacement for Gliby's voice chat mod: its client proxy.
package net.gliby.voicechat;

import net.gliby.voicechat.client.VoiceChatClient;

public class VoiceChat {
    private static final VoiceChatClient proxy = new VoiceChatClient();

    public static VoiceChatClient getProxyInstance() {
        return proxy;
    }
}
