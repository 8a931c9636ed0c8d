/*
 * Lists each idiom in ChengYuData.cheng_yu, keyed "0" up to size-1, as a row of up to ten
 * character cells, each with its pinyin beneath, and opens ShowJieShiBaiJiaXing for the row
 * tapped. onCreate points the static map_xing at the idiom table, builds the reverse text-to-index
 * map and the row data, and binds them through AltColorAdapter. Typing in the search box passes
 * the text to SearchUtil and rebinds the list to SearchUtil's static results, and clearing the box
 * restores the full list. Both paths store the chosen idiom's index under "whichXingSelect" in the
 * "data" preferences before starting the detail screen.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.ml.data.prepare.BaiJiaXingData;
import com.example.ml.data.prepare.ChengYuData;
import com.example.ml.util.JudgeNewworkCanUse;
import com.example.ml.util.MyApplication;
import com.example.ml.util.SearchUtil;
import com.example.ml.util.Util;
import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StartActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchChengYu extends Activity {

    /**
     * Full-list rows, one map per idiom in index order, filled by getData and bound again whenever
     * the search box is emptied.
     */
    private List<Map<String, Object>> data_list;
    private GridView gview;	// GridView从Adapter类中读取子View，生成九宫格效果
    private ListView listView;
    private AltColorAdapter sim_adapter;
    /**
     * Parallel with to: the value under key from[k] in a row map is shown in view to[k]. Ten hanzi
     * and ten pinyin slots mean a row can show at most ten characters.
     */
    String[] from =new String[]{"hanzi00","hanzi01","hanzi02","hanzi03","hanzi04","hanzi05",
            "hanzi06","hanzi07","hanzi08","hanzi09",
            "pinyin00","pinyin01","pinyin02","pinyin03","pinyin04","pinyin05",
            "pinyin06","pinyin07","pinyin08","pinyin09"};
    int[] to  = new int[] { R.id.hanzi00,R.id.hanzi01, R.id.hanzi02,R.id.hanzi03,R.id.hanzi04,R.id.hanzi05, R.id.hanzi06,
            R.id.hanzi07,R.id.hanzi08,R.id.hanzi09,
            R.id.pinyin00,R.id.pinyin01, R.id.pinyin02,R.id.pinyin03,R.id.pinyin04,R.id.pinyin05, R.id.pinyin06,
            R.id.pinyin07,R.id.pinyin08,R.id.pinyin09
    };


    public static Map<String, Object> map_xing_pai_xu = BaiJiaXingData.getXingShiPaiXu();
    /**
     * Holds SearchActivity's table when this class loads, but onCreate replaces it with
     * ChengYuData.cheng_yu. Its keys are index strings "0", "1", … and its values are idiom texts.
     * AltColorAdapter also reads it statically.
     */
    public static Map<String, Object> map_xing = SearchActivity.map_xing;
    /**
     * Reverse map from idiom text to index key. It refers to the map object
     * SearchActivity.xint_to_number held when this class loaded, so entries put here are visible
     * through that field too.
     */
    public static Map<String, Object> xint_to_number = SearchActivity.xint_to_number; //键值互换
    /**
     * Idiom texts in index order, sized in onCreate and filled by getAutoCompleteAdapterDate.
     */
    public static String[] auto_complete_array ;
    ArrayAdapter<String> auto_complete_adapter;
    Button bt_can_not_go;

    LinearLayout auto_layout;
    EditText editText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_cheng_yu);
        // Started without the story hub, the tables that search reads are filled as the hub
        // fills them.
        if (SearchActivity.map_xing == null) {
            StartActivity.fillSearchTables(this);
        }

         // This must come before the array is sized and before getAutoCompleteAdapterDate and
         // getData run, because all three take their size and contents from map_xing.
         map_xing = ChengYuData.cheng_yu;
         auto_complete_array = new String[map_xing.size()] ;

        RelativeLayout layout=(RelativeLayout)this.findViewById(R.id.banner_layout);
        auto_layout = (LinearLayout) this.findViewById(R.id.auto_layout);
        editText = (EditText) findViewById(R.id.auto_complete);

        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit: an empty box brings back the full data_list, and any
                // other text runs a search over it.
                String my_input_eidt = editText.getText().toString();
                if(my_input_eidt .equals("")){
                    sim_adapter = new AltColorAdapter(SearchChengYu.this,data_list, R.layout.baijiaxing_gridview_item,
                            from, to);
                    listView.setAdapter(sim_adapter);
                    // On the full list the row position is the idiom's index, because getData adds
                    // rows in key order "0", "1", …; this repeats the listener set at the end of
                    // onCreate.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                             int number = map_xing.size();
                            SharedPreferences settings = getSharedPreferences("data", 0);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putInt("whichXingSelect", i);
                            editor.commit();
                            Intent intent2=new Intent(SearchChengYu.this,ShowJieShiBaiJiaXing.class);
                            startActivity(intent2);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    });
                }else{
                    // SearchUtil.search fills the static cheng_yu_search and data_list_search read
                    // next, so it has to run first.
                    SearchUtil.search(my_input_eidt);
                    final Map<String,Object> cheng_yu_search = SearchUtil.cheng_yu_search ;
                    List<Map<String,Object>> data_list_search = SearchUtil.data_list_search;
                    AltColorAdapter sim_adapter_search = new AltColorAdapter(SearchChengYu.this,data_list_search,R.layout.baijiaxing_gridview_item,
                            from, to);
                    listView.setAdapter(sim_adapter_search);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {

                            // Search rows are not in index order, so the tapped idiom's text is
                            // looked up by position in cheng_yu_search and mapped back to its
                            // index key through xint_to_number. For example, tapping the second
                            // result, which is the idiom keyed "37", reads key "1", finds its
                            // text, gets "37" and stores 37.
                            Object mingzi_temp = cheng_yu_search.get(""+i);
                            Object number = xint_to_number.get(mingzi_temp);
                            int which_clicked = Integer.parseInt((String)number);
                            SharedPreferences settings = getSharedPreferences("data",0);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putInt("whichXingSelect",which_clicked );
                            editor.commit();
                            Intent intent2=new Intent(SearchChengYu.this,ShowJieShiBaiJiaXing.class);
                            startActivity(intent2);

                            SearchChengYu.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    });
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        // The watcher uses listView, which is assigned further down, so it depends on no edit
        // firing before that assignment.
        editText.addTextChangedListener(textWatcher);


        //自动搜索 的adpater
        getAutoCompleteAdapterDate();
        auto_complete_adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line,
                auto_complete_array);


        final ImageButton button_search = (ImageButton)this.findViewById(R.id.button_search);
        button_search.setOnClickListener(new ImageButton.OnClickListener(){
            @Override
            public void onClick(View arg0){
                Util.addViewClickEffect(button_search);
                auto_layout.setVisibility(View.VISIBLE);
                // The panel starts one of its own widths to the left and slides into its laid-out
                // place over one second.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, -1f,Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(1000);
                auto_layout.startAnimation(animation);
            }
        });


        final ImageButton button_play = (ImageButton)this.findViewById(R.id.button_play);
        button_play.setOnClickListener(new ImageButton.OnClickListener(){
            @Override
            public void onClick(View arg0){
                Util.addViewClickEffect(button_play);
                Intent intent2=new Intent(SearchChengYu.this,BaiJiaXingLangDu.class);
                startActivity(intent2);
                SearchChengYu.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        final  ImageButton button_close = (ImageButton)this.findViewById(R.id.button_close);
        button_close.setOnClickListener(new ImageButton.OnClickListener(){
            @Override
            public void onClick(View arg0){
                Util.addViewClickEffect(button_close);
                SearchChengYu.this.finish();
                SearchChengYu.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        final ImageButton auto_layout_close = (ImageButton)this.findViewById(R.id.auto_layout_close);
        auto_layout_close.setOnClickListener(new ImageButton.OnClickListener(){
            @Override
            public void onClick(View arg0){
                // This hides only the search panel.
                Util.addViewClickEffect(auto_layout_close);
                auto_layout.setVisibility(View.GONE);
            }
        });

        listView = (ListView) findViewById(R.id.gview);
        bt_can_not_go= (Button) findViewById(R.id.bt_can_not_go);

        // data_list has to exist before getData, which clears it and fills it.
        data_list = new ArrayList<Map<String, Object>>();
        getData();
        sim_adapter = new AltColorAdapter(this,data_list, R.layout.baijiaxing_gridview_item,
                from, to);
        listView.setAdapter(sim_adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int number = map_xing.size();
                SharedPreferences settings = getSharedPreferences("data", 0);
                SharedPreferences.Editor editor = settings.edit();
                // The position is stored directly as the index, matching the key order in which
                // getData built the rows.
                editor.putInt("whichXingSelect", i);
                editor.commit();
                Intent intent2=new Intent(SearchChengYu.this,ShowJieShiBaiJiaXing.class);
                startActivity(intent2);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

    }

    //搜索 的 adpater
    public void getAutoCompleteAdapterDate(){
        // Slot i gets the idiom under key "i", so array order matches index order; a key that is
        // absent leaves that slot null.
        for(int i = 0 ; i <map_xing.size();i++){
            auto_complete_array[i] =(String) map_xing.get(""+i);
        }

        // Each entry is put back reversed, text to key, so the search listener can go from a
        // tapped text to the key and then parse it to an int. If two keys hold the same text, only
        // one of them remains in the reverse map.
        Iterator it = map_xing.entrySet().iterator();
        // 通过迭代器遍历map
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            xint_to_number.put((String)value,key );
            System.out.println("" + key + value);
        }
    }

    /**
     * Builds one row map per index. Each character goes under "hanzi0j" and its syllable under
     * "pinyin0j", cut out of the idiom's pinyin string.
     */
    public List<Map<String, Object>> getData() {

        data_list.clear();
        for(int i = 0 ; i <map_xing.size();i++){

            Map<String, Object> map = new HashMap<String, Object>();
            String hanzi_temp =(String) map_xing.get(""+i);
            // The pinyin comes from ChengYuData.pin_yin by idiom text. It is expected to hold the
            // syllables joined by "马", one separator fewer than the idiom has characters; an empty
            // string leaves every pinyin key unset.
            String pinyin_temp =(String) ChengYuData.pin_yin.get(hanzi_temp);

            // 拼音以"马"分隔，x_start 为当前字拼音的起始位置
            int x_start = 0;
            for(int j=0;j<hanzi_temp.length();j++){
                System.out.println("循环运行 = " + j);
                // The keys "hanzi0"+j line up with from only for j from 0 to 9; from j = 10 the
                // key becomes "hanzi010", which no view is bound to.
                map.put("hanzi0"+j, hanzi_temp.subSequence(j,j+1));
                if(!pinyin_temp.equals("")){
                    // The last character takes the rest of the string, because no separator
                    // follows it.
                    if(j==hanzi_temp.length()-1){
                        map.put("pinyin0"+j,pinyin_temp.substring(x_start));
                    }else{
                        map.put("pinyin0"+j,pinyin_temp.substring(x_start,pinyin_temp.indexOf("马",x_start)));
                    }
                    // Moves past the separator just used. For "yi马xin马yi马yi", x_start goes 0 → 3 →
                    // 7 → 10, and the syllables cut are "yi", "xin", "yi" and, for the last
                    // character, "yi".
                    x_start = pinyin_temp.indexOf("马",x_start)+1;
                }
            }

            data_list.add(map);

        }

        return data_list;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    //自定义一个视图动画，推出屏幕的
    public void addZiShuMoveOutScreenAnimation (final View view  ){

        // The view slides down by its own height over 1.5 s. A view animation does not move the
        // view itself, so it is made INVISIBLE when the slide ends to keep it out of sight.
        TranslateAnimation   animation=new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        animation.setDuration(1500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        view.startAnimation(animation);
    }

    //自定义一个视图动画，进去屏幕的
    public void addZiShuMoveInScreenAnimation (final View view ){

        // The view rises from one of its own heights below to its place over 3 s, then hands
        // itself to addZiShuMoveOutScreenAnimation, so a single call runs the whole in-then-out
        // cycle.
        TranslateAnimation   animation=new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        animation.setDuration(3000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                addZiShuMoveOutScreenAnimation(view);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        view.startAnimation(animation);
    }


    /**
     *
     * 隐藏空的汉字格和广告栏
     *
     */

    public class AltColorAdapter extends SimpleAdapter{

        public AltColorAdapter(Context context,         List<? extends Map<String, ?>> data,int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // SimpleAdapter binds each from key into its view; a key missing from the row map is
            // shown as empty text, which the checks below rely on.
            View v = super.getView(position, convertView, parent);


            String name_chengyu = (String)SearchChengYu.map_xing.get(""+position);


            TextView hanzi04 =(TextView) v.findViewById(R.id.hanzi04) ;
            TextView hanzi05= (TextView) v.findViewById(R.id.hanzi05);
            TextView hanzi06= (TextView) v.findViewById(R.id.hanzi06);
            TextView hanzi07= (TextView) v.findViewById(R.id.hanzi07);
            TextView hanzi08= (TextView) v.findViewById(R.id.hanzi08);
            TextView hanzi09= (TextView) v.findViewById(R.id.hanzi09);

            // Cells 04–09 are set to both GONE and VISIBLE because convertView may be a recycled
            // row from a longer or shorter idiom. An idiom of n characters shows cells 00 to n-1,
            // and cells 00–03 are never hidden.
            if ((hanzi04.getText().toString().equals(""))) {
                View temp = v.findViewById(R.id.layout04);
                temp.setVisibility(View.GONE);
            }else{
                View temp = v.findViewById(R.id.layout04);
                temp.setVisibility(View.VISIBLE);
            }

            if ((hanzi05.getText().toString().equals(""))) {
                View temp = v.findViewById(R.id.layout05);
                temp.setVisibility(View.GONE);
            }else{
                View temp = v.findViewById(R.id.layout05);
                temp.setVisibility(View.VISIBLE);
            }

            if ((hanzi06.getText().toString().equals(""))) {
                View temp = v.findViewById(R.id.layout06);
                temp.setVisibility(View.GONE);
            }else{
                View temp = v.findViewById(R.id.layout06);
                temp.setVisibility(View.VISIBLE);
            }

            if ((hanzi07.getText().toString().equals(""))) {
                View temp = v.findViewById(R.id.layout07);
                temp.setVisibility(View.GONE);
            }else{
                View temp = v.findViewById(R.id.layout07);
                temp.setVisibility(View.VISIBLE);
            }

            if ((hanzi08.getText().toString().equals(""))) {
                View temp = v.findViewById(R.id.layout08);
                temp.setVisibility(View.GONE);
            }else{
                View temp = v.findViewById(R.id.layout08);
                temp.setVisibility(View.VISIBLE);
            }

            if ((hanzi09.getText().toString().equals(""))) {
                View temp = v.findViewById(R.id.layout09);
                temp.setVisibility(View.GONE);
            }else{
                View temp = v.findViewById(R.id.layout09);
                temp.setVisibility(View.VISIBLE);
            }

            // Network state is checked for every row as it is drawn, so an ad container appears or
            // disappears as connectivity changes while scrolling.
            boolean netWORk= JudgeNewworkCanUse.checkNetworkAvailable(MyApplication.getContext());
            // With no network, every row's ad container is emptied and hidden.
            if(!netWORk){
                LinearLayout gg = (LinearLayout) v.findViewById(R.id.ad_container);
                gg.removeAllViews();
                gg.setVisibility(View.GONE);
            } else{
                // With a network, row 0 is left as is, rows at positions 5, 10, … hide the
                // container but keep its children, and every other row empties it and hides it.
                if(position !=0){
                    if(position % 5 ==0){
                        LinearLayout gg = (LinearLayout) v.findViewById(R.id.ad_container);
                        gg.setVisibility(View.GONE);
                    }
                    else{
                        LinearLayout gg = (LinearLayout) v.findViewById(R.id.ad_container);
                        gg.removeAllViews();
                        gg.setVisibility(View.GONE);
                    }
                }
            }
            return v;

        }
    }
}
