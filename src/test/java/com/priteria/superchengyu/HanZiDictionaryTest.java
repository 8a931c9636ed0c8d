/*
 * Robolectric tests that drive the dictionary's screens one at a time: splash, start screen,
 * character search, explanation page, followed characters, radical and pinyin indexes, the paged
 * result list and the video list. Screens pass the chosen character, index key and search mode
 * through the "data" SharedPreferences, not through Intent extras. Each test therefore seeds or
 * reads those keys and checks the next started activity through its shadow. Lookups go to the stub
 * server started before each test. Background work is awaited with waitFor, which alternates
 * sleeping with idling the main looper.
 */
package com.priteria.superchengyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvebex.corporation.xinhuazidian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * 汉语字典的各项功能，经由真实页面和字典服务（stand-in server）。
 */
@RunWith(RobolectricTestRunner.class)
public class HanZiDictionaryTest {

    /**
     * The same "data" preferences file the screens read and write; tests seed keys before building
     * an activity and read them back after a click.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Started before every test because most screens issue a lookup as soon as they are built.
        stubserver.StubServer.start();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        // The three paging counters are static, and tests touch them directly: one sets page_max
        // to 2 and another polls current_load_count. Zeroing them here stops one test's paging
        // state from reaching the next.
        HanZiSearchResultActivity.page_max = 0;
        HanZiSearchResultActivity.total_count = 0;
        HanZiSearchResultActivity.current_load_count = 0;
    }

    /** Lets background lookups finish: idles the main looper until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s bound. Sleeping lets the worker thread progress, and
        // idling runs whatever it posted to the main thread, such as filling views or setting an
        // adapter.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a timeout fails here with "timed
        // out" and not at a later, less clear assertion.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the standard message view of the most recent dialog; if that dialog has no such view,
     * findViewById returns null and this throws a NullPointerException.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * In an AlertDialog, android.R.id.button1 is the positive button and button2 the negative one.
     * Idling afterwards runs the click's follow-up work before the caller asserts.
     */
    private static void clickDialogButton(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickListDialogRow(int position) {
        // The looper is idled before a row is built so the dialog is shown and its list has an
        // adapter. The position is passed as both position and id to performItemClick.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app's toasts use a custom view, so the text is read from its R.id.button_str_show view
     * and not from the toast's own text.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.button_str_show)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each call returns only what was
     * started since the previous call. That is why assertNull(started(...)) after a long press
     * proves the press itself opened nothing.
     */
    private static Class<?> started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    /** The n-th visible row of a list or grid, laid out. */
    private static View row(AdapterView<?> list, int n) {
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only laid-out children, so the child index is the position minus the
        // first visible one. After a jump that makes position 2 first visible, row(list, 2)
        // returns child 0.
        return list.getChildAt(n - list.getFirstVisiblePosition());
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void hold(View view) {
        // Both events share one down time, so they form a single gesture. Idling one second in
        // between passes the long-press timeout, so the long click fires before the finger lifts.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensTheStartScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen starts the next screen only after a delay; idling two seconds of
        // looper time runs that delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HanYuZiDianStartActivity.class, started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenOpensTheCharacterSearch() {
        HanYuZiDianStartActivity start = Robolectric.buildActivity(HanYuZiDianStartActivity.class).setup().get();
        start.findViewById(R.id.auto_complete).performClick();
        assertEquals(HanZiSearchActivity.class, started(start));
        // Opening the search also stores "百发百中" as the selected entry, which the test pins down.
        assertEquals("百发百中", prefs.getString("whichChengYuSelect", ""));
    }

    @Test
    public void oneCharacterOrAPickedOneOpensItsExplanation() {
        HanZiSearchActivity search = Robolectric.buildActivity(HanZiSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.text_search_input);
        // A single character skips the picker and opens the explanation straight away.
        input.setText("好");
        search.findViewById(R.id.search_button).performClick();
        assertEquals(HanZiJieShiActivity.class, started(search));
        assertEquals("好", prefs.getString("whichChengYuSelect", ""));

        // 几个字：先选一个，同一个字只列一次
        input.setText("明明天");
        // The keyboard's search action takes the same path as the search button. "明明天" holds two
        // distinct characters, so the picker has two rows, and row 1 is "天".
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView picker = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        assertEquals(2, picker.getAdapter().getCount());
        clickListDialogRow(1);
        assertEquals("天", prefs.getString("whichChengYuSelect", ""));
        assertEquals(HanZiJieShiActivity.class, started(search));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyOrNonChineseInputIsRefused() {
        HanZiSearchActivity search = Robolectric.buildActivity(HanZiSearchActivity.class).setup().get();
        // With empty input a dialog explains the refusal and no screen starts.
        search.findViewById(R.id.search_button).performClick();
        assertEquals("请输入要查询的内容", dialogText());
        assertNull(started(search));

        EditText input = search.findViewById(R.id.text_search_input);
        input.setText("好");
        // The input filter drops the appended Latin letter, keeps the text unchanged and shows a
        // dialog.
        input.append("a");
        assertEquals("好", input.getText().toString());
        assertEquals("输入框只能输入汉字！", dialogText());

        input.setText("一二三四五六七八九十");
        // Ten characters is the limit; an eleventh is dropped the same way, with its own message.
        input.append("百");
        assertEquals("一二三四五六七八九十", input.getText().toString());
        assertEquals("1次最多能查询10个汉字！", dialogText());
    }

    @Test
    public void historyRowsOpenAndClear() {
        // Adding "明" and then "好" puts "好" in row 0, so the history shows the newest entry first.
        SearchHistoryHandle.addAttention("明", RuntimeEnvironment.getApplication());
        SearchHistoryHandle.addAttention("好", RuntimeEnvironment.getApplication());
        HanZiSearchActivity search = Robolectric.buildActivity(HanZiSearchActivity.class).setup().get();
        AdapterView<?> grid = search.findViewById(R.id.list_search_history);
        assertEquals(2, grid.getAdapter().getCount());

        row(grid, 0).findViewById(R.id.chenyu_history).performClick();
        assertEquals("好", prefs.getString("whichChengYuSelect", ""));
        assertEquals(HanZiJieShiActivity.class, started(search));

        // 长按只问是否删除，不再打开这个字
        hold(row(grid, 0).findViewById(R.id.chenyu_history));
        // The earlier click's intent was already consumed, so null here means the long press
        // started nothing.
        assertNull(started(search));
        assertEquals("  确定取消查询历史：好", dialogText());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickDialogButton(android.R.id.button1);

        search.findViewById(R.id.clear_history).performClick();
        assertEquals("  确定清空搜索历史?", dialogText());
        // In the clear dialog it is the negative button (button2) that confirms; afterwards the
        // grid's adapter is empty.
        clickDialogButton(android.R.id.button2);
        assertEquals(0, grid.getAdapter().getCount());

        search.findViewById(R.id.clear_history).performClick();
        // With nothing left, the clear button shows a plain message instead of a confirmation.
        assertEquals("没有搜索历史可以清除！", dialogText());
    }

    @Test
    public void explanationComesFromTheDictionary() throws Exception {
        // commit writes synchronously, so the value is in place before the activity reads it while
        // being built.
        prefs.edit().putString("whichChengYuSelect", "海").commit();
        HanZiJieShiActivity page = Robolectric.buildActivity(HanZiJieShiActivity.class).setup().get();
        // The fields fill only after the background lookup; pinyin is the one waited on, and the
        // rest are checked once it shows.
        waitFor(() -> text(page, R.id.pinyin).contains("hǎi"));
        // Two of the fields carry two leading spaces, which the exact-match assertions include.
        assertEquals("  ITXU", text(page, R.id.shouzibushou));
        assertEquals("  hai", text(page, R.id.chengyucitou));
        assertEquals("氵", text(page, R.id.chengyujieshi));
        assertEquals("10", text(page, R.id.chengyuchuchu));
        assertTrue(text(page, R.id.juli).startsWith("靠近大陆、比洋小的水域,\n比喻数量多"));
        assertEquals("海", text(page, R.id.chengyu_jieshi));
        // A successful lookup also records the character, stored as "0海0"; the same 0-char-0 form
        // appears in the follow list tests.
        assertTrue(SearchHistoryHandle.getGuanZhuXingString(page).contains("0海0"));
    }

    @Test
    public void unknownCharacterGoesToTheWebSearch() throws Exception {
        prefs.edit().putString("whichChengYuSelect", "龘").commit();
        HanZiJieShiActivity page = Robolectric.buildActivity(HanZiJieShiActivity.class).setup().get();
        // The server knows no entry for "龘", so the page finishes itself and hands over to
        // BaiDuChengYu instead of showing an explanation.
        waitFor(page::isFinishing);
        assertEquals(BaiDuChengYu.class, started(page));
        // The web address is passed through whichChengYuWangZhi in the preferences. The assertions
        // also check that the loading dialog has been dismissed.
        assertTrue(prefs.getString("whichChengYuWangZhi", "").startsWith("https://m.baidu.com/"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedLookupClosesThePageAndItsDialog() throws Exception {
        prefs.edit().putString("whichChengYuSelect", "海").commit();
        // The old value, or "8765" if it was unset, is saved and restored in the finally block, so
        // later tests reach the server again. Port 1 is where this test expects the connection to
        // fail.
        String port = System.getProperty("stub.server.port", "8765");
        System.setProperty("stub.server.port", "1");
        try {
            HanZiJieShiActivity page = Robolectric.buildActivity(HanZiJieShiActivity.class).setup().get();
            waitFor(page::isFinishing);
            // A failed lookup shows this toast, closes the page and dismisses its loading dialog.
            assertEquals("不好意思，查询中出问题了!", toastText());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("stub.server.port", port);
        }
    }

    @Test
    public void followAndUnfollow() {
        prefs.edit().putString("whichChengYuSelect", "雪").commit();
        HanZiJieShiActivity page = Robolectric.buildActivity(HanZiJieShiActivity.class).setup().get();
        // "雪" is not followed yet, so the first click follows it: the store becomes "0雪0" and a
        // dialog confirms. Its negative button opens the follow list.
        page.findViewById(R.id.button_guanzhu).performClick();
        assertEquals("0雪0", GuanZhuHandle.getGuanZhuXingString(page));
        assertEquals("您添加汉字《雪》的关注", dialogText());
        clickDialogButton(android.R.id.button2);
        assertEquals(HanZiGuanZhuActivity.class, started(page));

        // A second click on the same page toggles the follow off and leaves an empty string.
        page.findViewById(R.id.button_guanzhu).performClick();
        assertEquals("", GuanZhuHandle.getGuanZhuXingString(page));
        assertEquals("您取消汉字《雪》的关注", dialogText());
    }

    @Test
    public void webLookupOpensThePageForTheCharacter() throws Exception {
        prefs.edit().putString("whichChengYuSelect", "鱼").commit();
        HanZiJieShiActivity page = Robolectric.buildActivity(HanZiJieShiActivity.class).setup().get();
        // The click is made only after the lookup has filled the page. The web address is then
        // stored in the preferences with the percent-encoded query for the character.
        waitFor(() -> text(page, R.id.chengyu_jieshi).equals("鱼"));
        page.findViewById(R.id.baidu_layout).performClick();
        assertEquals(BaiDuChengYu.class, started(page));
        String url = prefs.getString("whichChengYuWangZhi", "");
        assertTrue(url, url.contains("word=%E6%B1%89%E5%AD%97+++%E9%B1%BC"));

        // BaiDuChengYu gets no Intent extras; it loads exactly the address stored in the
        // preferences into its WebView.
        BaiDuChengYu web = Robolectric.buildActivity(BaiDuChengYu.class).setup().get();
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void newLookupFromTheExplanationPage() {
        prefs.edit().putString("whichChengYuSelect", "鱼").commit();
        // The explanation page has its own search box with the same rules: one character opens
        // directly, several go through the picker, and empty input is refused.
        HanZiJieShiActivity page = Robolectric.buildActivity(HanZiJieShiActivity.class).setup().get();
        TextView box = page.findViewById(R.id.auto_complete);
        box.setText("雨");
        page.findViewById(R.id.search_button).performClick();
        assertEquals("雨", prefs.getString("whichChengYuSelect", ""));
        assertEquals(HanZiJieShiActivity.class, started(page));

        box.setText("香雨");
        page.findViewById(R.id.search_button).performClick();
        clickListDialogRow(0);
        assertEquals("香", prefs.getString("whichChengYuSelect", ""));
        assertEquals(HanZiJieShiActivity.class, started(page));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        box.setText("");
        page.findViewById(R.id.search_button).performClick();
        assertEquals("请输入要查询的内容", dialogText());
    }

    @Test
    public void idiomDetailTaskFillsTheDetailViews() throws Exception {
        // The idiom endpoint on the stub server, built from its host and port.
        String url = "http://" + stubserver.StubServer.host() + ":" + stubserver.StubServer.port() + "/idiom";
        HanZiSearchActivity search = Robolectric.buildActivity(HanZiSearchActivity.class).setup().get();
        // HanZiSearchActivity and HanZiGuanZhuActivity each have an inner Backgetjson task. Given
        // the same idiom, each fills that activity's detail views jinyici01, fanyici01 and pinyin.
        search.new Backgetjson("一心一意").execute(url);
        waitFor(() -> text(search, R.id.jinyici01).equals("全心全意"));
        assertEquals("三心二意", text(search, R.id.fanyici01));

        HanZiGuanZhuActivity list = Robolectric.buildActivity(HanZiGuanZhuActivity.class).setup().get();
        list.new Backgetjson("一心一意").execute(url);
        waitFor(() -> text(list, R.id.jinyici01).equals("全心全意"));
        assertEquals("  yī xīn yī yì", text(list, R.id.pinyin));
    }

    @Test
    public void followedCharacters() {
        // "林" was added last and shows in row 0. While the list is not empty, the
        // no_guanzhu_remind view stays GONE.
        GuanZhuHandle.addAttention("明", RuntimeEnvironment.getApplication());
        GuanZhuHandle.addAttention("林", RuntimeEnvironment.getApplication());
        HanZiGuanZhuActivity list = Robolectric.buildActivity(HanZiGuanZhuActivity.class).setup().get();
        AdapterView<?> grid = list.findViewById(R.id.list_search_history);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, list.findViewById(R.id.no_guanzhu_remind).getVisibility());

        TextView first = row(grid, 0).findViewById(R.id.chenyu_history);
        assertEquals("林", first.getText().toString());
        first.performClick();
        assertEquals("林", prefs.getString("whichChengYuSelect", ""));
        assertEquals(HanZiJieShiActivity.class, started(list));

        // A long press asks before removing, and confirming with button2 removes the held "林",
        // leaving "0明0". Clearing is also confirmed with button2, after which the empty list shows
        // the reminder again.
        hold(first);
        assertNull(started(list));
        clickDialogButton(android.R.id.button2);
        assertEquals("0明0", GuanZhuHandle.getGuanZhuXingString(list));

        list.findViewById(R.id.clear_history).performClick();
        clickDialogButton(android.R.id.button2);
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_guanzhu_remind).getVisibility());

        list.findViewById(R.id.clear_history).performClick();
        // Clearing an empty follow list gives a toast, not a dialog.
        assertEquals("没有关注汉字可以清空！", toastText());
    }

    @Test
    public void radicalIndexJumpsAndOpensTheRadicalsCharacters() throws Exception {
        BuShouLieBiaoActivity index = Robolectric.buildActivity(BuShouLieBiaoActivity.class).setup().get();
        ListView list = index.findViewById(R.id.list_search_history);
        // The index loads in the background, so the test waits for the adapter to be set.
        waitFor(() -> list.getAdapter() != null);
        assertEquals("笔画数：1", text(index, R.id.head_bihuashu));

        TextView one = row(list, 0).findViewById(R.id.bu_shou01);
        assertEquals("一", one.getText().toString());
        one.performClick();
        // A radical tap stores the radical and searchMode 1 for the result screen. Typed
        // characters use mode 0 and pinyin uses mode 2, as the later tests show.
        assertEquals("一", prefs.getString("whichBuShouSearch", ""));
        assertEquals(1, prefs.getInt("searchMode", -1));
        assertEquals(HanZiSearchResultActivity.class, started(index));

        // 选笔画数 3：列表跳到 3 画的部首
        index.findViewById(R.id.bu_shou_select).performClick();
        // Picker rows start at one stroke, so row 2 means three strokes. The list scrolls until
        // the three-stroke group at position 2 is first visible.
        clickListDialogRow(2);
        assertEquals(2, list.getFirstVisiblePosition());
        View three = row(list, 2);
        assertEquals("笔画数：3", ((TextView) three.findViewById(R.id.head_bihuashu)).getText().toString());
        assertEquals("氵", ((TextView) three.findViewById(R.id.bu_shou01)).getText().toString());
        assertEquals("宀", ((TextView) three.findViewById(R.id.bu_shou04)).getText().toString());

        // 没有 15 画的部首：跳到最后一组
        index.findViewById(R.id.bu_shou_select).performClick();
        // Row 14 means 15 strokes, and no group has that count, so the list scrolls to its end and
        // the last group is visible.
        clickListDialogRow(14);
        assertEquals(list.getAdapter().getCount() - 1, list.getLastVisiblePosition());
    }

    @Test
    public void pinyinIndexByInitialLetter() throws Exception {
        PinYinLieBiaoActivity index = Robolectric.buildActivity(PinYinLieBiaoActivity.class).setup().get();
        ListView list = index.findViewById(R.id.list_search_history);
        waitFor(() -> list.getAdapter() != null);
        // The pinyin index reuses the radical row layout: head_bihuashu holds the letter heading
        // and bu_shou01 the syllable.
        assertEquals("字母：A", text(index, R.id.head_bihuashu));

        TextView ai = row(list, 0).findViewById(R.id.bu_shou01);
        assertEquals("ai", ai.getText().toString());
        ai.performClick();
        assertEquals("ai", prefs.getString("whichBuShouSearch", ""));
        // A syllable tap stores searchMode 2.
        assertEquals(2, prefs.getInt("searchMode", -1));
        assertEquals(HanZiSearchResultActivity.class, started(index));

        index.findViewById(R.id.select_pinyin_shouzimu).performClick();
        ListView letters = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        assertEquals("A", ((TextView) letters.getAdapter().getView(0, null, letters)).getText().toString());
        assertEquals("B", ((TextView) letters.getAdapter().getView(1, null, letters)).getText().toString());
        // Picking letter B scrolls the list so the B group at position 1 is first.
        clickListDialogRow(1);
        assertEquals(1, list.getFirstVisiblePosition());
        assertEquals("字母：B", ((TextView) row(list, 1).findViewById(R.id.head_bihuashu)).getText().toString());
    }

    @Test
    public void indexListsOpenEmptyWhenTheLoadFails() throws Exception {
        String port = System.getProperty("stub.server.port", "8765");
        System.setProperty("stub.server.port", "1");
        try {
            ListView radicals = Robolectric.buildActivity(BuShouLieBiaoActivity.class).setup().get().findViewById(R.id.list_search_history);
            // A failed load still sets an adapter, only an empty one, so waiting for a non-null
            // adapter still ends.
            waitFor(() -> radicals.getAdapter() != null);
            assertEquals(0, radicals.getAdapter().getCount());
            ListView letters = Robolectric.buildActivity(PinYinLieBiaoActivity.class).setup().get().findViewById(R.id.list_search_history);
            waitFor(() -> letters.getAdapter() != null);
            assertEquals(0, letters.getAdapter().getCount());
        } finally {
            System.setProperty("stub.server.port", port);
        }
    }

    /**
     * A down at y 50 and an up at y 400, 100 ms later and at the same x, form a 350-pixel downward
     * drag with no MOVE events in between.
     */
    private static void pullDown(View layout) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void resultListLoadsPageByPage() throws Exception {
        // Radical "氵" in mode 1: the first page shows 8 of 12 rows. The information line reads
        // total, loaded so far, and loaded by the last fetch.
        prefs.edit().putString("whichBuShouSearch", "氵").putInt("searchMode", 1).commit();
        HanZiSearchResultActivity result = Robolectric.buildActivity(HanZiSearchResultActivity.class).setup().get();
        ListView list = result.findViewById(R.id.list_search_history);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("总数据：  12   已加载:  8   本次加载：  8", text(result, R.id.load_data_information));

        pullDown(result.findViewById(R.id.refresh_view));
        // the worker has fetched the page; its rows reach the shown list only on the main thread
        for (int i = 0; i < 200 && HanZiSearchResultActivity.current_load_count != 4; i++) {
            Thread.sleep(50);
        }
        // Still 8 rows at this point, which shows the fetched rows are added on the main thread.
        // The waitFor that follows idles and lets the list grow to 12.
        assertEquals(8, list.getAdapter().getCount());
        waitFor(() -> text(result, R.id.load_data_information).equals("总数据：  12   已加载:  12   本次加载：  4"));
        assertEquals(12, list.getAdapter().getCount());

        // 已经是最后一页：不再加载
        pullDown(result.findViewById(R.id.refresh_view));
        // After the last page a pull adds nothing, even after two seconds of idling for any
        // delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(12, list.getAdapter().getCount());

        row(list, 0).performClick();
        // The first row holds "江", and tapping it stores that character and opens the explanation
        // page.
        assertEquals("江", prefs.getString("whichChengYuSelect", ""));
        assertEquals(HanZiJieShiActivity.class, started(result));
    }

    @Test
    public void pinyinResults() throws Exception {
        // Pinyin "yu" in mode 2 returns three rows, the first being "语" with its toned pinyin.
        prefs.edit().putString("whichBuShouSearch", "yu").putInt("searchMode", 2).commit();
        HanZiSearchResultActivity result = Robolectric.buildActivity(HanZiSearchResultActivity.class).setup().get();
        ListView list = result.findViewById(R.id.list_search_history);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("语", ((TextView) row(list, 0).findViewById(R.id.zi)).getText().toString());
        assertEquals("yǔ", ((TextView) row(list, 0).findViewById(R.id.pinyin)).getText().toString());
    }

    @Test
    public void indexSearchBoxLooksUpEachCharacter() throws Exception {
        // Set before the index screen is built; the result screen later reports exactly the two
        // typed characters as total, loaded and last fetch.
        HanZiSearchResultActivity.page_max = 2;
        BuShouLieBiaoActivity index = Robolectric.buildActivity(BuShouLieBiaoActivity.class).setup().get();
        index.findViewById(R.id.search_button).performClick();
        // Unlike the search screen, empty input here gives a toast and no dialog.
        assertEquals("请输入要查询的内容", toastText());
        assertNull(started(index));

        ((TextView) index.findViewById(R.id.auto_complete)).setText("鼻a");
        // The index search box does not filter Latin letters. "鼻a" is accepted and opens the
        // result screen in mode 0, with each character looked up on its own.
        index.findViewById(R.id.search_button).performClick();
        assertEquals(HanZiSearchResultActivity.class, started(index));
        assertEquals(0, prefs.getInt("searchMode", -1));

        HanZiSearchResultActivity result = Robolectric.buildActivity(HanZiSearchResultActivity.class).setup().get();
        ListView list = result.findViewById(R.id.list_search_history);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("总数据：  2   已加载:  2   本次加载：  2", text(result, R.id.load_data_information));
        View nose = row(list, 0);
        assertEquals("鼻", ((TextView) nose.findViewById(R.id.zi)).getText().toString());
        // "鼻" is found and shows 14 strokes; "a" is not in the dictionary, so its row has the
        // character and an empty pinyin.
        assertEquals("14", ((TextView) nose.findViewById(R.id.bihua)).getText().toString());
        // 字典里没有的字只列出字本身
        assertEquals("a", ((TextView) row(list, 1).findViewById(R.id.zi)).getText().toString());
        assertEquals("", ((TextView) row(list, 1).findViewById(R.id.pinyin)).getText().toString());
    }

    @Test
    public void idiomStoryVideosPlayTheTappedEpisode() {
        HanYuZiDianStartActivity start = Robolectric.buildActivity(HanYuZiDianStartActivity.class).setup().get();
        // The start screen's video button opens the video list, which shows five episodes.
        start.findViewById(R.id.button_shipin_layout).performClick();
        assertEquals(ChengYuGuShiActivity.class, started(start));

        ChengYuGuShiActivity videos = Robolectric.buildActivity(ChengYuGuShiActivity.class).setup().get();
        ListView list = videos.findViewById(R.id.gridView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, list.getAdapter().getCount());
        // Tapping row 1 opens a dialog, and its close_button starts playback. The stored episode
        // is 2, one more than the row, and the category is set to "成语故事".
        list.performItemClick(row(list, 1), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        assertEquals(io.vov.vitamio.demo.VideoViewDemo.class, started(videos));
        assertEquals(2, prefs.getInt("whichShiPinSelect", 0));
        assertEquals("成语故事", prefs.getString("whichGuShiSelect", ""));

        // 打开流量提醒时，点按交给这一页的提醒对话框
        prefs.edit().putInt("warningWhetherOpen", 1).putString("whichGuShiSelect", "儿歌大全").commit();
        videos = Robolectric.buildActivity(ChengYuGuShiActivity.class).setup().get();
        list = videos.findViewById(R.id.gridView);
        // Even though a different category was stored, tapping row 0 and then the dialog's
        // about_us button starts playback as episode 1. The category is written back as "成语故事", so
        // the screen sets its own category whatever was stored.
        list.performItemClick(row(list, 0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.about_us).performClick();
        assertEquals(io.vov.vitamio.demo.VideoViewDemo.class, started(videos));
        assertEquals(1, prefs.getInt("whichShiPinSelect", 0));
        assertEquals("成语故事", prefs.getString("whichGuShiSelect", ""));
    }
}
