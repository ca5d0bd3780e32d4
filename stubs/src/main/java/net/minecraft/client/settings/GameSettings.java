// Stand-in for Minecraft's game settings: the key bindings the mod reads.
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding field_74321_H = new KeyBinding("key.playerlist", 15, "key.categories.multiplayer");
}
