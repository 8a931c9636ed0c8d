package com.melvebex.chengyu.jielong.ui;

/**
 * 成语游戏的欢迎页，与 com.example.ml.baidu.hanzitopinyin.WelcomeActivity 是同一个页面。
 */
public class WelcomeActivity extends com.example.ml.baidu.hanzitopinyin.WelcomeActivity {
}
