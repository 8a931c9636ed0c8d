/*
 * Shows the dictionary entry for one Chinese character and lets the user look up another. onCreate
 * reads the current character from the "data" shared preferences under WHICH_CHENG_YU_SELECT,
 * records it in search history, sets up the follow toggle, starts Backgetjson, and wires the input
 * box and search button. Backgetjson fetches the entry off the main thread through GetHanZiJson;
 * onPostExecute either fills the text views or, when the reply cannot be parsed as JSON, stores a
 * Baidu search address under "whichChengYuWangZhi", opens BaiDuChengYu and closes this page. Each
 * new lookup shown here writes the chosen character to the preference before starting a fresh
 * instance of this activity, because the new instance learns what to show only from that
 * preference. A non-cancelable SpotsDialog covers the page from onCreate until a result arrives.
 */
package com.priteria.superchengyu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priteria.getJson.GetHanZiJson;
import com.priteria.mali.util.JudgeNewworkCanUse;
import com.priteria.mali.util.Util;
import com.priteria.mali.util.UtilAd;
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HanZiJieShiActivity extends Activity{

    /**
     * Key inside the "data" preferences file; the character must be written under it before this
     * activity starts, and onCreate reads it back with "" as the default when nothing was stored.
     */
    public static final String WHICH_CHENG_YU_SELECT = "whichChengYuSelect";   //当前查看的汉字
    private TextView chengyujieshi;
    private TextView chengyuchuchu;
    private TextView chengyugushi;
    private TextView juli;
    private TextView fanyici01,fanyici02,fanyici03,fanyici04,fanyici05,fanyici06,fanyici07,fanyici08,fanyici09;   //反义词
    private TextView jinyici01,jinyici02,jinyici03,jinyici04,jinyici05,jinyici06,jinyici07,jinyici08,jinyici09;   //近义词
    private TextView yufa;
    private TextView pinyin,shouzibushou, chengyucitou;
    /**
     * Replaced in onCreate by a reference to HanYuZiDianStartActivity's map, so both names point
     * at the same object; the JSON failure branch reads the start activity's field directly.
     */
    public static Map<String,Object> chengyu_to_number=new HashMap<String, Object>(); //成语对应的号码 ,都成了静态变量
    public static String[] auto_complete_array;  //用做自动补全的汉字数据
    MultiAutoCompleteTextView auto_complete;
    ArrayAdapter<String> auto_complete_adapter;  //自动补全的Adapter
    SpotsDialog spotsDialog;
    String chengYu_current;   //当前查看的汉字
    TextView[] jinYinCiArray=new TextView[9];   //近音词
    TextView[] fanYinCiArray=new TextView[9];   //反音词
    private TextView ciyujieshi_zhongwen, ciyujieshi_yingwen;//词语解释中文里面的内容
    private TextView search_result;  //查询出来的内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.han_zi_jie_shi_hzzd);
        spotsDialog=new SpotsDialog(this);

        //设置加载对话框并且慢慢显示
        spotsDialog.setCancelable(false);
        // Shown before the lookup is started; only the paths in Backgetjson.onPostExecute dismiss
        // it.
        spotsDialog.show();

        //自定义广告
        UtilAd.showCustomAd((RelativeLayout) findViewById(R.id.bannercontainer02), HanZiJieShiActivity.this);

        //定义字体
        Typeface tf = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");

        // Plain reference assignments, so these fields share the start activity's array and map
        // rather than holding copies.
        auto_complete_array= HanYuZiDianStartActivity.auto_complete_array;
        chengyu_to_number=HanYuZiDianStartActivity.chengyu_to_number;

        //获取数据，判断是重新查询还是跳转到这里
        SharedPreferences sp = this.getSharedPreferences("data",MODE_PRIVATE);
        // With no stored value this is "", and the whole page, including the lookup and the follow
        // check, then works on the empty string.
        chengYu_current=sp.getString(WHICH_CHENG_YU_SELECT,"");  //当前查看的汉字

        //记入搜索历史
        SearchHistoryHandle.addAttention(chengYu_current,this);

        pinyin= (TextView) findViewById(R.id.pinyin);
        shouzibushou= (TextView) findViewById(R.id.shouzibushou);
        chengyucitou= (TextView) findViewById(R.id.chengyucitou);
        chengyujieshi= (TextView) findViewById(R.id.chengyujieshi);
        chengyuchuchu= (TextView) findViewById(R.id.chengyuchuchu);
        juli= (TextView) findViewById(R.id.juli);
        yufa= (TextView) findViewById(R.id.yufa);
        search_result= (TextView) findViewById(R.id.search_result);

        // Closes with the right-push animation, the same exit the hardware back key uses in
        // onKeyDown.
        findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });

        //点选关注
        final ImageButton button_guanzhu= (ImageButton) findViewById(R.id.button_guanzhu);
        // The follow state is read once here only to pick the initial button icon; the click
        // handler reads it again.
        String guanzhuxingString=GuanZhuHandle.getGuanZhuXingString(HanZiJieShiActivity.this);
        //包含，说明已经关注
        if (guanzhuxingString.contains("0"+chengYu_current+"0")){
            button_guanzhu.setBackgroundResource(R.drawable.guanzhu_cancel_hzzd);    //改为已经关注图标
        }else {
            button_guanzhu.setBackgroundResource(R.drawable.guanzhu_add_hzzd);    //改为关注图标
        }

        button_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-read on every click so the toggle reflects the previous click and any change
                // made on the follow page, which the dialog below can open.
                String guanzhuxingString=GuanZhuHandle.getGuanZhuXingString(HanZiJieShiActivity.this);
                //包含，说明已经关注
                if (guanzhuxingString.contains("0"+chengYu_current+"0")){
                    //取消关注
                    GuanZhuHandle.cancelAttention(chengYu_current, HanZiJieShiActivity.this);
                    button_guanzhu.setBackgroundResource(R.drawable.guanzhu_add_hzzd);    //改为关注图标

                    final MaterialDialog dialog = new MaterialDialog(HanZiJieShiActivity.this);
                    dialog.content("您取消汉字《"+chengYu_current+"》的关注")//
                            .btnText("关闭", "我的关注")//
                            .showAnim(new BounceTopEnter())//
                            .dismissAnim(new SlideBottomExit())
                            .show();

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
                                    // Second dialog button: opens the follow list on top of this
                                    // page, then closes the dialog.
                                    Intent intent=new Intent(HanZiJieShiActivity.this,HanZiGuanZhuActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                    dialog.dismiss();
                                }
                            }
                    );

                }else{
                    //不包含，说明没有关注
                    GuanZhuHandle.addAttention(chengYu_current, HanZiJieShiActivity.this);   //关注汉字
                    // Icon is switched immediately after the stored list is changed, so it stays
                    // in step with the "0…0" check on the next click.
                    button_guanzhu.setBackgroundResource(R.drawable.guanzhu_cancel_hzzd);    //改为已经关注图标

                    final MaterialDialog dialog = new MaterialDialog(HanZiJieShiActivity.this);
                    dialog.content("您添加汉字《"+chengYu_current+"》的关注")//
                            .btnText("关闭", "我的关注")//
                            .showAnim(new BounceTopEnter())//
                            .dismissAnim(new SlideBottomExit())
                            .show();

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
                                    Intent intent=new Intent(HanZiJieShiActivity.this,HanZiGuanZhuActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                    dialog.dismiss();
                                }
                            }
                    );
                }
            }
        });

        //后台查询当前汉字的解释
        Backgetjson backgetjson=new Backgetjson( chengYu_current);
        // The lookup runs on a background thread; its result returns on the UI thread in
        // Backgetjson.onPostExecute, which fills the views created above.
        backgetjson.execute("http://m.weather.com.cn/data/101010100.html");

        //汉字输入框
        auto_complete = (MultiAutoCompleteTextView) this.findViewById(R.id.auto_complete);//得到这个控件

        auto_complete.addTextChangedListener(new TextWatcher() {

            // Text captured before each edit; afterTextChanged restores it when the new text
            // breaks a rule.
            String str_before;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                str_before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String str_after=s.toString();
                // An empty box is accepted without warning, so clearing the field never shows a
                // dialog.
                if (str_after.equals("")||str_after==null){
                    return;
                }
                //如果没有变化就直接返回
                if (str_after.equals(str_before)){
                    return;
                }

                // Example: pasting an eleventh character makes the length 11, so the box goes back
                // to the previous 10 characters and a warning dialog appears.
                if (str_after.length()>10){
                    // setText triggers beforeTextChanged and afterTextChanged again, this time
                    // with the restored text as the new value.
                    auto_complete.setText(str_before);
                    noHistoryToDelete("1次最多能查询10个汉字！");
                    return;
                }

                // Accepts only characters in the CJK Unified Ideographs range U+4E00 to U+9FA5;
                // one Latin letter, digit or Chinese comma anywhere makes the whole edit revert.
                if (!str_after.matches("^[\u4e00-\u9fa5]{0,}$")){
                    auto_complete.setText(str_before);
                    noHistoryToDelete("输入框只能输入汉字！");
                    return;
                }
            }
        });

        //搜索事件监听
        auto_complete.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions fall through to
                // return false below.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){

                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
                    }

                    // The network check comes before any input check, so with no network even an
                    // empty box shows the connect-network dialog instead of the empty-input
                    // warning.
                    if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiJieShiActivity.this)){
                        //提醒没有网络
                        remingNoWifi();

                        return true;
                    }

                    // Search steps: no input shows a warning, non-Chinese text is ignored, one
                    // character opens its page directly, several characters open a chooser.
                    String editText_search_str=auto_complete.getText().toString();
                    if (editText_search_str==null||editText_search_str.equals("")){
                        noHistoryToDelete("请输入要查询的内容");
                        return true;
                    }else {
                        if (editText_search_str.length()<4||editText_search_str.startsWith("，")||editText_search_str.endsWith("，")){

                        }
                        //只能汉字输入
                        if (!editText_search_str.matches("^[\u4e00-\u9fa5]{0,}$")){
                            // Unlike the watcher, this path shows no dialog; it only consumes the
                            // action.
                            return true;
                        }

                        //等于1 就重新查询
                        if (editText_search_str.length()==1){
                            SharedPreferences sp = HanZiJieShiActivity.this.getSharedPreferences("data", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            // commit writes synchronously, so the value is stored before the new
                            // activity's onCreate reads it.
                            edit.putString(WHICH_CHENG_YU_SELECT,editText_search_str);
                            edit.commit();
                            // A new instance of this page is pushed; the current one is not
                            // finished and stays on the back stack.
                            Intent intent=new Intent(HanZiJieShiActivity.this, HanZiJieShiActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);

                            return true;
                        }

                        //多个汉字时让用户选择要查询的汉字
                        selectBiHuaShuDialog(editText_search_str);
                    }

                    // Returning true consumes the search action so the keyboard does no further
                    // default handling.
                    return true;
                }

                return false;
            }

        });

        //监听搜索按钮的点击事件
        ImageButton search_button= (ImageButton) findViewById(R.id.search_button);
        // Same sequence as the keyboard search action, except the soft keyboard is not hidden
        // first.
        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiJieShiActivity.this)){
                    //提醒没有网络
                    remingNoWifi();

                    return;
                }

                String editText_search_str=auto_complete.getText().toString();
                if (editText_search_str==null||editText_search_str.equals("")){
                    noHistoryToDelete("请输入要查询的内容");

                    return;
                }else {
                    if (editText_search_str.length()<4||editText_search_str.startsWith("，")||editText_search_str.endsWith("，")){

                    }
                    //只能汉字输入
                    if (!editText_search_str.matches("^[\u4e00-\u9fa5]{0,}$")){
                        return ;
                    }

                    //等于1
                    if (editText_search_str.length()==1){
                        SharedPreferences sp = HanZiJieShiActivity.this.getSharedPreferences("data", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString(WHICH_CHENG_YU_SELECT,editText_search_str);
                        edit.commit();
                        Intent intent=new Intent(HanZiJieShiActivity.this, HanZiJieShiActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        return;
                    }

                    //多个汉字时让用户选择要查询的汉字
                    selectBiHuaShuDialog(editText_search_str);
                }

            }
        });

    }


    //通过URL得到网上的json
    public String getJsonFromInternet(String urlAddress) throws MalformedURLException, IOException {
        // Reads the whole response line by line and joins the lines with no separator, so "a\nb"
        // becomes "ab"; the reader uses the platform default charset, and the finally block closes
        // the stream even when reading throws.
        URL url = new URL(urlAddress);//根据传过来的url地址得到URL类
        InputStream inputStream = url.openStream();//得到输入流
        try {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);//使用字符流，方便读取
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String jsonStr = "";//保存到数据
        String temp;
        while ((temp = bufferedReader.readLine()) != null) {
            jsonStr += temp;
        }
        return jsonStr;
        } finally {
            inputStream.close();
        }
    }

    //提示对话框，只有一个关闭按钮
    public void noHistoryToDelete(String contentStr){
        // One-button message dialog used for every input warning on this page; its only button
        // just dismisses it.
        final MaterialDialog dialog = new MaterialDialog(HanZiJieShiActivity.this);

        dialog.content(contentStr)//
                .btnNum(1)
                .btnText("关闭")//
                .showAnim(new BounceTopEnter())//
                .dismissAnim(new SlideBottomExit())
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }
        );
    }

    //提醒没有网络
    public void remingNoWifi(){
        // Two-button dialog: the first closes it, the second opens the system Wi-Fi settings
        // screen.
        final MaterialDialog dialog = new MaterialDialog(HanZiJieShiActivity.this);
        dialog.content("手机没有网络，请先连接网络!")//
                .btnText("关闭", "连接网络")//
                .showAnim(new BounceTopEnter())//
                .dismissAnim(new SlideBottomExit())
                .show();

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

                        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    }
                }
        );
    }

    //让用户选择要查询的汉字的Dialog
    private void selectBiHuaShuDialog(String editText_search_str) {
        // Builds one menu item per distinct character in input order; mMenuItems and
        // number_to_hanZi must grow together so a list position maps back to its character.
        final ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
        final Map overlap_hanzi=new HashMap();
        final Map number_to_hanZi=new HashMap();


        //遍历添加数据到Dialog，重复的汉字只添加一次
        for (int i=0;i<editText_search_str.length();i++){
            String currentHanZi=editText_search_str.substring(i,i+1);
            // overlap_hanzi marks characters already added, so a repeated character gets one menu
            // item.
            if (overlap_hanzi.get(currentHanZi)==null){
                overlap_hanzi.put(currentHanZi,"1");
                // The key is the map size before the put, giving keys "0", "1", … that match the
                // list positions; e.g. "好好学" yields "0"→好 and "1"→学.
                number_to_hanZi.put(""+number_to_hanZi.size(),currentHanZi);   //一个map，对应第几个选择的汉字
                mMenuItems.add(new DialogMenuItem("汉字： " + currentHanZi, R.mipmap.ic_winstyle_favor));
            }
        }

        //如果只有一个汉字，就直接查询然后退出
        if (mMenuItems.size()==1){
            // With one distinct character every character in the input is the same, so the first
            // one is the right choice, e.g. "好好" gives 好.
            String currentHanZi=editText_search_str.substring(0,1);

            SharedPreferences sp = HanZiJieShiActivity.this.getSharedPreferences("data", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(WHICH_CHENG_YU_SELECT,currentHanZi);
            edit.commit();
            Intent intent=new Intent(HanZiJieShiActivity.this, HanZiJieShiActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            return;
        }

        // TestAdapter shows the menu items in the same order they were added, which keeps
        // positions aligned with number_to_hanZi keys.
        final NormalListDialog dialog = new NormalListDialog(HanZiJieShiActivity.this, new TestAdapter(HanZiJieShiActivity.this, mMenuItems));
        dialog.title("请选择汉字查询")
                .show(R.style.myDialogAnim);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent , View view, int position, long id) {

                SharedPreferences sp = HanZiJieShiActivity.this.getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // The tapped position is turned into its string key; with "好好学", tapping position
                // 1 stores 学.
                edit.putString(WHICH_CHENG_YU_SELECT,""+number_to_hanZi.get(""+position));
                edit.commit();
                Intent intent=new Intent(HanZiJieShiActivity.this, HanZiJieShiActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                dialog.dismiss();
            }
        });

    }

    //点击手机上的返回键时关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's press is handled, closing with the same right-push animation as the
        // exit button; all other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ) {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            return true;

        }
        return false;

    }

    /**
     * Fetches the entry for one character on a worker thread and applies it to the views on the UI
     * thread.
     */
    class Backgetjson extends AsyncTask<String, Void, String> {
        private String chengyu_search;
        /**
         * The argument is the character to look up, not an address; it is kept for doInBackground.
         */
        public Backgetjson( String forecastcityurl) {
            chengyu_search=forecastcityurl;
        }

        @Override
        protected String doInBackground(String... params) {
            String cityforecastjson="";   //查询出来的汉字json数据
            try {
                // Any exception from the request leaves the result as "", which onPostExecute
                // cannot parse as JSON and so routes to the Baidu fallback in the catch block.
                cityforecastjson=GetHanZiJson.getRequest1(chengyu_search);

            } catch (Exception e) {
                cityforecastjson="";
                e.printStackTrace();
            }

            return cityforecastjson;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // A reply equal to this marker text closes the page and shows a toast in the
                // custom font instead of parsing.
                if (s.equals("出问题")){
                    spotsDialog.dismiss();
                    finish();
                    Typeface tf = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
                    Util.showToastOne("不好意思，查询中出问题了!",HanZiJieShiActivity.this,tf);
                    return;
                }else{
                    // A reply that is not JSON, or lacks a "result" object or any of the keys read
                    // below, throws JSONException and ends in the catch branch.
                    JSONObject all_info_json = new JSONObject(s);
                    JSONObject result_json=all_info_json.getJSONObject("result");
                    // The whole raw reply is shown as received, before any field is read.
                    search_result.setText(s);   //显示查询到的原始数据

                    if(result_json.getString("pinyin")==null) {
                        finish();

                    }else {

                        //定义字体
                        final Typeface tf = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");

                        pinyin.setText("  " + result_json.getString("pinyin"));

                        // The "wubi" value goes into shouzibushou and "py" into chengyucitou, both
                        // drawn in the custom font.
                        shouzibushou.setText("  " + result_json.getString("wubi"));
                        shouzibushou.setTypeface(tf);

                        chengyucitou.setText("  " + result_json.getString("py"));
                        chengyucitou.setTypeface(tf);

                        // A JSON null comes back from getString as the text "null", so that case
                        // shows the placeholder 无 instead.
                        if (result_json.getString("bushou").toString().equals("null")) {
                            chengyujieshi.setText("无");
                            chengyujieshi.setTypeface(tf);
                        } else {
                            // The "bushou" value is shown in chengyujieshi and "bihua" in
                            // chengyuchuchu below.
                            chengyujieshi.setText(result_json.getString("bushou"));
                            chengyujieshi.setTypeface(tf);
                        }

                        if (result_json.getString("bihua").toString().equals("null")) {
                            chengyuchuchu.setText("无");
                            chengyuchuchu.setTypeface(tf);
                        } else {
                            chengyuchuchu.setText(result_json.getString("bihua") );
                            chengyuchuchu.setTypeface(tf);
                        }

                        if (result_json.getString("jijie").toString().equals("null")) {
                            juli.setText("无");
                            juli.setTypeface(tf);
                        } else {
                            // Each comma gets a line break after it, e.g. "a,b,c" becomes
                            // "a,\nb,\nc", so each part starts on its own line.
                            juli.setText(result_json.getString("jijie").replaceAll(",", ",\n") );
                            juli.setTypeface(tf);
                        }

                        if (result_json.getString("xiangjie").toString().equals("null")){
                            yufa.setText("无");
                            yufa.setTypeface(tf);
                        }else {
                            yufa.setText(result_json.getString("xiangjie").replaceAll(",", ",\n"));
                            yufa.setTypeface(tf);
                        }

                        //设置点击百度查询的事件
                        TextView chengyu_jieshi = (TextView) findViewById(R.id.chengyu_jieshi);
                        chengyu_jieshi.setText(chengYu_current);

                        // This listener is set only after a successful parse; it checks the
                        // network, builds a Baidu search address for the current character, stores
                        // it under "whichChengYuWangZhi" and opens BaiDuChengYu, which reads that
                        // key.
                        findViewById(R.id.baidu_layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiJieShiActivity.this)){
                                    Util.showToastOne("手机没有网络，请先连接网络!",HanZiJieShiActivity.this,tf);
                                    return ;
                                }

                                Uri uri = null;
                                try {
                                    // The query word is "汉字", three spaces, then the character,
                                    // URL-encoded as UTF-8, so the spaces become "+"; the rest of
                                    // the address is fixed text.
                                    uri = Uri.parse("https://m.baidu.com/from=2001a/s?word=" + URLEncoder.encode("汉字" + "   " + chengYu_current, "UTF-8") + "&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");

                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                                SharedPreferences.Editor edit = sp.edit();
                                edit.putString("whichChengYuWangZhi",""+uri);//成語網址
                                // commit writes synchronously, so BaiDuChengYu can read the
                                // address as soon as it starts.
                                edit.commit();
                                Intent intent0 = new Intent(HanZiJieShiActivity.this, BaiDuChengYu.class);
                                startActivity(intent0);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);//设置图片切换效果
                            }

                        });

                        // The loading dialog cannot be cancelled; it is dismissed here, after all
                        // fields are filled, or before the page finishes.
                        spotsDialog.dismiss();
                    }
                }
            } catch (JSONException e) {
                // Fallback: builds a Baidu search address, with later checks overriding earlier
                // ones, stores it, opens BaiDuChengYu and closes this page.
                e.printStackTrace();

                Uri uri = null;
                try {
                    // Default query: "成语", three spaces, then the current text.
                    uri = Uri.parse("https://m.baidu.com/from=2001a/s?word=" + URLEncoder.encode("成语" + "   " + chengYu_current, "UTF-8") + "&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");

                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }

                // Text shorter than four characters instead searches for idioms containing it,
                // e.g. 好 gives "含有   好 的成语".
                if (chengYu_current.length()<4){
                    try {
                        uri = Uri.parse("https://m.baidu.com/from=2001a/s?word=" + URLEncoder.encode("含有" + "   " + chengYu_current+" "+"的成语", "UTF-8") + "&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");

                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }

                // Text missing from the shared idiom map also gets the "含有 … 的成语" query, even when
                // four or more characters long.
                if (HanYuZiDianStartActivity.chengyu_to_number.get(chengYu_current)==null){
                    try {
                        uri = Uri.parse("https://m.baidu.com/from=2001a/s?word=" + URLEncoder.encode("含有" + "   " + chengYu_current+" "+"的成语", "UTF-8") + "&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");

                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }

                // Stored under the same key the Baidu row uses above, so BaiDuChengYu reads it the
                // same way on both paths.
                SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("whichChengYuWangZhi",""+uri);//成語網址
                edit.commit();
                Intent intent0 = new Intent(HanZiJieShiActivity.this, BaiDuChengYu.class);
                startActivity(intent0);
                // The loading dialog is dismissed and this page finished, so going back from the
                // search page skips this page.
                spotsDialog.dismiss();
                finish();
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }

        }
    }
}
