/*
 * Home screen that starts MobileAgent with the app and channel ids. It loads the font into the
 * static tf, which other screens such as PlayGameMiYuActivity apply to their text, and wires four
 * buttons to the section screens. On a fresh start it reads an int from the "data" preferences and
 * opens the matching section directly for values 1 to 4; any other value stays on this screen. The
 * static AppInfo lists are filled by initAppInfos, which adds entries only while allApps holds
 * fewer than eight.
 */
package com.sx.brainsharp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.chinaMobile.MobileAgent;
import com.sx.adapter.HomeEditappAdapter;
import com.sx.model.AppInfo;
import com.sx.sql.DatabaseHelper;
import com.sx.sql.DbMananger;
import com.sx.util.CommonUtil;
import com.sx.util.DateUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StartActivity extends BaseActivity{

	/* ====================页面基本属性=================== */

	private long firstime = 0;// 第一次点击退出按钮的时间
	
	private boolean isShowDelete;

	/* =================主页面控件===================== */
	private GridView app_gridview;
	
	/* =================启动时跳转页面的保存键===================== */
	public static String TIAN_ZHUAN_WHICH_ACTIVITY = "TianZhuanWhichActivity";
	
	/* =================数据库===================== */
	protected DatabaseHelper sqlHelper;// 数据库帮助类
	
	/* =================手指上的数据===================== */
	//手指震动
	private Vibrator mVibrator;
	
	/*
	 * 封装的apk相关信息
	 */
	private HomeEditappAdapter editappAdapter;
	
	/**
	 * Static, so it outlives this activity; filled in initAppInfos with one entry per riddle
	 * category code, with ids counted from 1.
	 */
	public static List<AppInfo> miYuKindList = new  ArrayList<AppInfo>();
	
	// 首页全部应用
	public static List<AppInfo> allApps = new ArrayList<AppInfo>();

	// 首页常用应用
	public static LinkedList<AppInfo> addAppInfos = new LinkedList<AppInfo>();
	/*================计费点信息=============================*/
	private String  appId = "YOUR_APP_ID";
	private String channelId = "channe_mm";
	/*
	 * 获取的字体的类
	 */
	public static Typeface tf ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_activity);
		/****************************计费***************************************/
		MobileAgent.init(this, appId, channelId);
		
		/*
		 * 设置字体
		 */
		tf = Typeface.createFromAsset(getAssets(), "fonts/hanyiquantang.ttf");
		
		// DbMananger is built only for the work its constructor does; the instance is not kept.
		new DbMananger(StartActivity.this);
		
		DateUtil.isTime();
		
		/**
		 * 主页面的跳转
		 */
		initView();
		int sdkInt = Build.VERSION.SDK_INT;
		/**
		 * 跳转到保存的页面
		 */
		SharedPreferences preferences = this.getSharedPreferences("data",
				MODE_PRIVATE);
		// When savedInstanceState is not null, the activity is being recreated, so 0 is used and
		// the saved jump does not run a second time.
		int whichActivity = savedInstanceState == null ? preferences.getInt(TIAN_ZHUAN_WHICH_ACTIVITY, 0) : 0;
		if(whichActivity == 1){//脑筋急转弯
			Intent intent = new Intent();
			intent.setClass(StartActivity.this, BrainSharpKindSelectActivity.class);
			startActivity(intent);
			
		}else if(whichActivity == 2){//谜语
			Intent intent = new Intent();
			intent.setClass(StartActivity.this, MiYuKindSelectActivity.class);
			startActivity(intent);
		}else if(whichActivity == 3){//笠翁对韵
			Intent intent = new Intent();
			intent.setClass(StartActivity.this, LWDYZhangJieSelectActivity.class);
			startActivity(intent);
		}else if(whichActivity == 4){//藏头诗
			Intent intent = new Intent();
			intent.setClass(StartActivity.this, CangTouShiCreateActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * The adapter is kept in a field because onRestart refreshes it; it is fed from the static
	 * addAppInfos list.
	 */
	public void initView() {
		initAppInfos();
		editappAdapter = new HomeEditappAdapter(this);
		editappAdapter.setData(addAppInfos);
		
		/*
		 * 脑筋急转弯
		 */
		findViewById(R.id.btn_ji_zhuan_wan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(StartActivity.this, BrainSharpKindSelectActivity.class);
				startActivity(intent);
			}
		});
		/*
		 * 谜语大全
		 */
		findViewById(R.id.btn_mi_yu_da_quan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(StartActivity.this, MiYuKindSelectActivity.class);
				startActivity(intent);
			}
		});
		
		/*
		 * 笠翁对韵
		 */
		findViewById(R.id.btn_li_weng_dui_yun).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(StartActivity.this, LWDYZhangJieSelectActivity.class);
				startActivity(intent);
				
			}
		});
		
		/*
		 * 藏头诗
		 */
		findViewById(R.id.btn_cang_tou_shi).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent();
				intent.setClass(StartActivity.this, CangTouShiCreateActivity.class);
				startActivity(intent);
			}
		});
	
	}

	
	/**
	 * The lists are static and persist across activity instances, so this size check stops them
	 * from being appended again. For example, once MainAppApp has added eight or more entries, a
	 * later onCreate skips the whole block.
	 */
	private void initAppInfos() {
		if(allApps.size() < 8){
			for(int i=0 ; i<CommonUtil.MainAppApp.length ; i++){
				AppInfo oneapp = CommonUtil.getApp(CommonUtil.MainAppApp[i]);
				oneapp.setId(i+1);
				allApps.add(oneapp);
			}
			
			/*
			 * 谜语的主题
			 */
			for(int j=0 ; j<CommonUtil.MiYuZhongLeiArray.length ; j++){
				AppInfo oneapp = CommonUtil.getMiYuKind(CommonUtil.MiYuZhongLeiArray[j]);
				oneapp.setId(j+1);
				miYuKindList.add(oneapp);
			}
			
			AppInfo oneapp = CommonUtil.getApp("10010");
			addAppInfos.add(oneapp);
			addAppInfos.add(oneapp);
		}
	}

	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Relies on initView having run in onCreate, since that is where editappAdapter is
		// assigned.
		editappAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this activity, and the key event is still passed on to the superclass
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();

        if (lackedPermission.size() != 0) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

}
