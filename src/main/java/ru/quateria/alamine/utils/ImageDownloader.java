/*
 * Downloads images by URL on a background pool and caches them as DynamicTexture objects keyed by
 * URL. getImage returns a cached texture, or null on a miss; on a miss getAsyncImage marks the URL
 * in loading and starts ImageIO.read. A completion handler later hops to the main client thread to
 * store the texture and clear the mark. Callers therefore poll getImage until it returns non-null,
 * and a URL already in loading is not fetched again.
 */
package ru.quateria.alamine.utils;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.DynamicTexture;

import ru.quateria.Utils.LibrariesCore;

public final class ImageDownloader {
    private static int[] intConstants;

    /**
     * Finished textures by URL; entries are added only from tasks run on the main client thread.
     */
    public static HashMap<String, DynamicTexture> customImage;
    private static String[] stringConstants;
    private static ExecutorService executorService;
    /**
     * URLs with a download in flight; cleared on success or when no image arrives, so a failed URL
     * can be requested again.
     */
    private static HashSet<String> loading;

    private ImageDownloader() {
        // Stops instantiation, even through reflection, with a message taken from stringConstants.
        throw new UnsupportedOperationException(stringConstants[intConstants[0]]);
    }

    /**
     * Base64-decodes str to UTF-8 text, then XORs each char with the password char at the same
     * position modulo the password length; with a 3-char password, char 4 (counting from 0) uses
     * password char 1.
     */
    private static String decodeString(String str, String password) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] passwordChars = password.toCharArray();
        int passwordCharPos = intConstants[0];
        char[] decoderCharArr;
        final int length = (decoderCharArr = str.toCharArray()).length;
        int index;
        int current = index = intConstants[0];
        // index and current advance together, so each char is visited exactly once.
        while (isLessThan(current, length)) {
            final char encodedChar = decoderCharArr[index];
            decoded.append((char) (encodedChar ^ passwordChars[passwordCharPos % passwordChars.length]));
            "".length();
            ++passwordCharPos;
            ++index;
            current = index;
            "".length();
        }
        return String.valueOf(decoded);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Returns null on every call until the download finishes and the main thread has stored the
     * texture; only later calls hit the cache.
     */
    public static DynamicTexture getImage(final String url) {
        if (ImageDownloader.isTrue(ImageDownloader.customImage.containsKey(url))) {
            return ImageDownloader.customImage.get(url);
        }
        // Null here means the URL is already loading, so no second handler is attached.
        final CompletableFuture<BufferedImage> asyncImage = getAsyncImage(url);
        if (ImageDownloader.isNotNull(asyncImage)) {
            asyncImage.handle((image, throwable) -> {
                // After an exception, image is null, so the branch below still clears loading.
                if (ImageDownloader.isNotNull(throwable)) {
                    throwable.printStackTrace();
                    "".length();
                } else if (ImageDownloader.isNotNull(image)) {
                    // Texture creation and the cache update are deferred to the main client thread
                    // through LibrariesCore.
                    LibrariesCore.instance.runUsingMainClientThread(() -> {
                        try {
                            ImageDownloader.customImage.put(url, new DynamicTexture(image));
                            ImageDownloader.loading.remove(url);
                            "".length();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    "".length();
                }
                // Covers both a thrown exception and a download that produced no image, making the
                // URL eligible for a retry.
                if (!ImageDownloader.isNotNull(image)) {
                    LibrariesCore.instance.runUsingMainClientThread(() -> ImageDownloader.loading.remove(url));
                }
                return null;
            });
            "".length();
        }
        // Always null, even when a download has just started.
        return null;
    }

    private static boolean isTrue(final boolean b) {
        return b;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static CompletableFuture<BufferedImage> getAsyncImage(final String url) {
        if (ImageDownloader.isTrue(ImageDownloader.loading.contains(url))) {
            return null;
        }
        // The URL is marked before the task is submitted, so a second call arriving before
        // completion gets null above.
        ImageDownloader.loading.add(url);
        "".length();
        return CompletableFuture.supplyAsync(() -> {
            try {
                // ImageIO.read returns null when no reader recognizes the data; network and I/O
                // errors are printed and also yield null, so the future completes normally either
                // way.
                return ImageIO.read(new URL(url));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }, ImageDownloader.executorService);
    }

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = (0x9A ^ 0x96 ^ (0x69 ^ 0x30)) & (218 + 146 - 188 + 69 ^ 119 + 104 - 129 + 66 ^ -" ".length());
        intConstants[1] = 0x92 ^ 0x96;
        intConstants[2] = " ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decodeString("", "");
    }

    static {
        // The int table must come first: the string table size, decodeString's start position and
        // the pool size all read it.
        initIntConstants();
        initStringConstants();
        // Fixed pool sized by intConstants[1], so at most that many downloads run at once and
        // further requests queue.
        ImageDownloader.executorService = Executors.newFixedThreadPool(ImageDownloader.intConstants[1]);
        ImageDownloader.customImage = new HashMap<String, DynamicTexture>();
        ImageDownloader.loading = new HashSet<String>();
    }
}
