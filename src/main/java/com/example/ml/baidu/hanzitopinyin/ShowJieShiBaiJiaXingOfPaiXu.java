/*
 * Shows one surname explanation per page in a swipeable pager that wraps around, in the sorted
 * order held by AllChengYu.map_xing_pai_xu. onCreate loads data, picks a random page transition,
 * installs MainAdapter and MyListener, and opens at the page saved under WHICH_XING_SELECT_PAI_XU
 * in the "data" preferences. MainAdapter adds one extra page at each end that shows the entry from
 * the opposite end. When a swipe settles on one of those extra pages, MyListener jumps without
 * animation to the matching real page, using the shared pageIndex and pager. A comma-tokenized
 * search box jumps to a chosen surname, and a help dialog opens on the first visit and from the
 * help button.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ml.data.prepare.BaiJiaXingData;
import com.example.ml.data.prepare.BaiJiaXingJieShiData00;
import com.example.ml.data.prepare.GetBaiJiaXingShowData;
import com.example.ml.util.Util;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StartActivity;

public class ShowJieShiBaiJiaXingOfPaiXu extends Activity {



	/**
	 * Preference key in the "data" file whose int is a zero-based data index; onCreate adds one to
	 * it to skip the leading wrap page.
	 */
	static final String WHICH_XING_SELECT_PAI_XU = "whichXingSelectPaiXu";
	/**
	 * Preference key whose int is 0 until the help dialog has been shown once on this screen, and
	 * 1 after that.
	 */
	static final String WHETHER_FIRST_OPEN_DZG_JIE_SHI_PAI_XU = "whetherFirstOpen_dzg_jieshiPaiXu";

	Button head_zhang_jie;
	MultiAutoCompleteTextView auto_complete;
	LinearLayout auto_layout;
	LayoutInflater myLayoutInflater;
	private LocalActivityManager manager;
	String str_shang;
	String str_xia;
	private  JazzyViewPager viewPager;
	/**
	 * Last selected pager position, written by MyListener.onPageSelected and read when scrolling
	 * goes idle; real pages run from 1 to the map size, and 0 and size + 1 are the wrap pages.
	 */
	int pageIndex = 1;
	ArrayAdapter<String> auto_complete_adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.showjieshiofbaijiaxing);

		// Called before the adapter is set, so whatever it prepares is in place when the pager
		// builds its first pages.
		BaiJiaXingJieShiData00.addXingShiJieShiData();
		// Started without the story hub, the tables and attention strings the pages read are
		// filled as the hub fills them.
		if (SearchActivity.guanZhuStringHandle == null) {
			StartActivity.fillSearchTables(this);
		}

		head_zhang_jie = (Button) findViewById(R.id.head_zhang_jie);
		myLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		
		
		getResources().getStringArray(com.sx.brainsharp.R.array.jazzy_effects);
		
		viewPager =  (JazzyViewPager) findViewById(R.id.viewPager);
		JazzyViewPager.TransitionEffect.valueOf("CubeOut");
		// The effect is picked once each time this screen is created, so it can differ between
		// visits.
		setupViewPagerAnimation(viewPager);
		viewPager.setAdapter(new MainAdapter());
		viewPager.setOnPageChangeListener(new MyListener());
		

		//读取上一次点击的姓氏
		SharedPreferences settings = getSharedPreferences("data", Context.MODE_PRIVATE);
		int which_xing_position = settings.getInt(WHICH_XING_SELECT_PAI_XU, 0);
		
		// The stored value is a data index. With no saved value it is 0, which lands on page 1,
		// the first real surname.
		viewPager.setCurrentItem(which_xing_position + 1);


		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});


		final View helper = findViewById(R.id.button_help);
		helper.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.addViewClickEffect(helper);
				showHowToUse();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		

		auto_layout = (LinearLayout) findViewById(R.id.auto_layout);
		auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);

		auto_complete_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, PaiXuLieBiao.auto_complete_array_of_pai_xu);//创建一个数组适配器
		auto_complete.setAdapter(auto_complete_adapter);
		// With the comma tokenizer, each pick is appended as its own comma-separated token instead
		// of replacing the existing text.
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

		auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				parent.getItemAtPosition(position);

				String show_name = ((TextView)view).getText().toString();
				// The clicked row's text is looked up in BaiJiaXingData.xingShiPaiXu, and its
				// position is used as the data index plus one for the leading wrap page. A name
				// that is not found gives -1, which selects page 0, the wrap page showing the last
				// surname; the listener then swaps it for the real last page.
				int show_name_index = BaiJiaXingData.xingShiPaiXu.indexOf(show_name);

				viewPager.setCurrentItem(show_name_index + 1);
			}
		});

		findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				auto_layout.setVisibility(View.VISIBLE);
				// Slides the panel over one second, from one full panel width to the left of its
				// resting place into its resting place.
				TranslateAnimation div_translate_animation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, -1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				div_translate_animation.setDuration(1000);
				auto_layout.startAnimation(div_translate_animation);
			}
		});

		findViewById(R.id.auto_layout_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This hides only the search panel.
				auto_layout.setVisibility(View.GONE);
			}
		});
		
		
		SharedPreferences show_dizi_Prefs = getSharedPreferences("data",Context.MODE_PRIVATE);
		int whetherFirstOpen_dzg_jieKai_kongCheng = show_dizi_Prefs.getInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI_PAI_XU, 0);
		// The flag is written only after the dialog is shown, so the automatic help appears only
		// while the stored value is still 0.
		if(whetherFirstOpen_dzg_jieKai_kongCheng == 0){
			showHowToUse();
			
			SharedPreferences.Editor editor = getSharedPreferences("data",Context.MODE_PRIVATE).edit();
			editor.putInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI_PAI_XU, 1);
			editor.commit();
		}
		
		
		

	}

	//使用帮助对话框
	public void showHowToUse(){

		final View view = LayoutInflater.from(this).inflate(R.layout.how_to_use_di_zi_gui, null);
		final MyDialog dialog = new MyDialog(this, view,com.sx.brainsharp.R.style.dialog);

		Window dialogWindow = dialog.getWindow();

		Display dis = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The dialog width is 80% of the display width; for example, a 1080-pixel-wide screen
		// gives an 864-pixel dialog. The height is left as the window attributes already had it.
		lp.width = (int) (dis.getWidth() * 0.8); 
		dialogWindow.setAttributes(lp);

		Effectstype effect = Effectstype.Slideleft;
		BaseEffects animator = effect.getAnimator();
		animator.setDuration(700);
		// The slide-left effect runs for 700 ms on the content view and is started just before the
		// dialog is shown.
		animator.start(view);
		dialog.show();


		Button shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
		Button shuo_ming_second = (Button) view.findViewById(R.id.shuo_ming_second);
		// The help layout keeps only the first instruction button, which gets this screen's swipe
		// hint; the second instruction and the star button are hidden.
		shuo_ming_first.setText("向右滑动查看上一个姓氏解释,\n向左滑动查看下一个姓氏解释.");
		shuo_ming_second.setVisibility(View.GONE);
		
		Button secong_star = (Button) view.findViewById(R.id.secong_star);
		secong_star.setVisibility(View.GONE);


		ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button about_us = (Button) view.findViewById(R.id.about_us);
		Button close_button = (Button) view.findViewById(R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mintent = new Intent(ShowJieShiBaiJiaXingOfPaiXu.this,AboutUs.class);
				ShowJieShiBaiJiaXingOfPaiXu.this.startActivity(mintent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out); 
			}
		});

		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	
	
	/**
	 * Static, and it touches only the pager passed in. It sets a random transition and leaves no
	 * gap between pages.
	 */
	public  static void setupViewPagerAnimation(JazzyViewPager mJazzy) {
		// CubeOut is the starting value and is kept if no case matches.
		JazzyViewPager.TransitionEffect mEffect = JazzyViewPager.TransitionEffect.valueOf("CubeOut");
		// Math.random() returns a value in [0,1), so this gives 1 to 12 and the default branch is
		// not reached. CubeOut, ZoomIn and Accordion each sit under two cases, so each has a
		// 2-in-12 chance; the other six effects have a 1-in-12 chance.
		int effectIndex = (int) (Math.random() * 12 + 1); 
        System.out.println("此次运行的    arg0 = " + effectIndex);
        switch (effectIndex) {
		case 1:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("Standard");
			break;
		case 2:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("Tablet");
			break;
		case 3:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("CubeOut");
			break;
		case 4:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("CubeOut");
			break;
		case 5:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("FlipVertical");
			break;
		case 6:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("FlipHorizontal");
			break;
		case 7:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("Accordion");
			break;
		case 8:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("ZoomIn");
			break;
		case 9:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("ZoomIn");
			break;
		case 10:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("RotateUp");
			break;
		case 11:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("RotateDown");
			break;
		case 12:
			mEffect = JazzyViewPager.TransitionEffect.valueOf("Accordion");
			break;
		default:
			break;
		}
		
		mJazzy.setTransitionEffect(mEffect);
		mJazzy.setPageMargin(0);
	}

	/**
	 * Shows mainText on a custom toast_show layout, centered with no offset, for the short
	 * duration.
	 */
	public void showToast(String mainText){
		
		final View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast_show, null);
		
		Toast mToast = new Toast(this);
		//设置显示时长为LENGTH_SHORT
		mToast.setDuration(Toast.LENGTH_SHORT);
		//修改这个属性，把这个View设置给这个Toast
		mToast.setView(toastRoot);
		
		Button button_str_show = (Button) toastRoot.findViewById(R.id.button_str_show);
		button_str_show.setText(mainText);
		
		//offset_x和offset_y是相对于Gravity属性的偏移量，这里居中显示
		mToast.setGravity(Gravity.CENTER, 0, 0);
		//这里就和普通Toast里的show一样了
		mToast.show();
		
		
	}
	
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		// Back on key-down finishes the activity and consumes the event, so the push-left
		// transition used by the exit button is not applied here. Other keys go to the default
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {  
			finish();
			return true;
		}  
		return super.onKeyDown(keyCode, event);  
	}

	/**
	 * Pages are laid out as a copy of the last surname, then the real entries 0 to n-1, then a
	 * copy of the first surname, so getCount is n + 2.
	 */
	private class MainAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			System.out.println("现在的 position" + position);
			View chengyu_view = myLayoutInflater.inflate(R.layout.baijiaxing_paixu_single_xing_jieshi, null);
			
			//首尾两页分别显示最后一个和第一个姓氏，用于循环滑动
			View page_view = null;
			// Maps the pager position to a data index. With 100 surnames, position 0 shows index
			// 99, position 101 shows index 0, and position 5 shows index 4.
			if(position == 0){
				page_view = GetBaiJiaXingShowData.getPaiXuSinglePager(chengyu_view, AllChengYu.map_xing_pai_xu.size() - 1, ShowJieShiBaiJiaXingOfPaiXu.this);
			}else if (position == AllChengYu.map_xing_pai_xu.size() + 1) {
				page_view = GetBaiJiaXingShowData.getPaiXuSinglePager(chengyu_view, 0, ShowJieShiBaiJiaXingOfPaiXu.this);
			}else {
				page_view = GetBaiJiaXingShowData.getPaiXuSinglePager(chengyu_view, position - 1, ShowJieShiBaiJiaXingOfPaiXu.this);
			}
			
			
			//向左按钮
			final TextView button_xing_left = (TextView) page_view.findViewById(R.id.xing_left);
			// Each arrow moves one pager position away from the position this page was built for.
			// Reaching a wrap page is handled by MyListener the same way as a swipe.
			button_xing_left.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Util.addViewClickEffect(button_xing_left);
					viewPager.setCurrentItem(position - 1);
				}
			});
			
			final TextView button_xing_right = (TextView) page_view.findViewById(R.id.xing_right);
			button_xing_right.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Util.addViewClickEffect(button_xing_right);
					viewPager.setCurrentItem(position + 1);
				}
			});
			
			container.addView(page_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Registers the page with JazzyViewPager by position; destroyItem uses this to find
			// the view to remove.
			viewPager.setObjectForPosition(page_view, position);

			return page_view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(viewPager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			return AllChengYu.map_xing_pai_xu.size() + 2;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// When the pager has wrapped a page in an OutlineContainer, the page object is the
			// container's first child rather than the container itself.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == object;
			} else {
				return view == object;
			}
		}

	}


	class MyListener implements ViewPager.OnPageChangeListener{
		boolean isScrolled  = false;

		//滑动停止时从首尾的辅助页跳到对应的真实页
		@Override        
		public void onPageScrollStateChanged(int state) {
			// State 0 is ViewPager.SCROLL_STATE_IDLE. With n surnames, settling on page 0 jumps to
			// page n, and settling on page n + 1 jumps to page 1. The jump skips smooth scrolling,
			// so the wrap is not visible. On a real page, the same index is simply set again.
			if(state==0){
				if(pageIndex == 0){  //若到了第一页
					pageIndex = AllChengYu.map_xing_pai_xu.size();
				}else if(pageIndex == AllChengYu.map_xing_pai_xu.size() + 1){ //若到了最后一页
					pageIndex = 1;
				}
				viewPager.setCurrentItem(pageIndex, false);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Records every selection, including the wrap pages, so the idle handler knows where
			// the swipe ended.
			pageIndex = position;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
	}

}
