package net.minecraft.client.multiplayer;

public class PlayerControllerMP {
}
