/*
 * Holds the state of a vertical scrollbar: a target offset, an eased offset that follows it, and
 * the content and view heights the caller sets. Each frame, one draw method clamps the target and
 * moves the eased offset toward it. It then records the thumb's rectangle. drawScrollScaled also
 * paints the track and thumb, while drawScroll only computes the geometry. The mouse handlers use
 * that recorded rectangle, so a draw call should come before them, and the heights should be set
 * first because the ratios divide by the total height.
 */
package ru.quateria.alamine.gui;

import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiScroll {

    /**
     * Target offset in content units, kept within 0 to total minus view whenever the content is
     * taller than the view.
     */
    private float scroll;
    /**
     * Value of scroll at the moment a drag starts, so a drag sets the offset from the press point
     * rather than adding to it step by step.
     */
    private float lastScroll;
    /**
     * Eased offset that trails scroll, and the thumb is placed from this value rather than from
     * the target.
     */
    private float scrollAnim;
    private float scrollTotalHeight;
    private float scrollViewHeight;
    /**
     * Track length in pixels, which every draw call overwrites.
     */
    private float scrollTextureHeight;


    private boolean mouseScrolling;

    private float scrollX;
    private float scrollY;
    private float scrollWidth;
    private float scrollHeight;
    private float mouseStartY;

    public void drawScrollScaled(float x, float y, float textureHeight, float height) {
        float scrollContentHeight = scrollTotalHeight - scrollViewHeight;
        // The upper clamp applies only when the content is taller than the view, so when the
        // content fits, a positive scroll is left as it is.
        if (scroll < 0) {
            scroll = 0;
        } else if (scrollContentHeight > 0 && scroll > scrollContentHeight) {
            scroll = scrollContentHeight;
        }

        // The signed rates let the easing helper move the offset down or up, and when the two
        // values are already equal the offset is left untouched.
        if (scrollAnim < scroll) {
            scrollAnim = AnimationHelper.updateSlowEndAnim(scrollAnim, scroll, 0.25F, 0.1F);
        } else if (scrollAnim > scroll) {
            scrollAnim = AnimationHelper.updateSlowEndAnim(scrollAnim, scroll, -0.25F, -0.1F);
        }

        x = ScaleGui.getCenterX(x);
        y = ScaleGui.getCenterY(y);
        float scrollWidth = ScaleGui.get(20);
        float scrollWidthRad = ScaleGui.get(4);
        GuiUtils.drawRectS(x, y + 1, scrollWidth, ScaleGui.get(height) - 2, 0x192b62, 1);
        GuiDrawUtils.drawFilledCircle(x + scrollWidth / 2, y, ScaleGui.get(10), 0x192b62, 1);
        GuiDrawUtils.drawFilledCircle(x + scrollWidth / 2, y + ScaleGui.get(height) - 2, ScaleGui.get(10), 0x192b62, 1);
        y += scrollWidthRad + ScaleGui.get(3);

        scrollTextureHeight = ScaleGui.get(textureHeight);
        // k is the visible share of the content and sets the thumb length, while k2 maps content
        // offsets to track pixels. With total 400, view 100 and track 200, k = 0.25 gives a 50 px
        // thumb, and k2 = 0.5 puts the thumb at 150 px when scroll is 300, so its end lands
        // exactly at 200.
        float k = scrollViewHeight / scrollTotalHeight;
        float k2 = scrollTextureHeight / scrollTotalHeight;
        if (k > 1) {
            k = 1;
        }
        if (k2 > 1) {
            k2 = 1;
        }
        float thumbWidth = ScaleGui.get(8);
        float scrollHeight = scrollTextureHeight * k;
        y += scrollAnim * k2;
        // The hit box starts at the track's left edge and spans the full 20-unit track width, not
        // only the narrower drawn thumb.
        scrollX = x;
        scrollY = y;
        this.scrollWidth = scrollWidth;
        this.scrollHeight = scrollHeight;

        GuiUtils.drawRectS(x + ScaleGui.get(6), y - 1, thumbWidth, scrollHeight + 1, 0xffffff, 1);
        GuiDrawUtils.drawFilledCircle(x + ScaleGui.get(6) + thumbWidth / 2, y, ScaleGui.get(4), 0xffffff, 1);
        GuiDrawUtils.drawFilledCircle(x + ScaleGui.get(6) + thumbWidth / 2, y + scrollHeight, ScaleGui.get(4), 0xffffff, 1);
    }

    public void drawScroll(float x, float y, float textureHeight, float height) {
        float scrollContentHeight = scrollTotalHeight - scrollViewHeight;
        if (scroll < 0) {
            scroll = 0;
        } else if (scrollContentHeight > 0 && scroll > scrollContentHeight) {
            scroll = scrollContentHeight;
        }

        if (scrollAnim < scroll) {
            scrollAnim = AnimationHelper.updateSlowEndAnim(scrollAnim, scroll, 0.25F, 0.1F);
        } else if (scrollAnim > scroll) {
            scrollAnim = AnimationHelper.updateSlowEndAnim(scrollAnim, scroll, -0.25F, -0.1F);
        }

        float scrollWidth = ScaleGui.get(7);
        float scrollWidthRad = ScaleGui.get(4);
        y += scrollWidthRad + ScaleGui.get(3);

        // Unlike the scaled variant, the length is used unscaled and nothing is drawn.
        scrollTextureHeight = textureHeight;
        float k = scrollViewHeight / scrollTotalHeight;
        float k2 = scrollTextureHeight / scrollTotalHeight;
        if (k > 1) {
            k = 1;
        }
        if (k2 > 1) {
            k2 = 1;
        }
        float scrollHeight = scrollTextureHeight * k;
        y += scrollAnim * k2;
        scrollX = x;
        scrollY = y;
        this.scrollWidth = scrollWidth;
        this.scrollHeight = scrollHeight;
    }

    public float getScrollAnim() {
        return scrollAnim;
    }

    public void mouseScroll(int move) {
        float scrollContentHeight = scrollTotalHeight - scrollViewHeight;
        if (scrollContentHeight > 0) {
            // Each wheel unit moves half a content unit, and a positive value scrolls toward the
            // top; for example, move = 120 lowers scroll by 60.
            scroll -= (float) move / 2F;
            if (scroll < 0) {
                scroll = 0;
            } else if (scroll > scrollContentHeight) {
                scroll = scrollContentHeight;
            }
        }
    }

    public void mouseMovedOrUp() {
        mouseScrolling = false;
    }

    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Only a left click strictly inside the thumb starts a drag, so clicks elsewhere on the
        // track do nothing.
        if (mouseButton == 0 && mouseX > scrollX && mouseY > scrollY && mouseX < scrollX + scrollWidth && mouseY < scrollY + scrollHeight) {
            mouseStartY = mouseY;
            mouseScrolling = true;
            lastScroll = scroll;
            return true;
        }
        return false;
    }

    public boolean mouseClickMove(int mouseX, int mouseY) {
        if (mouseScrolling) {
            float scrollContentHeight = scrollTotalHeight - scrollViewHeight;
            if (scrollContentHeight > 0) {
                float k = scrollTextureHeight / scrollTotalHeight;
                // The pixel delta is divided by the pixels-per-unit ratio; with a 200 px track and
                // a total of 400, moving the mouse 20 px adds 40 to the offset.
                scroll = lastScroll + (((float) mouseY - mouseStartY) / k);
                if (scroll < 0) {
                    scroll = 0;
                } else if (scroll > scrollTotalHeight - scrollViewHeight) {
                    scroll = scrollTotalHeight - scrollViewHeight;
                }
                return true;
            }
        }
        return false;
    }

    public void setScrollTotalHeight(float total) {
        this.scrollTotalHeight = total;
    }

    public void setScrollViewHeight(float view) {
        this.scrollViewHeight = view;
    }

    public void setScrollTextureHeight(float texture) {
        this.scrollTextureHeight = texture;
    }

}
