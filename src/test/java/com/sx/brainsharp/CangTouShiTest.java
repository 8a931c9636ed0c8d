/*
 * Robolectric tests for poems that hide each character of a key at a fixed place in every line.
 * The create form checks the key, records the chosen line length and position, and starts the
 * result screen. The result screen draws each poem with the key characters in red, shares a
 * screenshot, and opens a pager for one poem. Between screens the poem data travels in Intent
 * extras (keyword_string, cang_tou_location and the JSON string). poems() builds that intent from
 * GetJson.getCangTouShiJson, which asks the stub server, so every test starts it first.
 */
package com.sx.brainsharp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.sx.util.GetJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CangTouShiTest {

    /** Waits (bounded) for the screen to start the next one. */
    private static Intent waitForNext(android.app.Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * num is the number of characters per line: "7" gives lines of seven characters plus one
     * punctuation cell. location is sent both as an int extra and as a string in the JSON request.
     */
    private static Intent poems(String key, String num, int location) {
        return new Intent().putExtra("keyword_string", key).putExtra("cang_tou_location", location)
                .putExtra("cang_tou_shi_json_string", GetJson.getCangTouShiJson(key, num, "" + location, "1"));
    }

    @Test
    public void keyMustHaveTwoCharactersAndTheFormSendsItsChoices() throws Exception {
        StubServer.start();
        CangTouShiCreateActivity form = Robolectric.buildActivity(CangTouShiCreateActivity.class).setup().get();
        EditText input = (EditText) form.findViewById(R.id.cang_tou_shi_input);
        View create = form.findViewById(R.id.btn_cang_tou_shi_create);
        // An empty key and a one-character key each give their own toast, and neither starts a
        // screen.
        create.performClick();
        assertEquals("请输入藏头内容", ShadowToast.getTextOfLatestToast());
        input.setText("春");
        create.performClick();
        assertEquals("藏头内容至少两个汉字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // The input filter drops the Latin letter and toasts, leaving "春".
        input.setText("春a");
        assertEquals("只能输入汉字", ShadowToast.getTextOfLatestToast());
        assertEquals("春", input.getText().toString());

        input.setText("春风得意");
        // The five-character button and the key-at-end button are chosen here. The chosen position
        // button turns red and the other turns gray, and the position is sent as 2.
        form.findViewById(R.id.btn_wu_yan).performClick();
        form.findViewById(R.id.btn_cang_wei).performClick();
        assertEquals(form.getResources().getColor(R.color.red), ((TextView) form.findViewById(R.id.btn_cang_wei)).getCurrentTextColor());
        assertEquals(form.getResources().getColor(R.color.gray03_jzy), ((TextView) form.findViewById(R.id.btn_cang_tou)).getCurrentTextColor());
        create.performClick();
        Intent result = waitForNext(form);
        assertEquals(CangTouShiActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("春风得意", result.getStringExtra("keyword_string"));
        assertEquals(2, result.getIntExtra("cang_tou_location", 0));
        // 五言、藏尾：每首四句，每句第五字是要藏的字
        String json = result.getStringExtra("cang_tou_shi_json_string");
        // With five characters and the key at the end, each line ends in a key character followed
        // by punctuation, e.g. "春，" then "风。".
        assertTrue(json, json.contains("春，") && json.contains("风。") && json.contains("得，") && json.contains("意。"));
        // The first creation raises the open counter in the preferences from 0 to 1.
        assertEquals(1, form.getSharedPreferences("data", Context.MODE_PRIVATE)
                .getInt(CangTouShiCreateActivity.CANG_TOU_SHI_CREADT_OPEN_NUMBER, 0));
    }

    @Test
    public void resultShowsEachPoemWithTheKeyInRedAndOpensOne() throws Exception {
        StubServer.start();
        // For "明月", 7 characters and position 1, the first poem has two lines, one per key
        // character. Each line has 8 cells: the red key character first, then six more, then "，"
        // on line one and "。" on line two.
        CangTouShiActivity result = Robolectric.buildActivity(CangTouShiActivity.class, poems("明月", "7", 1)).setup().get();
        LinearLayout container = (LinearLayout) result.findViewById(R.id.zong_container);
        assertTrue(container.getChildCount() > 0);
        ViewGroup lines = (ViewGroup) container.getChildAt(0).findViewById(R.id.cang_tou_shi_dan_shou_shi_layout);
        assertEquals(2, lines.getChildCount());
        int red = result.getResources().getColor(R.color.red);
        for (int i = 0; i < 2; i++) {
            ViewGroup line = (ViewGroup) lines.getChildAt(i);
            assertEquals(8, line.getChildCount());
            TextView first = (TextView) line.getChildAt(0).findViewById(R.id.cang_tou_text);
            assertEquals("明月".substring(i, i + 1), first.getText().toString());
            assertEquals(red, first.getCurrentTextColor());
            assertEquals(i == 0 ? "，" : "。", ((TextView) line.getChildAt(7).findViewById(R.id.cang_tou_text)).getText().toString());
        }
        // Tapping the first poem opens the single-poem screen at position 0.
        container.getChildAt(0).findViewById(R.id.dan_shou_shi_layout).performClick();
        Intent single = shadowOf(result).getNextStartedActivity();
        assertEquals(CangTouShiDanShouShiActivity.class.getName(), single.getComponent().getClassName());
        assertEquals(0, single.getIntExtra("click_cang_tou_shi_position", -1));
    }

    @Test
    public void shareWritesTheScreenshotAndHandsItOn() throws Exception {
        StubServer.start();
        CangTouShiActivity result = Robolectric.buildActivity(CangTouShiActivity.class, poems("春风", "5", 1)).setup().get();
        View panel = result.findViewById(R.id.share_layout);
        // The share button shows the panel, and choosing a share target hides it again. The
        // screenshot is then written in the background, after which a chooser starts.
        result.findViewById(R.id.button_share).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        result.findViewById(R.id.bt_weixin_frieng_share).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        Intent chooser = waitForNext(result);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The ACTION_SEND inside the chooser carries a stream Uri whose path equals the activity's
        // filePath, and that file is not empty.
        File file = new File(result.filePath);
        assertEquals(file.getPath(), image.getPath());
        assertTrue(file.length() > 0);
    }

    @Test
    public void pagerStartsAtTheTappedPoemAndStopsAtTheEnds() throws Exception {
        StubServer.start();
        Intent intent = poems("春风", "5", 1).putExtra("click_cang_tou_shi_position", 1);
        // Opened at position 1, the pager shows item 1, labeled "2/" and the count because the
        // label is one-based.
        CangTouShiDanShouShiActivity pager = Robolectric.buildActivity(CangTouShiDanShouShiActivity.class, intent).setup().get();
        JazzyViewPager viewPager = (JazzyViewPager) pager.findViewById(R.id.jazzyViewPager);
        int count = viewPager.getAdapter().getCount();
        assertEquals(1, viewPager.getCurrentItem());
        View page = viewPager.findViewFromObject(1);
        assertNotNull(page);
        assertEquals("2/" + count, ((TextView) page.findViewById(R.id.current_question_number_text)).getText().toString());
        // "Previous" on the first page only toasts, while on the second page it moves to item 0.
        viewPager.findViewFromObject(0).findViewById(R.id.btn_previous).performClick();
        assertEquals("您好，已经是第一首诗", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.btn_previous).performClick();
        assertEquals(0, viewPager.getCurrentItem());
    }
}
