/*
 * Runs a quiz where the player picks the traditional form of a shown simplified character from six
 * candidate buttons. Progress is kept in the "data" SharedPreferences as a stage index and a
 * position of 0–9 within that stage, and a highest-stage value is raised whenever the current
 * stage passes it. Two game layouts take turns: setCurrentGame fills one layout and hides the
 * other, and fanTiClick checks which one is visible to decide which to fill next. A correct pick
 * writes the new progress first, then refills the hidden layout and slides it in. The restart path
 * slides a completion panel away and resets all three stored values to zero.
 */
package com.example.ml.baidu.fantizi;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ml.more.function.fantizichange.R;
import com.example.ml.util.fantizi.Util;
import com.example.ml.util.fantizi.UtilAd;

/**
 * Every view field is assigned in initButton or onCreate, so nothing may touch them before
 * onCreate has run.
 */
public class FanTiZiTiaoZhan extends Activity {
    Button restart;
    Button return_home;
    TextView game_head;
    Button zishu_top;
    Button jiantizi01;
    Button jiantizi02;
    RelativeLayout have_played_all_gamee_layout;
    Button welcome_guoguan;
    LinearLayout game_screen01;
    LinearLayout game_screen02;
    ImageButton game_close;
    /**
     * Keys in the "data" preferences: CURRENT_STAGE is a 0-based stage index, CURRENT_NUMBER is a
     * 0-based position within the stage's ten characters, and MAX_STAGE_NUMBER is the highest
     * stage reached.
     */
    static final String CURRENT_STAGE = "currentStage";
    static final String CURRENT_NUMBER = "currentNumber";
    static final String MAX_STAGE_NUMBER = "maxStageNumber";
    Button fanti01;
    Button fanti02;
    Button fanti03;
    Button fanti04;
    Button fanti05;
    Button fanti06;
    Button fanti07;
    Button fanti08;
    Button fanti09;
    Button fanti10;
    Button fanti11;
    Button fanti12;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantizi_tiaozhan00);
        // Must run before the listeners below are attached, because game_close, jiantizi01 and
        // jiantizi02 are assigned only inside initButton.
        initButton();
       
        
        
        have_played_all_gamee_layout=(RelativeLayout)findViewById(R.id.have_played_all_gamee_layout);
        
        
	    restart=(Button)findViewById(R.id.restart);
	    return_home=(Button)findViewById(R.id.return_home);
	
	  restart.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
			// The panel is made visible and slid off to the left. The progress reset happens only
			// when that animation ends, in addPlayedAllGamesMoveOutScreenAnimation.
			have_played_all_gamee_layout.setVisibility(View.VISIBLE);
			addPlayedAllGamesMoveOutScreenAnimation(have_played_all_gamee_layout);
		}});
	  
	  return_home.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}});
	  
	  game_close.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}});
	  
	  
	  jiantizi01.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
			Util.addViewClickEffect(jiantizi01);
		}});
	  jiantizi02.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
			Util.addViewClickEffect(jiantizi02);
		}});
	  
	  game_screen01=(LinearLayout)findViewById(R.id.game_screen01);
	  game_screen02=(LinearLayout)findViewById(R.id.game_screen02);
	  
	   // Both values default to 0 on first launch. Passing 1 means the activity always opens on
	   // game_screen01.
	   int currentPage = getSharedPreferences("data", 0).getInt(CURRENT_STAGE, 0);
	   int currennumber = getSharedPreferences("data", 0).getInt(CURRENT_NUMBER, 0);
	   setCurrentGame(currentPage,currennumber,1);
	   // The stored position is 0-based, so a stored 3 is shown as "字数  4/10".
	   zishu_top.setText("字数  "+(currennumber+1)+"/"+10);
	   //获取当前最大关卡，如果读取的关卡比记录的最大关卡大，就更新最大关卡
	   int maxPage = getSharedPreferences("data", 0).getInt(MAX_STAGE_NUMBER, 0);
	   if(currentPage>maxPage){
			Editor edit = getSharedPreferences("data", 0).edit();
			edit.putInt(MAX_STAGE_NUMBER,currentPage);
			edit.commit();
	   }
	   
	 UtilAd.showTiaoZhanSmallCustomAd((LinearLayout) findViewById(R.id.rl),FanTiZiTiaoZhan.this);

}
	int wrongClick;
	 /**
	  * One listener is shared by all twelve candidate buttons. The tapped button's text counts as
	  * correct only if it equals the traditional form of the simplified character on the visible
	  * layout.
	  */
	 OnClickListener fanTiClick=new OnClickListener(){
		@Override
		public void onClick(View v) {
			Button c = (Button)v;
			String  bianhao = c.getText().toString();
			Util.addViewClickEffect((Button)v);
			
			   String jiantizi = "";
			   // setCurrentGame hides the inactive layout, so visibility is what tells the two
			   // simplified-character buttons apart.
			   if(game_screen01.getVisibility()==View.VISIBLE){
				  jiantizi =jiantizi01.getText().toString();
			   }
			   else{
				  jiantizi =jiantizi02.getText().toString();
			   }
			   
			   String feiyouxifanti = GetFanOrJianHanZiString.toFanTi(jiantizi);
			   if(bianhao.equals(feiyouxifanti)){
				   int currentPage = getSharedPreferences("data", 0).getInt(CURRENT_STAGE, 0);
				   int currennumber = getSharedPreferences("data", 0).getInt(CURRENT_NUMBER, 0);
				   SharedPreferences fanfanCknt = getSharedPreferences("data", 0);
				   //如果已经全部通关，显示结束界面
				   if(currentPage==49 && currennumber == 9){
					   have_played_all_gamee_layout.setVisibility(View.VISIBLE);
						addjieShiMoveInScreenAnimation(have_played_all_gamee_layout);

				   }
				   else{
				   //如果本范围已经完成，就跳下个范围
				   if(currennumber==9){
					   currentPage++;
					   currennumber=0;
				   }
				   //否则，改变当前的个数
				   else{
					   currennumber=currennumber+1;
					   
				   }
				   // The commit has to happen before setCurrentGame and the counter animation run,
				   // because both read CURRENT_STAGE or CURRENT_NUMBER back from preferences
				   // rather than using these locals.
				   Editor editor = fanfanCknt.edit();
				   editor.putInt(CURRENT_STAGE,currentPage);
				   editor.putInt(CURRENT_NUMBER,currennumber);
				   editor.commit();
				   
				   
				   
				   //切换游戏界面
				   if(game_screen01.getVisibility()==View.VISIBLE){
				   setCurrentGame(currentPage,currennumber,2);
				   //读取最大通关，移动界面新增通关的界面
				   int maxPage = getSharedPreferences("data", 0).getInt(MAX_STAGE_NUMBER, 0);
				   if(currentPage>maxPage){
						// This reuses the editor that was already committed above, so the second
						// commit writes only the raised highest stage.
						editor.putInt(MAX_STAGE_NUMBER,currentPage);
						editor.commit();
						
				   }
				 addjieShiMoveOutScreenAnimation(game_screen01);
				 addjieShiMoveInScreenAnimation(game_screen02);
				 addZiShuMoveOutScreenAnimation(zishu_top);

				   
				   }
				   else{
					   setCurrentGame(currentPage,currennumber,1);
					   //读取最大通关，移动界面新增通关的界面
					   int maxPage = getSharedPreferences("data", 0).getInt(MAX_STAGE_NUMBER, 0);

					   if(currentPage>maxPage){
							editor.putInt(MAX_STAGE_NUMBER,currentPage);
							editor.commit();
							
					   }

					   addjieShiMoveOutScreenAnimation(game_screen02);
					   addjieShiMoveInScreenAnimation(game_screen01);
					   addZiShuMoveOutScreenAnimation(zishu_top);

					   
				   }
				   // The value is read back after the commit. A 0 here means a new stage has just
				   // begun, so a welcome banner shows the stage number plus one.
				   int  	currennumber_current = getSharedPreferences("data", 0).getInt(CURRENT_NUMBER, 0);

				   if(currennumber_current==0){
					    welcome_guoguan.setVisibility(View.VISIBLE);
					    welcome_guoguan.setText("欢迎进入第 "+(getSharedPreferences("data", 0).getInt(CURRENT_STAGE,0)+1)+" 关");
					    Util.addWelcomeGotoNextStageAnimation00(welcome_guoguan);
				   }
				
				   
				   
			   }

				 
			   }
			   else{
				   wrongClick++;
			   }
				  }				   
		   

	
	 };
	   
	/**
	 * When zhuangtai is 1, the method fills game_screen01 and fanti01–fanti06; any other value
	 * fills game_screen02 and fanti07–fanti12. The candidate string must hold at least six
	 * characters, one per button, or substring throws.
	 */
	public void setCurrentGame(int currentPage,int number,int zhuangtai){
		   if(zhuangtai==1){
				game_screen01.setVisibility(View.VISIBLE);
				game_screen02.setVisibility(View.GONE);
			   System.out.println("当前的  currentPage "+currentPage);
			   System.out.println("当前的  currennumber "+number);
			   String jianti_current =GetFanOrJianHanZiString.toGetFeiYouXiJianTi(currentPage,number);
			   System.out.println("当前的  jianti_current "+jianti_current);
			   jiantizi01.setText(jianti_current); 
				   String fanti_current  =GetFanOrJianHanZiString.toGetCurrentGameFanTiZi(jianti_current);
				   System.out.println("当前的  fanti_current "+fanti_current);
					   
				   fanti01.setText(fanti_current.substring(0, 1));
				   fanti02.setText(fanti_current.substring(1, 2));
				   fanti03.setText(fanti_current.substring(2, 3));
				   fanti04.setText(fanti_current.substring(3, 4));
				   fanti05.setText(fanti_current.substring(4, 5));
				   fanti06.setText(fanti_current.substring(5, 6));
		   }
		   else{
				game_screen02.setVisibility(View.VISIBLE);
				game_screen01.setVisibility(View.GONE);
			   System.out.println("当前的  currentPage "+currentPage);
			   System.out.println("当前的  currennumber "+number);
			   String jianti_current =GetFanOrJianHanZiString.toGetFeiYouXiJianTi(currentPage,number);
			   System.out.println("当前的  jianti_current "+jianti_current);
			  jiantizi02.setText(jianti_current);
				   String fanti_current  =GetFanOrJianHanZiString.toGetCurrentGameFanTiZi(jianti_current);
				   System.out.println("当前的  fanti_current "+fanti_current);
				   fanti07.setText(fanti_current.substring(0, 1));
				   fanti08.setText(fanti_current.substring(1, 2));
				   fanti09.setText(fanti_current.substring(2, 3));
				   fanti10.setText(fanti_current.substring(3, 4));
				   fanti11.setText(fanti_current.substring(4, 5));
				   fanti12.setText(fanti_current.substring(5, 6));
		   }
		   
	   
		   // The heading comes from the stored CURRENT_STAGE, not from the currentPage argument,
		   // so callers must commit progress before calling.
		   game_head.setText("第 "+ (getSharedPreferences("data", 0).getInt(CURRENT_STAGE,0)+1 )+" 关");
		   
	   }
	
	
	


	/**
	 * This must follow setContentView. fanTiClick is a field initializer, so it already exists
	 * when it is attached here.
	 */
	public void initButton(){
		   
		    game_close=(ImageButton)findViewById(R.id.game_close);
		    zishu_top=(Button)findViewById(R.id.zishu_top);
		    welcome_guoguan=(Button)findViewById(R.id.welcome_guoguan);

		    game_head=(TextView)findViewById(R.id.game_head);
		    jiantizi01=(Button)findViewById(R.id.jiantizi01);
		    fanti01=(Button)findViewById(R.id.fanti01);
		    fanti02=(Button)findViewById(R.id.fanti02);
		    fanti03=(Button)findViewById(R.id.fanti03);
		    fanti04=(Button)findViewById(R.id.fanti04);
		    fanti05=(Button)findViewById(R.id.fanti05);
		    fanti06=(Button)findViewById(R.id.fanti06);
		    jiantizi02=(Button)findViewById(R.id.jiantizi02);
		    fanti07=(Button)findViewById(R.id.fanti07);
		    fanti08=(Button)findViewById(R.id.fanti08);
		    fanti09=(Button)findViewById(R.id.fanti09);
		    fanti10=(Button)findViewById(R.id.fanti10);
		    fanti11=(Button)findViewById(R.id.fanti11);
		    fanti12=(Button)findViewById(R.id.fanti12);
		    
		    
		    fanti01.setOnClickListener(fanTiClick);
		    fanti02.setOnClickListener(fanTiClick);
		    fanti03.setOnClickListener(fanTiClick);
		    fanti04.setOnClickListener(fanTiClick);
		    fanti05.setOnClickListener(fanTiClick);
		    fanti06.setOnClickListener(fanTiClick);
		    fanti07.setOnClickListener(fanTiClick);
		    fanti08.setOnClickListener(fanTiClick);
		    fanti09.setOnClickListener(fanTiClick);
		    fanti10.setOnClickListener(fanTiClick);
		    fanti11.setOnClickListener(fanTiClick);
		    fanti12.setOnClickListener(fanTiClick);
		  
	}
	
	
	//动画效果都放在这里 向左移出屏幕
	public void  addPlayedAllGamesMoveOutScreenAnimation(final View view) {
		// The view slides one parent width to the left over two seconds. The reset and the refill
		// of the game wait until the slide ends.
		TranslateAnimation translateAnimation =new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
		   translateAnimation.setDuration(2000);
		   translateAnimation.setAnimationListener(new AnimationListener(){
			@Override
			public void onAnimationEnd(Animation arg0) {
				// All three stored values return to zero, including the highest stage. The panel
				// is then hidden.
				zishu_top.setText("字数  "+(1)+"/"+10);
				   Editor edit = getSharedPreferences("data", 0).edit();
				   edit.putInt(MAX_STAGE_NUMBER,0);
				   edit.putInt(CURRENT_STAGE, 0);  
				  
				   edit.putInt(CURRENT_NUMBER, 0);  
				   edit.commit();
				   
				   view.setVisibility(View.INVISIBLE);
				   //根据当前的界面，关卡，数更新新的界面
				   if(game_screen01.getVisibility()==View.VISIBLE){
					   setCurrentGame(0, 0, 2);
					   addjieShiMoveOutScreenAnimation(game_screen01);
					   addjieShiMoveInScreenAnimation(game_screen02);	
					   addZiShuMoveOutScreenAnimation(zishu_top);
				   }
				   else{
						setCurrentGame(0, 0, 1);
						   
					 addjieShiMoveOutScreenAnimation(game_screen02);
					   addjieShiMoveInScreenAnimation(game_screen01);
					   
					   addZiShuMoveOutScreenAnimation(zishu_top);
						   
				   }
				   
				   
				
				   
				   
				   // After the reset this value is always 0, so the stage-one welcome banner
				   // always appears.
				   int  	currennumber_current = getSharedPreferences("data", 0).getInt(CURRENT_NUMBER, 0);

				   if(currennumber_current==0){
					    welcome_guoguan.setVisibility(View.VISIBLE);
					    welcome_guoguan.setText("欢迎进入第 "+1+" 关");
					    Util.addWelcomeGotoNextStageAnimation00(welcome_guoguan);

				   }
				   
				   
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		   });
		   view.startAnimation(translateAnimation);
	}
	
	
/**
 * Unlike GameStart's version of this method, this one marks the view INVISIBLE when the slide
 * starts rather than when it ends.
 */
public void  addjieShiMoveOutScreenAnimation(final View view) {
		TranslateAnimation translateAnimation =new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
		   translateAnimation.setDuration(2000);
		   translateAnimation.setAnimationListener(new AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				
				   
				   
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
				view.setVisibility(View.INVISIBLE);

				
			}
		   });
		   view.startAnimation(translateAnimation);
	}
/**
 * The view slides from one parent width to the right into place. Its visibility is left untouched,
 * so setCurrentGame must already have made it VISIBLE.
 */
public void  addjieShiMoveInScreenAnimation(View view) {
	TranslateAnimation translateAnimation =new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1,
            Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
            Animation.RELATIVE_TO_PARENT, 0);
	   translateAnimation.setDuration(2000);
	   translateAnimation.setAnimationListener(new AnimationListener(){
		@Override
		public void onAnimationEnd(Animation animation) {
			
			  
			   
			   
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
			
			
		}
	   });
	   view.startAnimation(translateAnimation);
}

//字数向上移出 0 - -1，结束后再移入
public void  addZiShuMoveOutScreenAnimation(View view) {
	TranslateAnimation translateAnimation =new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
			Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, -1);
	   translateAnimation.setDuration(1500);
	   translateAnimation.setAnimationListener(new AnimationListener(){
		@Override
		public void onAnimationEnd(Animation animation) {
			zishu_top.setText("字数  "+(getSharedPreferences("data", 0).getInt(CURRENT_NUMBER, 0)+1)+"/"+10);
			addZiShuMoveInScreenAnimation(view);   
			   
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	   });
	   view.startAnimation(translateAnimation);
}
public void  addZiShuMoveInScreenAnimation(View view) {
	// The counter drops from one own height above back into place, and the bounce interpolator
	// makes it settle with a rebound.
	TranslateAnimation translateAnimation =new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
	Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
            Animation.RELATIVE_TO_SELF, 0);
	   translateAnimation.setDuration(1500);  
	   translateAnimation.setInterpolator(new BounceInterpolator());
	   translateAnimation.setAnimationListener(new AnimationListener(){
		@Override
		public void onAnimationEnd(Animation animation) {
			
			  
			   
			   
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	   });
	   view.startAnimation(translateAnimation);
}
	//按return键实现退出
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	// The back key leaves with the same slide transition that return_home and game_close use.
	if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { 			
						finish();
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return true; 
	} 

	return super.onKeyDown(keyCode, event);
	}
	
	








}
