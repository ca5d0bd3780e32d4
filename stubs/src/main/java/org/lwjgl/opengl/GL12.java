// Stand-in for LWJGL's OpenGL 1.2 constants.
package org.lwjgl.opengl;

public class GL12 {
    public static final int GL_RESCALE_NORMAL = 32826;
}
