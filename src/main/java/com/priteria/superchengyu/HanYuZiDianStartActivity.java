/*
 * Shows the dictionary start screen and prepares idiom data and image caches behind it. onCreate
 * warns when there is no network, sizes a memory cache and opens a disk cache, and shows a
 * non-cancelable spinner. A background thread loads the idiom tables into the static
 * chengyu_to_number and auto_complete_array fields and closes the spinner after a fixed wait.
 * Buttons open other activities with a left slide, and the search box acts as a button that saves
 * a default idiom to the preferences before it opens the search screen.
 */
package com.priteria.superchengyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.priteria.dada.ChengYuData;
import com.priteria.dada.ChengYuGuShiData;
import com.priteria.dada.ChengYuShiPinData;
import com.priteria.mali.util.JudgeNewworkCanUse;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.melvebex.corporation.xinhuazidian.R;

import dmax.dialog.SpotsDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import com.jakewharton.disklrucache.DiskLruCache;

public class HanYuZiDianStartActivity extends Activity{
    public static  MultiAutoCompleteTextView auto_complete;
    public static ArrayAdapter<String> auto_complete_adapter;
    /**
     * Reverse lookup from idiom text to its numeric-string key in ChengYuData.cheng_yu, filled by
     * getAutoCompleteAdapterDate.
     */
    public static Map<String,Object> chengyu_to_number= new HashMap<>();
    public static String auto_complete_array[];
    public static LruCache<String, Bitmap> mMemoryCache;
    public static DiskLruCache mDiskLruCache;

    /**
     * Collects idioms found under more than one key, each prefixed by four spaces.
     */
    public  String chengyu_chongfu = "";

    boolean APPWallInited = false;

       @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.han_yu_zi_dian_start_hzzd);

        final Typeface start_mTypeface = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");

        if( ! JudgeNewworkCanUse.checkNetworkAvailable(this)) {
            remingNoWifi();
        }




        //内存缓存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // maxMemory is in bytes and sizeOf below also counts bytes, so the cache holds up to one
        // eighth of the heap; a 256 MB heap gives a 32 MB cache.
        int cacheSize = maxMemory / 8;//设置最大内存缓存
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };

        //硬碟缓存
        try {
            //获取图片缓存路径
            File cacheDir = getDiskCacheDir(this, "thumb");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            //创建DiskLruCache实例，初始化缓存数据
            mDiskLruCache = DiskLruCache
                    .open(cacheDir, getAppVersion(this), 1, 10 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }

        final SpotsDialog spotsDialog = new SpotsDialog(this);
        spotsDialog.setCancelable(false);
        // Not cancelable, so the screen stays blocked until the loader thread dismisses it.
        spotsDialog.show();



        class MyThread extends Thread {
            @Override
            public void run() {
                ChengYuGuShiData.addChengYuData();
                ChengYuData.getChengYuData();
                ChengYuShiPinData.getGuShiNameData();

                // ChengYuData.getChengYuData must have run first, because the array is sized from
                // the loaded map and getAutoCompleteAdapterDate writes into it without bounds
                // checks of its own.
                auto_complete_array = new String[ChengYuData.cheng_yu.size()];
                getAutoCompleteAdapterDate();

                try {
                    // Fixed 2.5 second wait, so the spinner stays up at least this long even when
                    // loading finishes sooner.
                    sleep(2500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                spotsDialog.dismiss();
            }
        }
        MyThread mNewThread = new MyThread();
        mNewThread.start();


        TextView name_soft = (TextView)findViewById(R.id.name_soft);
        name_soft.setTypeface(start_mTypeface);

        TextView text_tools = (TextView)findViewById(R.id.text_tools);
        text_tools.setTypeface(start_mTypeface);

        View button_guanzhu_layout = findViewById(R.id.button_guanzhu_layout);
        button_guanzhu_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HanYuZiDianStartActivity.this,HanZiGuanZhuActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        View button_shipin_layout = findViewById(R.id.button_shipin_layout);
        button_shipin_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HanYuZiDianStartActivity.this,ChengYuGuShiActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        Button button_fengmian = (Button) findViewById(R.id.fengmian_icon);
        button_fengmian.getBackground().setAlpha(220);


        View button_back =  findViewById(R.id.search_icon);
        button_back.getBackground().setAlpha(200);



        auto_complete = (MultiAutoCompleteTextView)findViewById(R.id.auto_complete);
        // Not focusable, so a tap fires the click listener instead of opening the keyboard.
        auto_complete.setFocusable(false);


        auto_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (! JudgeNewworkCanUse.checkNetworkAvailable(HanYuZiDianStartActivity.this)) {
                    remingNoWifi();
                } else {
                    SharedPreferences.Editor preferences = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                    preferences.putString("whichChengYuSelect", "百发百中");
                    // commit writes synchronously, so the value is stored before startActivity is
                    // called.
                    preferences.commit();

                    Intent intent = new Intent(HanYuZiDianStartActivity.this,HanZiSearchActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });



    }

    private void bindAppWallButton() {
        View button_download_layout = findViewById(R.id.button_download_layout);
        button_download_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public synchronized void onClick(View v) {
            }
        });
    }


    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // Uses the external cache when storage is mounted or cannot be removed, otherwise the
        // internal cache; "thumb" gives ".../cache/thumb".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    public int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fallback version when the package lookup fails.
        return 1;
    }

    /**
     * Precondition: auto_complete_array already has one slot per entry in ChengYuData.cheng_yu.
     */
    public void getAutoCompleteAdapterDate(){
        for (int i = 0; i< ChengYuData.cheng_yu.size(); i++) {
            // Assumes keys run "1" to "n"; slot i takes key i+1, so with three entries the slots
            // get keys "1", "2" and "3", and a key missing from that range leaves a null slot.
            auto_complete_array[i] = (String) ChengYuData.cheng_yu.get(""+(i+1));
        }

        for(Map.Entry<String,Object> entry:ChengYuData.cheng_yu.entrySet()){
            Object key = entry.getKey();
            Object value = entry.getValue();

                // A value already mapped from a different key is recorded as a duplicate; the put
                // below then replaces the earlier key with the current one.
                if (chengyu_to_number.get(value) != null && !key.equals(chengyu_to_number.get(value))) {
                    chengyu_chongfu += "    " + value;
                    System.out.println("重复值的成语有  =======  " + chengyu_chongfu);
                }

            chengyu_to_number.put((String) value, key);


            System.out.println(""+key+value);
        }


    }


    /**
     * Reads the whole response line by line and joins the lines with no separator between them, so
     * line breaks are dropped; the reader is closed even when reading throws.
     */
    public String getJsonFromInternet(String uri) throws MalformedURLException, IOException {
        URL url = new URL(uri);

        InputStreamReader isRead = new InputStreamReader(url.openStream());
        BufferedReader buffer = new BufferedReader(isRead);

        String tempString = "";
        String myString = "";
        try {
            while( (tempString = buffer.readLine()) != null ) {
                myString += tempString;
            }
        } finally {
            buffer.close();
        }

        return myString;
    }


    public static String[] getChengYuArray(String chengyu_string){
        // Turns a JSON-style list into an array by text replacement: ["一心一意","百发百中"] becomes
        // 一心一意@百发百中 and splits into two entries. Any '@' inside an entry also splits it.
        chengyu_string = chengyu_string.replaceAll("\",\"","@").replace("[\"","").replace("\"]","");

        String[] strs = chengyu_string.split("@");

        for(int i=0;i<strs.length;i++){
            System.out.println((i+1)+"个成语  === " + strs[i]);
        }
        return strs;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back closes this activity and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //监控/拦截/屏蔽返回键
            HanYuZiDianStartActivity.this.finish();
            return true;
        }
        // Other keys return false without calling super.
        return false;
    }

    public void remingNoWifi() {
        final MaterialDialog dialog = new MaterialDialog(HanYuZiDianStartActivity.this);
        // The left button is "关闭" and the right is "连接网络", matching the order of the listeners
        // below.
        dialog.content("手机没有网络，请先连接网络!").btnText("关闭", "连接网络").showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Opens the system Wi-Fi settings and leaves this dialog as it is.
                        Intent settings_intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(settings_intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });



    }

    private void confirmExitApp() {
        final MaterialDialog dialog = new MaterialDialog(HanYuZiDianStartActivity.this);
        dialog.content("确定退出程序？").btnText("取消", "确定").showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();


        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }

        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {

                // Confirm finishes the activity and then dismisses the dialog; cancel only
                // dismisses it.
                HanYuZiDianStartActivity.this.finish();
                dialog.dismiss();
            }
        });

    }
}
