// Stand-in for Mojang's profile texture: its kinds.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type {
        /**
         * Only SKIN here; authlib's Type also has CAPE.
         */
        SKIN
    }
}
