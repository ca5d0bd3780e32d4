/*
 * Defines a chest-slot armor item that, on the client, draws two Wavefront OBJ models attached to
 * the wearing player's model rather than relying on a flat armor texture. The static initializer
 * fills an index table, then a string table whose entries come from three decoding helpers, and
 * only then builds the client textures and models from those strings. The constructor and the
 * overrides read the same tables, so initInts must run before initStrings, and both must run
 * before any lookup. renderPlayer binds each texture and renders its model inside its own pushed
 * matrix.
 */
package ru.quateria.alamine.items.anim;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;

import org.lwjgl.opengl.GL11;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.Utils.model.ModelWrapperDisplayList;
import ru.quateria.alamine.TabAlaCore;
import ru.quateria.alamine.render.IOBJRender;

public class ItemSpiderChest extends ItemArmor implements IOBJRender {

    @SideOnly(Side.CLIENT)
    public static ResourceLocation texture;
    @SideOnly(Side.CLIENT)
    public static ModelWrapperDisplayList model;
    @SideOnly(Side.CLIENT)
    public static ResourceLocation textureSummon;
    @SideOnly(Side.CLIENT)
    public static ModelWrapperDisplayList modelSummon;

    static {
        // Order matters: initStrings indexes through intTable, so calling it first would
        // dereference a null array.
        initInts();
        initStrings();
        // The four resource fields are assigned only inside this callback given to Invoke.client;
        // wherever the callback is not run they stay null, so the getters and renderPlayer would
        // hand out or use null.
        Invoke.client(() -> {
            texture = new ResourceLocation(ItemSpiderChest.stringTable[ItemSpiderChest.intTable[3]], ItemSpiderChest.stringTable[ItemSpiderChest.intTable[4]]);
            textureSummon = new ResourceLocation(ItemSpiderChest.stringTable[ItemSpiderChest.intTable[5]], ItemSpiderChest.stringTable[ItemSpiderChest.intTable[6]]);
            // The cast assumes AdvancedModelLoader returns a WavefrontObject for this resource;
            // any other model type throws ClassCastException during class initialization.
            model = new ModelWrapperDisplayList((WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation(ItemSpiderChest.stringTable[ItemSpiderChest.intTable[7]], ItemSpiderChest.stringTable[ItemSpiderChest.intTable[8]])));
            modelSummon = new ModelWrapperDisplayList((WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation(ItemSpiderChest.stringTable[ItemSpiderChest.intTable[9]], ItemSpiderChest.stringTable[ItemSpiderChest.intTable[10]])));
        });
    }

    public ItemSpiderChest(ArmorMaterial material) {
        // intTable[0] is 1, so both the render index and the armor type passed to ItemArmor are 1,
        // which in ItemArmor's numbering is the chest slot.
        super(material, intTable[0], intTable[0]);
        // The unlocalized name uses table slot 0 (intTable[1] is 0) while the registry name uses
        // slot 1, and the item registers itself, so each construction performs a separate
        // registration.
        func_77655_b(stringTable[intTable[1]]);
        func_77637_a(TabAlaCore.items);
        GameRegistry.registerItem(this, stringTable[intTable[0]]);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ModelWrapperDisplayList getRender() {
        return model;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ResourceLocation getTexture() {
        return texture;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        // All arguments are ignored; every stack, wearer and slot gets the same texture string.
        return stringTable[intTable[2]];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void renderPlayer(EntityPlayer player, RenderPlayer renderPlayer, ItemStack stack) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        GL11.glPushMatrix();
        // postRender with 0.0625F (1/16, the per-pixel model scale) applies that body part's pivot
        // and rotation, so the OBJ moves with the part.
        renderPlayer.field_77109_a.field_78115_e.func_78794_c(0.0625F);
        GL11.glScalef(1.3f, 1.3f, 1.3f);
        // The two 180-degree turns, about X and then Y, together equal a 180-degree turn about Z:
        // a point (1, 1, 1) becomes (-1, -1, 1).
        GL11.glRotated(180, 1, 0, 0);
        GL11.glRotated(180, 0, 1, 0);
        // This translation is applied after the scale and rotations, so it is measured in the
        // flipped, 1.3-scaled model space.
        GL11.glTranslatef(0, -0.2f, 0.1f);
        model.renderAll();
        GL11.glPopMatrix();

        // The second pass repeats the same anchor, scale and rotations and differs only in
        // translation; push/pop keeps the two passes from compounding each other's transforms.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(textureSummon);
        GL11.glPushMatrix();
        renderPlayer.field_77109_a.field_78115_e.func_78794_c(0.0625F);
        GL11.glScalef(1.3f, 1.3f, 1.3f);
        GL11.glRotated(180, 1, 0, 0);
        GL11.glRotated(180, 0, 1, 0);
        GL11.glTranslatef(-0.5f, 0.8f, 0.1f);
        modelSummon.renderAll();
        GL11.glPopMatrix();
    }

    /**
     * Holds 11 entries, filled once by initStrings and afterwards only read.
     */
    private static String[] stringTable;

    private static void initStrings() {

        int[] integers = intTable;

        // Slots are filled out of order because intTable swaps 0 and 1, but indexes 0 through 10
        // are each written once; a helper that fails leaves null in its slot.
        String[] strings = new String[integers[11]];
        strings[integers[1]] = xorDecode("", "");
        strings[integers[0]] = xorDecode("", "");
        strings[integers[2]] = decryptCipher("", "");
        strings[integers[3]] = decryptDes("", "");
        strings[integers[4]] = xorDecode("", "");
        strings[integers[5]] = decryptCipher("", "");
        strings[integers[6]] = xorDecode("", "");
        strings[integers[7]] = decryptDes("", "");
        strings[integers[8]] = xorDecode("", "");
        strings[integers[9]] = xorDecode("", "");
        strings[integers[10]] = decryptDes("", "");
        stringTable = strings;
    }

    // Index table used to look up entries of stringTable
    private static int[] intTable;

    /**
     * Identity mapping except for entries 0 and 1, which are swapped; entry 11 doubles as the
     * string table length and entry 8 as the DES key length.
     */
    private static void initInts() {
        int[] ret = new int[12];
        ret[0] = 1;
        ret[1] = 0;
        ret[2] = 2;
        ret[3] = 3;
        ret[4] = 4;
        ret[5] = 5;
        ret[6] = 6;
        ret[7] = 7;
        ret[8] = 8;
        ret[9] = 9;
        ret[10] = 10;
        ret[11] = 11;
        intTable = ret;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // The digest is cut to intTable[8] = 8 bytes, the key length DES expects;
            // Arrays.copyOf would zero-pad a shorter digest.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64, a bad key or bad padding, is printed and turned
            // into a null return, which the caller stores as-is.
            e.printStackTrace();
        }
        return null;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String strycode, String code) {
        // The bytes are decoded as UTF-8 before XOR, so the key is applied per char, not per byte;
        // an empty key makes the modulo below throw ArithmeticException.
        strycode = new String(Base64.getDecoder().decode(strycode.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] charArray = code.toCharArray();
        int currentItem = intTable[1];
        char[] charArray2;
        int length = (charArray2 = strycode.toCharArray()).length;
        int i = intTable[1];
        while (isLessThan(i, length)) {
            char c = charArray2[i];
            sb.append((char) (c ^ charArray[currentItem % charArray.length]));
            // (1 << 3) - 7 is 8 - 7 = 1, so the key index advances one per char: with a 3-char key
            // the positions run 0, 1, 2, 0, 1, and so on.
            currentItem += (1 << 3) - 7;
            ++i;
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static String decryptCipher(String encrypted, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as the key without truncation; failures
            // likewise return null.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
