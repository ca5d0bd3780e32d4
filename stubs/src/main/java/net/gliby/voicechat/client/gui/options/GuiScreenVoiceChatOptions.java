// Replacement for Gliby's voice chat options screen: a plain screen of that client.
package net.gliby.voicechat.client.gui.options;

import net.gliby.voicechat.client.VoiceChatClient;
import net.minecraft.client.gui.GuiScreen;

public class GuiScreenVoiceChatOptions extends GuiScreen {
    public final VoiceChatClient voiceChat;

    public GuiScreenVoiceChatOptions(VoiceChatClient voiceChat) {
        this.voiceChat = voiceChat;
    }
}
