// Stand-in for JazzyViewPager's OutlineContainer: a FrameLayout holding one page. The stand-in
// pager never wraps pages in it; callers only test for it with instanceof.
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.widget.FrameLayout;

public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }
}
