package com.example.hanzitopinyin;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int appear=0x7f010010;
        public static final int disappear=0x7f01001d;
        public static final int fade=0x7f010024;
        public static final int hold=0x7f01002e;
        public static final int hyperspace_in=0x7f01002f;
        public static final int hyperspace_out=0x7f010030;
        public static final int in_from_left=0x7f010031;
        public static final int in_from_right=0x7f010032;
        public static final int my_alpha_action=0x7f010041;
        public static final int my_scale_action=0x7f010042;
        public static final int out_to_left=0x7f010046;
        public static final int out_to_right=0x7f010047;
        public static final int push_left_in=0x7f010050;
        public static final int push_left_out=0x7f010051;
        public static final int push_up_in=0x7f010054;
        public static final int push_up_out=0x7f010055;
        public static final int slide_down_out=0x7f010063;
        public static final int slide_left=0x7f010066;
        public static final int slide_right=0x7f010069;
        public static final int slide_right_in=0x7f01006a;
        public static final int slide_up=0x7f01006b;
        public static final int slide_up_in=0x7f01006c;
        public static final int wave_scale=0x7f01007e;
        public static final int zoom_enter=0x7f010082;
        public static final int zoom_exit=0x7f010083;
    }
    public static final class color {
        private color() {}

        public static final int black=0x7f050021;
        public static final int blue=0x7f050023;
        public static final int blue00=0x7f050024;
        public static final int blue01=0x7f050025;
        public static final int blue03=0x7f050026;
        public static final int color02=0x7f050033;
        public static final int color04=0x7f050034;
        public static final int color08=0x7f050035;
        public static final int color1024=0x7f050036;
        public static final int color128=0x7f050037;
        public static final int color16=0x7f050038;
        public static final int color2048=0x7f050039;
        public static final int color256=0x7f05003a;
        public static final int color32=0x7f05003b;
        public static final int color512=0x7f05003c;
        public static final int color64=0x7f05003d;
        public static final int color_text_normal=0x7f05004b;
        public static final int color_text_selected=0x7f05004c;
        public static final int darkblue=0x7f05004d;
        public static final int darkgreen=0x7f05004e;
        public static final int dialog_top00=0x7f050052;
        public static final int gray=0x7f05005f;
        public static final int gray01=0x7f050060;
        public static final int gray02=0x7f050061;
        public static final int gray03=0x7f050062;
        public static final int gray04=0x7f050064;
        public static final int gray05=0x7f050066;
        public static final int green=0x7f050074;
        public static final int inputcolor=0x7f050079;
        public static final int ltgray=0x7f05007d;
        public static final int mediumblue=0x7f05008a;
        public static final int navy=0x7f05008f;
        public static final int quantouming=0x7f05009c;
        public static final int red=0x7f05009d;
        public static final int white=0x7f0500b7;
    }
    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin=0x7f06004a;
        public static final int activity_vertical_margin=0x7f06004b;
    }
    public static final class drawable {
        private drawable() {}

        public static final int about_us00=0x7f070055;
        public static final int about_us01=0x7f070056;
        public static final int about_us02=0x7f070057;
        public static final int aboutus=0x7f070058;
        public static final int activity_bg=0x7f07005e;
        public static final int back_black00=0x7f070080;
        public static final int back_button_red=0x7f070081;
        public static final int bg_go_helper=0x7f07008f;
        public static final int blue03=0x7f070095;
        public static final int blue04=0x7f070096;
        public static final int button_bg00=0x7f0700ae;
        public static final int button_bg01=0x7f0700af;
        public static final int button_change=0x7f0700b2;
        public static final int button_change00=0x7f0700b3;
        public static final int button_change01=0x7f0700b7;
        public static final int button_duoyinzi=0x7f0700c5;
        public static final int button_duoyinzi00=0x7f0700c6;
        public static final int button_duoyinzi01=0x7f0700c7;
        public static final int cancel_dialog=0x7f0700de;
        public static final int cancel_dialog00=0x7f0700df;
        public static final int cancel_dialog01=0x7f0700e5;
        public static final int confirm_dialog=0x7f070120;
        public static final int confirm_dialog00=0x7f070121;
        public static final int confirm_dialog01=0x7f070127;
        public static final int default_splash_hanzitopinyin=0x7f07014b;
        public static final int dialog_bg=0x7f07014d;
        public static final int gdt_ic_back=0x7f070193;
        public static final int gdt_ic_browse=0x7f070195;
        public static final int gdt_ic_download=0x7f070197;
        public static final int gdt_ic_enter_fullscreen=0x7f070199;
        public static final int gdt_ic_exit_fullscreen=0x7f07019b;
        public static final int gdt_ic_express_back_to_port=0x7f07019d;
        public static final int gdt_ic_express_close=0x7f07019e;
        public static final int gdt_ic_express_enter_fullscreen=0x7f07019f;
        public static final int gdt_ic_express_pause=0x7f0701a0;
        public static final int gdt_ic_express_play=0x7f0701a1;
        public static final int gdt_ic_express_volume_off=0x7f0701a2;
        public static final int gdt_ic_express_volume_on=0x7f0701a3;
        public static final int gdt_ic_native_back=0x7f0701a4;
        public static final int gdt_ic_native_download=0x7f0701a5;
        public static final int gdt_ic_native_volume_off=0x7f0701a6;
        public static final int gdt_ic_native_volume_on=0x7f0701a7;
        public static final int gdt_ic_pause=0x7f0701a8;
        public static final int gdt_ic_play=0x7f0701aa;
        public static final int gdt_ic_progress_thumb_normal=0x7f0701ac;
        public static final int gdt_ic_replay=0x7f0701ae;
        public static final int gdt_ic_seekbar_background=0x7f0701b0;
        public static final int gdt_ic_seekbar_progress=0x7f0701b1;
        public static final int gdt_ic_video_detail_close=0x7f0701b2;
        public static final int gdt_ic_volume_off=0x7f0701b3;
        public static final int gdt_ic_volume_on=0x7f0701b5;
        public static final int green=0x7f0701ba;
        public static final int hanzi_fei_duoyinzi=0x7f0701d2;
        public static final int head_show_result=0x7f0701d7;
        public static final int helper=0x7f0701e2;
        public static final int ic_launcher=0x7f0701fa;
        public static final int input=0x7f070205;
        public static final int input_background=0x7f070206;
        public static final int ltgray=0x7f070221;
        public static final int middle_dialog=0x7f070227;
        public static final int middle_dialog00=0x7f070228;
        public static final int middle_dialog01=0x7f070229;
        public static final int no=0x7f070245;
        public static final int picture_how_to_use_bg=0x7f07025a;
        public static final int return_main=0x7f070280;
      	public static final int singleline_bg=0x7f0702a4;
      	public static final int stage_select_bg_hazitopinyin=0x7f0702b0;
        public static final int toast_head=0x7f0702cf;
        public static final int toast_head_nei=0x7f0702d0;
        public static final int topbar=0x7f0702ec;
    }
    public static final class id {
        private id() {}

        public static final int action_settings=0x7f080029;
        public static final int adView=0x7f08002e;
        public static final int bt_about_us=0x7f08005b;
        public static final int bt_goto_16change=0x7f080061;
        public static final int bt_goto_2048=0x7f080062;
        public static final int bt_goto_boke=0x7f080063;
        public static final int bt_goto_fangdai=0x7f080064;
        public static final int bt_vibrate_set_icon=0x7f080069;
        public static final int button1=0x7f080091;
        public static final int button_clear=0x7f080094;
        public static final int button_str_show=0x7f0800a7;
        public static final int changeToPinYin=0x7f0800b7;
        public static final int change_result_head=0x7f0800b9;
        public static final int close=0x7f0800e5;
        public static final int contain_return=0x7f0800f5;
        public static final int copyFanTi=0x7f0800fd;
        public static final int copyFanTiAndJianTi=0x7f0800fe;
        public static final int exit=0x7f080126;
        public static final int hanzi01=0x7f080191;
        public static final int hanzi02=0x7f080192;
        public static final int hanzi03=0x7f080193;
        public static final int hanzi04=0x7f080194;
        public static final int hanzi05=0x7f080195;
        public static final int hanzi_show=0x7f08019a;
        public static final int img_exit=0x7f0801c6;
        public static final int input=0x7f0801c8;
        public static final int layout_goto_aboutus=0x7f0801f0;
        public static final int pinyin0001=0x7f08024b;
        public static final int pinyin0002=0x7f08024c;
        public static final int pinyin0003=0x7f08024d;
        public static final int pinyin0004=0x7f08024e;
        public static final int pinyin0005=0x7f08024f;
        public static final int pinyin01=0x7f080250;
        public static final int pinyin02=0x7f080251;
        public static final int pinyin03=0x7f080252;
        public static final int pinyin04=0x7f080253;
        public static final int pinyin05=0x7f080254;
        public static final int pinyin06=0x7f080255;
        public static final int pinyin07=0x7f080256;
        public static final int pinyin08=0x7f080257;
        public static final int pinyin09=0x7f080258;
        public static final int pinyin10=0x7f080259;
        public static final int pinyin_jiange01=0x7f08026f;
        public static final int pinyin_jiange02=0x7f080270;
        public static final int pinyin_jiange03=0x7f080271;
        public static final int pinyin_jiange04=0x7f080272;
        public static final int pinyin_jiange05=0x7f080273;
        public static final int pinyin_jiange06=0x7f080274;
        public static final int pinyin_jiange07=0x7f080275;
        public static final int pinyin_jiange08=0x7f080276;
        public static final int pinyin_jiange09=0x7f080277;
        public static final int result_pinyin_of_result=0x7f080290;
        public static final int return_calculator=0x7f080291;
        public static final int rl=0x7f080299;
        public static final int splashcontainer=0x7f0802dc;
        public static final int textview_str_hanzi_and_pinyin=0x7f08030d;
    }
    public static final class integer {
        private integer() {}

        public static final int min_screen_width_bucket=0x7f090004;
    }
    public static final class layout {
        private layout() {}

        public static final int about_us=0x7f0a001c;
        public static final int activity_main_hanzitopinyin=0x7f0a0023;
        public static final int duoyinzi_show_dialog=0x7f0a0082;
        public static final int how_to_use_this_software=0x7f0a00d8;
        public static final int result_of_change_hanzitopinyin=0x7f0a0119;
        public static final int singleine_hanzitopinyin=0x7f0a012e;
        public static final int toast_show=0x7f0a013c;
    }
    public static final class menu {
        private menu() {}

        public static final int main=0x7f0b0000;
    }
    public static final class string {
        private string() {}

        public static final int action_settings=0x7f0e001e;
        public static final int app_name=0x7f0e0021;
        public static final int hello_world=0x7f0e0057;
    }
    public static final class style {
        private style() {}

        public static final int AppBaseTheme=0x7f0f0006;

        public static final int AppTheme=0x7f0f0007;
        public static final int DialogAnimationRight=0x7f0f00a9;
        public static final int DialogAnimationUp=0x7f0f00aa;
        public static final int DialogFullScreen=0x7f0f00ab;
        public static final int dialog=0x7f0f0178;
    }
    public static final class xml {
        private xml() {}

        public static final int gdt_file_path=0x7f110000;
    }
}
