// Stand-in for FlycoDialog's DialogMenuItem: one row of a list dialog, its text and icon resource.
package com.flyco.dialog.entity;

public class DialogMenuItem {

    public String operName;
    public int resId;

    public DialogMenuItem(String operName, int resId) {
        this.operName = operName;
        this.resId = resId;
    }
}
