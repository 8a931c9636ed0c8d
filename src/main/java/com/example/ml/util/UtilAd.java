package com.example.ml.util;

/**
 * 与 com.example.mali.util.UtilAd 相同（showCustomAd、showBackAd等）。
 */
public class UtilAd extends com.example.mali.util.UtilAd {
}
