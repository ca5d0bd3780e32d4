// Stand-in for Minecraft's login session: the player's name and profile.
package net.minecraft.util;

import com.mojang.authlib.GameProfile;

public class Session {
    private final GameProfile profile;

    public Session(String name) {
        profile = new GameProfile(null, name);
    }

    public GameProfile func_148256_e() {
        return profile;
    }
}
