// Replacement for LuxinFine helper's permission service: no permission plugin runs on this host, so nothing is granted.
package ml.luxinfine.helper.integrations;

import java.util.UUID;

public class Permissions {
    public boolean hasPermission(UUID player, String permission) {
        return false;
    }
}
