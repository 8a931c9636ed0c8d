package com.melvebex.chengyu.jielong.util;

/**
 * 与 com.sx.util.WeiboDialogUtils 相同。
 */
public class WeiboDialogUtils extends com.sx.util.WeiboDialogUtils {
}
