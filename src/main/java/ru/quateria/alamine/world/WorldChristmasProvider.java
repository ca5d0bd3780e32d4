/*
 * Defines a world provider that generates its dimension as a flat world, reading its numbers and
 * text from two static tables filled once when the class loads. The static block runs initInts
 * before initStrings, because the decoders use the int table for indexes, loop starts, key length
 * and cipher mode. func_76572_b sets the chunk manager and the dimension fields from the int
 * table. func_76555_c builds a ChunkProviderFlat from the second string, and func_80007_l returns
 * the first.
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

public class WorldChristmasProvider extends WorldProvider {
            /**
             * Two slots: slot 0, filled by decodeXor, is what func_80007_l returns, and slot 1,
             * filled by decryptDes, is the settings string given to ChunkProviderFlat.
             */
            private static String[] strings;
            /**
             * Small constants, computed by initInts, that the rest of the class uses as indexes,
             * flags, sizes and modes.
             */
            private static int[] ints;
            
            protected void func_76572_b() {
                                                                field_76578_c = field_76577_b.getChunkManager(field_76579_a);
                                                                // ints[1] is -(1 ^ 0x36) = -(0x37) = -55.
                                                                field_76574_g = ints[1];
                                                                // ints[0] is 0, so this flag is set to false.
                                                                field_76575_d = ints[0] != 0;
                                    }
            
            public IChunkProvider func_76555_c() {
                                                                // A new flat provider is built on every call, using
                                                                // the world's seed, the same false flag from
                                                                // ints[0], and strings[1], which is null if
                                                                // decryptDes failed.
                                                                return new ChunkProviderFlat(field_76579_a, field_76579_a.func_72905_C(), ints[0] != 0, strings[ints[2]]);
                                    }
            
            private static void initInts() {
                                                                ints = new int[5];
                                                                // 0xCD ^ 0x99 = 0x54 and 0xDF ^ 0xA3 = 0x7C, and
                                                                // 0x54 & ~0x7C = 0, so ints[0] = 0; it serves as
                                                                // index, loop start and false flag.
                                                                ints[0] = ((0xCD ^ 0x99) & ~(0xDF ^ 0xA3));
                                                                ints[1] = -(1 ^ 0x36);
                                                                ints[2] = " ".length();
                                                                // Value 2 both sizes the string table and is passed
                                                                // to Cipher.init, where 2 is Cipher.DECRYPT_MODE.
                                                                ints[3] = "  ".length();
                                                                // 0x99 ^ 0x90 = 0x09 and 0x09 ^ 1 = 8, the DES key
                                                                // size in bytes.
                                                                ints[4] = ((0x99 ^ 0x90) ^ " ".length());
                                    }
            
            // Base64-decodes the input and XORs it with the repeating key.
            private static String decodeXor(String encoded, String key) {
                                                                // The Base64 bytes are read back as UTF-8 text, so
                                                                // the XOR below works on chars, not raw bytes.
                                                                encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                                                                StringBuilder builder = new StringBuilder();
                                                                char[] keyChars = key.toCharArray();
                                                                // The key counter starts at 0 and advances once per
                                                                // char, so char k is paired with key position k %
                                                                // key length.
                                                                int i = ints[0];
                                                                char[] chars;
                                                                int j = (chars = encoded.toCharArray()).length;
                                                                for (int k = ints[0]; isLessThan(k, j); k++) {
                                                                                    char c = chars[k];
                                                                                    // For example, with a two-char key the third char (k
                                                                                    // = 2) is XORed with keyChars[0] again.
                                                                                    builder.append((char)(c ^ keyChars[(i++ % keyChars.length)]));
                                                                                    // The test is (0x4B & 0x1C) = 8 >= -1, which always
                                                                                    // holds, so every pass continues and the loop ends
                                                                                    // only when k reaches the char count.
                                                                                    if ((((0x66 ^ 0x2D) & (0xB5 ^ 0x85 ^ (0xB2 ^ 0x9E))) >= -" ".length())) {
                                                                                                            continue;
                                                                                    }
                                                                                    return null;
                                                                }
                                                                return String.valueOf(builder);
                                    }
            
            // Decrypts Base64 DES data with a key derived from the digest of the given key string.
            private static String decryptDes(String encoded, String key) {
                                                                try {
                                                                                    // Arrays.copyOf cuts the digest to ints[4] = 8
                                                                                    // bytes, or pads it with zero bytes if it is
                                                                                    // shorter, to fit a DES key.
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
                                                                strings = new String[ints[3]];
                                                                // ints[0] = 0 and ints[2] = 1 pick the two slots.
                                                                strings[ints[0]] = decodeXor("", "");
                                                                strings[ints[2]] = decryptDes("", "");
                                    }
            
            public String func_80007_l() {
                                                                return strings[ints[0]];
                                    }
            
            private static boolean isLessThan(int left, int right) {
                                                                // Plain less-than test used as the decode loop's
                                                                // condition.
                                                                return left < right;
                                    }
            
            static {
                                                                // ints must exist before initStrings runs, since the
                                                                // decoders index into it.
                                                                initInts();
                                                                initStrings();
                                    }
}
