/*
 * Hands the container straight to the base listener so this package can refer to it under its own
 * name.
 */
package com.priteria.listener;

import android.view.ViewGroup;

/**
 * 与 com.example.game2048.util.MyNativeExpressADListener 相同。
 */
public class MyNativeExpressADListener extends com.example.game2048.util.MyNativeExpressADListener {

    public MyNativeExpressADListener(ViewGroup container) {
        super(container);
    }
}
