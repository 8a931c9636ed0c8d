// Stand-in for GSYVideoPlayer's VideoOptionModel: one decoder option (category, name, value). The
// stand-in player decodes nothing, so the option is only held.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    private final int category;
    private final String name;
    private final String value;

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
