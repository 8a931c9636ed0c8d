// Stand-in for FlycoDialog's OnBtnClickL: hears a tap on one dialog button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {

    void onBtnClick();
}
