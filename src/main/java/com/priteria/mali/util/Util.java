package com.priteria.mali.util;

/**
 * 与 com.example.mali.util.Util 相同。
 */
public class Util extends com.example.mali.util.Util {
}
