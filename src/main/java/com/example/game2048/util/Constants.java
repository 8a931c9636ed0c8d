/*
 * Holds the app credentials and ad position IDs for the ad SDK. UtilAd reads only native_big and
 * native_small, each when it builds a NativeExpressAD.
 */
package com.example.game2048.util;

public final class Constants {

    // demo 请将如下appId和appSecret替换为开发者自己的appId和appSecret，否则无法获得广告的
    public static String my_appId = "YOUR_MY_APP_ID";
    public static String my_appSecret = "YOUR_MY_APP_SECRET";
    public static final String APPID = "YOUR_APP_ID";
      public static final String SplashPosID = "YOUR_SPLASH_POS_ID";

      /**
       * UtilAd does not read this ID, APPID or the SplashPosID.
       */
      public static final String ji_li_shi_pin = "YOUR_REWARD_VIDEO_POS_ID";

      //naitve--大图
      public static final String native_big = "YOUR_NATIVE_BIG_POS_ID";
      //naitve--小图
      public static final String native_small = "YOUR_NATIVE_SMALL_POS_ID";

      //naitve--小图--挑战赛
      public static final String native_small_tiao_zhan = "YOUR_NATIVE_SMALL_CHALLENGE_POS_ID";
}
