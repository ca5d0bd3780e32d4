/*
 * Runs a melee attack against a living target on behalf of a Forge FakePlayer, and calls, through
 * reflection, an EntityLivingBase method that takes an EntityPlayer and returns an Integer. A
 * static initializer fills an integer table first and then a string table built from it, and the
 * reflective method name is taken from that string table. The integer table also supplies the
 * indices, the fire multiplier, the cipher mode and the key length used across the class.
 */
package ru.quateria.alamine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public class AttackUtils {
    /**
     * Values set by initIntConstants: index 0 is 1, 1 is 0, 2 is 4, 3 is 2, 4 is 3 and 5 is 8.
     */
    private static int[] intConstants;
    /**
     * Three entries; index 2 is the method name tried first and index 1 the fallback.
     */
    private static String[] stringTable;
    private static String GET_EXPERIENCE_METHOD_NAME;

    static {
        // Order matters: the string table's size and slots come from intConstants, and the method
        // name is read from the string table.
        initIntConstants();
        initStringTable();
        GET_EXPERIENCE_METHOD_NAME = stringTable[intConstants[3]];
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each character with the key characters in turn,
     * wrapping with modulo; keyIndex starts at 0, so with a two-character key the first three
     * characters use key positions 0, 1 and 0.
     */
    private static String decodeXorString(String xorEncoded, String xorPassword) {
        int keyIndex = intConstants[1];
        StringBuilder result = new StringBuilder();
        char[] keyChars = xorPassword.toCharArray();
        for (char c : (xorEncoded = new String(Base64.getDecoder().decode(xorEncoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8)).toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        }

        return String.valueOf(result);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isLessThan(int number, int number1) {
        return number < number1;
    }

    /**
     * Looks up the declared method under the current name, makes it accessible (intConstants[0] is
     * 1) and returns its Integer result for the given entity and player.
     */
    public static int getExperiencePoints(EntityLivingBase entity, EntityPlayer player) {
        try {
            Method method = EntityLivingBase.class.getDeclaredMethod(GET_EXPERIENCE_METHOD_NAME, EntityPlayer.class);
            method.setAccessible(intConstants[0] != 0);
            return (Integer) method.invoke(entity,
                    player);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Switch to the alternate method name and retry
            if (isZero(GET_EXPERIENCE_METHOD_NAME.equals(stringTable[intConstants[0]]) ? 1 : 0)) {
                // The swap is stored in the static field, so the retry and every later call use
                // the fallback name; a second failure finds the names equal and returns 0 rather
                // than recursing again.
                GET_EXPERIENCE_METHOD_NAME = stringTable[intConstants[0]];
                return getExperiencePoints(entity, player);
            } else {
                return intConstants[1];
            }
        }
    }

    private static boolean isNonZero(int number) {
        return number != 0;
    }

    private static boolean isZero(int number) {
        return number == 0;
    }

    private static boolean isPositive(int number) {
        return number > 0;
    }

    private static boolean isNotPositive(int number) {
        return number <= 0;
    }

    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = " ".length();
        intConstants[1] = (0x83 ^ 0xA7 ^ (0xF1 ^ 0xC6)) & (0xF7 ^ 0x9B ^ 84 + 67 - 101 + 77 ^ -" ".length());
        intConstants[2] = 0x1C ^ 0x41 ^ (0xC6 ^ 0x9F);
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 0x56 ^ 0x5E;
    }

    /**
     * Goes ahead only while each guard passes: the event is not canceled, either no item is held
     * or its item's onLeftClickEntity returns false, target.func_70075_an() is true and
     * target.func_85031_j(player) is false.
     */
    public static void attackTargetEntityWithCurrentItem(FakePlayer player, EntityLivingBase target) {
        // MinecraftForge.EVENT_BUS.post returns true when a listener cancels the event, which
        // skips the whole attack.
        if (isZero(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target)) ? 1 : 0)) {
            ItemStack heldItem = player.func_71045_bC();
            if (!isNotNull(heldItem) || isZero(heldItem.func_77973_b().onLeftClickEntity(heldItem, player, target) ? 1 : 0)) {
                if (isNonZero(target.func_70075_an() ? 1 : 0)) {
                    if (isZero(target.func_85031_j(player) ? 1 : 0)) {
                        final float damage = (float) player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
                        final int fireAspect = EnchantmentHelper.func_90036_a(player);
                        // Only a positive level sets fire; the value passed is level times 4, so
                        // level 2 gives 8.
                        if (isPositive(fireAspect)) {
                            target.func_70015_d(fireAspect * intConstants[2]);
                        }
                        if (isNonZero(target.func_70097_a(DamageSource.func_76365_a(player), damage) ? 1 : 0)) {
                            player.func_130011_c(target);
                            EnchantmentHelper.func_151384_a(target, player);
                            EnchantmentHelper.func_151385_b(player, target);
                            // Fetched again rather than reusing heldItem, so the checks act on the
                            // stack held at this point; if its field_77994_a is 0 or below after
                            // func_77961_a, the player calls func_71028_bD.
                            final ItemStack currentItem = player.func_71045_bC();
                            if (isNotNull(currentItem)) {
                                currentItem.func_77961_a(target, player);
                                if (isNotPositive(currentItem.field_77994_a)) {
                                    player.func_71028_bD();
                                }
                            }
                            player.func_71020_j(0.3F);
                        }
                    }
                }
            }
        }
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[4]];
        stringTable[intConstants[1]] = decryptDes("", "");
        stringTable[intConstants[0]] = decodeXorString("", "");
        stringTable[intConstants[3]] = decryptWithCipher("", "");
    }

    /**
     * Hashes the password with the named MessageDigest, keeps the first 8 bytes as the DES key and
     * decrypts the Base64-decoded data in mode 2, Cipher.DECRYPT_MODE; any exception is printed
     * and yields null.
     */
    private static String decryptDes(String data, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptDes, except the whole digest is the key and both algorithm names come
     * from the strings passed to SecretKeySpec and Cipher.getInstance.
     */
    private static String decryptWithCipher(String data, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
