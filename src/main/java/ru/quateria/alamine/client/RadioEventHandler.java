/*
 * Toggles an internet radio stream from the client and silences vanilla music while the stream is
 * on. radioUpdate either starts a RadioPlayer on the configured URL and stops the vanilla track
 * that soundEvent recorded, or stops the current player; each outcome sends a chat line to the
 * local player. A five-second guard, set in radioUpdate and cleared by refresh on a Timer thread,
 * drops repeated toggles inside that window. volumeUp and volumeDown change the player's volume
 * only while the radio plays and no GUI screen is open.
 */
package ru.quateria.alamine.client;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;

import ru.quateria.alamine.config.AlaMineConfig;

public class RadioEventHandler {

    /**
     * Becomes true only after a RadioPlayer has been constructed and false when it is stopped;
     * RadioPlayer.run also sets it false through ClientProxy when the stream cannot be opened or
     * played.
     */
    public boolean isPlaying = false;
    /**
     * Last vanilla music sound seen by soundEvent while the radio was off; radioUpdate stops it
     * and clears it when the radio starts.
     */
    public ISound lastMusic;
    public RadioPlayer player = null;
    public Minecraft mc;

    private static String[] strings;
    private static int[] intConstants;

    static {
        // The index table must be filled first, because initStrings and both decoders read it.
        initIntConstants();
        initStrings();
    }

    private static boolean isSame(Object lhs, Object rhs) {
        return lhs == rhs;
    }


    private static boolean isNonZero(int operand) {
        return operand != 0;
    }


    private static boolean isLess(int lhs, int rhs) {
        return lhs < rhs;
    }


    private static boolean isZero(int operand) {
        return operand == 0;
    }


    private static boolean isPositive(int operand) {
        return operand > 0;
    }


    private static boolean isNotNull(Object obj) {
        return obj != null;
    }


    /**
     * NaN makes this helper return -1, while compareFloats below returns 1 for NaN; for example
     * compareFloatsNanLow(NaN, 1f) is -1 and compareFloats(NaN, 0f) is 1, so a NaN volume is never
     * clamped by either volume method.
     */
    private static int compareFloatsNanLow(float lhs, float rhs) {
        return lhs > rhs ? 1 : lhs == rhs ? 0 : -1;
    }


    private static int compareFloats(float lhs, float rhs) {
        return lhs < rhs ? -1 : lhs == rhs ? 0 : 1;
    }


    private static boolean isNotPositive(int operand) {
        return operand <= 0;
    }


    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * True from a toggle until the Timer fires about five seconds later.
     */
    public boolean timerRun = false;

    public void radioUpdate() {
        // A toggle that arrives while the guard is set is ignored, with no message.
        if(isNonZero(timerRun ? 1 : 0)) return;
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // A fresh Timer is made on each accepted toggle, and it is cancelled after its
                // single task runs so that its thread ends.
                refresh();
                timer.cancel();
            }
        };
        timer.schedule(timerTask, 5000);
        this.timerRun = intConstants[1] != 0;
        if(isZero(isPlaying ? 1 : 0)) {
            try {
                // Any earlier player whose thread is still alive is stopped before it is replaced.
                if (isNotNull(player) && isNonZero(player.isPlaying() ? 1 : 0)) player.stop();
                player = new RadioPlayer(AlaMineConfig.radioURL);
                // isPlaying is set only after the constructor returns, so a failure before this
                // point leaves it false.
                isPlaying = intConstants[1] != 0;
                if (isNotNull(lastMusic)) {
                    // The recorded vanilla track is handed to the sound handler only when it is
                    // non-null, and it is then forgotten so that a later start does not act on it
                    // again.
                    if (isNonZero(mc.field_147127_av.func_147692_c(lastMusic) ? 1 : 0)) mc.field_147127_av.func_147683_b(lastMusic);
                    lastMusic = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // After a failure the success message below is skipped.
                sendMessagePlayer(this.mc.field_71439_g, strings[intConstants[0]]);
                return;
            }
            sendMessagePlayer(this.mc.field_71439_g, strings[intConstants[1]]);
        } else {
            // player is non-null here, because isPlaying becomes true only after a player has been
            // assigned.
            player.stop();
            isPlaying = intConstants[0] != 0;
            sendMessagePlayer(this.mc.field_71439_g, strings[intConstants[2]]);
        }
    }

    public void refresh() {
        // Runs on the Timer thread; intConstants[0] is 0, so this clears the guard.
        timerRun = intConstants[0] != 0;
    }

    public RadioEventHandler() {
        // Only the client is cached; its player field is read at every message, and
        // sendMessagePlayer drops messages when that field is null.
        mc =  Minecraft.func_71410_x();
        lastMusic = null;
    }

    public void volumeUp() {
        if(isNonZero(isPlaying ? 1 : 0)) {
            Minecraft mc = FMLClientHandler.instance().getClient();
            GuiScreen currentScreen = mc.field_71462_r;
            if(isNull(currentScreen)) {
                float volume = 0;
                try {
                    // getVolume dereferences RadioPlayer.player, which stays null until the
                    // playback thread has opened the stream, so an early key press ends up here
                    // and changes nothing.
                    volume = player.getVolume();
                } catch (Exception ex) {
                    return;
                }
                // The volume rises by 0.01 per call and is capped at 1; for example 0.995 becomes
                // 1.005 and is clamped to 1.0.
                volume += 0.01;
                if(isPositive(compareFloatsNanLow(volume, 1.f))) {
                    volume = 1.f;
                }
                player.setVolume(volume);
            }
        }
    }

    public void volumeDown() {
        if(isNonZero(isPlaying ? 1 : 0)) {
            Minecraft mc = FMLClientHandler.instance().getClient();
            GuiScreen currentScreen = mc.field_71462_r;
            if(isNull(currentScreen)) {
                float volume = 0;
                try {
                    volume = player.getVolume();
                } catch (Exception ex) {
                    return;
                }
                // The volume falls by 0.01 per call and is floored at 0; for example 0.005 becomes
                // -0.005 and is set to 0. An exact 0 also takes the branch.
                volume -= 0.01;
                if(isNotPositive(compareFloats(volume, 0.f))) {
                    volume = 0.f;
                }
                player.setVolume(volume);
            }
        }
    }

    @SubscribeEvent
    public void soundEvent(PlaySoundEvent17 event) {
        // While the radio plays, a music event gets a null result so no vanilla track starts;
        // otherwise the track is remembered so that radioUpdate can stop it later.
        if(isNonZero(isPlaying ? 1 : 0) && isSame(event.category, SoundCategory.MUSIC)) {
            event.result = null;
        } else if(isSame(event.category, SoundCategory.MUSIC)){
            lastMusic = event.sound;
        }
    }

    public void sendMessagePlayer(EntityPlayer player, String message) {
        if (isNotNull(player)) {
            player.func_145747_a(new ChatComponentText(message));
        }
    }

    /**
     * Hashes the passphrase, uses the digest as the key, Base64-decodes the input and decrypts it
     * in mode intConstants[2], which is 2, Cipher.DECRYPT_MODE. Any failure prints the stack trace
     * and yields null, which leaves that strings entry null.
     */
    private static String decryptString(String encrypted, String passPhrase) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(passPhrase.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each char with the key char at position i mod key
     * length. With a three-char key, the fifth char (i = 4) uses key[1]. A zero-length key would
     * throw ArithmeticException, which nothing here catches.
     */
    private static String decodeXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = intConstants[0];
        for (char c : str.toCharArray()) {
            result.append((char) (c ^ keyChars[i % keyChars.length]));
            i++;
        }
        return String.valueOf(result);
    }
    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
    }

    /**
     * Index 0 holds the start-failure message, 1 the start-success message and 2 the stop message.
     */
    private static void initStrings() {
        strings = new String[intConstants[3]];
        strings[intConstants[0]] = decryptString("","");
        strings[intConstants[1]] = decodeXor("", "");
        strings[intConstants[2]] = decryptString("","");
    }

}
