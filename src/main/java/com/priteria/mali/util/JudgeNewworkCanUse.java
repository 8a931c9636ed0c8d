package com.priteria.mali.util;

/**
 * 与 com.example.ml.util.JudgeNewworkCanUse 相同。
 */
public class JudgeNewworkCanUse extends com.example.ml.util.JudgeNewworkCanUse {
}
