/*
 * Shows one entry per page in a JazzyViewPager whose pages wrap around. The adapter adds a copy of
 * the last entry before the first page and a copy of the first entry after the last page, and
 * MyListener jumps from either copy to the matching real page once scrolling stops. onCreate opens
 * the page saved under WHICH_XING_SELECT and sets up a slide-in search box that turns a chosen
 * suggestion into a page. It also shows the help dialog on first open. Each page built by
 * MainAdapter has play, copy, share and arrow buttons, an ad area and a two-per-row list of video
 * episodes. Before ShiPinPlay starts, the playback choice is written to the "data" preferences,
 * with a confirmation from showWarningDialog when checkPhoneNetworkAvailable reports true.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.util.UtilDialog;
import com.example.ml.data.prepare.BaiJiaXingJieShiData00;
import com.example.ml.data.prepare.ChengYuData;
import com.example.ml.data.prepare.ChengYuShiPinData;
import com.example.ml.data.prepare.GetBaiJiaXingShowData;
import com.example.ml.data.prepare.GetChengYuGuShiShowData;
import com.example.ml.util.JudgeNewworkCanUse;
import com.example.ml.util.Util;
import com.example.ml.util.UtilAd;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StartActivity;

/**
 *查看成语故事
 */

public class ShowJieShiBaiJiaXing extends Activity {
	Button head_zhang_jie;
    /**
     * Assigned in onCreate and read by MainAdapter and MyListener, so no page can be built or
     * swapped before onCreate has set it.
     */
    private JazzyViewPager viewPager;
    LayoutInflater myLayoutInflater;
    private LocalActivityManager manager;
    
    
	static final String YUan_WEN_SHANG = "yuanWenShang";
	static final String YUan_WEN_XIA  = "yuanWenXia";
	/**
	 * Key in the "data" preferences for the zero-based entry to open; onCreate adds one because
	 * page 0 is the wrap-around copy.
	 */
	static final String WHICH_XING_SELECT = "whichXingSelect";
	String str_shang , str_xia;
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showjieshiofbaijiaxing);
        BaiJiaXingJieShiData00.addXingShiJieShiData();
        
        head_zhang_jie = (Button) findViewById(R.id.head_zhang_jie);
        myLayoutInflater  = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        
        String[] effects = getResources().getStringArray(com.sx.brainsharp.R.array.jazzy_effects);
        viewPager  = (JazzyViewPager) findViewById(R.id.viewPager);
        JazzyViewPager.TransitionEffect  effect  =   JazzyViewPager.TransitionEffect.valueOf( "CubeOut");
        // Gives this pager a randomly chosen transition each time the screen is created.
        setupViewPagerAnimation(viewPager);
        viewPager.setAdapter(new MainAdapter());
        viewPager.setOnPageChangeListener(new MyListener());
		SharedPreferences  s_time = getSharedPreferences("data", MODE_PRIVATE);
		int xing_number = s_time.getInt(WHICH_XING_SELECT, 0);
        // Adds one to skip the leading copy page: a saved value of 0 opens page 1, which shows
        // entry 0, and the same happens when nothing has been saved yet.
        viewPager.setCurrentItem(xing_number + 1);
        
   		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
    			// Called right after finish so that leaving this screen uses the push-left
    			// animation.
    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}
		});
   		findViewById(R.id.button_help).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHowToUse();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
   		findViewById(R.id.help_button_top).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHowToUse();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}
		});
   		auto_layout = (LinearLayout) findViewById(R.id.auto_layout);
   		auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);
   		// Suggestions come from SearchActivity's shared array; the comma tokenizer lets the field
   		// hold several comma-separated entries and completes only the one being typed.
   		auto_complete_adapter =  new ArrayAdapter<String>(this,
      	      android.R.layout.simple_dropdown_item_1line, SearchActivity.auto_complete_array);
   		auto_complete.setAdapter(auto_complete_adapter);
   		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer()); 
   		auto_complete.setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
				   @Override
				   public void onItemClick(AdapterView<?> parent, View itemView, int index,
				     long id) {
				    Object selectTitle = parent.getItemAtPosition(index);
				    TextView item_view = (TextView) itemView;
				    // The tapped row's text is the key into SearchActivity.xint_to_number, whose
				    // value is the zero-based entry as a numeric string, so a value "4" opens page
				    // 5; the text must be a key of that map, because parseInt throws on a missing
				    // entry.
				    int number_selected = Integer.parseInt((String)SearchActivity.xint_to_number.get(item_view.getText().toString()));
				    viewPager.setCurrentItem(number_selected + 1);
				   }
   		    });
   		findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The box is made visible before the animation starts so it can slide in from one
				// of its own widths to the left into place over one second.
				auto_layout.setVisibility(View.VISIBLE);
   		   	    TranslateAnimation   translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0,
   		   				  Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
   		   		translateAnimation.setDuration(1000);
   		   		auto_layout.startAnimation( translateAnimation);
			}
		});
   		
   		findViewById(R.id.auto_layout_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Slides the box one of its own widths to the right; it becomes INVISIBLE only in
				// onAnimationEnd, because hiding it earlier would cut the slide short.
				auto_layout.setVisibility(View.VISIBLE);
   		   	    TranslateAnimation   translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
   		   				  Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
   		   		translateAnimation1.setDuration(1000);
   		   	 translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						auto_layout.setVisibility(View.INVISIBLE);
						
					}
				});
   		   	 auto_layout.startAnimation( translateAnimation1);
			}
		});
   		
 		SharedPreferences s_d = getSharedPreferences("data", 0);
		// A stored 0, which is also the default when the key is absent, means first open: help is
		// shown once and the flag is committed as 1 so it is not shown again.
		if( s_d.getInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 0) == 0){
			  showHowToUse();
			  SharedPreferences.Editor  editor = getSharedPreferences("data", 0).edit();
			  editor.putInt(WHETHER_FIRST_OPEN_DZG_JIE_SHI, 1);
			  editor.commit();
		  }
 		
 	}

	/**
	 * Builds the help dialog from the shared help layout, starts the slide-left effect on its
	 * content view, then fills in the text and hides the two buttons this screen does not use.
	 */
	public void showHowToUse(){
		View view=LayoutInflater.from(this).inflate(R.layout.how_to_use_di_zi_gui, null);
		final MyDialog dialog = new MyDialog(this, view, com.sx.brainsharp.R.style.dialog);
		Window window = dialog.getWindow();
		Display d = getWindowManager().getDefaultDisplay(); 
		WindowManager.LayoutParams attributes = window.getAttributes();
		// The dialog is 80% of the display width; for example, a 1080 px wide display gives 864
		// px.
		attributes.width  = (int) (d.getWidth() * 0.8);
		window.setAttributes(attributes);
		BaseEffects animator = Effectstype.Slideleft.getAnimator();
		animator.setDuration(700);
		animator.start(view);
		
		dialog.show();
		Button shuo_ming_first = 	 (Button)view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("向右滑动查看上一条成语故事,\n向左滑动查看下一条成语故事.");
		Button shuo_ming_second = 	 (Button)view.findViewById(R.id.shuo_ming_second);
		shuo_ming_second.setVisibility(View.GONE);
		Button  border = 	 (Button)view.findViewById(R.id.secong_star);
		border.setVisibility(View.GONE);
		// The close image and close_button both just dismiss, while about_us opens AboutUs and
		// leaves the dialog open.
		ImageButton button_image = (ImageButton)view.findViewById(R.id.close_image);
		button_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		Button  about_us = 	 (Button)view.findViewById(R.id.about_us);
		Button  close_button = 	 (Button)view.findViewById(R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowJieShiBaiJiaXing.this, AboutUs.class);
				startActivity(intent);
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
	 * Static, so any JazzyViewPager can be given a random effect. Math.random() is in [0, 1), so
	 * randomIndex is an int from 1 to 12; for example, 0.95 × 12 + 1 = 12.4, which truncates to
	 * 12. CubeOut, ZoomIn and Accordion each have two cases, so they come up twice as often as the
	 * other effects.
	 */
	public static void setupViewPagerAnimation(JazzyViewPager  viewPager) {
	    JazzyViewPager.TransitionEffect  effect  =   JazzyViewPager.TransitionEffect.valueOf( "CubeOut");
	
	    int   randomIndex =   (int) (Math.random() *   12  + 1 );
	    System.out.println( "此次运行的    arg0 = " +   randomIndex);
	    switch  (randomIndex) {
	    case   1 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "Standard" );
	        break ;
	    case   2 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "Tablet" );
	        break ;
	    case   3 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "CubeOut" );
	        break ;
	    case   4 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "CubeOut" );
	        break ;
	    case   5 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "FlipVertical" );
	        break ;
	    case   6 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "FlipHorizontal" );
	        break ;
	    case   7 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "Accordion" );
	        break ;
	    case   8 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "ZoomIn" );
	        break ;
	    case   9 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "ZoomIn" );
	        break ;
	    case   10 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "RotateUp" );
	        break ;
	    case   11 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "RotateDown" );
	        break ;
	    case   12 :
	        effect  =   JazzyViewPager.TransitionEffect.valueOf( "Accordion" );
	        break ;
	    // Never reached, since every value from 1 to 12 has a case; effect would keep its initial
	    // CubeOut.
	    default :
	        break ;
	    }
	    
	    viewPager.setTransitionEffect(effect);
	    // A zero margin makes neighbouring pages touch while the transition runs.
	    viewPager.setPageMargin(0);

	}
	

    /**
     * Keeps the wrap-around working: onPageSelected records the newest page, and when the scroll
     * state returns to idle (0) a copy page is swapped for the real page that shows the same
     * entry.
     */
    class MyListener implements ViewPager.OnPageChangeListener{
		@Override
		public void onPageScrollStateChanged(int index) {
			if (index==0){
				// Example with 10 entries, pages 0 to 11: landing on page 0 (the copy of entry 9)
				// jumps to page 10, and landing on page 11 (the copy of entry 0) jumps to page 1.
				if(pageIndex==0){
					pageIndex=SearchActivity.map_xing.size();
				}else if(pageIndex==SearchActivity.map_xing.size()+1){
					pageIndex=1;
				}
				// Runs on every idle state, so for a real page it just selects the same page
				// again. Passing false skips the animation, so the jump between two pages showing
				// the same entry is not seen.
				viewPager.setCurrentItem(pageIndex,false);
			}
		}

		boolean isScrolled=false;
		

			@Override
		public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int index) {
			pageIndex=index;
			
		}
	}

	/**
	 * Last selected page. It starts at 1, the first real page, and is written by onPageSelected
	 * and by the wrap jump in onPageScrollStateChanged.
	 */
	int pageIndex=1;
	private class MainAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			// Two pages more than the entry count hold the wrap-around copies; for example, 10
			// entries give 12 pages.
			return SearchActivity.map_xing.size() + 2;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the inflated page view, but when the pager has wrapped that
			// view in an OutlineContainer the view passed here is the container, so its first
			// child is compared instead.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view that instantiateItem registered for this position with
			// setObjectForPosition, rather than using the object passed in.
			container.removeView(viewPager.findViewFromObject(position));
		}
		
		
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
    		View  view1 = myLayoutInflater.inflate(R.layout.chengyugushi_single_xing_jieshi, null);
    		 System.out.println("现在的 position" + position);
    		 // Position 0 shows the last entry (size − 1), position size + 1 shows entry 0, and
    		 // any other position p shows entry p − 1; with 10 entries, position 3 shows entry 2.
    		 if(position == 0 ){
    			 view1  =  GetChengYuGuShiShowData.getSinglePager(view1, SearchActivity.map_xing.size() - 1, ShowJieShiBaiJiaXing.this);
    		 }else if(position == SearchActivity.map_xing.size() + 1){
    			 view1  =  GetChengYuGuShiShowData.getSinglePager(view1, 0, ShowJieShiBaiJiaXing.this);
    		 }else{
    			 view1  =  GetChengYuGuShiShowData.getSinglePager(view1, position - 1, ShowJieShiBaiJiaXing.this);
    		 }
    		 
    		 	// 视频相关
  				final Button button_play = (Button)view1.findViewById(R.id.button_play);
  				// The key for the video, copy and share handlers is the text that getSinglePager
  				// put into xing_current, so they depend on that view being filled.
  				final String current_xing = ((TextView) view1.findViewById(R.id.xing_current)).getText().toString();
  				 // Play is made INVISIBLE, which keeps its space in the layout, when the entry has
  				 // no video address.
  				 if( ChengYuShiPinData.cheng_yu_shi_pin_address.get(current_xing) == null){
  					button_play.setVisibility(View.INVISIBLE);
   		    	 }else{
   		    		button_play.setVisibility(View.VISIBLE);
   		    	 }
    			button_play.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					Util.addViewClickEffect(button_play);
    					// Without any network the click shows a toast and stops. The warning path
    					// passes int_number − 1 and showWarningDialog adds 1 back, so both paths
    					// store the same value under "whichShiPinSelect".
    					int int_number  = Integer.parseInt( (String) StartActivity.xint_to_number_shi_pin.get(current_xing));
    					 //检测网络是否可以使用
    				    if( JudgeNewworkCanUse.checkNetworkAvailable(ShowJieShiBaiJiaXing.this) == false ){
    				    	  GetChengYuGuShiShowData.showToast("没有连接网络\n请先链接网络", ShowJieShiBaiJiaXing.this);
    				    	  return;
    				    }
    				    // When checkPhoneNetworkAvailable reports true, playback waits for the
    				    // user to choose continue in showWarningDialog.
    				    if(JudgeNewworkCanUse.checkPhoneNetworkAvailable(ShowJieShiBaiJiaXing.this)){
    				    	showWarningDialog(int_number - 1);
    				    	return;
    				    }
    					// The choice is committed before ShiPinPlay is started, so it is already
    					// in the preferences when that screen opens.
    					SharedPreferences.Editor  editor  =  getSharedPreferences("data", 0).edit();
    					editor.putInt("whichShiPinSelect", int_number);
    					editor.commit();
    					Intent   intent =  new Intent(ShowJieShiBaiJiaXing.this, ShiPinPlay.class);
    					startActivity(intent);  
    			    	overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    				}
    			});
				final Button button_copy = (Button)view1.findViewById(R.id.button_copy);
				button_copy.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Util.addViewClickEffect(button_copy);
						    //将成语信息复制到剪切板
								String copy_str = ChengYuData.getChengYuInformation(current_xing);
								    ClipboardManager  clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
								    clipboardManager.setText(copy_str);
								GetBaiJiaXingShowData.showToast( "成语:  " + current_xing + "  信息复制成功", ShowJieShiBaiJiaXing.this);
						 
					}
				});
				final Button button_share = (Button)view1.findViewById(R.id.button_share);
				button_share.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Util.addViewClickEffect(button_share);
				    	   // Sends the entry's information as plain text; the chooser lets the
				    	   // user pick any app that handles ACTION_SEND.
				    	   Intent intent = new Intent(Intent.ACTION_SEND);
				    	              intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example",""});
				    	              intent.putExtra(Intent.EXTRA_SUBJECT, "成语：" + current_xing + "  的信息");
				    	              intent.putExtra(Intent.EXTRA_TEXT, ChengYuData.getChengYuInformation(current_xing));
				    	              intent.setType("text/plain");
				    	              startActivity(Intent.createChooser(intent, "Send mail..."));
				    	    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
    		final TextView button_xing_left = (TextView)view1.findViewById(R.id.xing_left);
    		button_xing_left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Util.addViewClickEffect(button_xing_left);
					// The arrows move one page. From page 1 the left arrow lands on copy page 0,
					// which MyListener then swaps for the last real page; the right arrow works
					// the same way at the other end.
					viewPager.setCurrentItem(position - 1);
				}
			}); 
    		final TextView  button_xing_right = (TextView)view1.findViewById(R.id.xing_right);
    		button_xing_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Util.addViewClickEffect(button_xing_right);
					viewPager.setCurrentItem(position + 1);
				}
			}); 
    		 
    		
    		RelativeLayout relativeLayout = (RelativeLayout)view1.findViewById(R.id.ads_layout);
    		// Fills this page's ads_layout with an ad.
    		UtilAd.showCustomAd(relativeLayout, ShowJieShiBaiJiaXing.this);
    		 
       		// 更多故事视频，每行两集
    		com.example.dada.ChengYuShiPinData.getGuShiNameData();
    		LinearLayout  geng_duo_shi_pin_layout = (LinearLayout)view1.findViewById(R.id.geng_duo_shi_pin_layout);
    	    LayoutInflater  myLayoutInflater  = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    		// Each row holds two episodes numbered from 1: the row for i shows episodes i + 1 and
    		// i + 2, with names looked up by the number as a string. With 5 names the rows are (1,
    		// 2), (3, 4) and (5, 6), and the cell for episode 6 is hidden below.
    		for( int i = 0 ; i < com.example.dada.ChengYuShiPinData.pinyin_name.size(); i += 2){
    			View   view111 = myLayoutInflater.inflate(R.layout.adapter_image_cycd, null);
    		    // adpter01
    			TextView    text_number_01 = (TextView)view111.findViewById(R.id.text_number_01);
    			TextView    name_gushi_01 = (TextView)view111.findViewById(R.id.name_gushi_01);
    			   name_gushi_01.setText( com.example.dada.ChengYuShiPinData.pinyin_name.get(""+ (i + 1))+ "");
    			   text_number_01.setText("第 " + (i + 1) + " 集");
    		   TextView    text_number_02 = (TextView)view111.findViewById(R.id.text_number_02);
       		   TextView    name_gushi_02 = (TextView)view111.findViewById(R.id.name_gushi_02);
       	   // adpter02	   
       		    	 name_gushi_02.setText( com.example.dada.ChengYuShiPinData.pinyin_name.get(""+ (i + 2))+ "");
       		         text_number_02.setText("第 " + (i + 2) + " 集");
       			// Copied into a final local so the anonymous listener can use the loop value.
       			final  int  zhi = i;
       			view111.findViewById(R.id.image01_layout).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Checks for a network before asking for confirmation; the left cell
						// passes its own one-based episode number, zhi + 1.
						if( com.example.mali.util.JudgeNewworkCanUse.checkNetworkAvailable(ShowJieShiBaiJiaXing.this) == false){
							com.example.mali.util.Util.showToast("您的手机没有网路，请先连接网络", ShowJieShiBaiJiaXing.this);
							return ;
						}
						UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiBaiJiaXing.this, "成语故事" ,zhi + 1);
					}
				});
       			// The second cell only gets a listener when episode i + 2 exists.
       			// Otherwise it is hidden with INVISIBLE so the first cell keeps its half of the
       			// row.
       			if(i + 2 <=  com.example.dada.ChengYuShiPinData.pinyin_name.size()){
       				final  int  zhi1 = i;
       			    view111.findViewById(R.id.image02_layout).setOnClickListener(new View.OnClickListener() {
    					@Override
    					public void onClick(View v) {
    						if( com.example.mali.util.JudgeNewworkCanUse.checkNetworkAvailable(ShowJieShiBaiJiaXing.this) == false){
    							com.example.mali.util.Util.showToast("您的手机没有网路，请先连接网络", ShowJieShiBaiJiaXing.this);
    							return ;
    						}
    						// The right cell's episode is zhi1 + 2, one after the left cell in the
    						// same row.
    						UtilDialog.showConfirmGoOnToShowShiPinDialog(ShowJieShiBaiJiaXing.this, "成语故事" , zhi1 + 2);
    					}
    				});
    			}else{
    				view111.findViewById(R.id.image02_layout).setVisibility(View.INVISIBLE);
    			}
       			geng_duo_shi_pin_layout.addView(view111);
    		}
    		// A link row added below all episode rows. Each side stores a code under
    		// ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 12 on the left and 3 on the right, commits it
    		// and then opens ErTongLeYuan or ErTongLeYuanNew.
    		View  view112 = myLayoutInflater.inflate(R.layout.cycd_fragment_headview_layout01, null);
    		TextView  left_text  = (TextView)view112.findViewById(R.id.left_textview);
    		TextView  right_textview  = (TextView)view112.findViewById(R.id.right_textview);
    		left_text.setText("学唐诗视频");
    		right_textview.setText("寓 言 故 事");
    		view112.findViewById(R.id.left_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SharedPreferences.Editor  editor  = getSharedPreferences("data", 0).edit();
					editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 12);
					editor.commit();
					Intent intent = new Intent(ShowJieShiBaiJiaXing.this, ErTongLeYuan.class);
					startActivity(intent);
			    	overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
    		view112.findViewById(R.id.right_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SharedPreferences.Editor  editor  = getSharedPreferences("data", 0).edit();
					editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 3);
					editor.commit();
					Intent intent = new Intent(ShowJieShiBaiJiaXing.this, ErTongLeYuanNew.class);
					startActivity(intent);
			    	overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
    		geng_duo_shi_pin_layout.addView(view112);
    		 
    		// Added at full size, then registered with setObjectForPosition so destroyItem can
    		// find this view again by position.
    		container.addView(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewPager.setObjectForPosition(view1, position);
			return view1;
		}

	}
	
	MultiAutoCompleteTextView auto_complete;
	//自动补齐的下拉框
    ArrayAdapter<String> auto_complete_adapter;
    LinearLayout auto_layout;
    /**
     * Shows the text on a button in a custom layout, centred on screen for the short duration.
     */
    public void showToast(String string) {
    	View view=LayoutInflater.from(this).inflate(R.layout.toast_show, null);
    	Toast toast = new Toast(this);
    	toast.setDuration(Toast.LENGTH_SHORT);
    	toast.setView(view);
    	Button toast_button = (Button) view.findViewById(R.id.button_str_show);
    	toast_button.setText(string);
    	toast.setGravity(Gravity.CENTER, 0, 0);
    	toast.show();
    	
    }
    private MediaPlayer  mp;
	@Override
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		 //通常监听需要自己写,可以重写onKeyDown方法  
		if( keyCode == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN){
			finish();
					 
              return  true ;  
		}
		return super.onKeyDown(keyCode,event);

	 
	}
	
	/**
	 * Key in the "data" preferences for the first-open flag checked at the end of onCreate.
	 */
	static final String WHETHER_FIRST_OPEN_DZG_JIE_SHI = "whetherFirstOpen_dzg_jieshi";
    @Override
 	protected void onStop() {
 		super.onStop();
 	}
 	@Override
 	protected void onDestroy() {
 		super.onDestroy();
 		// Releases the player only when one exists.
 		if(mp != null){
 			mp.release();
 		}
 	}
 	
 	
 	/**
 	 * Reuses the help dialog layout as a confirmation with a slide-right effect: about_us is
 	 * relabelled as close and close_button as continue. The position is one less than the video
 	 * number; continue dismisses the dialog, stores position + 1 under "whichShiPinSelect" and
 	 * opens ShiPinPlay, while the close image and about_us only dismiss it.
 	 */
 	public  void showWarningDialog(final int position){
		View view=LayoutInflater.from(this).inflate(R.layout.how_to_use_di_zi_gui, null);
		final MyDialog dialog = new MyDialog(this, view, com.sx.brainsharp.R.style.dialog);
		Window window = dialog.getWindow();
		Display d = getWindowManager().getDefaultDisplay(); 
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Same sizing as the help dialog, 80% of the display width.
		attributes.width  = (int) (d.getWidth() * 0.8);
		window.setAttributes(attributes);
		BaseEffects animator = Effectstype.Slideright.getAnimator();
		animator.setDuration(700);
		animator.start(view);
		dialog.show();
		Button shuo_ming_first = 	 (Button)view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("观看成语视频使用大量流量\n如果您流量充足的话请继续");
		Button shuo_ming_second = 	 (Button)view.findViewById(R.id.shuo_ming_second);
		shuo_ming_second.setVisibility(View.GONE);
		Button  border = 	 (Button)view.findViewById(R.id.secong_star);
		border.setVisibility(View.GONE);
		ImageButton button_image = (ImageButton)view.findViewById(R.id.close_image);
		button_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		Button  about_us = 	 (Button)view.findViewById(R.id.about_us);
		about_us.setText("关  闭");
		Button  close_button = 	 (Button)view.findViewById(R.id.close_button);
		
		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		close_button.setText("继  续");
		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				int arrLength = StartActivity.map_xing.size();
				 SharedPreferences.Editor  editor  = getSharedPreferences("data", 0).edit();
					editor.putInt("whichShiPinSelect", position + 1);
					editor.commit();
					Intent   intent =  new Intent(ShowJieShiBaiJiaXing.this, ShiPinPlay.class);
					startActivity(intent);  
			    	overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
}
