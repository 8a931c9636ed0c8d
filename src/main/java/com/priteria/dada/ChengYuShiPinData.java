package com.priteria.dada;

/**
 * 与 com.example.dada.ChengYuShiPinData 相同：成语故事视频每一集的名字。
 */
public class ChengYuShiPinData extends com.example.dada.ChengYuShiPinData {
}
