// Stand-in for Minecraft's skin loader: no skin server is reached, so the callback is never called.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import net.minecraft.util.ResourceLocation;

public class SkinManager {
    public void func_152790_a(GameProfile profile, SkinAvailableCallback callback, boolean requireSecure) {
    }

    public interface SkinAvailableCallback {
        void func_152121_a(MinecraftProfileTexture.Type type, ResourceLocation location);
    }
}
