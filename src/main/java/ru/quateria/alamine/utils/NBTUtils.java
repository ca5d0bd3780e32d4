/*
 * Reads and writes NBT compounds from files. Reading first tries the compressed format, and for
 * one specific ZipException message it rereads the file by path. The message text to match and the
 * constructor's exception text are decoded into a static strings table at class load, after the
 * constants table they depend on.
 */
package ru.quateria.alamine.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.ZipException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public final class NBTUtils {

    public static NBTTagCompound readNBT(File file) throws IOException {
        // A missing file gives null rather than an exception, so callers must check for null.
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = new FileInputStream(file);
        NBTTagCompound compound;
        try {
            compound = CompressedStreamTools.func_74796_a(fileInputStream);
        } catch (ZipException e) {
            // not compressed: read the file as plain NBT
            if (e.getMessage().equals(strings[0])) {
                compound = CompressedStreamTools.func_74797_a(file);
            } else {
                throw e;
            }
            // Returning here still runs the finally block, so the stream is closed on both the
            // fallback path and the normal path.
            return compound;
        } finally {
            fileInputStream.close();
        }
        return compound;
    }

    public static void writeNBT(NBTTagCompound compound, File file) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            // Writes through func_74799_a; the finally block closes the stream even if writing
            // throws.
            CompressedStreamTools.func_74799_a(compound, fileOutputStream);
        } finally {
            fileOutputStream.close();
        }
    }

    private static String[] strings;
    private static int[] constants;

    private static void initStrings() {
        // Two slots, sized by constants[2]; the same value 2 is also passed to cipher.init as
        // Cipher.DECRYPT_MODE.
        strings = new String[constants[2]];
        strings[constants[0]] = decryptDes("", "");

        strings[constants[1]] = decryptDes("", "");

    }

    private static String decryptDes(String value, String key) {
        try {
            // The key is the MessageDigest hash of the key text, cut to constants[3] = 8 bytes as
            // DES requires. Any failure prints the stack trace and stores null.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8))
                    , constants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)))
                    , StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 8;
    }

    static {
        // The order matters, because initStrings reads constants.
        initConstants();
        initStrings();
    }

    private NBTUtils() {
        throw new UnsupportedOperationException(strings[constants[1]]);
    }
}
