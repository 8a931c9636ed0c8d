package com.example.mali.util;

/**
 * 通过url地址获得json数据，与 com.sx.util.GetJson 相同（成语搜索 getSearchChengYuJson 等）。
 */
public class GetJson extends com.sx.util.GetJson {
}
