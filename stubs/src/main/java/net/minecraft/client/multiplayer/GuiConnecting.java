package net.minecraft.client.multiplayer;

public class GuiConnecting {
}
