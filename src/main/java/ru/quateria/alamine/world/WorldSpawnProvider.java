/*
 * Defines a second flat-world provider laid out like the other one, with its settings in static
 * tables filled at class load, initInts first and then initStrings. Its first string comes from
 * Blowfish decryption and its second from DES, and both ciphers run in the decrypt mode taken from
 * ints[3]. func_76572_b sets the chunk manager and the dimension fields, func_76555_c builds a
 * ChunkProviderFlat from the second string, and func_80007_l returns the first.
 */
package ru.quateria.alamine.world;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderFlat;

public class WorldSpawnProvider extends WorldProvider {
            /**
             * Slot 0, from decryptBlowfish, is returned by func_80007_l, and slot 1, from
             * decryptDes, is the flat generator's settings string.
             */
            private static String[] strings;
            private static int[] ints;
            
            // Decrypts Base64 Blowfish data with a key derived from the digest of the given key string.
            private static String decryptBlowfish(String encoded, String key) {
                                                                try {
                                                                                    // The full digest is used as the Blowfish key
                                                                                    // without trimming, since Blowfish accepts variable
                                                                                    // key lengths.
                                                                                    SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
                        
                                                                                    Cipher cipher = Cipher.getInstance("Blowfish");
                                                                                    // ints[3] = 2 is Cipher.DECRYPT_MODE.
                                                                                    cipher.init(ints[3], keySpec);
                                                                                    return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                }
                                                                return null;
                                    }
            
            private static void initInts() {
                                                                ints = new int[5];
                                                                // The XOR chain gives 0x6C ^ 0x2B = 0x47, and x & ~x
                                                                // is 0 for any x, so ints[0] = 0.
                                                                ints[0] = ((0x48 ^ 0x24 ^ (0xB1 ^ 0x9A)) & ~(0x48 ^ 0x24 ^ (0xB1 ^ 0x9A)));
                                                                // 0x3A ^ 0x0C = 0x36, so ints[1] = -54.
                                                                ints[1] = -(0x3A ^ 0xC);
                                                                ints[2] = " ".length();
                                                                ints[3] = "  ".length();
                                                                // 58 + 139 - 89 + 44 = 152 and 75 + 116 - 166 + 119
                                                                // = 144, and 152 ^ 144 = 8, the DES key size in
                                                                // bytes.
                                                                ints[4] = ((58 + 139 - 89 + 44) ^ (75 + 116 - 166 + 119));
                                    }
            
            public IChunkProvider func_76555_c() {
                                                                // A new provider is built on every call, with the
                                                                // world's seed, a false flag from ints[0], and
                                                                // strings[1], which may be null.
                                                                return new ChunkProviderFlat(field_76579_a, field_76579_a.func_72905_C(), ints[0] != 0, strings[ints[2]]);
                                    }
            
            // Decrypts Base64 DES data with a key derived from the digest of the given key string.
            private static String decryptDes(String encoded, String key) {
                                                                try {
                                                                                    // Arrays.copyOf cuts the digest to 8 bytes, or pads
                                                                                    // it with zero bytes if it is shorter, to fit a DES
                                                                                    // key.
                                                                                    SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[4]), "DES");
                        
                                                                                    Cipher cipher = Cipher.getInstance("DES");
                                                                                    cipher.init(ints[3], keySpec);
                                                                                    return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                }
                                                                return null;
                                    }
            
            private static void initStrings() {
                                                                // ints[3] = 2 slots, one for each decoder below.
                                                                strings = new String[ints[3]];
                                                                strings[ints[0]] = decryptBlowfish("", "HKiex");
                                                                strings[ints[2]] = decryptDes("", "");
                                    }
            
            public String func_80007_l() {
                                                                return strings[ints[0]];
                                    }
            
            protected void func_76572_b() {
                                                                field_76578_c = field_76577_b.getChunkManager(field_76579_a);
                                                                // The field is set to ints[1] = -54.
                                                                field_76574_g = ints[1];
                                                                field_76575_d = ints[0] != 0;
                                    }
            
            static {
                                                                // The int table is filled first because initStrings
                                                                // and both decoders read it.
                                                                initInts();
                                                                initStrings();
                                    }
}
