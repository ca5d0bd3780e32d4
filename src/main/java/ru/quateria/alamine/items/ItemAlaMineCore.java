/*
 * A base item class that sets its name, texture path, creative tab and stack size, then registers
 * itself with GameRegistry, all inside its constructor. The texture path is a prefix from
 * stringTable plus the given texture name. The static block builds intConstants first and then
 * stringTable, so each prefix is decoded once and shared by all subclasses. Each instance also
 * carries a personal flag, exposed through both isPersonalItem and IPersonal.isPersonal, and a
 * lifetime value that defaults to -1.
 */
package ru.quateria.alamine.items;

import cpw.mods.fml.common.registry.GameRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import ru.quateria.alamine.TabAlaCore;

public class ItemAlaMineCore extends Item implements IPersonal {
    private static String[] stringTable;
    /**
     * Starts true only if intConstants[0] is nonzero; static initialization has already run by the
     * time this initializer executes.
     */
    private boolean personalItem = ItemAlaMineCore.intConstants[0] != 0;
    long lifeTimeItem = -1L;
    private static int[] intConstants;

    static {
        initIntConstants();
        // Must follow initIntConstants, since it reads its indices and array size from
        // intConstants.
        initStringTable();
    }


    public boolean isPersonalItem() {
        return this.personalItem;
    }

    public long getLifeTimeItem() {
        return this.lifeTimeItem;
    }

    /**
     * Uses the prefix at stringTable[1] and the given tab; constructing any instance registers it
     * under unlocalizedName as a side effect.
     */
    public ItemAlaMineCore(final String unlocalizedName, final String textureName, final int maxStackSize, final CreativeTabs creativeTab) {
        this.func_77655_b(unlocalizedName);
        "".length();
        this.func_111206_d(String.valueOf(new StringBuilder().append(ItemAlaMineCore.stringTable[ItemAlaMineCore.intConstants[1]]).append(textureName)));
        "".length();
        this.func_77637_a(creativeTab);
        "".length();
        this.func_77625_d(maxStackSize);
        "".length();
        GameRegistry.registerItem(this, unlocalizedName);
    }

    /**
     * Takes the same steps as the four-argument constructor, but uses the prefix at
     * stringTable[intConstants[0]] and always TabAlaCore.items.
     */
    public ItemAlaMineCore(final String unlocalizedName, final String textureName, final int maxStackSize) {
        this.func_77655_b(unlocalizedName);
        "".length();
        this.func_111206_d(String.valueOf(new StringBuilder().append(ItemAlaMineCore.stringTable[ItemAlaMineCore.intConstants[0]]).append(textureName)));
        "".length();
        this.func_77637_a(TabAlaCore.items);
        "".length();
        this.func_77625_d(maxStackSize);
        "".length();
        GameRegistry.registerItem(this, unlocalizedName);
    }

    private static void initIntConstants() {
        (intConstants = new int[3])[0] = ((0x6B ^ 0x15 ^ (0x32 ^ 0xE)) & (0xBB ^ 0x96 ^ (0x3F ^ 0x50) ^ -" ".length()));
        ItemAlaMineCore.intConstants[1] = " ".length();
        ItemAlaMineCore.intConstants[2] = "  ".length();
    }

    private static void initStringTable() {
        // Sized 2, holding one prefix for each constructor.
        stringTable = new String[ItemAlaMineCore.intConstants[2]];
        ItemAlaMineCore.stringTable[ItemAlaMineCore.intConstants[0]] = xorDecode("", "");
        ItemAlaMineCore.stringTable[ItemAlaMineCore.intConstants[1]] = digestDecrypt("", "");
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String input, final String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int keyIndex = ItemAlaMineCore.intConstants[0];
        final char[] charArray2 = input.toCharArray();
        final int length = charArray2.length;
        int i = ItemAlaMineCore.intConstants[0];
        while (isLessThan(i, length)) {
            final char c = charArray2[i];
            // Key chars repeat through keyIndex % key length; keyIndex and i stay equal because
            // both start at intConstants[0] and step together.
            stringBuilder.append((char)(c ^ charArray[keyIndex % charArray.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    public void setLifeTimeItem(final long lifeTimeItem) {
        this.lifeTimeItem = lifeTimeItem;
    }

    public void setPersonalItem(final boolean personalItem) {
        this.personalItem = personalItem;
    }

    // Decrypts a Base64 string with a key derived from the digest of the given key
    private static String digestDecrypt(final String input, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(ItemAlaMineCore.intConstants[2], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception t) {
            // On failure this returns null, so the prefix becomes the text null when appended to a
            // texture name.
            t.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isPersonal() {
        // Reads the same field as isPersonalItem, so setPersonalItem changes both answers.
        return this.personalItem;
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
}
