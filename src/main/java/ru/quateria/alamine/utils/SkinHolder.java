/*
 * Caches player skin texture locations by profile name. loadSkin starts an asynchronous request
 * through the Minecraft instance, and its callback stores a SKIN location. getSkin then reads from
 * the cache, and removeSkin forgets an entry so that it can be fetched again.
 */
package ru.quateria.alamine.utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public final class SkinHolder {

    /**
     * Filled only by the loadSkin callback and keyed by the profile's name.
     */
    public static Map<String, ResourceLocation> nameToSkinMap = new HashMap<>();
    /**
     * A name is added when a request starts and removed when a callback arrives for any texture
     * type.
     */
    private static Set<String> alreadyLoading = new HashSet<>();

    private SkinHolder() {
        throw new UnsupportedOperationException(decodedStrings[0]);
    }

    public static void removeSkin(String name){
        if (nameToSkinMap.containsKey(name)) nameToSkinMap.remove(name);
    }

    public static void loadSkin(GameProfile gameProfile) {
        // Returns early only when a skin is already stored, so a name whose request is still
        // pending is requested again.
        if (nameToSkinMap.containsKey(gameProfile.getName())) return;
        alreadyLoading.add(gameProfile.getName());
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.func_152342_ad().func_152790_a(gameProfile, (textureType, location) -> {
            if (textureType == MinecraftProfileTexture.Type.SKIN) {
                // Other texture types are not cached; they only clear the loading mark below.
                nameToSkinMap.put(gameProfile.getName(), location);
            }
            alreadyLoading.remove(gameProfile.getName());
        }, true);
    }

    public static ResourceLocation getSkin(String name) {
        // Returns null for a name that is not cached.
        return nameToSkinMap.containsKey(name) ? nameToSkinMap.get(name) : null;
    }

    private static String[] decodedStrings;
    static{
        initStrings();
    }
    private static void initStrings(){
        decodedStrings = new String[1];
        
        decodedStrings[0] = decryptDes("", "");
    }
    
    private static String decryptDes(String encryptedData, String key) {
        try{
            // The key is hashed, and the first 8 bytes of the digest become the DES key. Mode 2 is
            // Cipher.DECRYPT_MODE. Any exception is printed and null is returned.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest
                    .getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    8), "DES");

            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);

            return new String(cipher
                    .doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception exception){
            exception.printStackTrace();
        }
        return null;
    }
}
