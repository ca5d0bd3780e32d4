// Stand-in for LWJGL's OpenGL 1.1 calls: constants only, every call does nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_TEXTURE_2D = 3553, GL_BLEND = 3042, GL_ALPHA_TEST = 3008, GL_DEPTH_TEST = 2929,
            GL_CULL_FACE = 2884, GL_COLOR_MATERIAL = 2903, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771,
            GL_POINT_SMOOTH = 2832, GL_POINT_SMOOTH_HINT = 3153, GL_FASTEST = 4353;

    /**
     * Does nothing, as does each call below; real LWJGL changes OpenGL state, so nothing here is
     * drawn.
     */
    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glLoadIdentity() {
    }

    public static void glMatrixMode(int mode) {
    }

    public static void glOrtho(double l, double r, double b, double t, double n, double f) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glRotatef(float a, float x, float y, float z) {
    }

    public static void glRotated(double a, double x, double y, double z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glColor4f(float r, float g, float b, float a) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }

    public static void glBlendFunc(int s, int d) {
    }

    public static void glAlphaFunc(int f, float ref) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glLineWidth(float w) {
    }

    public static void glHint(int target, int mode) {
    }

    public static void glBindTexture(int target, int texture) {
    }

    public static int glGetTexLevelParameteri(int target, int level, int name) {
        // Always 0 here; real LWJGL reads the texture level's parameter.
        return 0;
    }
}
