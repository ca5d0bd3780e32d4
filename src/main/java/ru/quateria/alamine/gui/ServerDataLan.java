/*
 * A ServerData subtype whose constructor always passes true as its third super argument, because
 * lanFlags[0] is " ".length(), which is 1.
 */
package ru.quateria.alamine.gui;

import net.minecraft.client.multiplayer.ServerData;

public class ServerDataLan extends ServerData {

    private static int[] lanFlags;

    static {
        initLanFlags();
    }

    public ServerDataLan(String nameIn, String ipIn) {
        super(nameIn, ipIn, lanFlags[0] != 0);
    }

    private static void initLanFlags() {
        lanFlags = new int[1];
        lanFlags[0] = " ".length();
    }

}
