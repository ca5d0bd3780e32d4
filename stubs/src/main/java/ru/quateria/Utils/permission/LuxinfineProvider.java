// Replacement for the Quateria library's link to LuxinFine helper's services.
package ru.quateria.Utils.permission;

import java.util.function.Supplier;

import ml.luxinfine.helper.integrations.Permissions;

public class LuxinfineProvider {
    public static final Supplier<Permissions> permissions = Permissions::new;
}
