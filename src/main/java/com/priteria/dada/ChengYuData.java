package com.priteria.dada;

/**
 * 与 com.example.dada.ChengYuData 相同：本地成语列表，键是 "1".."n"。
 */
public class ChengYuData extends com.example.dada.ChengYuData {
}
