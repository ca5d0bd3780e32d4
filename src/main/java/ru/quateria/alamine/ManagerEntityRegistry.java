/*
 * Registers two entity classes with Forge, each under a global ID and a mod-local ID, with names
 * prefixed by a decoded string. The static blocks build the constant table, decrypt the single
 * prefix with Blowfish, and finally set the ID counter to 0. Each registration draws the next
 * mod-local ID from the counter.
 */
package ru.quateria.alamine;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.alamine.entity.EntityAnimation;
import ru.quateria.alamine.entity.EntityTeleporter;

public class ManagerEntityRegistry {

    /**
     * Next mod-local ID to hand out; the last static block sets it to ints[1] = 0.
     */
    public static int modEntityID;
    private static String[] strings;
    private static int[] ints;

    static {
        // Constants read below: 100 is the tracking range, 0 the start value and index, 10 the
        // update frequency, and 1 the ID step and velocity flag.
        ints = new int[5];
        ints[0] = 100;
        ints[1] = 0;
        ints[2] = 10;
        ints[3] = 1;
        ints[4] = 2;
    }

    static {
        strings = new String[ints[3]];
        strings[ints[1]] = decryptBlowfish("", "MuekL");
    }

    public static void registerEntity() {
        ManagerEntityRegistry.registerEntity(EntityTeleporter.class, ManagerEntityRegistry.ints[0]);
        ManagerEntityRegistry.registerEntity(EntityAnimation.class, ManagerEntityRegistry.ints[0]);
    }

    public static void registerEntity(Class cls, int range) {
        // Produces the prefix followed by the simple class name, for example the prefix plus
        // "EntityTeleporter".
        String entityName = ManagerEntityRegistry.strings[ManagerEntityRegistry.ints[1]] + cls.getSimpleName();
        EntityRegistry.registerGlobalEntityID(cls, entityName, EntityRegistry.findGlobalUniqueEntityId());
        // Tracking range 100, update frequency 10, and velocity updates on because 1 != 0.
        // Main.Instance must already be injected, so this has to be called from a lifecycle event.
        EntityRegistry.registerModEntity(cls, entityName, ManagerEntityRegistry.nextAvailableID(), Main.Instance, range, ManagerEntityRegistry.ints[2], ManagerEntityRegistry.ints[3] != 0);
    }

    /**
     * Post-increment: the first call returns 0 and leaves the field at 1, and the second returns
     * 1.
     */
    public static int nextAvailableID() {
        int id = ManagerEntityRegistry.modEntityID;
        ManagerEntityRegistry.modEntityID = id + ManagerEntityRegistry.ints[3];
        return id;
    }

    private static void registerTileEntity(Class entityClass) {
        // The simple class name is the tile entity ID, so two classes sharing a simple name would
        // register the same ID.
        GameRegistry.registerTileEntity(entityClass, entityClass.getSimpleName());
    }

    // Decodes Base64 text and decrypts it with Blowfish, keyed by the digest of the key
    private static String decryptBlowfish(String encoded, String key) {
        try {
            // Blowfish accepts keys of varying length, so the whole digest is used untruncated.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        // Runs after the other static blocks, so the counter starts at 0 before any registration.
        ManagerEntityRegistry.modEntityID = ManagerEntityRegistry.ints[1];
    }
}
