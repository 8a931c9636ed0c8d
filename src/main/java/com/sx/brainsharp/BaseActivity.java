package com.sx.brainsharp;

import android.app.Activity;

/**
 * 本部分各页面的基类：StartActivity 继承它。
 */
public class BaseActivity extends Activity {
}
