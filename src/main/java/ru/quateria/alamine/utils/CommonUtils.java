/*
 * Runs Callables and ThrowableRunnables through CompletableFuture, on the default async pool or a
 * given ExecutorService, printing any Throwable instead of passing it on, and walks a class's
 * superclass chain. A static initializer builds a one-entry string table whose text is the message
 * the private constructor throws with.
 */
package ru.quateria.alamine.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.resouces.ThrowableRunnable;

public final class CommonUtils {
    /**
     * Index 0 is 0 (the table slot), 1 is 1 (the table size) and 2 is 2 (the cipher mode).
     */
    private static int[] intConstants;
    private static String[] stringTable;

    static {
        initIntConstants();
        initStringTable();
    }

    /**
     * Throws on every call, so not even reflection can create an instance.
     */
    private CommonUtils() {
        throw new UnsupportedOperationException(stringTable[intConstants[0]]);
    }

    /**
     * Errors are swallowed: the future completes normally with null, so callers cannot tell a
     * failure from a callable that returned null.
     */
    public static <T> CompletableFuture<T> supplyAsync(Callable<T> callable) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return callable.call();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return null;
            }
        });
    }

    /**
     * The future completes normally even when the runnable throws; the Throwable only reaches the
     * stack-trace print.
     */
    public static CompletableFuture<Void> runAsync(ThrowableRunnable runnable, ExecutorService executorService) {
        return CompletableFuture.runAsync(() -> {
            try {
                runnable.execute();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }, executorService);
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[1]];
        stringTable[intConstants[0]] = decryptBlowfish("", "");
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = (0xB7 ^ 0x85) & ~(0x49 ^ 0x7B);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    public static <T> CompletableFuture<T> supplyAsync(Callable<T> callable, ExecutorService executorService) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return callable.call();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return null;
            }
        }, executorService);
    }

    /**
     * Hashes the password with the named MessageDigest, uses the full digest as a Blowfish key and
     * decrypts the Base64-decoded data in mode 2, Cipher.DECRYPT_MODE; any exception is printed
     * and yields null.
     */
    private static String decryptBlowfish(String data, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lists the class and then each superclass up to Object, without interfaces; ArrayList gives
     * ArrayList, AbstractList, AbstractCollection, Object. An interface or primitive yields only
     * itself, and null yields an empty list.
     */
    public static List<Class<?>> getClassesHierarchy(Class<?> targetClass) {
        List<Class<?>> classHierarchy = new ArrayList<>();
        Class<?> currentClass = targetClass;

        while (isNotNull(currentClass)) {
            classHierarchy.add(currentClass);
            currentClass = currentClass.getSuperclass();
        }
        return classHierarchy;
    }

    public static CompletableFuture<Void> runAsync(ThrowableRunnable runnable) {
        return CompletableFuture.runAsync(() -> {
            try {
                runnable.execute();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
