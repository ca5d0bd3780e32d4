/*
 * Keeps a tab's scroll offset. mouseScroll moves the target offset, clamped between zero and the
 * content height minus the view height. updateScroll is called repeatedly: it re-clamps the target
 * and eases scrollAnim toward it through AnimationHelper. Both heights should be set before
 * scrolling, since the range comes from them.
 */
package ru.quateria.alamine.gui.tab;

import ru.quateria.Utils.gui.drawmodule.AnimationHelper;

public class TabScroll {

    private float scrollViewHeight;       // высота видимой части
    private float scrollTotalHeight;      // полная высота контента
    private float scroll;                 // целевое значение
    private float scrollAnim;             // анимированное значение

    public float getScrollAnim() {
        return scrollAnim;
    }

    public void setScrollViewHeight(float viewHeight) {
        this.scrollViewHeight = viewHeight;
    }

    public void setScrollTotalHeight(float totalHeight) {
        this.scrollTotalHeight = totalHeight;
    }

    public void mouseScroll(int direction) {

        float maxScroll = scrollTotalHeight - scrollViewHeight;

        // When the content fits in the view, the maximum is zero or below, so wheel input is
        // ignored.
        if (compareDescending(maxScroll, 0f) > 0) {

            // Each step moves the target by half the direction value, with the opposite sign. For
            // example, direction 1 from scroll 3 gives 2.5.
            scroll -= direction / 2f;

            if (compareAscending(scroll, 0f) < 0) {
                scroll = 0f;
            } else if (compareDescending(scroll, maxScroll) > 0) {
                scroll = maxScroll;
            }
        }
    }

    public void updateScroll() {

        float maxScroll = scrollTotalHeight - scrollViewHeight;

        // The target is clamped again here because the heights may change after scrolling.
        if (compareAscending(scroll, 0f) < 0) {
            scroll = 0f;
        } else if (compareDescending(maxScroll, 0f) > 0) {
            if (compareDescending(scroll, maxScroll) > 0) {
                scroll = maxScroll;
            }
        }

        // The sign of the speed pair matches the direction of travel. When the values are already
        // equal, no easing step runs.
        if (compareAscending(scrollAnim, scroll) < 0) {
            scrollAnim = AnimationHelper.updateSlowEndAnim(scrollAnim, scroll, 0.25f, 0.1f);
        } else if (compareDescending(scrollAnim, scroll) > 0) {
            scrollAnim = AnimationHelper.updateSlowEndAnim(scrollAnim, scroll, -0.25f, -0.1f);
        }
    }

    private static int compareDescending(float a, float b) {
        return (a > b) ? 1 : ((a == b) ? 0 : -1);
    }
    private static int compareAscending(float a, float b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }
}
