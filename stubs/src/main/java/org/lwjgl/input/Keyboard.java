// Stand-in for LWJGL's keyboard: no key is ever down.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_BACK = 14, KEY_K = 37, KEY_LSHIFT = 42;

    public static boolean isKeyDown(int key) {
        return false;
    }
}
