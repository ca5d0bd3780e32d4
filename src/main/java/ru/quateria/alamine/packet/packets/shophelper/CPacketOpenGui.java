/*
 * Sends an ItemStack from server to client, where receiving it opens a GuiAddItem screen built
 * around that stack. Lombok's @Data generates the getter and the constructor for the single final
 * field. The explicit toString places the stack between two fixed pieces that the private helpers
 * decode once into a static array at class load.
 */
package ru.quateria.alamine.packet.packets.shophelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Data;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.gui.shophelper.GuiAddItem;

@ElegantPacket
@Data
public final class CPacketOpenGui implements ServerToClientPacket {
    // Pieces of the toString output, decoded once at class load
    private static final String[] TO_STRING_PARTS = {
            xorDecode("", ""),
            decryptDes("", "")
    };

    private final ItemStack stack;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        // The screen is built from this packet's stack and handed to minecraft.func_147108_a
        // inside the Invoke.client callback.
        Invoke.client(() -> minecraft.func_147108_a(new GuiAddItem(stack)));
    }

    @Override
    public String toString() {
        return TO_STRING_PARTS[0] + getStack() + TO_STRING_PARTS[1];
    }

    /**
     * Base64-decodes the input to UTF-8 text and XORs character i with key[i % key length], so a
     * key shorter than the text repeats.
     */
    private static String xorDecode(String encoded, String key) {
        String result = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyCode = key.toCharArray();
        int keyOffset = 0;
        for (char c : result.toCharArray()) {
            builder.append((char) (c ^ keyCode[keyOffset % keyCode.length]));
            keyOffset++;
        }
        return builder.toString();
    }

    /**
     * Uses the first 8 bytes of the key's digest as the DES key and decrypts in mode 2 with the
     * provider's default DES transformation. If anything throws, it prints the trace and returns
     * null, and toString concatenation then shows that piece as the text null.
     */
    private static String decryptDes(String encrypted_data, String secret_key) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest
                                    .getInstance("")
                                    .digest(secret_key.getBytes(StandardCharsets.UTF_8)),
                            8
                    ),
                    String.valueOf(new StringBuilder().append("DES"))
            );
            Cipher _cipher = Cipher.getInstance("DES");
            _cipher.init(2, key);
            return new String(_cipher.doFinal(Base64.getDecoder().decode(encrypted_data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
