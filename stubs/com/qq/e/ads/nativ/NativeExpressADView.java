// Stand-in for Tencent GDT's NativeExpressADView: the view of one loaded ad. The stand-in SDK
// loads no ad, so nothing outside this package ever receives one.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;

public class NativeExpressADView extends View {

    NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }
}
