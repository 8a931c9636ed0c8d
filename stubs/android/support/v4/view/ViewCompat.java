// Stand-in for the support library's ViewCompat in the newer form (support-v4 19+, served only as
// an AAR) that hellocharts-library calls: it takes the place of support-v4 r7's ViewCompat, which
// lacks postInvalidateOnAnimation. It keeps the two members r7's ViewPager calls, answered by the
// platform View as r7 does on API 14+.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean canScrollHorizontally(View v, int direction) {
        return v.canScrollHorizontally(direction);
    }

    public static int getOverScrollMode(View v) {
        return v.getOverScrollMode();
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
