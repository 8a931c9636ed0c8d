/*
 * Shows rows of up to four entries grouped under pinyin initial letters, loads them off the main
 * thread, and lets the user jump to a letter or start a search. onCreate wires the buttons, shows
 * a blocking spinner and starts Backgetjson. Its doInBackground gets the rows from
 * GetPinYinJson.getPinYinList, which is handed pinyin_to_number, number_to_pinyin and
 * data_list_shouzimu; onPostExecute binds the rows through AltColorAdapter and closes the spinner.
 * Both letter dialogs build their items from data_list_shouzimu and turn a tapped position into a
 * list row through number_to_pinyin and then pinyin_to_number. Every search path writes
 * whichBuShouSearch and searchMode into the "data" preferences before starting
 * HanZiSearchResultActivity, so the query travels through preferences rather than the Intent.
 */
package com.priteria.superchengyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.priteria.getJson.GetPinYinJson;
import com.priteria.mali.util.JudgeNewworkCanUse;
import com.priteria.mali.util.MyDialog;
import com.priteria.mali.util.Util;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;
import com.melvebex.corporation.xinhuazidian.R;

import dmax.dialog.SpotsDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinYinLieBiaoActivity extends Activity {
    
    public static final String WHICH_CHENG_YU_SELECT = "whichChengYuSelect";
    private TextView search_result,chengyuchuchu,chengyujieshi, chengyucitou;
    private TextView pinyin , yinzhengjieshi, ciyujieshi_zhongwen, ciyujieshi_yingwen;//声明控件对象
    private TextView yufa,juli,shouzibushou,
    fanyici01,fanyici02,fanyici03, fanyici04,fanyici05 ,fanyici06,fanyici07 ,fanyici08,fanyici09;
    TextView []jinYinCiArray = new TextView[9];
    TextView []fanYinCiArray = new TextView[9];
    private TextView jinyici01,jinyici02,jinyici03, jinyici04,jinyici05 ,jinyici06,jinyici07 ,jinyici08,jinyici09;
    public static String [] auto_complete_array;
    /**
     * Keyed by a pinyin letter as a string; the value, turned into text and parsed as an int, is
     * the list row passed to setSelection by both letter dialogs.
     */
    public Map<String, Object> pinyin_to_number = new HashMap<String, Object>();
    public static Map<String, Object> chengyu_to_number = new HashMap<String, Object>();
    public static Map<String,Object> chengyu_search_all = new HashMap<String, Object>();
    public static Map<String,Object> chengyu_search_front = new HashMap<String, Object>();
    public static Map<String,Object> chengyu_search_middle = new HashMap<String, Object>();
    public static Map<String,Object> chengyu_search_back = new HashMap<String, Object>();
    private List<Map<String, Object>> data_list;
    /**
     * Each entry's "shouzimu" value becomes one dialog item, so the order of this list fixes the
     * positions that number_to_pinyin is keyed by.
     */
    List<Map<String, Object>> data_list_shouzimu = new ArrayList<Map<String, Object>>();
    ListView listView;
    
    /**
     * Keyed by a dialog position as a string, for example "2"; the value is the letter then looked
     * up in pinyin_to_number, so if that lookup held "37" the list scrolls to row 37.
     */
    Map<String, Object> number_to_pinyin = new HashMap<String, Object>();
    MultiAutoCompleteTextView auto_complete;
    ArrayAdapter<String> auto_complete_adapter;
    String chengYu_current;
    
    SpotsDialog spotsDialog;
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_yin_lie_biao_hzzd);
        // The spinner cannot be cancelled, so the screen stays blocked until onPostExecute
        // dismisses it; doInBackground catches every exception, so onPostExecute still runs when
        // loading fails.
        spotsDialog =new SpotsDialog(this);
        spotsDialog.setCancelable(false);
        spotsDialog.show();
        
        // In the code shown here this typeface is used only for the empty-input toast.
        final Typeface tf = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
        listView = (ListView) findViewById(R.id.list_search_history);
        auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);
        
        Button select_pinyin_shouzimu = (Button) findViewById(R.id.select_pinyin_shouzimu);
        select_pinyin_shouzimu.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Calls the private no-argument dialog, not the public overload that takes an
                // Activity and a Typeface.
                selectBiHuaShuDialog();
            }
        });
        
        final ImageButton search_button = (ImageButton) findViewById(R.id.search_button);
        search_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String search_input = auto_complete.getText().toString();
                
                // Empty input only shows a toast; nothing is saved and no screen is started.
                if ((search_input == null || search_input.equals(""))) {

                    Util.showToastOne("请输入要查询的内容", PinYinLieBiaoActivity.this, tf);
                }
                else {//进入显示查询内容的页面
                    // These static maps are cleared so that entries from an earlier query are not
                    // left in them when the new search begins.
                    chengyu_search_all.clear();
                    chengyu_search_front.clear();
                    chengyu_search_middle.clear();
                    chengyu_search_back.clear();

                    // commit writes synchronously, so the query and searchMode 0 are stored before
                    // the result screen starts; the cell taps in AltColorAdapter use the same keys
                    // with searchMode 2.
                    SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                    editor.putString("whichBuShouSearch", search_input);
                    editor.putInt("searchMode", 0);//逐字查询
                    editor.commit();
                    Intent intent = new Intent(PinYinLieBiaoActivity.this, HanZiSearchResultActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
        
        View back = findViewById(R.id.exit_app);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
        
        Backgetjson getjson = new Backgetjson(chengYu_current);// 创建一个异步线程类 在AsyncTask中传递一个实例化参数
        // execute runs doInBackground on a worker thread and then onPostExecute on the UI thread,
        // where the views may be touched.
        getjson.execute("http://m.weather.com.cn/data/101010100.html");
        
    }
    /**
     * Reads the whole response line by line and joins the lines with no separator, so line breaks
     * are dropped; the reader is closed in finally even when readLine throws.
     */
    public String getJsonFromInternet(String url) throws MalformedURLException, IOException {
        String body2 = "";
        URL URL = new URL(url);
        InputStreamReader isr = new InputStreamReader(URL.openStream());
        BufferedReader reader = new BufferedReader(isr);

        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else {
                    body2 += line;
                }
            }
        } finally {
            reader.close();
        }
        return body2;
    }

    
    /**
     * Builds one menu item per letter in data_list_shouzimu order. A tap goes position to
     * number_to_pinyin to pinyin_to_number to a row number. If either lookup misses, the text
     * becomes "null" and parseInt throws NumberFormatException.
     */
    private void selectBiHuaShuDialog() {
        ArrayList<DialogMenuItem> listdata = new ArrayList<DialogMenuItem>();
        
        for (int i = 0;i < data_list_shouzimu.size();i ++) {
            String shouzimu = ""+data_list_shouzimu.get(i).get("shouzimu");
            
            listdata.add(new DialogMenuItem(shouzimu, R.mipmap.ic_winstyle_favor));
            
        }

        final NormalListDialog dialog = new NormalListDialog(this, new TestAdapter(this, listdata));
        dialog.title("请选择拼音首字母").show(R.style.myDialogAnim);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                listView.setSelection(Integer.parseInt(""+pinyin_to_number.get(""+number_to_pinyin.get(""+position))));
                dialog.dismiss();
            }
        });
    }
    
    /**
     * A variant with a custom layout whose width is set to 70% of the screen: on a 1080-pixel-wide
     * display, (int)(1080 * 0.7) gives 756. Each letter's "shouzimu" text is bound to
     * R.id.chenyu_history. A tap dismisses the dialog and scrolls by the same two-map lookup as
     * the private version.
     */
    public void selectBiHuaShuDialog(final Activity activity, Typeface tf) {
        
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_select_bihuashu_hzzd, null);
        final MyDialog myDialog = new MyDialog(activity, view, R.style.dialog);
        Window dialogWindow = myDialog.getWindow();

        Display display = activity.getWindowManager().getDefaultDisplay(); // 得到屏幕的高宽
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (display.getWidth() * 0.7); // 宽度为屏幕宽度的70%
        dialogWindow.setAttributes(lp);
        myDialog.show();

        ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                myDialog.dismiss();
            }
        });
        
        ListView bihuashu_select = (ListView) view.findViewById(R.id.bihuashu_select);
        String[] from3 = { "shouzimu"};
        int[] to4 = { R.id.chenyu_history };
        SimpleAdapter sim_adapter = new SimpleAdapter(PinYinLieBiaoActivity.this,
                data_list_shouzimu, R.layout.bi_hua_shu_select_item_hzzd, from3, to4);
        bihuashu_select.setAdapter(sim_adapter);
        bihuashu_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                myDialog.dismiss();
                listView.setSelection(Integer.parseInt(""+pinyin_to_number.get(""+number_to_pinyin.get(""+position))));
            }
        });

    }
    
    /**
     * Assigned only in onPostExecute once the rows have loaded.
     */
    private AltColorAdapter sim_adapter;
    /**
     * 后台加载拼音列表数据，完成后关闭加载对话框
     */
    class Backgetjson extends AsyncTask<String, Void, String> {
        private String chengyu_search;

        public Backgetjson(String city) {
            this.chengyu_search = city;

        }

        /**
         * On any exception data_list is set to an empty list, so onPostExecute still gets a
         * non-null list and shows an empty screen instead of crashing.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                // 在线程中获取拼音列表数据
                data_list = GetPinYinJson.getPinYinList( pinyin_to_number, number_to_pinyin, data_list_shouzimu);
                
            } catch (Exception e) {
                e.printStackTrace();
                data_list = new ArrayList<Map<String, Object>>();
            }
            return "";// 返回数据
        }

        @Override
        protected void onPostExecute(String maliString) {

            super.onPostExecute(maliString);
            // Each row holds up to four entries under bushou01 to bushou04; SimpleAdapter shows an
            // empty string for a missing key, and getView treats such cells as blank.
            String[] from2 = { "bushou01","bushou02" ,"bushou03" , "bushou04" };
            int[] to3 = { R.id.bu_shou01, R.id.bu_shou02, R.id.bu_shou03, R.id.bu_shou04};
            sim_adapter = new AltColorAdapter(PinYinLieBiaoActivity.this, data_list, R.layout.pin_yin_lie_biao_item_hzzd, from2, to3);
            listView.setAdapter(sim_adapter);
            
            spotsDialog.dismiss();
        }

    }
    /**
     * Adds a letter header and per-cell click handling on top of SimpleAdapter's binding. getView
     * reads the outer data_list by position, so this adapter must be built with that same list.
     */
    public class AltColorAdapter extends SimpleAdapter{

        public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,int[] to) {
            super(context, data, resource, from, to);
        }
        
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // super.getView fills the four cells first; the checks below depend on that bound
            // text.
            View view = super.getView(position, convertView, parent);
            
            // A non-null "show" value marks the first row of a letter group, whose header reads
            // "字母：" plus the row's pinyin_key.
            String show =(String) data_list.get(position).get("show");
            TextView head_bihuashu = (TextView) view.findViewById(R.id.head_bihuashu);
            // Both branches set visibility explicitly because rows are recycled; otherwise a
            // reused view could keep another row's header.
            if (show == null) {
                view.findViewById(R.id.head_bihuashu_layout).setVisibility(View.GONE);
            }
            else {
                view.findViewById(R.id.head_bihuashu_layout).setVisibility(View.VISIBLE);
                head_bihuashu.setText("字母："+data_list.get(position).get("pinyin_key"));
                
            }
             // Row 0 always shows a header reading 字母：A whatever its "show" value, so this check
             // has to stay after the if/else to override it.
             if (position == 0) {
                 view.findViewById(R.id.head_bihuashu_layout).setVisibility(View.VISIBLE);
                 head_bihuashu.setText("字母：A");
            }
            
            View.OnClickListener listener = new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // The network is checked on every tap; with no connection only the reminder
                    // dialog appears and nothing is saved.
                    boolean net_go_out = JudgeNewworkCanUse.checkNetworkAvailable(PinYinLieBiaoActivity.this);
                    if (!net_go_out) {
                        remingNoWifi();
                        return;
                    }
                    
                    // The tapped cell's own text becomes the query, stored with searchMode 2.
                    String whichBuShou = ((TextView)v).getText().toString();
                    SharedPreferences getShared = getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = getShared.edit(); 
                    editor.putString("whichBuShouSearch", whichBuShou);
                    editor.putInt("searchMode", 2);
                    editor.commit();
                    Intent intent = new Intent(PinYinLieBiaoActivity.this, HanZiSearchResultActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            };
            
            TextView bu_shou01  = (TextView) view.findViewById(R.id.bu_shou01);
            TextView bu_shou02  = (TextView) view.findViewById(R.id.bu_shou02);
            TextView bu_shou03  = (TextView) view.findViewById(R.id.bu_shou03);
            TextView bu_shou04  = (TextView) view.findViewById(R.id.bu_shou04);
            
            String bu_shou02_value= bu_shou02.getText().toString();
            String bu_shou03_value= bu_shou03.getText().toString();
            String bu_shou04_value= bu_shou04.getText().toString();
            
            
            // The first cell always gets the listener without an emptiness check, unlike the other
            // three.
            bu_shou01.setOnClickListener(listener);
            // A blank cell gets the placeholder background, and its listener is set to null so
            // that a recycled view does not keep a click handler from another row.
            if (bu_shou02_value == null || bu_shou02_value.equals("")) {
                bu_shou02.setBackgroundResource(R.drawable.button_change00_hzzd);
                bu_shou02.setOnClickListener(null);
            }
            else {
                bu_shou02.setOnClickListener(listener);
                bu_shou02.setBackgroundResource(R.drawable.single_bushou_bg_hzzd);
            }
            if (bu_shou03_value == null || bu_shou03_value.equals("")) {

                bu_shou03.setBackgroundResource(R.drawable.button_change00_hzzd);
                bu_shou03.setOnClickListener(null);
            }
            else {
                
                bu_shou03.setOnClickListener(listener);
                bu_shou03.setBackgroundResource(R.drawable.single_bushou_bg_hzzd);
            }
            if (bu_shou04_value == null || bu_shou04_value.equals("")) {

                bu_shou04.setBackgroundResource(R.drawable.button_change00_hzzd);
                bu_shou04.setOnClickListener(null);
            }
            else {
                
                bu_shou04.setOnClickListener(listener);
                bu_shou04.setBackgroundResource(R.drawable.single_bushou_bg_hzzd);
            }
            
            return view;
        }
        
    }

    /**
     * 
     * @Description: 没有网络提醒
     * 
     * 
     */
    public void remingNoWifi() {

        // The left button only closes the dialog; the right one opens Wi-Fi settings through the
        // standard action string and leaves the dialog showing.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.content("手机没有网络，请先连接网络!")//
                .btnText("关闭", "连接网络")//
                .showAnim(new BounceTopEnter())//
                .dismissAnim(new SlideBottomExit())//
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();

            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                PinYinLieBiaoActivity.this.startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the right-slide animation and consumes the event; every other key
        // returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return true;
        }
        return false;
    }
    
    @Override
    protected void onResume() {
        
        super.onResume();
    }
}
