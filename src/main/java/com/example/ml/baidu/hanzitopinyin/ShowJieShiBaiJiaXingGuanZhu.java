/*
 * Shows each followed entry from GuanZhuGuShi.map_xing_guan_zhu as a page of a JazzyViewPager. It
 * adds a search box that jumps to an entry, a help dialog, and per-page buttons to unfollow, copy,
 * share or play a video. When more than two entries are followed, MainAdapter adds a copy of the
 * last entry in front and of the first entry behind, and MyListener jumps from those copies to the
 * real pages when scrolling stops, so paging wraps around. That above-two rule must agree in
 * getCount, instantiateItem, the listener setup and each setCurrentItem call that adds one to an
 * entry number. Unfollowing rewrites the stored follow string, rebuilds the shared map and rebinds
 * both this pager and the list in GuanZhuGuShi, whose static fields, like those of StartActivity
 * and the "data" preferences file, hold the state shared with other screens.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.util.UtilDialog;
import com.example.ml.data.prepare.BaiJiaXingData;
import com.example.ml.data.prepare.BaiJiaXingJieShiData00;
import com.example.ml.data.prepare.ChengYuData;
import com.example.ml.data.prepare.ChengYuShiPinData;
import com.example.ml.data.prepare.GetBaiJiaXingShowData;
import com.example.ml.data.prepare.GetChengYuGuShiShowData;
import com.example.ml.data.prepare.GuanZhuStringHandle;
import com.example.ml.util.JudgeNewworkCanUse;
import com.example.ml.util.Util;
import com.example.ml.util.UtilAd;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StartActivity;

public class ShowJieShiBaiJiaXingGuanZhu extends Activity{
	LayoutInflater myLayoutInflater;
	private JazzyViewPager viewPager;
	private LocalActivityManager manager;
	/**
	 * Key in the "data" preferences holding the entry number to open first; onCreate adds one to
	 * it when wrap pages exist.
	 */
	static final String WHICH_XING_SELECT_GUAN_ZHU = "whichXingSelectGuanZhu";
	/**
	 * Pager position last reported by onPageSelected; MyListener compares it to 0 and size+1 to
	 * detect a wrap copy. It starts at 1, the first real page when wrap pages exist.
	 */
	int pageIndex;

	Button head_zhang_jie;
	/**
	 * Preferences flag: 0, also the default when absent, means the help dialog has not yet been
	 * shown on this screen; onCreate sets it to 1 after showing it.
	 */
	static final String WHETHER_FIRST_OPEN_DZG_JIE_SHI = "whetherFirstOpen_dzg_jieshi";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageIndex=1;
		setContentView(R.layout.showjieshiofbaijiaxing);
		// Fills auto_complete_array_of_pai_xu before the ArrayAdapter below is built from it.
		getAutoCompleteAdapterDate();
		BaiJiaXingJieShiData00.addXingShiJieShiData();

		head_zhang_jie=(Button) findViewById(R.id.head_zhang_jie);
		head_zhang_jie.setText("关注故事");

		myLayoutInflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
		Resources rsc =getResources();
		String[] esrc=rsc.getStringArray(com.sx.brainsharp.R.array.jazzy_effects);
		viewPager=(JazzyViewPager)findViewById(R.id.viewPager);
		JazzyViewPager.TransitionEffect effect=JazzyViewPager.TransitionEffect.valueOf("CubeOut");
		// Picks a random transition for this pager each time the activity is created.
		setupViewPagerAnimation(viewPager);
		viewPager.setAdapter(new MainAdapter());
		// The snapping listener is only needed when the wrap copies exist, which is only above two
		// entries; with one or two entries the pages are plain.
		if(GuanZhuGuShi.map_xing_guan_zhu.size()>2){
			viewPager.setOnPageChangeListener(new MyListener());
		}else{
			viewPager.setOnPageChangeListener(null);
		}

		if(GuanZhuGuShi.map_xing_guan_zhu.size()>2){
			// With wrap pages the real entries sit at positions 1 to size, so the default 0 opens
			// position 1. Example: stored 2 with five entries opens position 3.
			int which_xing_selected=getSharedPreferences("data", 0).getInt(WHICH_XING_SELECT_GUAN_ZHU, 0);
			viewPager.setCurrentItem(which_xing_selected+1);
		}else{
			int which_xing_selected=getSharedPreferences("data", 0).getInt(WHICH_XING_SELECT_GUAN_ZHU, 0);
			viewPager.setCurrentItem(which_xing_selected);
		}
		findViewById(R.id.exit_app).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishes first, then applies the slide transition in place of the default exit
				// animation.
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		findViewById(R.id.button_help).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showHowToUse();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		findViewById(R.id.help_button_top).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showHowToUse();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		auto_layout=(LinearLayout) findViewById(R.id.auto_layout);
		auto_complete=(MultiAutoCompleteTextView) findViewById(R.id.auto_complete);

		auto_complete_adapter=new ArrayAdapter<String>(ShowJieShiBaiJiaXingGuanZhu.this,
				android.R.layout.simple_dropdown_item_1line,auto_complete_array_of_pai_xu );
		// Uses the adapter shared with GuanZhuGuShi, built from GuanZhuGuShi.auto_complete_array
		// as the unfollow handler below shows, so suggestions come from that list screen.
		auto_complete.setAdapter(GuanZhuGuShi.auto_complete_adapter);

		// CommaTokenizer allows several comma-separated terms; suggestions match the text after
		// the last comma.
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
		auto_complete.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View v,
					int index, long id) {
				Object item = adapterView.getItemAtPosition(index);

				TextView tvItem = (TextView)v;
				// The chosen text must be a key of GuanZhuGuShi.xint_to_number_guan_zhu, since
				// Integer.parseInt throws on the null a missing key yields. With wrap pages the
				// page is one further, e.g. entry 0 goes to position 1.
				int xing_number=Integer.parseInt((String) GuanZhuGuShi.xint_to_number_guan_zhu.get(tvItem.getText().toString()));
				viewPager.setCurrentItem(GuanZhuGuShi.map_xing_guan_zhu.size()>2 ? xing_number+1 : xing_number);
			}
		});

		findViewById(R.id.button_search).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				auto_layout.setVisibility(LinearLayout.VISIBLE);
				// Slides the search bar in from one of its own widths to the left to its normal
				// place over one second.
				TranslateAnimation translateAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,-1.0f
						,Animation.RELATIVE_TO_SELF,0.0f
						,Animation.RELATIVE_TO_SELF,0.0f
						,Animation.RELATIVE_TO_SELF,0.0f);
				translateAnimation.setDuration(1000);
				auto_layout.startAnimation(translateAnimation);
			}
		});
		findViewById(R.id.auto_layout_close).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Kept visible during the slide-out; the listener hides it only when the animation
				// ends, so the bar does not vanish before it moves.
				auto_layout.setVisibility(LinearLayout.VISIBLE);
				// Moves from its place to one of its own widths to the right.
				TranslateAnimation translateAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f
						,Animation.RELATIVE_TO_SELF,1.0f
						,Animation.RELATIVE_TO_SELF,0.0f
						,Animation.RELATIVE_TO_SELF,0.0f);
				translateAnimation.setDuration(1000);
				translateAnimation.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						auto_layout.setVisibility(LinearLayout.INVISIBLE);
					}
				});
				auto_layout.startAnimation(translateAnimation);
			}
		});

		//第一次打开时，显示使用说明
		int whetherFirstOpenShowReadMe=getSharedPreferences("data", 0).getInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 0);
		// commit writes synchronously, so the flag is stored before onCreate returns and the
		// dialog does not show on the next opening.
		if(whetherFirstOpenShowReadMe==0){
			showHowToUse();
			SharedPreferences.Editor editor=getSharedPreferences("data", 0).edit();
			editor.putInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 1);
			editor.commit();
		}
	}
	/**
	 * Static array with one slot per char of BaiJiaXingData.xingShiPaiXu, sized when the class
	 * loads; getAutoCompleteAdapterDate fills it.
	 */
	public static String[] auto_complete_array_of_pai_xu=new String[BaiJiaXingData.xingShiPaiXu.length()];

	MultiAutoCompleteTextView auto_complete;
	ArrayAdapter<String> auto_complete_adapter;
	public void getAutoCompleteAdapterDate(){
		for(int i=0;i<BaiJiaXingData.xingShiPaiXu.length();i++){

			// substring(i,i+1) takes a single UTF-16 char, so a string of length 3 gives three
			// one-char suggestions.
			auto_complete_array_of_pai_xu[i]=BaiJiaXingData.xingShiPaiXu.substring(i,i+1);

		}
	}
	LinearLayout auto_layout;
	String str_shang;
	String str_xia;
	/**
	 * Builds the help dialog from how_to_use_di_zi_gui, leaving only the first hint and the about
	 * and close buttons visible; both close controls just dismiss it.
	 */
	public void showHowToUse(){

		LayoutInflater inflater=LayoutInflater.from(this);
		View view=inflater.inflate(R.layout.how_to_use_di_zi_gui, null);
		final MyDialog dialog =new MyDialog(this,view, com.sx.brainsharp.R.style.dialog);

		Window window=dialog.getWindow();
		Display display=getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams=window.getAttributes();
		// Width is 80% of the display width, truncated; e.g. a 1080 px display gives 864 px.
		layoutParams.width=(int) (display.getWidth()*0.8);
		window.setAttributes(layoutParams);

		BaseEffects baseEffects=Effectstype.Slideleft.getAnimator();
		baseEffects.setDuration(700);
		// The slide-in effect runs on the content view for 700 ms.
		baseEffects.start(view);

		dialog.show();

		Button shuo_ming_first=(Button) view.findViewById(R.id.shuo_ming_first);

		shuo_ming_first.setText("向右滑动查看上一条成语故事,\n向左滑动查看下一条成语故事.");

		Button shuo_ming_second=(Button) view.findViewById(R.id.shuo_ming_second);

		// Hides the second hint and the star button so only the first hint remains.
		shuo_ming_second.setVisibility(ImageButton.GONE);

		Button second_start=(Button) view.findViewById(R.id.secong_star);
		second_start.setVisibility(ImageButton.GONE);

		ImageButton close_image=(ImageButton) view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button about_us=(Button) view.findViewById(R.id.about_us);
		Button close_button=(Button) view.findViewById(R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//打开关于我们页面
				Intent intent=new Intent(ShowJieShiBaiJiaXingGuanZhu.this,AboutUs.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}
	/**
	 * Sets a random transition effect and a zero page margin on the given pager; static, so it
	 * reads no activity state.
	 */
	public static void setupViewPagerAnimation(JazzyViewPager _vpScreenSlider)
	{
		JazzyViewPager.TransitionEffect testEffect;
		testEffect=JazzyViewPager.TransitionEffect.valueOf("CubeOut");

		double randomValue=Math.random();
		// Math.random() is in [0,1), so randomValue is in [1,13) and the int cast gives 1 to 12,
		// each equally likely; e.g. 0.5 gives 7, Accordion. CubeOut, ZoomIn and Accordion each
		// have two cases, so each comes up twice as often as the other effects.
		randomValue=randomValue*12+1;
		System.out.println("此次运行的    arg0 = " + (int)randomValue);
		switch((int)randomValue){

		// Each valueOf name must match a TransitionEffect constant, or valueOf throws
		// IllegalArgumentException.
		case 1:		testEffect=JazzyViewPager.TransitionEffect.valueOf("Standard");
			break;
		case 2:		testEffect=JazzyViewPager.TransitionEffect.valueOf("Tablet");
			break;
		case 3:		testEffect=JazzyViewPager.TransitionEffect.valueOf("CubeOut");
			break;
		case 4:		testEffect=JazzyViewPager.TransitionEffect.valueOf("CubeOut");
			break;
		case 5:		testEffect=JazzyViewPager.TransitionEffect.valueOf("FlipVertical");
			break;
		case 6:		testEffect=JazzyViewPager.TransitionEffect.valueOf("FlipHorizontal");
			break;
		case 7:		testEffect=JazzyViewPager.TransitionEffect.valueOf("Accordion");
			break;
		case 8:		testEffect=JazzyViewPager.TransitionEffect.valueOf("ZoomIn");
			break;
		case 9: 	testEffect=JazzyViewPager.TransitionEffect.valueOf("ZoomIn");
			break;
		case 10:	testEffect=JazzyViewPager.TransitionEffect.valueOf("RotateUp");
			break;
		case 11:  testEffect=JazzyViewPager.TransitionEffect.valueOf("RotateDown");
			break;
		case 12:	testEffect=JazzyViewPager.TransitionEffect.valueOf("Accordion");
			break;
		}
		_vpScreenSlider.setTransitionEffect(testEffect);
		// 00 is an octal literal equal to 0, so pages touch with no gap.
		_vpScreenSlider.setPageMargin(00);
	}
	/**
	 * Makes the wrap copies act as a ring: when a swipe onto a copy settles, it jumps without
	 * animation to the real page showing the same entry.
	 */
	class MyListener implements ViewPager.OnPageChangeListener{
		boolean isScrolled=false;
		@Override
		public void onPageScrollStateChanged(int state) {
			if(state==0 ){
				if(GuanZhuGuShi.map_xing_guan_zhu.size()>2){// state==0表示静止
					// Example with four entries: positions 0 to 5 exist; position 0 shows entry 3,
					// so it jumps to 4, and position 5 shows entry 0, so it jumps to 1. On any
					// other page it re-sets the current page.
					if(pageIndex==0){
						pageIndex=GuanZhuGuShi.map_xing_guan_zhu.size();
					}else if(pageIndex==GuanZhuGuShi.map_xing_guan_zhu.size()+1){
						pageIndex=1;
					}
					// smoothScroll is false, so the jump is instant and the user sees no second
					// swipe.
					viewPager.setCurrentItem(pageIndex,false);
				}
			}
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		@Override
		public void onPageSelected(int position) {
			// Records the page for the idle check above; selection is reported before the scroll
			// settles to idle.
			pageIndex=position;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key and finishes without the slide transition used by the exit button.
		if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN){

			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds one page per followed entry plus, above two entries, the two wrap copies; each page
	 * is inflated fresh and gets its own button handlers.
	 */
	private class MainAdapter extends PagerAdapter{

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			System.out.println("现在的 position" + position);
			LayoutInflater inflater= myLayoutInflater;
			View layout=inflater.inflate(R.layout.chengyugushi_single_xing_jieshi, null);
			int xing_number;
			if(position==0){
				// Position 0 is the front wrap copy and shows the last entry.
				xing_number=GuanZhuGuShi.map_xing_guan_zhu.size()-1;
				layout=GetChengYuGuShiShowData.getGuanZhuSinglePager(layout, xing_number,ShowJieShiBaiJiaXingGuanZhu.this);
			}else if(position==GuanZhuGuShi.map_xing_guan_zhu.size()+1){
				layout=GetChengYuGuShiShowData.getGuanZhuSinglePager(layout, 0,ShowJieShiBaiJiaXingGuanZhu.this);
				xing_number=0;
			}else{
				// Real pages: position p shows entry p-1.
				xing_number=position-1;
				layout=GetChengYuGuShiShowData.getGuanZhuSinglePager(layout, xing_number,ShowJieShiBaiJiaXingGuanZhu.this);
			}
			// The idiom the page shows: with two items the binder swaps which entry a page shows.
			final String xing=((TextView) layout.findViewById(R.id.xing_current)).getText().toString();

			// Every entry on this screen is followed, so the button starts in its pressed look and
			// a click unfollows.
			Button guan_zhu_button=(Button) layout.findViewById(R.id.guan_zhu_button);

			guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_pressed);

			guan_zhu_button.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					// xing must be a key of StartActivity.xint_to_number, since Integer.parseInt
					// throws on the null a missing key yields.
					int xing_num=Integer.parseInt((String) StartActivity.xint_to_number.get(xing));
					//Button点击后，关注列表的内容就变化掉。
					GetBaiJiaXingShowData.showToast("你取消了成语:  " +xing+"  的关注", ShowJieShiBaiJiaXingGuanZhu.this);
					//点击关注按钮在，要做二件事情
					//1 静态变量StartActivity.guanZhuMap的值要改变掉。同时该改变sharepreference中存储的值
					//2 关注列表跟着改变
					String final_data_guan_zhu_xing=StartActivity.guanZhuStringHandle.getGuanZhuXingString();
					// An entry counts as followed when the stored string holds it with a 0 on each
					// side; if absent, nothing is rewritten, but the map and pager below are still
					// rebuilt.
					if(final_data_guan_zhu_xing.indexOf("0"+xing+"0")<0){
						//xing不属于关注列表，即表示已经点击点取消关注了。
					}else{
						final_data_guan_zhu_xing=StartActivity.guanZhuStringHandle.cancelAttention(StartActivity.guanZhuStringHandle.getGuanZhuXingString(),xing);
						//然后把编辑后的信息写入sharePreference
						StartActivity.guanZhuStringHandle.saveGuanZhuXingString(final_data_guan_zhu_xing);
						System.out.println("保存后的姓氏列表是      =  "+StartActivity.guanZhuStringHandle.getGuanZhuXingString());
					}
					// The shared map must be rebuilt before the new MainAdapter is set, because
					// getCount and instantiateItem read its size.
					GuanZhuGuShi.map_xing_guan_zhu=GuanZhuStringHandle.getGuanZhuMap(StartActivity.guanZhuStringHandle.getGuanZhuXingString());
					if(GuanZhuGuShi.map_xing_guan_zhu.size()==0){
						// With nothing followed the pager is hidden rather than given an empty
						// adapter.
						viewPager.setVisibility(LinearLayout.INVISIBLE);
					}else{
						viewPager.setAdapter(new MainAdapter());
						// Listener and starting page follow the same above-two rule as getCount:
						// position 1 is the first real page with wrap copies, position 0 without.
						if(GuanZhuGuShi.map_xing_guan_zhu.size()>2){
							viewPager.setOnPageChangeListener(new MyListener());
							viewPager.setCurrentItem(1);
						}else{
							viewPager.setOnPageChangeListener(null);
							viewPager.setCurrentItem(0);
						}
						// Refreshes the list screen's suggestion array and data first, then builds
						// its adapter from that array and shares it with this search box, so both
						// show the updated follows.
						GuanZhuGuShi.guanZhuLieBiao.getAutoCompleteAdapterDate();
						GuanZhuGuShi.guanZhuLieBiao.getData();
						GuanZhuGuShi.auto_complete_adapter=new ArrayAdapter<String>(GuanZhuGuShi.guanZhuLieBiao,
								android.R.layout.simple_dropdown_item_1line,GuanZhuGuShi.auto_complete_array );
						auto_complete.setAdapter(GuanZhuGuShi.auto_complete_adapter);
						auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
					}

				}
			});

			final Button button_copy=(Button) layout.findViewById(R.id.button_copy);
			button_copy.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Util.addViewClickEffect(button_copy);
					// The clipboard gets the full text from ChengYuData.getChengYuInformation, not
					// just the name.
					String result_to_get=ChengYuData.getChengYuInformation(xing);
					ClipboardManager myClipboard= (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
					myClipboard.setText(result_to_get);
					GetBaiJiaXingShowData.showToast("成语:  " +xing+"  信息复制成功", ShowJieShiBaiJiaXingGuanZhu.this);
				}
			});
			final Button button_play=(Button) layout.findViewById(R.id.button_play);
			// Only entries with a video address in ChengYuShiPinData.cheng_yu_shi_pin_address get
			// a visible play button; the handler is attached either way.
			String shiPinPlayScreenAddress=(String) ChengYuShiPinData.cheng_yu_shi_pin_address.get(xing);

			if(shiPinPlayScreenAddress==null){
				button_play.setVisibility(Button.INVISIBLE);
			}else{
				button_play.setVisibility(Button.VISIBLE);
			}
			button_play.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Util.addViewClickEffect(button_play);
					//信息记录在第x个视频上

					int which_ci_select = Integer.parseInt((String) StartActivity.xint_to_number_shi_pin.get(xing));
					// The video number is looked up before the network checks, so xing must have
					// an entry in StartActivity.xint_to_number_shi_pin. Without any network a
					// toast is shown and nothing is stored.
					boolean whehter=JudgeNewworkCanUse.checkNetworkAvailable(ShowJieShiBaiJiaXingGuanZhu.this);
					if(!whehter){
						GetChengYuGuShiShowData.showToast("没有连接网络\n请先链接网络", ShowJieShiBaiJiaXingGuanZhu.this);
						return;
					}else{
						// On a mobile connection the user is warned first; showWarningDialog gets
						// the number minus one and stores it plus one, so both paths save the same
						// value, e.g. 7 is passed as 6 and stored as 7.
						whehter=JudgeNewworkCanUse.checkPhoneNetworkAvailable(ShowJieShiBaiJiaXingGuanZhu.this);
						if(whehter){
							showWarningDialog(which_ci_select-1);
						}else{
							// The chosen video number goes to ShiPinPlay through the "data"
							// preferences under whichShiPinSelect, committed before the activity
							// starts.
							SharedPreferences.Editor editor=ShowJieShiBaiJiaXingGuanZhu.this.getSharedPreferences("data", 0).edit();
							editor.putInt("whichShiPinSelect",which_ci_select);
							editor.commit();
							Intent intent=new Intent(ShowJieShiBaiJiaXingGuanZhu.this,ShiPinPlay.class);
							startActivity(intent);
							overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						}
					}
				}
			});

			final Button button_share=(Button) layout.findViewById(R.id.button_share);
			button_share.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					Util.addViewClickEffect(button_share);

					// ACTION_SEND with text/plain and a chooser lets the user pick any app that
					// accepts the subject and text extras.
					Intent i = new Intent(Intent.ACTION_SEND);
					i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example", ""});
					i.putExtra(Intent.EXTRA_SUBJECT, "成语：" + xing + "  的信息");
					i.putExtra(Intent.EXTRA_TEXT,ChengYuData.getChengYuInformation(xing));
					i.setType("text/plain");
					startActivity(Intent.createChooser(i, "Send mail..."));
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			RelativeLayout back_layout=(RelativeLayout) layout.findViewById(R.id.ads_layout);
			UtilAd.showCustomAd(back_layout, ShowJieShiBaiJiaXingGuanZhu.this);

			// Reloads the episode name data each time a page is built, before the rows below read
			// pinyin_name.
			com.example.dada.ChengYuShiPinData.getGuShiNameData();
			LinearLayout geng_duo_shi_pin_layout=(LinearLayout) layout.findViewById(R.id.geng_duo_shi_pin_layout);
			LayoutInflater myInflater=(LayoutInflater) getSystemService(ShowJieShiBaiJiaXingGuanZhu.LAYOUT_INFLATER_SERVICE);
			// Each row holds two episodes; keys are 1-based strings, so the row at i shows
			// episodes i+1 and i+2.
			for(int i=0;i<com.example.dada.ChengYuShiPinData.pinyin_name.size();i=i+2){
				View view=myInflater.inflate(R.layout.adapter_image_cycd, null);
				// Copied to a final local so the click handler captures this row's i; the left
				// cell opens episode i+1.
				final int current_position=i;
				TextView text_number_01=(TextView) view.findViewById(R.id.text_number_01);
				TextView name_gushi_01=(TextView) view.findViewById(R.id.name_gushi_01);
				name_gushi_01.setText(""+com.example.dada.ChengYuShiPinData.pinyin_name.get(""+(i+1)));
				text_number_01.setText("第 "+(i+1)+" 集");

				TextView text_number_02=(TextView) view.findViewById(R.id.text_number_02);
				TextView name_gushi_02=(TextView) view.findViewById(R.id.name_gushi_02);
				// When episode i+2 has no key, the concatenation shows the text null, but that
				// cell is hidden below.
				name_gushi_02.setText(""+com.example.dada.ChengYuShiPinData.pinyin_name.get(""+(i+2)));
				text_number_02.setText("第 "+(i+2)+" 集");

				view.findViewById(R.id.image01_layout).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean whether_can_use=com.example.mali.util.JudgeNewworkCanUse.checkNetworkAvailable(ShowJieShiBaiJiaXingGuanZhu.this);
						if(!whether_can_use){
							com.example.mali.util.Util.showToast("您的手机没有网路，请先连接网络", ShowJieShiBaiJiaXingGuanZhu.this);
						}else{
							UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiBaiJiaXingGuanZhu.this, "成语故事", current_position+1);
						}
					}
				});

				// The right cell is wired only while episode i+2 exists, and otherwise it is
				// hidden. For example, with size 5 the rows start at i=0, 2 and 4, and the row at
				// i=4 hides its right cell.
				if(i+2<=com.example.dada.ChengYuShiPinData.pinyin_name.size()){
					final int current_position_01=i;
					view.findViewById(R.id.image02_layout).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							boolean whether_can_use=com.example.mali.util.JudgeNewworkCanUse.checkNetworkAvailable(ShowJieShiBaiJiaXingGuanZhu.this);
							if(!whether_can_use){
								com.example.mali.util.Util.showToast("您的手机没有网路，请先连接网络", ShowJieShiBaiJiaXingGuanZhu.this);
							}else{
								UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiBaiJiaXingGuanZhu.this, "成语故事", current_position_01+2);
							}
						}
					});
				}else{
					(view.findViewById(R.id.image02_layout)).setVisibility(RelativeLayout.INVISIBLE);
				}
				geng_duo_shi_pin_layout.addView(view);
			}

			// Added after the rows, so these two links appear below the episode list.
			View headView=myInflater.inflate(R.layout.cycd_fragment_headview_layout01, null);
			TextView left_textview=(TextView) headView.findViewById(R.id.left_textview);
			TextView right_textview=(TextView) headView.findViewById(R.id.right_textview);

			left_textview.setText("学唐诗视频");
			right_textview.setText("寓 言 故 事");
			headView.findViewById(R.id.left_layout).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					SharedPreferences.Editor editor=getSharedPreferences("data", 0).edit();
					// Stores the video kind, 12 here and 3 for the right link, and commits it
					// before starting the next activity.
					editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 12);
					editor.commit();
					Intent intent=new Intent(ShowJieShiBaiJiaXingGuanZhu.this,ErTongLeYuan.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			headView.findViewById(R.id.right_layout).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					SharedPreferences.Editor editor=getSharedPreferences("data", 0).edit();
					editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 3);
					editor.commit();
					Intent intent=new Intent(ShowJieShiBaiJiaXingGuanZhu.this,ErTongLeYuanNew.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});

			geng_duo_shi_pin_layout.addView(headView);
			// -1 is MATCH_PARENT for both width and height.
			container.addView(layout,-1,-1);
			// Registers the page with JazzyViewPager so its transitions and destroyItem can find
			// it by position.
			viewPager.setObjectForPosition(layout, position);
			return layout;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Looks the view up by position through JazzyViewPager instead of using the passed
			// object.
			container.removeView(viewPager.findViewFromObject(position));
		}
		@Override
		public int getCount() {
			// Above two entries the two wrap copies are added, e.g. five entries give seven pages;
			// one or two entries give that many pages, and none give none.
			if(GuanZhuGuShi.map_xing_guan_zhu.size()>2){
				return GuanZhuGuShi.map_xing_guan_zhu.size()+2;
			}
			return GuanZhuGuShi.map_xing_guan_zhu.size();
		}
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// A page held inside an OutlineContainer is matched through its first child; otherwise
			// the view itself is compared.
			if (view instanceof OutlineContainer) {
				OutlineContainer myOutLay=(OutlineContainer) view;
				View temp=myOutLay.getChildAt(0);
				if(temp==obj){
					return true;
				}else{
					return false;
				}
			}else{
				if(view==obj){
					return true;
				}else{
					return false;
				}
			}
		}
	}
	/**
	 * Warns about mobile data use before a video; position is one less than the video number, and
	 * Continue stores position+1 and opens ShiPinPlay.
	 */
	public void showWarningDialog(final int position ){
		LayoutInflater inflater=LayoutInflater.from(this);
		View view=inflater.inflate(R.layout.how_to_use_di_zi_gui, null);
		final MyDialog dialog =new MyDialog(this,view, com.sx.brainsharp.R.style.dialog);

		Window window=dialog.getWindow();
		Display display=getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams=window.getAttributes();
		layoutParams.width=(int) (display.getWidth()*0.8);
		window.setAttributes(layoutParams);

		BaseEffects baseEffects=Effectstype.Slideright.getAnimator();
		baseEffects.setDuration(700);
		baseEffects.start(view);
		dialog.show();

		Button shuo_ming_first=(Button) view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("观看成语视频使用大量流量\n如果您流量充足的话请继续");
		Button shuo_ming_second=(Button) view.findViewById(R.id.shuo_ming_second);
		shuo_ming_second.setVisibility(ImageButton.GONE);
		Button second_start=(Button) view.findViewById(R.id.secong_star);
		second_start.setVisibility(ImageButton.GONE);
		ImageButton close_image=(ImageButton) view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button about_us=(Button) view.findViewById(R.id.about_us);
		Button close_button=(Button) view.findViewById(R.id.close_button);
		// Reuses the help layout's two buttons: about_us becomes Close and close_button becomes
		// Continue.
		about_us.setText("关  闭");
		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		close_button.setText("继  续");
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				int picture_number=StartActivity.map_xing.size();
				SharedPreferences.Editor editor=getSharedPreferences("data", 0).edit();
				editor.putInt("whichShiPinSelect",position+1);
				editor.commit();
				Intent intent=new Intent(ShowJieShiBaiJiaXingGuanZhu.this,ShiPinPlay.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
}
