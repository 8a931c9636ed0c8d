/*
 * Runs a search screen over a table of surnames: each edit in the search box calls
 * SearchUtil.search, shows SearchUtil's shared results in a list, and switches between that list
 * and a help scroll view. Tapping a result looks up the surname's number in xint_to_number, stores
 * it as "whichXingSelect" in the "data" preferences and opens ShowJieShiBaiJiaXing. The static
 * tables map_xing, auto_complete_array, xint_to_number and shou_zi_mu_map are filled from map_xing
 * by getAutoCompleteAdapterDate and getShouZiMuData, so map_xing must be set, and
 * auto_complete_array sized, before either runs. Other buttons open further screens, and the exit
 * button and back key both finish with the same slide animation.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.ml.data.prepare.BaiJiaXingData;
import com.example.ml.data.prepare.BaiJiaXingLangDuData;
import com.example.ml.data.prepare.ChengYuData;
import com.example.ml.data.prepare.GuanZhuStringHandle;
import com.example.ml.util.JudgeNewworkCanUse;
import com.example.ml.util.MyApplication;
import com.example.ml.util.SearchUtil;
import com.example.ml.util.Util;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.melvebex.chengyu.jielong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends Activity {
    EditText editText;
    public static GuanZhuStringHandle guanZhuStringHandle;
    ScrollView scrollView;

    /**
     * Keys are decimal strings "0" to "n-1", each mapped to one surname; every loop here reads
     * map_xing.get(""+i) for i below size(), so a gap in the keys yields null for that index.
     */
    public static Map<String,Object> map_xing;
    /**
     * Must already be allocated with at least map_xing.size() slots when
     * getAutoCompleteAdapterDate runs, because that method only writes by index and never creates
     * the array.
     */
    public static String[] auto_complete_array;//保存所有姓的字符串
    /**
     * Preference key for a one-time flag: a missing value reads as 0, which makes
     * seedGuanZhuStrings write its starting strings and then set the flag to 1.
     */
    public static String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing";
    static List<Map<String,Object>> result_of_show = new ArrayList<>();
    public static Map<String,Object> single_xing_jie_shi_start_time = BaiJiaXingLangDuData.addSingleXingShiJieShiTimeData();
    /**
     * Inverse of map_xing: surname to its key string, for example a surname stored under "32" maps
     * back to "32"; onItemClick turns that string into an int with Integer.parseInt.
     */
    public static Map<String,Object> xint_to_number = new HashMap<>();//保存通过输入姓得到该姓的数字

    private List<Map<String,Object>> data_list;
    /**
     * Paired by index with to: SimpleAdapter puts the value stored under from[k] into the view
     * to[k], giving 10 hanzi and 10 pinyin slots per row, so both arrays must keep the same order
     * and length (20).
     */
    String[] from = {"hanzi00", "hanzi01", "hanzi02", "hanzi03","hanzi04", "hanzi05", "hanzi06",
            "hanzi07", "hanzi08", "hanzi09",
            "pinyin00","pinyin01","pinyin02","pinyin03","pinyin04","pinyin05","pinyin06",
            "pinyin07","pinyin08","pinyin09",
   };
    int[] to = { R.id.hanzi00, R.id.hanzi01, R.id.hanzi02, R.id.hanzi03,R.id.hanzi04, R.id.hanzi05, R.id.hanzi06,
            R.id.hanzi07, R.id.hanzi08, R.id.hanzi09,
            R.id.pinyin00, R.id.pinyin01, R.id.pinyin02, R.id.pinyin03,R.id.pinyin04, R.id.pinyin05, R.id.pinyin06,
            R.id.pinyin07, R.id.pinyin08, R.id.pinyin09

    };
    /**
     * Surname to the lowercase first letters of each character's pinyin, filled by
     * getShouZiMuData.
     */
    public static Map<String,Object> shou_zi_mu_map = new HashMap<>();
    AnimationDrawable animationDrawable;
    LinearLayout loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        Button button = (Button) findViewById(R.id.button_lin_shi);
        // The button label is the string form of whatever GuanZhuStringHandle.getGuanZhuMap
        // returns for xing_guan_zhu.
        button.setText(""+GuanZhuStringHandle.getGuanZhuMap(GuanZhuStringHandle.xing_guan_zhu));
        // Console output only; no state is changed by these three lines.
        System.out.println(BaiJiaXingData.getZongXu());
        System.out.println("马马马马马马马马马马BaiJiaXingData.getZongXu()  =  "+BaiJiaXingData.getZongXu().size());
        System.out.println("马马马马马马马马马马BaiJiaXingData.getZongXu(502)  =  "+(String) BaiJiaXingData.getZongXu().get("502"));

        final ListView list_search_result = (ListView) findViewById(R.id.zhang_jie);
        editText = (EditText)findViewById(R.id.edit_search);
        scrollView = (ScrollView)findViewById(R.id.how_to_use_layout);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; both hold the box's current text inside this
                // callback.
                String input_text = editText.getText().toString();
                // Empty input runs no search and brings back the help view in place of the list.
                if(input_text.equals("")){
                    SearchActivity.this.scrollView.setVisibility(View.VISIBLE);
                    list_search_result.setVisibility(View.INVISIBLE);
                }else{
                    /*
                    * search result
                    * */
                    SearchUtil.search(input_text);
                    // SearchUtil.search must run first, since both the match map and the row list
                    // are read from its static fields afterwards; cheng_yu_search maps a row
                    // position as a string ("0", "1", ...) to the surname shown at that row.
                    final Map<String,Object> cheng_yu_search = SearchUtil.cheng_yu_search;
                    /*
                    * show the result
                    * */
                    List<Map<String,Object>> data_list_search = SearchUtil.data_list_search;
                    // A new adapter and click listener are built on every change of the text,
                    // binding data_list_search rows through the from and to arrays.
                    final AltColorAdapter adapter = new AltColorAdapter(SearchActivity.this, data_list_search,
                            R.layout.baijiaxing_gridview_item,from,to);
                    list_search_result.setAdapter(adapter);
                    list_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position i becomes key ""+i, then the surname, then its number; for
                            // example row 0 holding a surname stored under "32" stores 32.
                            // xint_to_number must hold every surname the search can return, since
                            // a missing one gives null and Integer.parseInt then throws
                            // NumberFormatException.
                            String xing = (String) cheng_yu_search.get(""+i);
                            int int_number =  Integer.parseInt((String) xint_to_number.get(xing) );
                            SharedPreferences editor  = getSharedPreferences("data",MODE_PRIVATE);
                            SharedPreferences.Editor  shareEditor = editor.edit();
                            shareEditor.putInt("whichXingSelect", int_number);
                            // commit writes synchronously, so the choice is stored before
                            // startActivity runs.
                            shareEditor.commit();
                            Intent intent = new Intent(SearchActivity.this,ShowJieShiBaiJiaXing.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        }
                    });

                    // Visibility follows the size of cheng_yu_search: zero matches keeps the help
                    // view showing even though the text box is not empty.
                    if(cheng_yu_search.size() == 0){
                        SearchActivity.this.scrollView.setVisibility(View.VISIBLE);
                        list_search_result.setVisibility(View.INVISIBLE);
                    }else{
                        SearchActivity.this.scrollView.setVisibility(View.INVISIBLE);
                        list_search_result.setVisibility(View.VISIBLE);
                    }

                }

            }
        };
        editText.addTextChangedListener(textWatcher);

        findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {//返回键的监听，和点击返回键的效果一样
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        final Button lie_biao_button = (Button) findViewById(R.id.lie_biao_button);
        lie_biao_button.setOnClickListener(new View.OnClickListener() {//进入所有成语的界面
            @Override
            public void onClick(View v) {
                // The click effect is applied before navigating; the three screen buttons share
                // the same push_left animation pair.
                Util.addViewClickEffect(lie_biao_button);
                Intent intent = new Intent(SearchActivity.this,AllChengYu.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        final Button guan_zhu_button  = (Button) findViewById(R.id.guan_zhu_button);
        guan_zhu_button.setOnClickListener(new View.OnClickListener() {//进入关注故事的界面
            @Override
            public void onClick(View v) {
                Util.addViewClickEffect(guan_zhu_button);
                Intent intent = new Intent(SearchActivity.this,GuanZhuGuShi.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        ImageButton more_button = (ImageButton) findViewById(R.id.more_button);
        more_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchActivity.this,MoreFunctionActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });


        /*
        * set the sheng ming tips
        * */
        seedGuanZhuStrings(this);
    }

    /**
     * Seeds the attention strings. StartActivity.fillSearchTables runs it first, at the story
     * hub's start, so nothing can be followed before and then erased here.
     */
    public static void seedGuanZhuStrings(Context context) {
        // getInt returns the default 0 when the key was never written, so the writes below happen
        // only until the flag has been stored as 1 in the "data" preferences.
        int whether_show_sheng_ming = context.getSharedPreferences("data",MODE_PRIVATE).getInt(WHETHER_SHOW_SHENG_MING,0);
        if(whether_show_sheng_ming == 0){
            SharedPreferences.Editor  editor = context.getSharedPreferences("data",MODE_PRIVATE).edit();
            editor.putString(GuanZhuStringHandle.WHETHER_ATTENTION_NUMBER_STRING,GuanZhuStringHandle.getStartAttentionString());
            // Resets the followed-surname string to empty in the same commit that sets the flag,
            // so this reset can only happen on that first pass.
            editor.putString(GuanZhuStringHandle.GUAN_ZHU_XING_STRING,"");
            editor.putInt(WHETHER_SHOW_SHENG_MING,1);
            editor.commit();
        }
    }

    /**
     * For each surname, takes the pinyin from ChengYuData.pin_yin, where character syllables are
     * separated by "马", and keeps the first letter of each segment unless it is "，". Trace for
     * pinyin "ōu马yáng": j=0 takes segment "ōu", adds 'ō', and moves last_one_index to 3; j=1 is
     * the last character, so it reads from 3, "yáng", and adds 'y'; the stored result is "oy".
     * Each surname must be in pin_yin, and its string needs one separator per character except the
     * last, or indexOf returns -1 and substring throws.
     */
    public void getShouZiMuData(){
        // Cleared first so entries from an earlier map_xing do not remain.
        shou_zi_mu_map.clear();
        for(int i=0;i<map_xing.size();i++){
            String xing = (String) map_xing.get(""+i);
            String pin_yin_string = (String)ChengYuData.pin_yin.get(xing);
            int last_one_index = 0;
            String shou_zi_mu = "";
            for(int j=0;j<xing.length();j++){
                System.out.println("循环运行 = " + j);
                // An empty pinyin string adds no letters and leaves last_one_index at 0, so that
                // surname maps to "".
                if (!pin_yin_string.equals("")){
                    if(j == xing.length()-1){//最后一个字
                        // The last character has no separator after it, so its segment runs to the
                        // end of the string; endsWith on a one-character string acts as an
                        // equality test here.
                        if(!pin_yin_string.substring(last_one_index).substring(0,1).endsWith("，")){
                            shou_zi_mu += pin_yin_string.substring(last_one_index).charAt(0);
                        }
                    }else{
                        if(!pin_yin_string.substring(last_one_index,pin_yin_string.indexOf("马",last_one_index)).substring(0,1).equals("，")){
                            shou_zi_mu += pin_yin_string.substring(last_one_index,pin_yin_string.indexOf("马",last_one_index)).charAt(0);
                        }
                    }
                    // Moves past the separator that ends this segment; after the last character
                    // indexOf can return -1, leaving 0, which no later pass in this loop reads.
                    last_one_index = pin_yin_string.indexOf("马",last_one_index) + 1;
                }

                // strip tone marks from the initial letters
                shou_zi_mu = shou_zi_mu.replaceAll("ā","a").replaceAll("á","a").replaceAll("ǎ","a").replaceAll("à","a")
                        .replaceAll("ō","o").replaceAll("ó","o").replaceAll("ǒ","o").replaceAll("ò","o")
                        .replaceAll("ē","e").replaceAll("é","e").replaceAll("ě","e").replaceAll("è","e");

                // Runs inside the character loop, so the entry is overwritten on each pass and the
                // value left is the one after the last character; only a, o and e tone forms are
                // mapped, and toLowerCase folds capitals.
                shou_zi_mu_map.put(xing,shou_zi_mu.toLowerCase());

            }
            System.out.println(""+shou_zi_mu_map);
        }
    }

    /*
    * get the auto complete adapter date, the name of the xing
    * */
    public void getAutoCompleteAdapterDate(){
        // Copies surnames into the array in key order, so auto_complete_array[i] equals
        // map_xing.get(""+i).
        for(int i=0;i<map_xing.size();i++){
            auto_complete_array[i] = (String) map_xing.get(""+i);
        }
        /*
        *
        *32          沈
        * */
        for (Map.Entry<String, Object> entry : map_xing.entrySet()) {

            Object key = entry.getKey();//数字
            Object value = entry.getValue();//姓
            // Inverts the pair; if two keys held the same surname, the entry met later in
            // iteration would be the one kept.
            xint_to_number.put((String)value,key);
            System.out.println(""+key+value);
        }
        /*
        *
        *沈          32
        * */
    }

    /**
     * Inflates the shared help layout into a MyDialog, sets its width to 80% of the display (1080
     * px wide gives 864), starts a 700 ms slide-right effect on the view and shows it. Two unused
     * buttons are hidden; confirming dismisses and finishes the activity, while cancel and the
     * close icon only dismiss.
     */
    public void showExitAppDialog(){
        final View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.how_to_use_di_zi_gui, null);
        final MyDialog dialog = new MyDialog(SearchActivity.this,view, com.sx.brainsharp.R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕宽度的百分之80
        dialogWindow.setAttributes(p);
        BaseEffects animator = Effectstype.Slideright.getAnimator();
        animator.setDuration(700);
        animator.start(view);
        dialog.show();
        TextView shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
        shuo_ming_first.setText("  确定退出程序.");
        Button second_star = (Button) view.findViewById(R.id.shuo_ming_second);
        second_star.setVisibility(View.GONE);
        Button third_star = (Button) view.findViewById(R.id.secong_star);
        third_star.setVisibility(View.GONE);
        ImageButton close_button = (ImageButton) view.findViewById(R.id.close_image);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button about_us = (Button) view.findViewById(R.id.about_us);
        about_us.setText("确  定");
        Button close = (Button) view.findViewById(R.id.close_button);
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        close.setText("取  消");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the same dialog as showExitAppDialog with the confirm button labelled "继  续";
     * confirming dismisses and finishes the activity, and cancel or the close icon only dismiss.
     */
    public void showNetworkAvailable(){
        final View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.how_to_use_di_zi_gui, null);
        final MyDialog dialog = new MyDialog(SearchActivity.this,view, com.sx.brainsharp.R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕宽度的百分之80
        dialogWindow.setAttributes(p);
        BaseEffects animator = Effectstype.Slideright.getAnimator();
        animator.setDuration(700);
        animator.start(view);
        dialog.show();
        TextView shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
        shuo_ming_first.setText("  确定退出程序.");
        Button second_star = (Button) view.findViewById(R.id.shuo_ming_second);
        second_star.setVisibility(View.GONE);
        Button third_star = (Button) view.findViewById(R.id.secong_star);
        third_star.setVisibility(View.GONE);
        ImageButton close_button = (ImageButton) view.findViewById(R.id.close_image);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button about_us = (Button) view.findViewById(R.id.about_us);
        about_us.setText("继  续");
        Button close = (Button) view.findViewById(R.id.close_button);
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        close.setText("取  消");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private Dialog progressDialog;
    /**
     * Any message dismisses progressDialog; the handler uses the thread that creates the activity,
     * so the dismiss runs there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
        }
    };
    /**
     * Blocks the calling thread for 2000 ms; an interrupt prints its stack trace and ends the wait
     * early.
     */
    private void spandTimeMethod(){
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus hides rather than dismisses the progress dialog, so the same instance can
        // be shown again later.
        if (!hasFocus) {
            if (progressDialog != null) {
                progressDialog.hide();
            }
        }

    }

    /**
     * SimpleAdapter that, after normal binding, hides character slots with no text and manages the
     * per-row ad container.
     */
    public class AltColorAdapter extends SimpleAdapter {

        public AltColorAdapter(Context context,
                               List<? extends Map<String, ?>> data,
                               int resource,
                               String[] from,
                               int[] to) {
            super(context, data, resource, from, to);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super.getView may return the recycled convertView, so every visibility below is set
            // in both directions to clear what an earlier row left.
            View v = super.getView(position, convertView, parent);
            String xing = (String) map_xing.get(""+position);
            TextView hanzi04 = (TextView)v.findViewById(R.id.hanzi04);
            TextView hanzi05 = (TextView)v.findViewById(R.id.hanzi05);
            TextView hanzi06 = (TextView)v.findViewById(R.id.hanzi06);
            TextView hanzi07 = (TextView)v.findViewById(R.id.hanzi07);
            TextView hanzi08 = (TextView)v.findViewById(R.id.hanzi08);
            TextView hanzi09 = (TextView)v.findViewById(R.id.hanzi09);
            // Slots 04 to 09 hide when their hanzi text is empty while 00 to 03 always stay; a row
            // whose text fills 00 to 04 shows slot 04 and hides 05 to 09.
            if (hanzi04.getText().toString().equals("")){
                v.findViewById(R.id.layout04).setVisibility(View.GONE);
            }else{
                v.findViewById(R.id.layout04).setVisibility(View.VISIBLE);
            }
            if (hanzi05.getText().toString().equals("")){
                v.findViewById(R.id.layout05).setVisibility(View.GONE);
            }else{
                v.findViewById(R.id.layout05).setVisibility(View.VISIBLE);
            }
            if (hanzi06.getText().toString().equals("")){
                v.findViewById(R.id.layout06).setVisibility(View.GONE);
            }else{
                v.findViewById(R.id.layout06).setVisibility(View.VISIBLE);
            }
            if (hanzi07.getText().toString().equals("")){
                v.findViewById(R.id.layout07).setVisibility(View.GONE);
            }else{
                v.findViewById(R.id.layout07).setVisibility(View.VISIBLE);
            }
            if (hanzi08.getText().toString().equals("")){
                v.findViewById(R.id.layout08).setVisibility(View.GONE);
            }else{
                v.findViewById(R.id.layout08).setVisibility(View.VISIBLE);
            }
            if (hanzi09.getText().toString().equals("")){
                v.findViewById(R.id.layout09).setVisibility(View.GONE);
            }else{
                v.findViewById(R.id.layout09).setVisibility(View.VISIBLE);
            }
            // With no network every row's ad container is emptied and hidden; with a network, rows
            // other than 0 are hidden, rows at multiples of 5 keeping their child views and the
            // rest losing them, and row 0 is left as the layout or recycled view set it.
            if(JudgeNewworkCanUse.checkNetworkAvailable(MyApplication.getContext())){
                if(position != 0){
                    if(position % 5 == 0){
                        LinearLayout layout = (LinearLayout) v.findViewById(R.id.ad_container);
                        layout.setVisibility(View.GONE);
                    }else{
                        LinearLayout layout = (LinearLayout) v.findViewById(R.id.ad_container);
                        layout.removeAllViews();
                        layout.setVisibility(View.GONE);
                    }
                }
            }else{
                LinearLayout layout = (LinearLayout) v.findViewById(R.id.ad_container);
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
            }
            return v;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled: it finishes with the same animation as
        // the exit button and returns true so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
