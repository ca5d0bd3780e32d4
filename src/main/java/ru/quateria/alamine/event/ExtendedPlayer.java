/*
 * Holds extra per-player state attached through Forge's IExtendedEntityProperties: a last-update
 * timestamp, up to ten muted player names, the last message, a god-time value that starts at -1, a
 * list of saved item stacks, and client-side book and shield animation objects. saveNBTData packs
 * these fields into one nested compound, and loadNBTData reads them back, adding to the set and
 * list already held. The static block must build intTable before stringTable, since every key, the
 * lookup name and both decoders index through intTable.
 */
package ru.quateria.alamine.event;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.event.anim.model.Book;
import ru.quateria.alamine.event.anim.model.Shield;

public class ExtendedPlayer implements IExtendedEntityProperties {

    /**
     * Assigned once in the static block from entry 18 of stringTable.
     */
    public static final String PROPERTIES_NAME;

    // Index constants; every entry holds its own position
    private static int[] intTable;
    // Decoded NBT keys and property name
    private static String[] stringTable;
    private EntityPlayer player;
    /**
     * Names of muted players; addPlayerMute caps it at ten entries, and copyNBT can leave two
     * instances sharing this same set.
     */
    private HashSet<String> mutePlayers;
    private String lastPlayerMessage;
    private long updateDate;
    /**
     * -1 marks no god time; saveNBTData writes it only when it is above zero, so zero and negative
     * values are never stored.
     */
    private long godTime = -1;
    private ArrayList<ItemStack> savedItems;

    public Shield shieldAnim;
    public Book bookAnim;

    /**
     * Returns the properties object registered under stringTable[1], cast to this class; the cast
     * throws ClassCastException if some other type is stored under that name.
     */
    public static ExtendedPlayer get(EntityPlayer player) {
        return (ExtendedPlayer) player.getExtendedProperties(stringTable[intTable[1]]);
    }

    public ExtendedPlayer(EntityPlayer player) {
        this.player = player;
        this.updateDate = 0;
        this.mutePlayers = new HashSet<>();
        // The animation models are assigned only inside this callback, so shieldAnim and bookAnim
        // stay null unless Invoke.client runs it.
        Invoke.client(() -> {
            bookAnim = new Book();
            shieldAnim = new Shield();
        });
        savedItems = new ArrayList<>();
        // The message starts as stringTable[0] rather than null.
        lastPlayerMessage = stringTable[intTable[0]];
    }

    @Override
    public void saveNBTData(NBTTagCompound compound) {
        // All fields go into this one child compound, which is attached to the given compound
        // under stringTable[7] only after it is filled.
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74772_a(stringTable[intTable[2]], updateDate);
        NBTTagCompound players = new NBTTagCompound();
        for (String name : mutePlayers) {
            // Only the names matter: each is stored with the value true (intTable[1] is 1), and
            // loadNBTData reads back just the keys.
            players.func_74757_a(name, intTable[1] != 0);
        }
        nbt.func_74782_a(stringTable[intTable[3]], players);

        // The item list is written only when there are saved stacks, so an empty list leaves no
        // entry at all.
        if (isZero(savedItems.isEmpty() ? 1 : 0)) {
            NBTTagList items = new NBTTagList();
            for (ItemStack stack : savedItems) {
                items.func_74742_a(stack.func_77955_b(new NBTTagCompound()));
            }
            nbt.func_74782_a(stringTable[intTable[4]], items);
        }
        // compareLong returns 1 only when godTime is above zero, so the default -1 and zero are
        // left out, and on load the field then keeps its current value.
        if (isPositive(compareLong(godTime, 0L))) {
            nbt.func_74772_a(stringTable[intTable[5]], godTime);
        }

        nbt.func_74778_a(stringTable[intTable[6]], lastPlayerMessage);

        compound.func_74782_a(stringTable[intTable[7]], nbt);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        // If the child compound is absent, every field keeps its current value.
        NBTTagCompound nbt = (NBTTagCompound) compound.func_74781_a(stringTable[intTable[8]]);
        if (isNotNull(nbt)) {
            if (isNonZero(nbt.func_74764_b(stringTable[intTable[9]]) ? 1 : 0)) {
                updateDate = nbt.func_74763_f(stringTable[intTable[10]]);
            }
            if (isNonZero(nbt.func_74764_b(stringTable[intTable[11]]) ? 1 : 0)) {
                NBTTagCompound players = nbt.func_74775_l(stringTable[intTable[12]]);
                // Keys are added to the existing set, so loading into an object that already has
                // names merges them, and duplicates collapse because it is a set.
                Set<String> keys = players.func_150296_c();
                for (String key : keys) {
                    mutePlayers.add(key);
                }
            }
            if (isNonZero(nbt.func_74764_b(stringTable[intTable[13]]) ? 1 : 0)) {
                // The list is read with element type 10, the NBT compound tag id, matching the
                // compounds saveNBTData writes; stacks are appended to savedItems without clearing
                // it first.
                NBTTagList items = nbt.func_150295_c(stringTable[intTable[14]], intTable[10]);
                for (int i = intTable[0]; isLess(i, items.func_74745_c()); i++) {
                    savedItems.add(ItemStack.func_77949_a(items.func_150305_b(i)));
                }
            }
            if (isNonZero(nbt.func_74764_b(stringTable[intTable[15]]) ? 1 : 0)) {
                godTime = nbt.func_74763_f(stringTable[intTable[16]]);
            }
            // Read without a presence check, unlike the other fields.
            lastPlayerMessage = nbt.func_74779_i(stringTable[intTable[17]]);
        }
    }

    @Override
    public void init(Entity entity, World world) {
    }

    public HashSet<String> getMutePlayers() {
        return mutePlayers;
    }

    /**
     * Copies the update time and last message but shares the mute set instead of copying it, so a
     * mute made through either object shows in both; godTime and savedItems are not carried over.
     */
    public void copyNBT(ExtendedPlayer other) {
        this.updateDate = other.updateDate;
        this.mutePlayers = other.mutePlayers;
        this.lastPlayerMessage = other.lastPlayerMessage;
    }

    public void setDateLastUpdate(long time) {
        this.updateDate = time;
    }

    public long getDateLastUpdate() {
        return updateDate;
    }

    /**
     * Adds the name only when fewer than ten names are muted and it is not already there,
     * returning true; with ten names stored, for example, it returns false and leaves the set
     * unchanged.
     */
    public boolean addPlayerMute(EntityPlayerMP playerMP) {
        if (isLess(mutePlayers.size(), intTable[10]) && isZero(mutePlayers.contains(playerMP.func_70005_c_()) ? 1 : 0)) {
            mutePlayers.add(playerMP.func_70005_c_());
            return intTable[1] != 0;
        } else {
            return intTable[0] != 0;
        }
    }

    /**
     * Returns true only when the name was present and has now been removed.
     */
    public boolean removePlayerMute(String playerName) {
        if (isNonZero(mutePlayers.contains(playerName) ? 1 : 0)) {
            mutePlayers.remove(playerName);
            return intTable[1] != 0;
        } else {
            return intTable[0] != 0;
        }
    }

    public String getLastPlayerMessage() {
        return lastPlayerMessage;
    }

    public void setLastPlayerMessage(String lastPlayerMessage) {
        this.lastPlayerMessage = lastPlayerMessage;
    }

    public long getGodTime() {
        return godTime;
    }

    public void setGodTime(long godTime) {
        this.godTime = godTime;
    }

    /**
     * Returns the live list, so changes made by callers show up in what saveNBTData writes.
     */
    public ArrayList<ItemStack> getSavedItems() {
        return savedItems;
    }

    public EntityPlayer getPlayer() {
        return player;
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each char with the key char at the same
     * position modulo the key length; with a three-char key, the fifth char uses key[1].
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] firstArray = key.toCharArray();
        int firstLength = firstArray.length;
        int index = intTable[0];

        char[] secondArray = encoded.toCharArray();
        int secondLength = secondArray.length;

        for (int i = intTable[0]; isLess(i, secondLength); i++) {
            char string = secondArray[i];
            sb.append((char) ((int) string ^ (int) firstArray[index % firstLength]));
            index++;
        }

        return String.valueOf(sb);
    }

    /**
     * Hashes the password with MessageDigest and uses the whole digest as the key; mode
     * intTable[2] is 2, which is Cipher.DECRYPT_MODE. Any exception is printed and null is
     * returned.
     */
    private static String decryptAes(String encoded, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher dcipher = Cipher.getInstance("");
            dcipher.init(intTable[2], key);

            return new String(dcipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like decryptAes but cuts the digest to intTable[8] = 8 bytes, the DES key length.
     */
    private static String decryptDes(String encoded, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intTable[8]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], key);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntTable() {
        // Twenty slots so that index 19 exists to size the string table.
        intTable = new int[20];
        intTable[0] = 0;
        intTable[1] = 1;
        intTable[2] = 2;
        intTable[3] = 3;
        intTable[4] = 4;
        intTable[5] = 5;
        intTable[6] = 6;
        intTable[7] = 7;
        intTable[8] = 8;
        intTable[9] = 9;
        intTable[10] = 10;
        intTable[11] = 11;
        intTable[12] = 12;
        intTable[13] = 13;
        intTable[14] = 14;
        intTable[15] = 15;
        intTable[16] = 16;
        intTable[17] = 17;
        intTable[18] = 18;
        intTable[19] = 19;
    }

    private static void initStringTable() {
        // Nineteen slots, indices 0 to 18; slot 18 later becomes PROPERTIES_NAME.
        stringTable = new String[intTable[19]];
        stringTable[intTable[0]] = decodeXor("", "");
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[2]] = decryptDes("", "");
        stringTable[intTable[3]] = decryptAes("", "");
        stringTable[intTable[4]] = decryptAes("", "");
        stringTable[intTable[5]] = decryptDes("", "");
        stringTable[intTable[6]] = decryptDes("", "");
        stringTable[intTable[7]] = decryptAes("", "");
        stringTable[intTable[8]] = decryptAes("", "");
        stringTable[intTable[9]] = decryptDes("", "");
        stringTable[intTable[10]] = decryptAes("", "");
        stringTable[intTable[11]] = decodeXor("", "");
        stringTable[intTable[12]] = decryptAes("", "");
        stringTable[intTable[13]] = decryptDes("", "");
        stringTable[intTable[14]] = decryptDes("", "");
        stringTable[intTable[15]] = decryptAes("", "");
        stringTable[intTable[16]] = decryptAes("", "");
        stringTable[intTable[17]] = decryptAes("", "");
        stringTable[intTable[18]] = decodeXor("", "");
    }

    static {
        // Order matters: initStringTable and the decoders read intTable, so it must be filled
        // first.
        initIntTable();
        initStringTable();
        PROPERTIES_NAME = stringTable[intTable[18]];
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Returns -1, 0 or 1 like Long.compare; saveNBTData only tests for 1.
     */
    private static int compareLong(long left, long right) {
        return left < right ? -1 : (left == right ? 0 : 1);
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }
}
