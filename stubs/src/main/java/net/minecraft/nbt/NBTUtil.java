// Stand-in for Minecraft's NBT helpers: reads a game profile (Name, Id) from a compound.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public class NBTUtil {
    public static GameProfile func_152459_a(NBTTagCompound tag) {
        String name = tag.func_74764_b("Name") ? tag.func_74779_i("Name") : null;
        String id = tag.func_74764_b("Id") ? tag.func_74779_i("Id") : null;
        if (name == null && id == null) return null;
        UUID uuid = null;
        try {
            uuid = id == null ? null : UUID.fromString(id);
        } catch (IllegalArgumentException e) {
            // an unreadable id leaves the profile without one
        }
        return new GameProfile(uuid, name);
    }
}
