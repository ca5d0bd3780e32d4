/*
 * Animates and draws a book model for a player while the entity in that player's field_70154_o is
 * an EntityAnimation whose getAnimation() matches an entry of lookupStrings. On client player
 * ticks at the START phase, tick advances the per-player state in ExtendedPlayer.bookAnim: turning
 * angle, spread, page-flip target and page position. Before changing each value it copies it into
 * a paired "previous" field. render, run after player specials, blends each previous/current pair
 * by AnimationHelper.getAnimationSpeed() and draws the model. The static initializer must fill
 * indexTable before lookupStrings and the textures, because every index goes through it.
 */
package ru.quateria.alamine.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.alamine.entity.EntityAnimation;

/**
 * One instance serves both subscribed events, but all animation state lives in each player's
 * ExtendedPlayer.bookAnim, so every player animates independently.
 */
@RegistryEvent
public class BookAnimation {
    /**
     * Texture bound just before the book model is drawn in render; built from lookupStrings[2].
     */
    private static final ResourceLocation field_147540_b;
    private Minecraft mc;
    private static final ResourceLocation textureLoc;
    /**
     * Five entries, filled once in initStringTable; render compares against slot 0 and tick
     * against slot 1.
     */
    private static String[] lookupStrings;
    private static int[] indexTable;
    /**
     * A single generator shared by all instances and players, used only for page-flip targets in
     * tick.
     */
    private static Random field_145923_r;

    public BookAnimation() {
        this.mc = Minecraft.func_71410_x();
    }

    static {
        initIndexTable();
        initStringTable();
        // indexTable[5] is 2 and indexTable[6] is 3, so these read lookupStrings[2] and
        // lookupStrings[3].
        field_147540_b = new ResourceLocation(lookupStrings[indexTable[5]]);
        field_145923_r = new Random();
        textureLoc = new ResourceLocation(lookupStrings[indexTable[6]], lookupStrings[indexTable[4]]);
    }

    // Integer constants used as indices, bounds and GL capability
    private static void initIndexTable() {
        // The values work out as 0, 1, 2, 3, 4, 5 and 40 in slots 0, 2, 5, 6, 4, 7 and 3. For
        // example, slot 0 is 0x11 & ~0x11, which is 0.
        indexTable = new int[8];
        indexTable[0] = (0x3E ^ 0x2F) & ~(0x25 ^ 0x34);
        indexTable[1] = ~0x423 & 0xf67;
        indexTable[2] = " ".length();
        indexTable[3] = 0x75 ^ 0x7d ^ (0x63 ^ 0x43);
        indexTable[4] = 6 ^ 2;
        indexTable[5] = "  ".length();
        indexTable[6] = "   ".length();
        indexTable[7] = 0x9f ^ 0x9a;
    }

    // Decodes the encoded string constants at class load
    private static void initStringTable() {
        // Size indexTable[7] is 5; the five writes fill slots 0, 1, 2, 3 and 4 once each.
        lookupStrings = new String[indexTable[7]];
        lookupStrings[indexTable[0]] = aesDecrypt("", "");
        lookupStrings[indexTable[2]] = xorDecode("", "");
        lookupStrings[indexTable[5]] = aesDecrypt("", "");
        lookupStrings[indexTable[6]] = aesDecrypt("", "");
        lookupStrings[indexTable[4]] = xorDecode("", "");
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key position restarts at 0 for each call and wraps by modulo, so a 3-character key
        // is applied as characters 0, 1, 2, 0, 1, ... The key must be non-empty whenever the
        // decoded input has characters.
        int keyIndex = indexTable[0];
        int startIndex = indexTable[0];
        final char[] inputChars = input.toCharArray();
        final int strLen = inputChars.length;

        int i = startIndex;
        while (isLessThan(i, strLen)) {
            result.append((char) (inputChars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            "".length();
            ++i;
            "".length();
            if (-"   ".length() > 0) {
                return null;
            }
        }

        return String.valueOf(result);
    }

    // Decrypts Base64 data with a key derived from the digest of the given key string
    private static String aesDecrypt(String data, String key) {
        try {
            // The cipher key is the digest of the key string's UTF-8 bytes, not the raw bytes.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // indexTable[5] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(indexTable[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure leaves null in the table; the equals checks in render and tick then fail
            // and both return early.
            e.printStackTrace();
            return null;
        }
    }

    @SubscribeEvent
    public void render(RenderPlayerEvent.Specials.Post event) {
        // Draws only when field_70154_o holds an EntityAnimation whose animation equals
        // lookupStrings[0].
        if (isNotNull(event.entityPlayer.field_70154_o)) {
            if (isNonZero(event.entityPlayer.field_70154_o instanceof EntityAnimation ? 1 : 0)) {
                final EntityAnimation animatedEntity = (EntityAnimation) event.entityPlayer.field_70154_o;
                if (isZero(animatedEntity.getAnimation().equals(lookupStrings[indexTable[0]]) ? 1 : 0)) {
                    return;
                }

                final ExtendedPlayer props = ExtendedPlayer.get(event.entityPlayer);
                // Every translate and rotate below stays between this push and the pop, so none of
                // it carries into later player rendering.
                GL11.glPushMatrix();
                GL11.glTranslatef(0.0F, 0.0F, -0.5F);
                // field_145926_a rises by 1 per tick in tick, so the bob offset on the next line
                // shifts a little each frame.
                final float time = props.bookAnim.field_145926_a + AnimationHelper.getAnimationSpeed();
                GL11.glTranslatef(0.0F, 0.1F + MathHelper.func_76126_a(time * 0.1F) * 0.01F, 0.0F);
                // Blends the previous angle field_145925_p toward the current field_145928_o;
                // wrapping the difference first keeps the blend on the short way round.
                float rotationDelta = props.bookAnim.field_145928_o - props.bookAnim.field_145925_p;

                // Wrap the rotation delta into [-PI, PI)
                while (isNonNegative(compareFloatsRev(rotationDelta, 3.1415927F))) {
                    rotationDelta -= 6.2831855F;
                    "".length();
                    if (null != null) {
                        return;
                    }
                }

                while (isNegative(compareFloats(rotationDelta, -3.1415927F))) {
                    rotationDelta += 6.2831855F;
                    "".length();
                    if (((0xDF ^ 0xAF ^ (0x9B ^ 0xBB)) & (0x63 ^ 0x3B ^ (0x91 ^ 0xBA) ^ -" ".length())) != ((0x79 ^ 0x27 ^ (0xE3 ^ 0xA6)) & (0x33 ^ 0x55 ^ (0xFB ^ 0xA2) ^ -" ".length()))) {
                        return;
                    }
                }

                final float rotation = props.bookAnim.field_145925_p + rotationDelta * AnimationHelper.getAnimationSpeed();
                // The two negations cancel, so each radian becomes 120/PI degrees; a blended angle
                // of PI/2 turns the book 60 degrees about Y.
                GL11.glRotatef(-rotation * -120.0F / 3.1415927F, 0.0F, 1.0F, 0.0F);
                Minecraft.func_71410_x().field_71446_o.func_110577_a(field_147540_b);
                // The two pages use the same blended position, offset by 0.25 and 0.75. Each is
                // reduced by MathHelper.func_76140_b of itself, scaled by 1.6, lowered by 0.3 and
                // clamped to [0, 1]; a result of 1.06 becomes 1.0 and -0.3 becomes 0.
                float leftPageFlip = props.bookAnim.field_145931_j + (props.bookAnim.field_145933_i - props.bookAnim.field_145931_j) * AnimationHelper.getAnimationSpeed() + 0.25F;
                float rightPageFlip = props.bookAnim.field_145931_j + (props.bookAnim.field_145933_i - props.bookAnim.field_145931_j) * AnimationHelper.getAnimationSpeed() + 0.75F;
                leftPageFlip = (leftPageFlip - MathHelper.func_76140_b(leftPageFlip)) * 1.6F - 0.3F;
                rightPageFlip = (rightPageFlip - MathHelper.func_76140_b(rightPageFlip)) * 1.6F - 0.3F;
                if (isNegative(compareFloats(leftPageFlip, 0.0F))) {
                    leftPageFlip = 0.0F;
                }

                if (isNegative(compareFloats(rightPageFlip, 0.0F))) {
                    rightPageFlip = 0.0F;
                }

                if (isPositive(compareFloatsRev(leftPageFlip, 1.0F))) {
                    leftPageFlip = 1.0F;
                }

                if (isPositive(compareFloatsRev(rightPageFlip, 1.0F))) {
                    rightPageFlip = 1.0F;
                }

                // Openness blended from field_145927_n toward field_145930_m; tick keeps the
                // current value inside [0, 1].
                final float bookSpread = props.bookAnim.field_145927_n + (props.bookAnim.field_145930_m - props.bookAnim.field_145927_n) * AnimationHelper.getAnimationSpeed();
                GL11.glEnable(indexTable[1]);
                // The page values and openness computed above feed the model of this player's own
                // bookAnim.
                props.bookAnim.field_147541_c.func_78088_a(null, time, leftPageFlip, rightPageFlip, bookSpread, 0.0F, 0.0625F);
                GL11.glPopMatrix();
            }
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    @SubscribeEvent
    public void tick(TickEvent.PlayerTickEvent event) {
        // Runs only for client ticks in the START phase, and only when field_70154_o holds an
        // EntityAnimation whose animation equals lookupStrings[1].
        if (!isSame(event.side, Side.CLIENT) || !isSame(event.phase, TickEvent.Phase.START) || !isNotNull(event.player.field_70154_o) || !isNonZero(event.player.field_70154_o instanceof EntityAnimation ? 1 : 0)) {
            return;
        }
        final EntityAnimation animatedEntity = (EntityAnimation) event.player.field_70154_o;
        if (isZero(animatedEntity.getAnimation().equals(lookupStrings[indexTable[2]]) ? 1 : 0)) {
            return;
        }

        final ExtendedPlayer props = ExtendedPlayer.get(event.player);
        // Copies current values into the previous fields before any update, giving render the pair
        // it blends between.
        props.bookAnim.field_145927_n = props.bookAnim.field_145930_m;
        props.bookAnim.field_145925_p = props.bookAnim.field_145928_o;
        // Each coordinate minus its float rounding plus 0.5 is about -0.5, so the target angle
        // field_145924_q comes out near atan2(-0.5, -0.5), about -2.356.
        final double dx = event.player.field_70165_t - ((float) event.player.field_70165_t + 0.5f);
        final double dz = event.player.field_70161_v - ((float) event.player.field_70161_v + 0.5f);
        props.bookAnim.field_145924_q = (float) Math.atan2(dz, dx);
        props.bookAnim.field_145930_m += 0.1f;
        // A new flip target is chosen while openness is below 0.5, and otherwise with chance 1 in
        // 40 (nextInt(indexTable[3])).
        if (!isNonNegative(compareFloatsAsc(props.bookAnim.field_145930_m, 0.5f)) || isZero(BookAnimation.field_145923_r.nextInt(indexTable[3]))) {
            float previousFlipTarget = props.bookAnim.field_145932_k;

            // Pick a new page flip target that differs from the previous one
            do {
                // Each step adds nextInt(4) - nextInt(4), from -3 to 3; a 0 happens with chance
                // 4/16 and makes the loop draw again.
                props.bookAnim.field_145932_k += (float) (BookAnimation.field_145923_r.nextInt(indexTable[4]) - BookAnimation.field_145923_r.nextInt(indexTable[4]));
            } while (!isNonZero(compareFloatsDesc(previousFlipTarget, props.bookAnim.field_145932_k)));
        }

        // Wraps the current angle and then the target into [-PI, PI) so their difference below is
        // at most one turn off before it too is wrapped.
        while (isNonNegative(compareFloatsDesc(props.bookAnim.field_145928_o, 3.1415927f))) {
            props.bookAnim.field_145928_o -= 6.2831855f;
            "".length();
            if ("  ".length() != "  ".length()) {
                return;
            }
        }

        while (isNegative(compareFloatsAsc(props.bookAnim.field_145928_o, -3.1415927f))) {
            props.bookAnim.field_145928_o += 6.2831855f;
            "".length();
            if (" ".length() >= "  ".length()) {
                return;
            }
        }

        while (isNonNegative(compareFloatsDesc(props.bookAnim.field_145924_q, 3.1415927f))) {
            props.bookAnim.field_145924_q -= 6.2831855f;
            "".length();
            if (" ".length() == 0) {
                return;
            }
        }

        while (isNegative(compareFloatsAsc(props.bookAnim.field_145924_q, -3.1415927f))) {
            props.bookAnim.field_145924_q += 6.2831855f;
            "".length();
            if ((0x4F ^ 0x4B) > (0xE2 ^ 0xA6)) {
                return;
            }
        }

        float rotationDelta = props.bookAnim.field_145924_q - props.bookAnim.field_145928_o;

        while (isNonNegative(compareFloatsDesc(rotationDelta, 3.1415927f))) {
            rotationDelta -= 6.2831855f;
            "".length();
            if (-" ".length() > -" ".length()) {
                return;
            }
        }

        while (isNegative(compareFloatsAsc(rotationDelta, -3.1415927f))) {
            rotationDelta += 6.2831855f;
            "".length();
            if (null != null) {
                return;
            }
        }

        // Moves 40% of the remaining turn per tick; from angle 0 toward target 1 it becomes 0.4,
        // then 0.64.
        props.bookAnim.field_145928_o += rotationDelta * 0.4f;
        // Openness grows by 0.1 each tick above and is held within [0, 1].
        if (isNegative(compareFloatsAsc(props.bookAnim.field_145930_m, 0.0f))) {
            props.bookAnim.field_145930_m = 0.0f;
        }

        if (isPositive(compareFloatsDesc(props.bookAnim.field_145930_m, 1.0f))) {
            props.bookAnim.field_145930_m = 1.0f;
        }

        props.bookAnim.field_145926_a += indexTable[2];
        props.bookAnim.field_145931_j = props.bookAnim.field_145933_i;
        // The step toward the flip target is 40% of the gap, limited to ±0.2; with target 3 and
        // page 0 it is 1.2, cut to 0.2.
        float flipDelta = (props.bookAnim.field_145932_k - props.bookAnim.field_145933_i) * 0.4f;
        final float maxFlipSpeed = 0.2f;
        if (isNegative(compareFloatsAsc(flipDelta, -maxFlipSpeed))) {
            flipDelta = -maxFlipSpeed;
        }

        if (isPositive(compareFloatsDesc(flipDelta, maxFlipSpeed))) {
            flipDelta = maxFlipSpeed;
        }

        // The speed moves 90% of the way to that step each tick, so from 0 it becomes 0.18 and the
        // page advances to 0.18.
        props.bookAnim.field_145929_l += (flipDelta - props.bookAnim.field_145929_l) * 0.9f;
        props.bookAnim.field_145933_i += props.bookAnim.field_145929_l;
    }

    /**
     * Reference equality is enough for the Side and Phase arguments used here, since each enum
     * constant has only one instance.
     */
    private static boolean isSame(Object d, Object x) {
        return d == x;
    }

    /**
     * Returns 1, 0 or -1. If either value is NaN, neither test holds and the result is -1, so
     * isNonNegative fails.
     */
    private static int compareFloatsDesc(float a1, float a2) {
        return (a1 > a2) ? indexTable[2] : ((a1 == a2) ? indexTable[0] : -indexTable[2]);
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isLessThan(int a1, int a2) {
        return a1 < a2;
    }

    /**
     * Returns -1, 0 or 1. If either value is NaN, the result is 1 instead, so isNegative fails.
     */
    private static int compareFloatsAsc(float a1, float a2) {
        return (a1 < a2) ? -indexTable[2] : ((a1 == a2) ? indexTable[0] : indexTable[2]);
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * Same ordering and NaN result as compareFloatsDesc.
     */
    private static int compareFloatsRev(float a1, float a2) {
        return (a1 > a2) ? indexTable[2] : ((a1 == a2) ? indexTable[0] : -indexTable[2]);
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Same ordering and NaN result as compareFloatsAsc.
     */
    private static int compareFloats(float a1, float a2) {
        return (a1 < a2) ? -indexTable[2] : ((a1 == a2) ? indexTable[0] : indexTable[2]);
    }
}
