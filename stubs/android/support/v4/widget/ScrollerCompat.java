// Stand-in for the support library's ScrollerCompat (support-v4 19+, served only as an AAR), the
// members hellocharts-library calls: a platform OverScroller.
package android.support.v4.widget;

import android.content.Context;
import android.widget.OverScroller;

/**
 * Wraps one OverScroller built from the given context and passes each call straight through to it.
 */
public class ScrollerCompat {

    private final OverScroller scroller;

    private ScrollerCompat(Context context) {
        scroller = new OverScroller(context);
    }

    public static ScrollerCompat create(Context context) {
        return new ScrollerCompat(context);
    }

    public void abortAnimation() {
        scroller.abortAnimation();
    }

    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    public int getCurrX() {
        return scroller.getCurrX();
    }

    public int getCurrY() {
        return scroller.getCurrY();
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }
}
