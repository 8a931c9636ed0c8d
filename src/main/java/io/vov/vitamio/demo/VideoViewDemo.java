/*
 * Plays one video picked elsewhere in the app, inside a StandardGSYVideoPlayer. onCreate inflates
 * the layout and calls playfunction, which reads a category label and an item index from the
 * "data" SharedPreferences. It builds the video address from that category's data class: a
 * shi_pin_qian prefix plus either a URL-encoded name from pinyin_name or the bare index, plus a
 * file extension. That address goes to init, which finds and starts the player. The later
 * lifecycle methods all use the videoPlayer field set in init, and onCreate also advances a play
 * counter in the same preferences file.
 */
package io.vov.vitamio.demo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.example.dada.BaiJiaXingData;
import com.example.dada.ChengYuShiPinData;
import com.example.dada.DiZiGuiData;
import com.example.dada.ErGeDaQuanData;
import com.example.dada.ErGeJingDianData;
import com.example.dada.ErGeYouXiData;
import com.example.dada.GuShiJingXuanData;
import com.example.dada.GuShiShuiQianData;
import com.example.dada.QianZiWenData;
import com.example.dada.SanZiJingData;
import com.example.dada.ShiWanGeData;
import com.example.dada.TangShiData;
import com.example.dada.XueHanZiData;
import com.example.dada.XuePinYinData;
import com.example.dada.XueShuZiData;
import com.example.dada.XueYingYuData;
import com.example.datenew.AnQuanZhiShiData;
import com.example.datenew.BaSHiErGeData;
import com.example.datenew.BaoBaoHaoXiGuanData;
import com.example.datenew.FanTiZiShiPinData;
import com.example.datenew.JiaoYuBaikeData;
import com.example.datenew.LiWengDuiYunData;
import com.example.datenew.LunYuData;
import com.example.datenew.LunYuYanShuoData;
import com.example.datenew.RenShiDongWuShuiGuoData;
import com.example.datenew.RenShiGongChengCheData;
import com.example.datenew.RenShiShuZiData;
import com.example.datenew.RenShiYanSeData;
import com.example.datenew.SanShiLiuJiData;
import com.example.datenew.ShengLvQimengData;
import com.example.datenew.SunZiBingFaData;
import com.example.datenew.YingWenErGeData;
import com.example.datenew.YouErLiYiData;
import com.example.datenew.YuYanGuShiData;
import com.example.datenew.ZhiLiKaiFaData;
import com.example.datenew.ZhiShiLeYuanData;
import com.melvebex.corporation.superchengyucidian.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VideoViewDemo extends Activity {

	/**
	 * Assigned only in init, which playfunction always calls from onCreate. onResume, onPause and
	 * onBackPressed therefore depend on onCreate having run playfunction first.
	 */
	public StandardGSYVideoPlayer videoPlayer;

	/**
	 * Only read in this class, never assigned, and both reads (onDestroy and onBackPressed) check
	 * for null before using it.
	 */
	OrientationUtils orientationUtils;

	ProgressDialog progressDialog2 = null;

	//选中的是第几个视频
	public static final String WHICH_Shi_PIN_SELECT="whichShiPinSelect";
	//哪篇古诗被选中了
	public static final String WHICH_GU_SHI_SELECT = "whichGuShiSelect";
	//播放的次数
	public static final String PLAY_NUMBERS = "playNumbers";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before playfunction runs, because init looks up
		// R.id.videoPlayer with findViewById.
		setContentView(R.layout.videoview_cycd);

		// Starts playback before the counter update below, so the count changes only after the
		// player has been set up.
		playfunction();

		//获取播放次数,并自增
		int playNumbers = getSharedPreferences("data", 	MODE_PRIVATE).getInt(PLAY_NUMBERS, 0);

		// The counter cycles 1, 2, 3, 1, … across launches. A stored 0 (the default) becomes 1, 1
		// becomes 2, 2 becomes 3, and 3 resets to 1 rather than 4.
		if (playNumbers==3){//播放了三次
			SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
			editor.putInt(PLAY_NUMBERS,1);
			// commit writes synchronously, so the new count is stored before onCreate returns.
			editor.commit();
		}else {
			SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
			editor.putInt(PLAY_NUMBERS,playNumbers+1);
			editor.commit();
		}

		// The close button hides the whole ad layout. It stays gone until the layout is inflated
		// again, for example when the activity is recreated.
		findViewById(R.id.bt_close_ad).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.ad_layout).setVisibility(View.GONE);
			}
		});

	}



	//当屏幕发生改变的时候会回调这个函数
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Builds the address from a chain of independent if blocks. Each block compares the stored
	 * label with its own distinct literal, so at most one block assigns s. If no label matches, s
	 * stays empty and init still receives it. Most blocks look the name up with the key ""+index,
	 * URL-encode it as UTF-8 and append an extension. Example: label 论语, index 5 → key "5" →
	 * encoded name N → LunYuData.shi_pin_qian + N + ".flv".
	 */
	void playfunction() {

		String s = "";
		//获取选中的名字
		SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
		// Defaults to an empty string when nothing has been stored, in which case none of the
		// blocks below matches.
		String string = sharedPreferences.getString(WHICH_GU_SHI_SELECT, "");

		//获取当前正在播放的是哪一个
		int whichShiPinPlaying = getSharedPreferences("data", MODE_PRIVATE).getInt(WHICH_Shi_PIN_SELECT, 0);

		//笠翁对韵
		if (string.equals("笠翁对韵")) {
			// pinyin_name.get returns an Object and is cast to String, so the map is keyed by the
			// decimal text of the index, not by an int.
			String pinyin = (String) LiWengDuiYunData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("笠翁对韵   6666666   ======" + pinyin);
			String encode = "";
			try {
				// URLEncoder turns spaces into '+' and non-ASCII characters such as Chinese into
				// %XX byte escapes of their UTF-8 form. If the exception branch ran, encode would
				// stay empty and only the prefix would be used.
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// This category appends no file extension, unlike every other encoded-name block.
			s = LiWengDuiYunData.shi_pin_qian + encode;
			System.out.println("笠翁对韵   path   ======" + s);
		}
		//声律启蒙
		if (string.equals("声律启蒙")) {
			String pinyin = (String) ShengLvQimengData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("声律启蒙   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// This category uses a ".mtv" extension rather than ".flv".
			s = ShengLvQimengData.shi_pin_qian + encode+".mtv";
			System.out.println("声律启蒙   path   ======" + s);
		}
		//认识工程车
		if (string.equals("认识工程车")){
			String pinyin = (String) RenShiGongChengCheData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("认识工程车   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The categories from the datenew package append a lowercase ".flv", while those from
			// the dada package append an uppercase ".FLV". Keep each extension exactly as written,
			// since the text goes into the address unchanged.
			s = RenShiGongChengCheData.shi_pin_qian + encode+".flv";
		}

		//认识颜色
		if (string.equals("认识颜色")){
			String pinyin = (String) RenShiYanSeData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("认识颜色   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = RenShiYanSeData.shi_pin_qian + encode+".flv";
		}

		//认识数字
		if (string.equals("认识数字")){
			String pinyin = (String) RenShiShuZiData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("认识数字   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = RenShiShuZiData.shi_pin_qian + encode+".flv";
		}

		//认识动物水果
		if (string.equals("认识动物水果")){
			String pinyin = (String) RenShiDongWuShuiGuoData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("认识动物水果   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = RenShiDongWuShuiGuoData.shi_pin_qian + encode+".flv";
		}

		//宝宝巴士儿歌
		if (string.equals("宝宝巴士儿歌")){
			String pinyin = (String) BaSHiErGeData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("宝宝巴士儿歌   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = BaSHiErGeData.shi_pin_qian + encode+".flv";
		}

		//宝宝好习惯
		if (string.equals("宝宝好习惯")){
			String pinyin = (String) BaoBaoHaoXiGuanData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("宝宝好习惯   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = BaoBaoHaoXiGuanData.shi_pin_qian + encode+".flv";
		}

		//安全知识
		if (string.equals("安全知识")){
			String pinyin = (String) AnQuanZhiShiData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("安全知识   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = AnQuanZhiShiData.shi_pin_qian + encode+".flv";
		}

		//教育百科
		if (string.equals("教育百科")){
			String pinyin = (String) JiaoYuBaikeData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("教育百科   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = JiaoYuBaikeData.shi_pin_qian + encode+".flv";
		}

		//论语
		if (string.equals("论语")){
			String pinyin = (String) LunYuData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("论语   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = LunYuData.shi_pin_qian + encode+".flv";
		}

		//英文儿歌
		if (string.equals("英文儿歌")){
			String pinyin = (String) YingWenErGeData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("英文儿歌   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = YingWenErGeData.shi_pin_qian + encode+".flv";
		}

		//幼儿礼仪
		if (string.equals("幼儿礼仪")){
			String pinyin = (String) YouErLiYiData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("幼儿礼仪   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = YouErLiYiData.shi_pin_qian + encode+".flv";
		}

		//智力开发
		if (string.equals("智力开发")){
			String pinyin = (String) ZhiLiKaiFaData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = ZhiLiKaiFaData.shi_pin_qian + encode+".flv";
		}

		//知识乐园
		if (string.equals("知识乐园")){
			String pinyin = (String) ZhiShiLeYuanData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = ZhiShiLeYuanData.shi_pin_qian + encode+".flv";
		}

		//寓言故事
		if (string.equals("寓言故事")){
			String pinyin = (String) YuYanGuShiData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = YuYanGuShiData.shi_pin_qian + encode+".flv";
		}

		//孙子兵法
		if (string.equals("孙子兵法")){
			String pinyin = (String) SunZiBingFaData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = SunZiBingFaData.shi_pin_qian + encode+".flv";
		}

		//三十六计
		if (string.equals("三十六计")){
			String pinyin = (String) SanShiLiuJiData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   6666666   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = SanShiLiuJiData.shi_pin_qian + encode+".flv";
		}

		//繁体字视频
		if (string.equals("繁体字视频")){
			// Same lookup-and-encode steps as the blocks above, without the debug print.
			String pinyin = (String) FanTiZiShiPinData.pinyin_name.get(""+whichShiPinPlaying);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = FanTiZiShiPinData.shi_pin_qian + encode+".flv";
		}

		//论语演说
		if (string.equals("论语演说")){
			String pinyin = (String) LunYuYanShuoData.pinyin_name.get(""+whichShiPinPlaying);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = LunYuYanShuoData.shi_pin_qian + encode+".flv";
		}

		//三字经
		if (string.equals("三字经")) {
			// Index-named files skip the map lookup entirely. Example: index 7 gives
			// SanZiJingData.shi_pin_qian + "7.FLV".
			s = SanZiJingData.shi_pin_qian + whichShiPinPlaying + ".FLV";
		}

		//弟子规
		if (string.equals("弟子规")) {
			// Uses the index directly as the file name, like 三字经, with the uppercase extension.
			s = DiZiGuiData.shi_pin_qian + whichShiPinPlaying + ".FLV";
		}

		//千字文
		if (string.equals("千字文")) {
			// Index-named as well; 0 gives prefix + "0.FLV".
			s = QianZiWenData.shi_pin_qian + whichShiPinPlaying + ".FLV";
		}

		//百家姓
		if (string.equals("百家姓")) {
			// Name-based lookup for a dada category, so the extension is the uppercase ".FLV".
			String pinyin = (String) BaiJiaXingData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = BaiJiaXingData.shi_pin_qian + encode+".FLV";
		}

		//学拼音
		if (string.equals("学拼音")) {
			// Another index-named category; no encoding is applied because the index contains only
			// digits.
			s = XuePinYinData.shi_pin_qian + whichShiPinPlaying + ".FLV";
		}

		//学数字
		if (string.equals("学数字")){
			String pinyin = (String) XueShuZiData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = XueShuZiData.shi_pin_qian + encode+".FLV";
		}

		//学汉字
		if (string.equals("学汉字")){
			String pinyin = (String) XueHanZiData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = XueHanZiData.shi_pin_qian + encode+".FLV";
		}

		//学英语
		if (string.equals("学英语")){
			String pinyin = (String) XueYingYuData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = XueYingYuData.shi_pin_qian + encode+".FLV";
		}

		//儿歌大全
		if (string.equals("儿歌大全")){
			String pinyin = (String) ErGeDaQuanData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = ErGeDaQuanData.shi_pin_qian + encode+".FLV";
		}

		//儿歌经典
		if (string.equals("儿歌经典")){
			String pinyin = (String) ErGeJingDianData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = ErGeJingDianData.shi_pin_qian + encode+".FLV";
		}

		//游戏儿歌
		if (string.equals("游戏儿歌")){
			String pinyin = (String) ErGeYouXiData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = ErGeYouXiData.shi_pin_qian + encode+".FLV";
		}

		//学唐诗
		if (string.equals("学唐诗")) {
			// Index-named, like 三字经 and 学拼音.
			s = TangShiData.shi_pin_qian + whichShiPinPlaying + ".FLV";
		}

		//成语故事
		if (string.equals("成语故事")){
			String pinyin = (String) ChengYuShiPinData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = ChengYuShiPinData.shi_pin_qian + encode+".FLV";
		}

		//十万个为什么
		if (string.equals("十万个为什么")){
			String pinyin = (String) ShiWanGeData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = ShiWanGeData.shi_pin_qian + encode+".FLV";
		}

		//故事精选
		if (string.equals("故事精选")) {
			String pinyin = (String) GuShiJingXuanData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Same pattern as the other name-based dada blocks: encoded name plus ".FLV".
			s = GuShiJingXuanData.shi_pin_qian + encode + ".FLV";
		}

		//睡前故事
		if (string.equals("睡前故事")) {
			String pinyin = (String) GuShiShuiQianData.pinyin_name.get(""+whichShiPinPlaying);
			System.out.println("当前的汉字   ======" + pinyin);
			String encode = "";
			try {
				encode = URLEncoder.encode(pinyin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = GuShiShuiQianData.shi_pin_qian + encode + ".FLV";
		}

		// Runs whether or not any block matched, so an unrecognised label passes an empty address
		// to the player.
		init(s);
	}

	private void init(String rstp) {

		// Stores the player in the field that the lifecycle and back-key methods use afterwards.
		videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.videoPlayer);
		String source1 = rstp;
		VideoOptionModel videoOptionModel = new VideoOptionModel(1, "rtsp_transport", "tcp");

		// Hands the address to the player with an empty title string. The title view is hidden
		// just below anyway.
		videoPlayer.setUp(source1, true, "");

		//隐藏标题
		videoPlayer.getTitleTextView().setVisibility(View.GONE);
		//隐藏返回键
		videoPlayer.getBackButton().setVisibility(View.GONE);

		// Playback starts immediately once setup is done, with no user tap.
		videoPlayer.startPlayLogic();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the player paused in onPause. videoPlayer must already be set by init.
		videoPlayer.onVideoResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses playback whenever the activity leaves the foreground, so audio does not continue
		// in the background.
		videoPlayer.onVideoPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player through the library's shared GSYVideoManager, which outlives this
		// activity. Releasing it here stops playback after the screen is gone.
		GSYVideoManager.releaseAllVideos();
		if (orientationUtils != null)
			orientationUtils.releaseListener();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and routed to onBackPressed so that the fullscreen check there
		// runs. Returning true stops default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		//先返回正常状态
		if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			videoPlayer.getFullscreenButton().performClick();
			return;
		}
		//清除回调
		videoPlayer.setVideoAllCallBack(null);
		super.onBackPressed();
	}
}
