/*
 * Builds a settings screen for the radio: a toggle button that calls radioUpdate on the shared
 * RadioEventHandler, a button that returns to the parent screen, and, only while audio is playing,
 * a slider that sets the player volume. func_73866_w_ builds the fixed buttons. func_73876_c then
 * adds or removes the slider each time it runs and enables the toggle only when timerRun is false.
 * The inner Button maps mouse position to a 0–1 volume on press and drag and plays a sound on
 * release. Label texts come from static tables that are filled once, when each class loads.
 */
package ru.quateria.alamine.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.alamine.client.ClientProxy;
import ru.quateria.alamine.client.RadioEventHandler;
import ru.quateria.alamine.utils.TranslateUtils;

public class GuiRadioSetting extends GuiScreen {
    private static String[] strings;
    /**
     * Supplies every numeric size, offset, id and array index this screen uses; the static block
     * must fill it before strings is built, because the strings array takes its length and slot
     * indexes from it.
     */
    private static final int[] intConstants = new int[18];

    static {
        intConstants[0] = 0;
        intConstants[1] = 2;
        intConstants[2] = 15;
        intConstants[3] = 16777215;
        intConstants[4] = 1;
        intConstants[5] = 155;
        intConstants[6] = 6;
        intConstants[7] = 48;
        intConstants[8] = 150;
        intConstants[9] = 20;
        intConstants[10] = 200;
        intConstants[11] = 100;
        intConstants[12] = 168;
        intConstants[13] = -1;
        intConstants[14] = 5;
        intConstants[15] = 3;
        intConstants[16] = 4;
        intConstants[17] = 8;

        // Length is intConstants[6], which is 6, so slots 0 to 5 are each filled once by the lines
        // below.
        strings = new String[intConstants[6]];
        strings[intConstants[0]] = decrypt("", "");
        strings[intConstants[4]] = decrypt("", "");
        strings[intConstants[1]] = decodeXor("", "");
        strings[intConstants[15]] = decrypt("", "");
        strings[intConstants[16]] = decrypt("", "");
        strings[intConstants[14]] = decryptDes("", "");
    }

    public GuiScreen parent;
    public RadioEventHandler radioEventHandler;
    /**
     * The slider now in the button list, or null; func_73876_c tests it so that at most one slider
     * is added and so it knows when one must be removed.
     */
    public Button sound;

    public GuiRadioSetting(final GuiScreen screen) {
        // The handler is read once here, so later changes to ClientProxy.radioEventHandler do not
        // reach an open screen.
        this.radioEventHandler = ClientProxy.radioEventHandler;
        this.parent = screen;
    }

    public void func_73876_c() {
        // buttons is the same list object as field_146292_n, so the removeIf calls below change
        // the screen's own list.
        final ArrayList<GuiButton> buttons = (ArrayList)this.field_146292_n;
        for (GuiButton button: buttons) {
            // Id 1 is the toggle; it is disabled while timerRun is true and enabled otherwise,
            // rechecked on every call.
            if (button.field_146127_k == intConstants[4]) {
                if (this.radioEventHandler.timerRun) {
                    button.field_146124_l = (intConstants[0] != 0);
                }
                else {
                    button.field_146124_l = (intConstants[4] != 0);
                }
            }
        }
        // getSoundLevel and the slider dereference player, so the slider is only created when both
        // player and player.player are non-null.
        if (this.radioEventHandler.player != null && this.radioEventHandler.player.player != null) {
            if (this.radioEventHandler.player.isPlaying()) {
                if (this.sound == null) {
                    // Id -1 marks the slider for removal; x is half of field_146294_l plus 5, so
                    // with a value of 320 it starts at 165, just right of the toggle, which ends
                    // at 155.
                    this.field_146292_n.add(this.sound = new Button(intConstants[13], this.field_146294_l / intConstants[1] + intConstants[14], this.field_146295_m / intConstants[6] + intConstants[7] - intConstants[6]));
                    return;
                }
            }
            else if (this.sound != null) {
                this.sound = null;
                // Removes every button with id -1, which is only the slider.
                buttons.removeIf(button -> button.field_146127_k == intConstants[13]);
            }
        }
        else if (this.sound != null) {
            this.sound = null;
            buttons.removeIf(button -> button.field_146127_k == intConstants[13]);
        }
    }

    protected void func_146284_a(final GuiButton guiButton) {
        if (guiButton.field_146127_k == intConstants[4]) {
            // After the update the label is rebuilt from strings[3] and the new isPlaying value,
            // while func_73866_w_ builds the first label from strings[1].
            this.radioEventHandler.radioUpdate();
            guiButton.field_146126_j = (strings[intConstants[15]] + TranslateUtils.getStringByBoolean(this.radioEventHandler.isPlaying));
        }
        if (guiButton.field_146127_k == intConstants[10]) {
            // Id 200 is the back button and reopens the parent screen.
            this.field_146297_k.func_147108_a(this.parent);
        }
    }

    @Override
    public void func_73863_a(final int par1, final int par2, final float par3) {
        this.func_146276_q_();
        // The title is centred on half of field_146294_l at y 15 in colour 16777215, which is
        // 0xFFFFFF.
        this.func_73732_a(this.field_146289_q, strings[intConstants[0]], this.field_146294_l / intConstants[1], intConstants[2], intConstants[3]);
        super.func_73863_a(par1, par2, par3);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The reference is cleared so that func_73876_c adds a fresh slider to the rebuilt list
        // when audio is playing.
        this.sound = null;
        // The toggle is 150 by 20 at x = width/2 − 155 and y = height/6 + 42; with width 320 and
        // height 240 that gives x 5, y 82.
        this.field_146292_n.add(new GuiButton(intConstants[4], this.field_146294_l / intConstants[1] - intConstants[5], this.field_146295_m / intConstants[6] + intConstants[7] - intConstants[6], intConstants[8], intConstants[9], strings[intConstants[4]] + TranslateUtils.getStringByBoolean(this.radioEventHandler.isPlaying)));
        // The back button sits at x = width/2 − 100 and y = height/6 + 168, and its label is
        // strings[2] passed through I18n with no arguments.
        this.field_146292_n.add(new GuiButton(intConstants[10], this.field_146294_l / intConstants[1] - intConstants[11], this.field_146295_m / intConstants[6] + intConstants[12], I18n.func_135052_a(strings[intConstants[1]], new Object[intConstants[0]])));
    }

    protected String getSoundLevel() {
        // Needs a non-null player; only Button calls this, and Button is only created when player
        // is set.
        final float volume = this.radioEventHandler.player.getVolume();
        String level;
        if (volume == 0.0f) {
            level = I18n.func_135052_a(strings[intConstants[16]], new Object[intConstants[0]]);
        }
        else {
            // The volume is shown as a whole percentage cut toward zero: 0.456 gives 45 followed
            // by the suffix in strings[5].
            level = String.valueOf(new StringBuilder().append((int)(volume * 100.0f)).append(strings[intConstants[14]]));
        }
        return level;
    }

    // Base64-decodes the text and XORs it with the key, repeating the key as needed
    private static String decodeXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        // Key characters repeat cyclically: with a 3-character key, the fourth decoded character
        // is XORed with the first key character again.
        for (char c : encoded.toCharArray()) {
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    // Decrypts Base64 text with a key derived from the hashed key string
    private static String decrypt(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure prints the stack trace and yields null, and string concatenation would
            // render that null as the text null.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 text with DES, keyed by the first 8 bytes of the hashed key string
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[17]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE; failures also return null, as in decrypt.
            cipher.init(intConstants[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SideOnly(Side.CLIENT)
    class Button extends GuiButton {
        /**
         * Button has its own table, indexed differently from the outer one: here slot 2 holds 0
         * and slot 3 holds 1.
         */
        private static final int[] intConstants = new int[12];
        private static String[] strings;
        /**
         * Set to true when a press lands on the slider and cleared on release; while true,
         * dragging moves the volume.
         */
        public boolean field_146155_p;
        private final String field_146152_s;
        /**
         * The slider position and volume, kept between 0 and 1.
         */
        public float field_146156_o;

        public Button(final int id, final int x, final int y) {
            // Size comes from slots 0 and 1, giving 150 by 20, the same as the toggle.
            super(id, x, y, intConstants[0], intConstants[1], Button.strings[intConstants[2]]);
            this.field_146152_s = Button.strings[intConstants[3]];
            this.field_146156_o = 1.0f;
            this.field_146126_j = this.field_146152_s + Button.strings[intConstants[4]] + GuiRadioSetting.this.getSoundLevel();
            // Replaces the 1.0 placeholder with the real volume so the thumb starts at the current
            // level.
            this.field_146156_o = GuiRadioSetting.this.radioEventHandler.player.getVolume();
        }

        public int func_146114_a(final boolean mouseOver) {
            // Returns 0 whatever the mouse state.
            return intConstants[2];
        }

        /**
         * Left empty, so this override plays nothing itself; the only sound this class plays is in
         * func_146118_a.
         */
        public void func_146113_a(final SoundHandler soundHandler) {
        }

        @Override
        public void func_146118_a(final int par1, final int par2) {
            // The sound plays only if a press started on the slider, with resource strings[5] and
            // pitch 1.0.
            if (this.field_146155_p) {
                GuiRadioSetting.this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(Button.strings[intConstants[10]]), 1.0f));
            }
            this.field_146155_p = (intConstants[2] != 0);
        }

        @Override
        public boolean func_146116_c(final Minecraft minecraft, final int mouseX, final int mouseY) {
            if (super.func_146116_c(minecraft, mouseX, mouseY)) {
                // The 4-pixel inset on each side matches the 8-pixel-wide thumb: with x 165, width
                // 150 and mouseX 240, the value is (240 − 169) / 142 = 0.5.
                this.field_146156_o = (mouseX - (this.field_146128_h + 4)) / (float)(this.field_146120_f - 8);
                if (this.field_146156_o < 0.0f) {
                    this.field_146156_o = 0.0f;
                }
                if (this.field_146156_o > 1.0f) {
                    this.field_146156_o = 1.0f;
                }
                GuiRadioSetting.this.radioEventHandler.player.setVolume(this.field_146156_o);
                this.field_146126_j = this.field_146152_s + Button.strings[intConstants[5]] + GuiRadioSetting.this.getSoundLevel();
                // Marks the slider as pressed and returns true so the press counts as handled; a
                // press outside returns false below.
                return (this.field_146155_p = (intConstants[3] != 0));
            }
            return intConstants[2] != 0;
        }

        protected void func_146119_b(final Minecraft minecraft, final int mouseX, final int mouseY) {
            // The volume is only tracked and the thumb only drawn while field_146125_m is true.
            if (this.field_146125_m) {
                if (this.field_146155_p) {
                    // Same mapping and clamping as on press, so dragging outside the slider pins
                    // the value at 0 or 1.
                    this.field_146156_o = (mouseX - (this.field_146128_h + 4)) / (float)(this.field_146120_f - 8);
                    if (this.field_146156_o < 0.0f) {
                        this.field_146156_o = 0.0f;
                    }
                    if (this.field_146156_o > 1.0f) {
                        this.field_146156_o = 1.0f;
                    }
                    GuiRadioSetting.this.radioEventHandler.player.setVolume(this.field_146156_o);
                    this.field_146126_j = this.field_146152_s + Button.strings[intConstants[7]] + GuiRadioSetting.this.getSoundLevel();
                }
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                // The thumb is drawn as two 4-pixel halves, taken from texture x 0 and x 196 at y
                // 66; value 1 on a 150-wide slider puts it at x + 142 to x + 150.
                this.func_73729_b(this.field_146128_h + (int)(this.field_146156_o * (this.field_146120_f - 8)), this.field_146129_i, intConstants[2], intConstants[8], intConstants[5], intConstants[1]);
                this.func_73729_b(this.field_146128_h + (int)(this.field_146156_o * (this.field_146120_f - 8)) + intConstants[5], this.field_146129_i, intConstants[9], intConstants[8], intConstants[5], intConstants[1]);
            }
        }

        // Base64-decodes the text and XORs it with the key, repeating the key as needed
        private static String decodeXor(String encoded, final String key) {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            final StringBuilder result = new StringBuilder();
            final char[] keyChars = key.toCharArray();
            // Starts at slot 2, which holds 0, so the first character uses the first key
            // character.
            int keyIndex = intConstants[2];
            for (char c : encoded.toCharArray()) {
                result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
                keyIndex++;
            }
            return String.valueOf(result);
        }

        // Decrypts Base64 text with DES, keyed by the first 8 bytes of the hashed key string
        private static String decryptDes(final String encoded, final String key) {
            try {
                final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[6]), "DES");
                final Cipher cipher = Cipher.getInstance("DES");
                // Slot 4 holds 2, Cipher.DECRYPT_MODE; slot 6 holds 8, the DES key length in
                // bytes.
                cipher.init(intConstants[4], keySpec);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        private static void initIntConstants() {
            intConstants[0] = 150;
            intConstants[1] = 20;
            intConstants[2] = 0;
            intConstants[3] = 1;
            intConstants[4] = 2;
            intConstants[5] = 4;
            intConstants[6] = 8;
            intConstants[7] = 3;
            intConstants[8] = 66;
            intConstants[9] = 196;
            intConstants[10] = 5;
            intConstants[11] = 6;
        }

        private static void initStrings() {
            strings = new String[intConstants[11]];
            strings[intConstants[2]] = decodeXor("", "");
            strings[intConstants[3]] = decryptDes("", "");
            strings[intConstants[4]] = decodeXor("", "");
            strings[intConstants[7]] = decryptDes("", "");
            strings[intConstants[5]] = decodeXor("", "");
            strings[intConstants[10]] = decryptDes("", "");
        }

        static {
            // The order matters: initStrings takes its array length and every slot index from
            // intConstants, so running it first would index an empty table.
            initIntConstants();
            initStrings();
        }
    }
}
