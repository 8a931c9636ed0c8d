package com.priteria.dada;

/**
 * 与 com.example.dada.ChengYuGuShiData 相同：成语故事正文。
 */
public class ChengYuGuShiData extends com.example.dada.ChengYuGuShiData {
}
