package com.example.ml.util.fantizi;

/**
 * 与 com.example.ml.util.Util 相同。
 */
public class Util extends com.example.ml.util.Util {
}
