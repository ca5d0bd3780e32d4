/*
 * Draws a container screen over a ContainerFake. The background is one textured rectangle, the
 * foreground is a label followed by the container's case name, and one button is added when the
 * screen initializes. Pressing a button whose field_146127_k is zero sends a CPacketCaseSave to
 * the server and then calls func_147108_a with null. The texture location, label and button text
 * come from stringTable, which the static block fills by decrypting or XOR-decoding entries after
 * intConstants is set up. Both tables are static and shared by every instance.
 */
package ru.quateria.alamine.inventory.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.alamine.inventory.container.ContainerFake;
import ru.quateria.alamine.packet.CPacketCaseSave;

public class GuiFake extends GuiContainer {
    /**
     * Built once from stringTable entries 2 and 3 as the domain and path, and bound before every
     * background draw.
     */
    private static final ResourceLocation avaritiaddonsChestGui;
    private ContainerFake containerFake;
    /**
     * Filled by initIntConstants; it supplies the array indices, array sizes, pixel offsets and
     * cipher mode used throughout the class.
     */
    private static int[] intConstants;
    private static String[] stringTable;

    static {
        // Order matters: initStringTable reads intConstants, and the ResourceLocation reads
        // stringTable, so swapping these steps would index into a null array.
        initIntConstants();
        initStringTable();
        avaritiaddonsChestGui = new ResourceLocation(GuiFake.stringTable[GuiFake.intConstants[3]], GuiFake.stringTable[GuiFake.intConstants[11]]);
    }

    private static void initIntConstants() {
        (intConstants = new int[13])[0] = -(~34 & 0x6626) & (~2048 & 0x6FF7);
        GuiFake.intConstants[1] = -(~17344 & 0x4FEC) & (~16512 & 0x4DBF);
        GuiFake.intConstants[2] = (100 ^ 0x6A ^ (126 ^ 0x28)) & (52 ^ 0x7D ^ (39 ^ 0x36) ^ -" ".length());
        GuiFake.intConstants[3] = "  ".length();
        GuiFake.intConstants[4] = 115 ^ 0x17;
        GuiFake.intConstants[5] = 121 ^ 0x7D;
        GuiFake.intConstants[6] = (189 ^ 0x8D ^ (223 ^ 0xBF));
        GuiFake.intConstants[7] = (25 ^ 0x7B ^ (0xFF ^ 0x89));
        GuiFake.intConstants[8] = " ".length();
        GuiFake.intConstants[9] = 153 ^ 0x9E;
        GuiFake.intConstants[10] = -(~5138 & 0x1F52) & (~1152 & 0x404FFF);
        GuiFake.intConstants[11] = "   ".length();
        GuiFake.intConstants[12] = 39 ^ 0x2F;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String input, final String key) {
        // The input is Base64 text, and the decoded bytes are read back as UTF-8 before the XOR,
        // so the XOR works on chars rather than raw bytes.
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int keyIndex = GuiFake.intConstants[2];
        final char[] charArray2 = input.toCharArray();
        final int length = charArray2.length;
        int i = GuiFake.intConstants[2];
        while (isLessThan(i, length)) {
            final char c = charArray2[i];
            // keyIndex and i advance together, so the key repeats: with key "ab" the decoded chars
            // are XORed with a, b, a, b in turn.
            stringBuilder.append((char) (c ^ charArray[keyIndex % charArray.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ("  ".length() > "  ".length()) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    // Decrypts a Base64 string with a key derived from the digest of the given key
    private static String digestDecrypt(final String input, final String key) {
        try {
            // The digest of the key's UTF-8 bytes becomes the raw key material.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(GuiFake.intConstants[3], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure is printed and null is returned, so the matching stringTable slot holds
            // null rather than an exception escaping the static initializer.
            ex.printStackTrace();
            return null;
        }
    }
    public GuiFake(final ContainerFake container) {
        super(container);
        this.containerFake = container;
        // These sizes are reused as the width and height of the background rectangle in
        // func_146976_a.
        this.field_146999_f = GuiFake.intConstants[0];
        this.field_147000_g = GuiFake.intConstants[1];
    }

    // DES-decrypts a Base64 string with the first 8 bytes of the key's digest
    private static String desDecrypt(final String input, final String key) {
        try {
            // Arrays.copyOf cuts the digest to intConstants[12] bytes, padding with zeros if the
            // digest is shorter.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), GuiFake.intConstants[12]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(GuiFake.intConstants[3], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        // The text is stringTable[1] followed by the case name, drawn at offset intConstants[9] on
        // both axes; a null table entry is appended as the text null.
        super.field_146289_q.func_78276_b(String.valueOf(new StringBuilder().append(GuiFake.stringTable[GuiFake.intConstants[8]]).append(this.containerFake.getCaseName())), GuiFake.intConstants[9], GuiFake.intConstants[9], GuiFake.intConstants[10]);
        "".length();
    }

    private static void initStringTable() {
        // intConstants[5] must exceed every index written below (1, 2, 3 and intConstants[2]), or
        // this throws while the class loads.
        stringTable = new String[GuiFake.intConstants[5]];
        GuiFake.stringTable[GuiFake.intConstants[2]] = desDecrypt("", "");
        GuiFake.stringTable[GuiFake.intConstants[8]] = digestDecrypt("", "");
        GuiFake.stringTable[GuiFake.intConstants[3]] = xorDecode("", "");
        GuiFake.stringTable[GuiFake.intConstants[11]] = digestDecrypt("", "");
    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // Binds the texture so that the quad below samples it.
        super.field_146297_k.func_110434_K().func_110577_a(GuiFake.avaritiaddonsChestGui);
        final Tessellator tessellator;
        (tessellator = Tessellator.field_78398_a).func_78382_b();
        // These are the four corners of the screen rectangle, starting at (field_147003_i,
        // field_147009_r) and spanning field_146999_f by field_147000_g, each paired with 0 or 1
        // in the last two arguments to match that corner.
        tessellator.func_78374_a(this.field_147003_i, this.field_147009_r, 0.0, 0.0, 0.0);
        tessellator.func_78374_a(this.field_147003_i, this.field_147009_r + this.field_147000_g, 0.0, 0.0, 1.0);
        tessellator.func_78374_a(this.field_147003_i + this.field_146999_f, this.field_147009_r + this.field_147000_g, 0.0, 1.0, 1.0);
        tessellator.func_78374_a(this.field_147003_i + this.field_146999_f, this.field_147009_r, 0.0, 1.0, 0.0);
        tessellator.func_78381_a();
        "".length();
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    @Override
    protected void func_146284_a(final GuiButton clickedButton) {
        super.func_146284_a(clickedButton);
        // Only a button whose field_146127_k is zero triggers the save; the button added in
        // func_73866_w_ takes its id argument from intConstants[2].
        if (isZero(clickedButton.field_146127_k)) {
            new CPacketCaseSave().sendToServer();
            // This call comes after the packet is sent, so the packet goes out before the screen
            // is replaced.
            super.field_146297_k.func_147108_a(null);
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // x is half of field_146294_l plus intConstants[4] (a field_146294_l of 400 gives 200 plus
        // that offset); y sits field_146295_m / intConstants[5] above the bottom edge.
        super.field_146292_n.add(new GuiButton(GuiFake.intConstants[2], super.field_146294_l / GuiFake.intConstants[3] + GuiFake.intConstants[4], super.field_146295_m - super.field_146295_m / GuiFake.intConstants[5], GuiFake.intConstants[6], GuiFake.intConstants[7], GuiFake.stringTable[GuiFake.intConstants[2]]));
        "".length();
    }
}
