/*
 * Exercises the idiom dictionary screens under Robolectric, with StubServer started and
 * ChengYuStartActivity built before each test. The screens pick their idiom from
 * "whichChengYuSelect" in the "data" preferences, so open() writes that key before building a
 * screen. After a click, next() checks the started screen while the tests read the keys the click
 * wrote. Search results and idiom details arrive after the screen is built, so waitUntil() polls
 * with the main looper idled until they show. Follow and history lists are seeded through
 * GuanZhuHandle and SearchHistoryHandle with the start screen as context.
 */
package com.example.superchengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.example.dada.ChengYuShiPinData;
import com.example.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.superchengyu.fragment.ChengYuSearchResultFragment;
import com.melvebex.corporation.superchengyucidian.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.vov.vitamio.demo.VideoViewDemo;
import stubserver.StubServer;

/** 成语词典的各项功能，从 ChengYuStartActivity 装好的数据出发。 */
@RunWith(RobolectricTestRunner.class)
public class ChengYuCiDianTest {

    /**
     * Built fresh in setUp; besides its own tests it serves as the context that seeds the history
     * and follow lists.
     */
    private ChengYuStartActivity start;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        start = Robolectric.buildActivity(ChengYuStartActivity.class).setup().get();
    }

    private static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private static <T extends Activity> T open(Class<T> screen, String idiom) {
        // commit() writes synchronously, so the value is stored before the screen's creation reads
        // it.
        data().edit().putString("whichChengYuSelect", idiom).commit();
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times 25 ms apart, about five seconds, idling the main looper each round so
     * results handed back from other threads get delivered; the final assert fails the test if the
     * condition never held.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Toasts here carry a custom view, read through R.id.button_str_show.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.button_str_show)).getText().toString();
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // A click that started nothing gives a null intent, and the test fails on getComponent().
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 列表第 n 行里的文字（按程序自己的 getView 绑定，点它就是用户点这一行）。 */
    private static TextView row(ListView list, int n) {
        return (TextView) list.getAdapter().getView(n, null, list).findViewById(R.id.chenyu_history);
    }

    private static ListView tab(Fragment page) {
        // Each result tab lays out its list as R.id.gridView and its count line as
        // R.id.search_number.
        return (ListView) page.getView().findViewById(R.id.gridView);
    }

    private static String tabNumber(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.search_number)).getText().toString();
    }

    private static void clickDialogButton(int id) {
        // Clicks a button in the latest dialog and idles so what the button posts has run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void startLoadsTheIdiomsAndOpensSearchFollowedAndVideos() {
        assertEquals("一心一意", ChengYuStartActivity.auto_complete_array[0]);
        // chengyu_to_number maps an idiom to a number kept as a String, here "9"; getChengYuArray
        // turns a JSON array text into an array of its two items.
        assertEquals("9", ChengYuStartActivity.chengyu_to_number.get("画蛇添足"));
        assertEquals(2, ChengYuStartActivity.getChengYuArray("[\"多此一举\",\"弄巧成拙\"]").length);

        start.findViewById(R.id.button_search).performClick();
        next(start, ChengYuSearchActivity.class);
        // With nothing stored yet, the search button stores the first idiom of
        // auto_complete_array; an idiom already stored is left as it is.
        assertEquals("一心一意", data().getString("whichChengYuSelect", ""));
        data().edit().putString("whichChengYuSelect", "亡羊补牢").commit();
        start.findViewById(R.id.button_search).performClick();
        next(start, ChengYuSearchActivity.class);
        assertEquals("亡羊补牢", data().getString("whichChengYuSelect", ""));
        start.findViewById(R.id.button_guanzhu_layout).performClick();
        next(start, ChengYuGuanZhuActivity.class);
        start.findViewById(R.id.button_shipin_layout).performClick();
        next(start, ErTongLeYuan.class);
        // The video button selects kind 13 before opening ErTongLeYuan.
        assertEquals(13, data().getInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, 0));
        start.findViewById(R.id.button_gushi_layout).performClick();
        next(start, com.example.view.MainActivity.class);

        // Back raises the exit dialog rather than leaving, and its close_button finishes the start
        // screen.
        start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickDialogButton(R.id.close_button);
        assertTrue(start.isFinishing());
    }

    @Test
    public void splashLeadsToTheStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing is started until two seconds of main-looper time pass; then the splash opens the
        // start screen and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, ChengYuStartActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void liveSearchFillsTheFourTabsAndOpensARow() throws Exception {
        ChengYuSearchActivity search = open(ChengYuSearchActivity.class, "一心一意");
        ChengYuSearchResultFragment result = (ChengYuSearchResultFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.cheng_yu_search_result_fragment);
        ((EditText) search.findViewById(R.id.text_search_input)).setText("心");
        // Typing alone runs the search; the test waits for the all-matches tab to report 6 before
        // it reads the front, middle and back tabs, and the typed text becomes history entry "0".
        waitUntil(() -> tabNumber(result.searchAll).contains("6"));

        assertEquals("搜索到  1  个成语", tabNumber(result.searchFront));
        assertEquals("心想事成", row(tab(result.searchFront), 0).getText().toString());
        assertEquals("搜索到  4  个成语", tabNumber(result.searchMiddle));
        assertEquals("上下一心", row(tab(result.searchBack), 0).getText().toString());
        assertEquals("心", result.text_search.getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.cheng_yu_search_result_layout).getVisibility());
        assertEquals("心", SearchHistoryHandle.getGuanZhuMap(search).get("0"));

        // 点结果里的一行，打开它的解释
        row(tab(result.searchBack), 0).performClick();
        next(search, ChengYuJieShiActivity.class);
        assertEquals("上下一心", data().getString("whichChengYuSelect", ""));
    }

    @Test
    public void searchButtonOpensTheDetailOrRejectsTheInput() {
        ChengYuSearchActivity search = open(ChengYuSearchActivity.class, "一心一意");
        EditText input = (EditText) search.findViewById(R.id.text_search_input);
        View button = search.findViewById(R.id.search_button);

        // An empty box, a single character and Latin letters each get a toast and start nothing;
        // only a full idiom such as 画蛇添足 opens its detail and is stored as the selection.
        button.performClick();
        assertEquals("请输入要查询的内容", toast());
        input.setText("心");
        button.performClick();
        assertEquals("请输入正确的内容查询", toast());
        input.setText("abcd");
        button.performClick();
        assertEquals("请输入正确的内容查询", toast());
        assertNull(shadowOf(search).getNextStartedActivity());

        input.setText("画蛇添足");
        button.performClick();
        next(search, ChengYuJieShiActivity.class);
        assertEquals("画蛇添足", data().getString("whichChengYuSelect", ""));
    }

    @Test
    public void searchHistoryReopensSearchesAndClears() throws Exception {
        SearchHistoryHandle.addAttention("意", start);
        SearchHistoryHandle.addAttention("守株待兔", start);
        ChengYuSearchActivity search = open(ChengYuSearchActivity.class, "一心一意");
        ListView history = (ListView) search.findViewById(R.id.list_search_history);
        // History is newest first: 守株待兔, added last, is row 0 and 意 is row 1.
        assertEquals(2, history.getAdapter().getCount());

        row(history, 0).performClick();
        next(search, ChengYuJieShiActivity.class);
        assertEquals("守株待兔", data().getString("whichChengYuSelect", ""));

        ChengYuSearchResultFragment result = (ChengYuSearchResultFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.cheng_yu_search_result_fragment);
        // History rows act in two ways: 守株待兔 opened its detail, while 意 goes back into the box and
        // reruns the live search, which reports 4.
        row(history, 1).performClick();
        assertEquals("意", ((EditText) search.findViewById(R.id.text_search_input)).getText().toString());
        waitUntil(() -> tabNumber(result.searchAll).contains("4"));

        search.findViewById(R.id.clear_history).performClick();
        // Clearing asks first; R.id.about_us in that dialog confirms it, and a clear on an empty
        // history only toasts.
        clickDialogButton(R.id.about_us);
        assertEquals(0, history.getAdapter().getCount());
        search.findViewById(R.id.clear_history).performClick();
        assertEquals("没有搜索历史可以清空！", toast());
    }

    @Test
    public void dropdownFiltersAndThePickOpensTheDetail() throws Exception {
        ChengYuSearchActivity search = open(ChengYuSearchActivity.class, "一心一意");
        MultiAutoCompleteTextView dropdown = (MultiAutoCompleteTextView) search.findViewById(R.id.auto_complete);
        dropdown.requestFocus();
        // Inserting into the focused field starts filtering, and the wait ends when one suggestion
        // remains.
        dropdown.getText().insert(0, "画蛇");
        waitUntil(() -> dropdown.getAdapter().getCount() == 1);

        ListView list = new ListView(search);
        list.setAdapter(dropdown.getAdapter());
        // The item-click listener is called directly with a ListView bound to the dropdown's
        // adapter as the parent, picking position 0; the pick opens the detail and becomes the
        // newest history entry.
        dropdown.getOnItemClickListener().onItemClick(list, dropdown.getAdapter().getView(0, null, list), 0, 0);
        next(search, ChengYuJieShiActivity.class);
        assertEquals("画蛇添足", data().getString("whichChengYuSelect", ""));
        assertEquals("画蛇添足", SearchHistoryHandle.getGuanZhuMap(search).get("0"));
    }

    private ChengYuJieShiActivity detail(String idiom) throws Exception {
        ChengYuJieShiActivity jieShi = open(ChengYuJieShiActivity.class, idiom);
        // The detail is read only after chengyu_jieshi shows the requested idiom.
        waitUntil(() -> text(jieShi, R.id.chengyu_jieshi).equals(idiom));
        return jieShi;
    }

    @Test
    public void detailShowsTheIdiomAndNoneForAJsonNull() throws Exception {
        ChengYuJieShiActivity jieShi = detail("画蛇添足");
        // Detail fields carry two leading spaces; a field that is null in the server's JSON is
        // shown as "无", as the antonym and story of 百发百中 show below.
        assertEquals("  huà shé tiān zú", text(jieShi, R.id.pinyin));
        assertEquals("  田", text(jieShi, R.id.shouzibushou));
        assertEquals("  画", text(jieShi, R.id.chengyucitou));
        assertTrue(text(jieShi, R.id.chengyuchuchu).startsWith("《战国策"));
        assertEquals("draw a snake and add feet to it", text(jieShi, R.id.ciyujieshi_yinwen));
        assertTrue(text(jieShi, R.id.chengyugushi).startsWith("楚国有人得了一壶酒"));
        assertEquals("多此一举", text(jieShi, R.id.jinyici01));
        assertEquals("弄巧成拙", text(jieShi, R.id.jinyici02));
        assertEquals("画龙点睛", text(jieShi, R.id.fanyici01));

        ChengYuJieShiActivity none = detail("百发百中");
        assertEquals("百步穿杨", text(none, R.id.jinyici01));
        assertEquals("无", text(none, R.id.fanyici01));
        assertEquals("无", text(none, R.id.chengyugushi));
    }

    @Test
    public void anIdiomTheServerLacksOpensBaidu() throws Exception {
        ChengYuJieShiActivity known = open(ChengYuJieShiActivity.class, "鹤立鸡群");
        // The screen finishes itself and opens BaiDuChengYu. A whole idiom is searched as "成语",
        // three spaces and the idiom, and a fragment such as 心 is searched in the "含有 ... 的成语"
        // form; both are stored URL-encoded in whichChengYuWangZhi.
        waitUntil(known::isFinishing);
        next(known, BaiDuChengYu.class);
        assertTrue(data().getString("whichChengYuWangZhi", "").contains(URLEncoder.encode("成语   鹤立鸡群", "UTF-8")));

        ChengYuJieShiActivity part = open(ChengYuJieShiActivity.class, "心");
        waitUntil(part::isFinishing);
        next(part, BaiDuChengYu.class);
        assertTrue(data().getString("whichChengYuWangZhi", "").contains(URLEncoder.encode("含有   心 的成语", "UTF-8")));
    }

    @Test
    public void followAndUnfollow() throws Exception {
        ChengYuJieShiActivity jieShi = detail("画蛇添足");
        // The same button toggles: the first click adds the idiom as entry "0" with a toast, and
        // the second removes it and leaves the list empty.
        jieShi.findViewById(R.id.button_guanzhu).performClick();
        assertEquals("您添加成语《画蛇添足》的关注", toast());
        assertEquals("画蛇添足", GuanZhuHandle.getGuanZhuMap(jieShi).get("0"));
        jieShi.findViewById(R.id.button_guanzhu).performClick();
        assertEquals("您取消成语《画蛇添足》的关注", toast());
        assertEquals(0, GuanZhuHandle.getGuanZhuMap(jieShi).size());
    }

    @Test
    public void synonymAndBaiduOpenTheirPages() throws Exception {
        ChengYuJieShiActivity jieShi = detail("画蛇添足");
        // fanyici02 holds the second antonym, 恰到好处, which opens in a new detail screen.
        jieShi.findViewById(R.id.fanyici02).performClick();
        next(jieShi, ChengYuJieShiActivity.class);
        assertEquals("恰到好处", data().getString("whichChengYuSelect", ""));

        jieShi.findViewById(R.id.baidu_layout).performClick();
        next(jieShi, BaiDuChengYu.class);
        String address = data().getString("whichChengYuWangZhi", "");
        assertTrue(address.startsWith("https://m.baidu.com/from=2001a/s?word=" + URLEncoder.encode("成语   画蛇添足", "UTF-8")));
        BaiDuChengYu baidu = Robolectric.buildActivity(BaiDuChengYu.class).setup().get();
        // BaiDuChengYu loads exactly the stored address into its WebView, and its exit_app view
        // finishes it.
        assertEquals(address, shadowOf((WebView) baidu.findViewById(R.id.web_view)).getLastLoadedUrl());
        baidu.findViewById(R.id.exit_app).performClick();
        assertTrue(baidu.isFinishing());
    }

    @Test
    public void storyVideoStartsOnlyThePlayer() throws Exception {
        ChengYuJieShiActivity jieShi = detail("画蛇添足");
        assertEquals(View.VISIBLE, jieShi.findViewById(R.id.shipin_layout).getVisibility());
        jieShi.findViewById(R.id.player_image).performClick();
        next(jieShi, VideoViewDemo.class);
        // A second started intent here would mean the click opened another screen besides the
        // player.
        assertNull(shadowOf(jieShi).getNextStartedActivity());
        // The click stores episode 3 and the category text for the player.
        assertEquals(3, data().getInt("whichShiPinSelect", 0));
        assertEquals("成语故事", data().getString("whichGuShiSelect", ""));

        assertEquals(View.GONE, detail("一心一意").findViewById(R.id.shipin_layout).getVisibility());
    }

    @Test
    public void episodeGridShowsTheLastOfAnEvenCount() throws Exception {
        // A sixth episode is put into the static map for this test only; finally removes it
        // because the map outlives the test and would change other tests' grids.
        ChengYuShiPinData.pinyin_name.put("6", "刻舟求剑");
        try {
            ChengYuJieShiActivity jieShi = detail("画蛇添足");
            ViewGroup grid = (ViewGroup) jieShi.findViewById(R.id.geng_duo_shi_pin_layout);
            // Six episodes at two per row make three rows, plus the header row that is the grid's
            // last child, giving four children; row index 2 holds episodes 5 and 6, so its second
            // slot is shown.
            assertEquals(3 + 1, grid.getChildCount());
            View lastRow = grid.getChildAt(2);
            assertEquals("第 6 集", ((TextView) lastRow.findViewById(R.id.text_number_02)).getText().toString());
            assertEquals(View.VISIBLE, lastRow.findViewById(R.id.image02_layout).getVisibility());

            lastRow.findViewById(R.id.image02_layout).performClick();
            // Choosing an episode asks first; close_button confirms and the player starts on
            // episode 6.
            clickDialogButton(R.id.close_button);
            next(jieShi, VideoViewDemo.class);
            assertEquals(6, data().getInt("whichShiPinSelect", 0));
            assertEquals("成语故事", data().getString("whichGuShiSelect", ""));
        } finally {
            ChengYuShiPinData.pinyin_name.remove("6");
        }
    }

    @Test
    public void otherVideoSectionsAndTheExpandPanel() throws Exception {
        ChengYuJieShiActivity jieShi = detail("画蛇添足");
        jieShi.findViewById(R.id.corp_icon).performClick();
        next(jieShi, ErTongLeYuan.class);
        assertEquals(13, data().getInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, 0));
        ViewGroup grid = (ViewGroup) jieShi.findViewById(R.id.geng_duo_shi_pin_layout);
        View header = grid.getChildAt(grid.getChildCount() - 1);
        // The header's left side selects kind 12 in ErTongLeYuan and its right side kind 3 in
        // ErTongLeYuanNew.
        header.findViewById(R.id.left_layout).performClick();
        next(jieShi, ErTongLeYuan.class);
        assertEquals(12, data().getInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, 0));
        header.findViewById(R.id.right_layout).performClick();
        next(jieShi, ErTongLeYuanNew.class);
        assertEquals(3, data().getInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 0));

        ExpandableLayout panel = (ExpandableLayout) jieShi.findViewById(R.id.expandable_layout_0);
        View arrow = jieShi.findViewById(R.id.expandable_rotate_direction_button00);
        jieShi.findViewById(R.id.expand_button00).performClick();
        assertTrue(panel.isExpanded());
        assertEquals(180f, arrow.getRotation(), 0f);
        jieShi.findViewById(R.id.expand_button00).performClick();
        assertFalse(panel.isExpanded());
        // The arrow keeps turning by 180 degrees each time, so a closed panel reads 360, not 0,
        // and the exact delta of 0 pins that.
        assertEquals(360f, arrow.getRotation(), 0f);
    }

    @Test
    public void followedListOpensAnIdiomAndClears() {
        GuanZhuHandle.addAttention("心想事成", start);
        GuanZhuHandle.addAttention("守株待兔", start);
        ChengYuGuanZhuActivity guanZhu = open(ChengYuGuanZhuActivity.class, "守株待兔");
        ListView list = (ListView) guanZhu.findViewById(R.id.list_search_history);
        // Entries are newest first, so 心想事成, added before 守株待兔, is row 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, guanZhu.findViewById(R.id.shipin_layout).getVisibility());

        row(list, 1).performClick();
        next(guanZhu, ChengYuJieShiActivity.class);
        assertEquals("心想事成", data().getString("whichChengYuSelect", ""));

        guanZhu.findViewById(R.id.clear_history).performClick();
        // As with history, about_us confirms the clear, and a second clear on the empty list only
        // toasts.
        clickDialogButton(R.id.about_us);
        assertEquals(0, list.getAdapter().getCount());
        guanZhu.findViewById(R.id.clear_history).performClick();
        assertEquals("没有关注成语可以清空！", toast());
    }

    @Test
    public void localSearchShowsItsFourTabsAndIsNotAppended() {
        // The follow list takes any text, so the fragment 意 becomes an entry, and clicking it
        // opens a local search rather than a detail.
        GuanZhuHandle.addAttention("意", start);
        ChengYuGuanZhuActivity guanZhu = open(ChengYuGuanZhuActivity.class, "一心一意");
        ListView list = (ListView) guanZhu.findViewById(R.id.list_search_history);
        row(list, 0).performClick();
        // The row is clicked twice before the result screen is built; the counts below are those
        // of one search for 意, so a repeat does not add to the results.
        row(list, 0).performClick();
        next(guanZhu, ChengYuSearchResult.class);
        assertEquals("意", data().getString("searchText", ""));

        ChengYuSearchResult result = Robolectric.buildActivity(ChengYuSearchResult.class).setup().get();
        ChengYuSearchResultFragment tabs = (ChengYuSearchResultFragment) result.getSupportFragmentManager()
                .findFragmentById(R.id.cheng_yu_search_result_fragment);
        assertEquals("搜索到  4  个成语", tabNumber(tabs.searchAll));
        assertEquals("意气风发", row(tab(tabs.searchFront), 0).getText().toString());
        assertEquals("搜索到  0  个成语", tabNumber(tabs.searchMiddle));
        assertEquals("搜索到  2  个成语", tabNumber(tabs.searchBack));
        assertEquals("意", tabs.text_search.getText().toString());

        // "念念不忘" starts with "念" and has it again right after: it is a middle match too
        ((MultiAutoCompleteTextView) guanZhu.findViewById(R.id.auto_complete)).setText("念");
        // On this screen the search button runs the local search from the auto_complete text and
        // fills the static match maps.
        guanZhu.findViewById(R.id.search_button).performClick();
        assertTrue(ChengYuGuanZhuActivity.chengyu_search_middle.containsValue("念念不忘"));

        ((MultiAutoCompleteTextView) guanZhu.findViewById(R.id.auto_complete)).setText("");
        guanZhu.findViewById(R.id.search_button).performClick();
        assertEquals("请输入要查询的内容", toast());
    }

    @Test
    public void historyKeepsAnyTextNewestFirstWithoutRepeats() {
        SearchHistoryHandle.addAttention("a0b", start);
        SearchHistoryHandle.addAttention("守株待兔", start);
        // Adding a text already present moves it to the front instead of repeating it, so two
        // entries remain with a0b first; text containing the digit 0 is accepted here.
        SearchHistoryHandle.addAttention("a0b", start);
        assertEquals(2, SearchHistoryHandle.getGuanZhuMap(start).size());
        assertEquals("a0b", SearchHistoryHandle.getGuanZhuMap(start).get("0"));

        GuanZhuHandle.addAttention("画蛇添足", start);
        GuanZhuHandle.addAttention("画蛇", start);
        // Unlike GuanZhuStringHandle, which appends, GuanZhuHandle puts the newest entry first; 画蛇
        // stays a separate entry from 画蛇添足, and cancelling it removes only that whole entry.
        assertEquals("0画蛇00画蛇添足0", GuanZhuHandle.getGuanZhuXingString(start));
        GuanZhuHandle.cancelAttention("画蛇", start);
        assertEquals("0画蛇添足0", GuanZhuHandle.getGuanZhuXingString(start));
        assertEquals(2, SearchHistoryHandle.getGuanZhuMap(start).size()); // 关注列表另有自己的键
    }
}
