// Replacement for the Quateria library's animation steps: one tick per frame; values move towards their target.
package ru.quateria.Utils.gui.drawmodule;

public class AnimationHelper {
    public static float getAnimationSpeed() {
        return 1.0F;
    }

    public static float getSlowAnim(float value, float min, float max, float speed, float minStep) {
        return Math.max(min, Math.min(max, value + Math.max(speed, minStep)));
    }

    public static float updateSlowEndAnim(float value, float target, float speed, float minStep) {
        float step = (target - value) * Math.abs(speed);
        if (Math.abs(step) < Math.abs(minStep)) {
            step = minStep;
        }
        return speed > 0 ? Math.min(value + step, target) : Math.max(value + step, target);
    }
}
