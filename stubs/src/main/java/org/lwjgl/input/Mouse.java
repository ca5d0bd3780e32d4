// Stand-in for LWJGL's mouse: no movement, no wheel.
package org.lwjgl.input;

public class Mouse {
    public static int getX() {
        return 0;
    }

    public static int getY() {
        return 0;
    }

    public static int getEventX() {
        return 0;
    }

    public static int getEventY() {
        return 0;
    }

    public static int getEventDWheel() {
        return 0;
    }
}
