/*
 * Plays one video chosen elsewhere and stored in the private "data" preferences as a category name
 * and an index. onCreate sets up the screen and calls playfunction, which turns those two stored
 * values into a URL. init then binds the player view to that URL and starts playback. After
 * playback starts, onCreate advances a play counter in the same preferences. The lifecycle and
 * back-key overrides pass pause, resume and release on to the player, and back first tries to
 * leave full screen before the activity closes.
 */
package io.vov.vitamio.demo00;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.priteria.dada.BaiJiaXingData;
import com.priteria.dada.ChengYuShiPinData;
import com.priteria.dada.DiZiGuiData;
import com.priteria.dada.ErGeDaQuanData;
import com.priteria.dada.ErGeJingDianData;
import com.priteria.dada.ErGeYouXiData;
import com.priteria.dada.GuShiJingXuanData;
import com.priteria.dada.GuShiShuiQianData;
import com.priteria.dada.QianZiWenData;
import com.priteria.dada.SanZiJingData;
import com.priteria.dada.ShiWanGeData;
import com.priteria.dada.TangShiData;
import com.priteria.dada.XueHanZiData;
import com.priteria.dada.XuePinYinData;
import com.priteria.dada.XueShuZiData;
import com.priteria.dada.XueYingYuData;
import com.melvebex.corporation.xinhuazidian.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VideoViewDemo extends Activity {
    /**
     * 选择视频下标
     */
    public static final String WHICH_Shi_PIN_SELECT = "whichShiPinSelect";

    /**
     * 选择古诗父类
     */
    public static final String WHICH_GU_SHI_SELECT = "whichGuShiSelect";

    /**
     * 播放次数
     */
    public static final String PLAY_NUMBERS = "playNumbers";

    /**
     * 播放器实例
     */
    public StandardGSYVideoPlayer videoPlayer;
    //监听屏幕方向类  
    OrientationUtils orientationUtils;

    /**
     * Playback has to start after setContentView because init looks the player up in that layout.
     * The counter update runs afterwards and has no effect on which video plays.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview_hzzd);

        playfunction();

        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // The counter cycles 0, 1, 2, 3, 1, 2, 3 and so on. A stored 3 wraps to 1, not 0, and any
        // other value, including the default 0 when nothing is stored yet, is increased by one.
        // commit writes synchronously before onCreate returns.
        int playNumbers = sharedPreferences.getInt(PLAY_NUMBERS, 0);
        //播放3次后重置次数为1
        if (playNumbers == 3) {
            SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.putInt(PLAY_NUMBERS, 1);
            editor.commit();
        } else {
            SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.putInt(PLAY_NUMBERS, playNumbers + 1);
            editor.commit();
        }
    }

    /**
     * Only delegates to the framework; no player state is changed here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the URL from the stored category name (default empty) and index (default 0). The
     * branches are separate if statements on distinct names, so at most one of them assigns path.
     * When none matches, path stays empty and init still receives it.
     */
    void playfunction() {

        SharedPreferences data = getSharedPreferences("data", Context.MODE_PRIVATE);
        String string = data.getString(WHICH_GU_SHI_SELECT, "");
        String path = "";

        int mPosition = getSharedPreferences("data", Context.MODE_PRIVATE).getInt(WHICH_Shi_PIN_SELECT, 0);


        // Index-named category: the URL is the category prefix, then the decimal index, then
        // ".FLV". For example, index 5 gives prefix + "5.FLV". Four later branches use this same
        // scheme with mPosition appended directly.
        if (string.equals("三字经")) {
            path = SanZiJingData.shi_pin_qian + mPosition + ".FLV";
        }


        if (string.equals("弟子规")) {
            path = DiZiGuiData.shi_pin_qian + mPosition + ".FLV";
        }

        if (string.equals("千字文")) {
            path = QianZiWenData.shi_pin_qian + mPosition + ".FLV";
        }


        // Name-keyed category: the index becomes a string key (5 becomes "5") for a lookup in the
        // category's pinyin_name map. The value is URL-encoded as UTF-8 and placed between the
        // prefix and ".FLV". Form encoding turns a space into "+" and non-ASCII characters into
        // %XX byte escapes. Every later branch that reads pinyin_name repeats these steps.
        if (string.equals("百家姓")) {
            String value = (String) BaiJiaXingData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            // Every Java platform must support UTF-8, so this catch is not expected to run. If it
            // did, encode would stay empty and the URL would end in just ".FLV".
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = BaiJiaXingData.shi_pin_qian + encode + ".FLV";
        }


        if (string.equals("学拼音")) {
            path = XuePinYinData.shi_pin_qian + mPosition + ".FLV";
        }

        if (string.equals("学数字")) {
            String value = (String) XueShuZiData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = XueShuZiData.shi_pin_qian + encode + ".FLV";
        }

        if (string.equals("学汉字")) {
            String value = (String) XueHanZiData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = XueHanZiData.shi_pin_qian + encode + ".FLV";
        }


        if (string.equals("学英语")) {
            String value = (String) XueYingYuData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = XueYingYuData.shi_pin_qian + encode + ".FLV";
        }


        if (string.equals("儿歌大全")) {
            String value = (String) ErGeDaQuanData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = ErGeDaQuanData.shi_pin_qian + encode + ".FLV";
        }


        if (string.equals("儿歌经典")) {
            String value = (String) ErGeJingDianData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = ErGeJingDianData.shi_pin_qian + encode + ".FLV";
        }


        if (string.equals("游戏儿歌")) {
            String value = (String) ErGeYouXiData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = ErGeYouXiData.shi_pin_qian + encode + ".FLV";
        }


        // Like the first three branches, this one appends the raw index instead of doing a map
        // lookup.
        if (string.equals("学唐诗")) {
            path = TangShiData.shi_pin_qian + mPosition + ".FLV";
        }


        if (string.equals("成语故事")) {
            String value = (String) ChengYuShiPinData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = ChengYuShiPinData.shi_pin_qian + encode + ".FLV";
        }


        if (string.equals("十万个为什么")) {
            String value = (String) ShiWanGeData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = ShiWanGeData.shi_pin_qian + encode + ".FLV";
        }


        if (string.equals("故事精选")) {
            String value = (String) GuShiJingXuanData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = GuShiJingXuanData.shi_pin_qian + encode + ".FLV";
        }


        if (string.equals("睡前故事")) {
            String value = (String) GuShiShuiQianData.pinyin_name.get(mPosition + "");
            System.out.println("当前的汉字   ======" + value);
            String encode = "";
            try {
                encode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = GuShiShuiQianData.shi_pin_qian + encode + ".FLV";
        }


        // Runs once per onCreate with whatever path was left, which may be empty.
        init(path);

    }


    //描述  初始化播放器
    private void init(String url) {
        // This assigns the field that onResume, onPause and onBackPressed use, so they depend on
        // init having run in onCreate. In setUp, the second argument turns on the library's
        // cache-while-playing mode. The empty third argument is the title, and its view is hidden
        // below anyway.
        videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.videoPlayer);
        String source1 = url;

        //rtsp 以 tcp 方式传输的选项（创建后未设置到播放器）
        new VideoOptionModel(1, "rtsp_transport", "tcp");

        //设置播放URL
        videoPlayer.setUp(source1, true, "");
        //隐藏标题和返回键
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Starts loading and playing only after the URL is set and the title and back controls are
        // hidden.
        videoPlayer.startPlayLogic();
    }


    /**
     * Passes activity resume on to the player so playback picks up with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    /**
     * Pauses the player whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    /**
     * Releases every video the shared GSYVideoManager holds, not only this view's. The orientation
     * listener is released only when one exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    /**
     * Sends the back key through onBackPressed and returns true so the event is consumed. Other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When an orientation helper exists and reports screen type 0, the back press only clicks the
     * full-screen button, and the activity stays open. Otherwise the video callback is cleared to
     * null before the framework finishes the activity.
     */
    @Override
    public void onBackPressed() {

        if (orientationUtils != null && orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }

        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
