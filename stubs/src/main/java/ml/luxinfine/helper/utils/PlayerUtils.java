// Replacement for LuxinFine helper's player helpers: remembers who has joined while this server runs.
package ml.luxinfine.helper.utils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PlayerUtils {
    private static final Set<UUID> joined = new HashSet<>();

    /** True the first time a player is asked about, false for every later join. */
    public static synchronized boolean isFirstJoin(UUID player) {
        return joined.add(player);
    }
}
