/*
 * Shows a paged list of Chinese character entries for a query string stored in the "data"
 * SharedPreferences, and opens a detail screen when a row is tapped. onCreate reads the query and
 * starts a Backgetjson task. The pull-to-refresh listener starts more tasks while page_current
 * does not exceed page_max and no task is loading. Each task fetches one page in the background,
 * using the mode stored under SEARCH_MODE, then on the main thread appends it to data_list,
 * advances page_current and creates or notifies AltColorAdapter. The public static page_max,
 * total_count and current_load_count drive the stop check and the status text on
 * load_data_information.
 */
package com.priteria.superchengyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.priteria.getJson.GetBuShouJson;
import com.priteria.getJson.GetHanZiJson;
import com.priteria.getJson.GetPinYinJson;
import com.priteria.mali.util.MyDialog;
import com.priteria.mali.util.Util;
import com.jingchen00.pulltorefresh.MyListener;
import com.jingchen00.pulltorefresh.PullToRefreshLayout;
import com.melvebex.corporation.xinhuazidian.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HanZiSearchResultActivity extends Activity {
    /**
     * Keys in the "data" preferences: WHICH_CHENG_YU_SELECT is written when a row is tapped,
     * SEARCH_MODE picks how the query is searched, and WHICH_BU_ShOU_SEARCH holds the query text
     * itself.
     */
    public static final String WHICH_CHENG_YU_SELECT = "whichChengYuSelect";
    public static final String SEARCH_MODE = "searchMode";
    public static final String WHICH_BU_ShOU_SEARCH = "whichBuShouSearch";

    public static Map<String, Object> chengyu_to_number = new HashMap<String, Object>();
    public static Map<String, Object> chengyu_search_all = new HashMap<String, Object>();
    public static Map<String, Object> chengyu_search_front = new HashMap<String, Object>();
    public static Map<String, Object> chengyu_search_middle = new HashMap<String, Object>();
    public static Map<String, Object> chengyu_search_back = new HashMap<String, Object>();

    ListView listView;
    MultiAutoCompleteTextView auto_complete;
    ArrayAdapter<String> auto_complete_adapter;
    public static String[] auto_complete_array;
    String chengYu_current;
    public Button load_data_information;
    TextView[] jinYinCiArray = new TextView[9];
    TextView[] fanYinCiArray = new TextView[9];

    /**
     * Accumulates the rows of every loaded page. It is created on the first successful load and
     * handed to the adapter by reference, so later appends show up after notifyDataSetChanged.
     */
    private List<Map<String, Object>> data_list;
    private AltColorAdapter sim_adapter;

    private TextView pinyin, yufa, ciyujieshi_yingwen, chengyucitou, chengyuchuchu;
    private TextView ciyujieshi_zhongwen, yinzhengjieshi, shouzibushou, juli, chengyujieshi;
    private TextView search_result;

    private TextView jinyici01, jinyici02, jinyici03, jinyici04, jinyici05,
            jinyici06, jinyici07, jinyici08, jinyici09;

    private TextView fanyici01, fanyici02, fanyici03, fanyici04, fanyici05,
            fanyici06, fanyici07, fanyici08, fanyici09;

    // 需要进行加载的，都必须是当前的页码
    public int page_current = 1;
    /**
     * Set in onPreExecute and cleared in onPostExecute, both on the main thread, so a pull made
     * while a task is running starts no second task.
     */
    private boolean loading;

    /**
     * Last page number. Pulls stop once page_current passes it: with page_max 3, three successful
     * loads leave page_current at 4, and the next pull only ends the gesture.
     */
    public static int page_max;
    public static int total_count;
    public static int current_load_count;

    // 下拉刷新 / 上拉加载的监听
    MyListener refresh_listener = new MyListener() {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 已超过最大页码时不再加载，直接结束刷新
            if (page_current > page_max) {
                // Ends the refresh gesture 10 ms later on the main thread with code 2, the same
                // code onLoadMore uses when there is nothing more to load.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout
                                .refreshFinish(2);
                    }
                }.sendEmptyMessageDelayed(0, 10);

                return;
            }

            if (page_current > page_max) {
                Typeface mFace01 = Typeface
                        .createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
                Util.showToastOne("没有数据可以加载!",
                        HanZiSearchResultActivity.this, mFace01);
                return;
            }

            // ===============正式开始加载数据======================
            SharedPreferences settings = getSharedPreferences("data",
                    MODE_PRIVATE);
            // The query is read again on every pull, so whatever is stored under
            // WHICH_BU_ShOU_SEARCH at that moment is the one searched.
            String string = settings.getString(WHICH_BU_ShOU_SEARCH, "");
            chengYu_current = string;
            // page_current only advances in onPostExecute, so a second task started before the
            // first finished would fetch the same page again; the loading check prevents this.
            if (!loading) new Backgetjson(chengYu_current).execute("http://m.weather.com.cn/data/101010100.html");

            // Ends the gesture after one second whether or not the task has finished; the list
            // itself is updated separately in onPostExecute.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout
                            .refreshFinish(0);
                }

            }.sendEmptyMessageDelayed(0, 1000);

        }

        // Mirrors onRefresh but ends the gesture with loadmoreFinish. Both directions append the
        // next page rather than reloading from the start.
        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 已超过最大页码时不再加载，直接结束加载
            if (page_current > page_max) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout
                                .loadmoreFinish(2);
                    }
                }.sendEmptyMessageDelayed(0, 10);

                return;
            }

            if (page_current > page_max) {
                Typeface mFace01 = Typeface
                        .createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
                Util.showToastOne("没有数据可以加载!", HanZiSearchResultActivity.this, mFace01);
                return;
            }

            // ===============开始加载数据======================
            SharedPreferences settings = getSharedPreferences("data",
                    MODE_PRIVATE);
            String string = settings.getString(WHICH_BU_ShOU_SEARCH, "");
            chengYu_current = string;
            if (!loading) new Backgetjson(chengYu_current).execute("http://m.weather.com.cn/data/101010100.html");

            // 延时结束加载
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout
                            .loadmoreFinish(0);

                }
            }.sendEmptyMessageDelayed(0, 1000);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hanzisearchresult_hzzd);

        Typeface mFace = Typeface
                .createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");

        // 传递数据
        SharedPreferences settings = getSharedPreferences("data",
                MODE_PRIVATE);
        String string = settings.getString(WHICH_BU_ShOU_SEARCH, "");

        // chengYu_current is the query every load reads. Page 1 is requested at the end of
        // onCreate, before any pull.
        chengYu_current = string;
        PullToRefreshLayout ptrl = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        // One listener serves both pull-down and pull-up.
        ptrl.setOnRefreshListener(refresh_listener);

        // 选择显示的词语的列表
        listView = (ListView) findViewById(R.id.list_search_history);
        load_data_information = (Button) findViewById(R.id.load_data_information);
        /**************************** End *********************************/

        /*******---------点击右滑退出此页面---------*******/
        View exit_app = findViewById(R.id.exit_app);
        // Leaves with the same slide-right animation the back key uses.
        exit_app.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                // 为finish()函数换上切换动画效果
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
            }
        });
        /***--------右滑退出此页面 End --------****/

        /**********************************************************************/ {

            /**********开始进行加载*****************/
            new Backgetjson(chengYu_current).execute("http://m.weather.com.cn/data/101010100.html");
            /**********结束进行加载************************/
        }

    }


    // 按当前查询模式查询汉字信息，填充到 data_list
    class Backgetjson extends AsyncTask<String, Void, String> {

        private String chengyu_search;
        // 这一页的行，在 onPostExecute 里才加到 data_list 后面
        private List<Map<String, Object>> page_list = new ArrayList<>();

        /**
         * Each instance fetches exactly one page and is run once through execute.
         */
        public Backgetjson(String chengyu_search) {
            this.chengyu_search = chengyu_search;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so loading is already true when the
            // pull handlers next check it.
            loading = true;
        }

        @Override
        protected String doInBackground(String... url) {
            // Mode 2 searches by pinyin, mode 1 by radical, and any other value, including the
            // default 0, looks up each character of the query. The two fetchers fill page_list for
            // page page_current. Returning "" marks success; null, on any exception, tells
            // onPostExecute to skip appending.
            try {
                SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
                int search_mode = settings.getInt(SEARCH_MODE, 0);
                // 拼音查询汉字
                if (search_mode == 2) {
                    GetPinYinJson.getPinYinSearchList(chengYu_current, page_list, page_current);
                } else if (search_mode == 1) { // 部首偏旁 查询汉字
                    GetBuShouJson.getBuShouSearchList(chengYu_current, page_list, page_current);
                    System.out.println("当前的  page_list.size() = " + page_list.size());
                    System.out.println("当前的  page_current = " + page_current);
                    System.out.println("当前的  page_max = " + page_max);
                } else { // 以下是 直接搜索汉字的模式了！
                    // One lookup and one row for each UTF-16 char of the query: a two-character
                    // query gives two rows, and an empty query gives no rows and a total_count of
                    // 0.
                    for(int i = 0; i < chengYu_current.length(); i++){
                        String hanzi = "" + chengYu_current.charAt(i);
                        System.out.println("此次的要查询的汉字   ==== " + i + hanzi);
                        Map<String,Object> map = GetHanZiJson.getHanZiMap(hanzi);
                        page_list.add(map);
                    }
                    System.out.println("此次的要查询的汉字   ==== " + chengYu_current);
                    // 逐字查询只有一页
                    page_max = 1;
                    total_count = current_load_count = page_list.size();
                }
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Cleared before the result check, so a failed task does not block later pulls.
            loading = false;
            // On failure page_current is not advanced, so the next pull asks for the same page
            // again.
            if (result == null) {
                return;
            }
            // data_list is created once and then reused. Every page is appended to it here, on
            // the main thread, so rows from earlier pages stay in the list.
            if(data_list == null){
                data_list = new ArrayList<>();
            }
            data_list.addAll(page_list);

            // 第一次对控件进行下拉  刷新加载数据操作
            if(page_current == 1){

                // First page: the adapter is built here and reused afterwards. Each row map must
                // carry the keys zi, pinyin, bihua, wubi and bushou, which are bound to the
                // matching views of the row layout.
                page_current++;
                String[] from = { "zi", "pinyin", "bihua", "wubi", "bushou" };
                int[] to = { R.id.zi, R.id.pinyin, R.id.bihua, R.id.wubi, R.id.bushou };

                sim_adapter = new AltColorAdapter(HanZiSearchResultActivity.this, data_list,
                        R.layout.search_han_zi_item_hzzd, from, to);
                listView.setAdapter(sim_adapter);

                // Example: with total_count 120, 40 rows in data_list and current_load_count 20,
                // the button reads 总数据：  120   已加载:  40   本次加载：  20.
                load_data_information.setText("总数据：  "+total_count + "   已加载:  " + data_list.size() + "   本次加载：  " + current_load_count);

            } else {
                // 进行刷新列表，得到信息的操作
                page_current++;
                // This relies on the first load having created sim_adapter. data_list is appended to
                // in place above, so notifying is enough and no new adapter is needed.
                sim_adapter.notifyDataSetChanged();

                load_data_information.setText("总数据：  "+total_count + "   已加载:  " + data_list.size() + "   本次加载：  " + current_load_count);
            }

        }

    }


    /*******************************************************************/
    /*----------从网络获取数据--------------*/
    public String getJsonFromInternet(String url)
            throws MalformedURLException, IOException {
        // Reads the whole response line by line and joins the lines with no separator. The reader
        // is closed in finally, and IO errors reach the caller.
        String renturn = "";

        InputStreamReader isr = new InputStreamReader(new URL(url).openStream());

        BufferedReader reader = new BufferedReader(isr);

        try {
            String temp = "";
            while ((temp = reader.readLine()) != null) {
                renturn += temp;
            }
        } finally {
            reader.close();
        }

        return renturn;
    }

    /***************************************************************************/
    /**
     * 清空关注的所有历史记录的确认对话框。
     */
    public void clearAllHistoryDialog(final Activity context, Typeface typeface) {
        // Builds a confirm-or-cancel dialog from dialog_exit_app01_hzzd, sized to 80% of the
        // display width.
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialog_exit_view = inflater.inflate(
                R.layout.dialog_exit_app01_hzzd, null);

        @SuppressWarnings("deprecation")
        final MyDialog dialog = new MyDialog(context, dialog_exit_view,
                R.style.dialog);
        Window window = dialog.getWindow();

        // 实例化一个WindowManager.LayoutParams对象
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();

        // For example, a display 1080 pixels wide gives a dialog width of 864 pixels.
        wl.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(wl);

        dialog.show(); // 注意：这个dialog.show()的位置，如果是放在下面的      宽度设置的前面那么，宽度的设置就不会起作用  应该写在这里，设置宽度之后再show()获取控件的宽度

        Button shuo_ming_first = (Button) dialog_exit_view
                .findViewById(R.id.shuo_ming_first);
        shuo_ming_first.setText("  确定清空关注成语?");
        shuo_ming_first.setTypeface(typeface);

        ImageButton image_button_close = (ImageButton) dialog_exit_view
                .findViewById(R.id.close_image);
        image_button_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        Button about_us = (Button) dialog_exit_view.findViewById(R.id.about_us);
        about_us.setText("确  定");

        Button close_button = (Button) dialog_exit_view
                .findViewById(R.id.close_button);

        about_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Clears the stored list through GuanZhuHandle and then refreshes the list view.
                // sim_adapter exists only after the first successful load, so this expects that
                // load to have finished.
                GuanZhuHandle.clearAllHistory(context);
                sim_adapter.notifyDataSetChanged();
            }

        });

        close_button.setText("取  消");
        close_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the down event of the back key is consumed, so the activity finishes once per
        // press, with the slide-right animation.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            // 为finish()函数换上切换动画效果
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**************************************以下是可点击的ListView的内容********************************************/
    // ListView 可点击按钮的操作
    public class AltColorAdapter extends SimpleAdapter {

        public AltColorAdapter(Context context,
                               List<? extends Map<String, ?>> data, int resource,
                               String[] from, int[] to) {
            super(context, data, resource, from, to);

        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // super.getView binds the row data. The click listener is set again on each call
            // because row views are recycled for other positions.
            final View localView = super.getView(position, convertView, parent);
            localView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View button) { //如果单击
                    // Reads the character from the row's own zi view, so the tap always matches
                    // the text shown in that row.
                    String zi = ((TextView)localView.findViewById(R.id.zi)).getText().toString();
                    SharedPreferences sp =  getSharedPreferences("data",MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();//获取编辑器
                    editor.putString(WHICH_CHENG_YU_SELECT, zi);
                    // commit writes synchronously, so the selection is stored before
                    // HanZiJieShiActivity starts and reads it.
                    editor.commit();

                    Intent intent =  new Intent(HanZiSearchResultActivity.this, HanZiJieShiActivity.class);
                    startActivity(intent);
                    // 为切换换上动画效果
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });

            // Every row except the one at position 0 has its bannercontainer hidden; this code
            // does not change the visibility of row 0.
            if (position != 0) {
                // 非首项的广告栏一律隐藏
                if (position % 10 == 0) {
                    localView.findViewById(R.id.bannercontainer).setVisibility(View.GONE);
                } else {
                    localView.findViewById(R.id.bannercontainer).setVisibility(View.GONE);
                }
            }
            return localView;

        }
    }

    /*****************************************************/
}
