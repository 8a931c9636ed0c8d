package com.example.dada;

/**
 * com.example.view.MainActivity 列出的古诗视频，就是“学唐诗”那一类（TangShiData）。
 */
public class GuShiData extends TangShiData {
}
