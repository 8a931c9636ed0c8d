package com.priteria.getJson;

/**
 * 与 com.example.getJson.GetChengYuJson 相同：成语详解服务。
 */
public class GetChengYuJson extends com.example.getJson.GetChengYuJson {
}
