/*
 * Tests the searchable idiom list with its recitation screen, and the surname rank list with its
 * follow page. Each test first nulls a static field of SearchActivity, which puts these screens in
 * the state of being reached without going through the screens that fill that field. Choices pass
 * to the next screen through the "data" shared preferences, and the next started intent names that
 * screen.
 */
package com.example.ml.baidu.hanzitopinyin;

import static com.zhy.sample_circlemenu.StoryHub.lastToast;
import static com.zhy.sample_circlemenu.StoryHub.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.melvebex.chengyu.jielong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchChengYuTest {

    @Test
    public void filterTheListAndOpenTheRecitation() throws Exception {
        // 没有经过故事首页，表是空的
        SearchActivity.map_xing = null;
        SearchChengYu search = Robolectric.buildActivity(SearchChengYu.class).setup().get();
        ListView list = (ListView) search.findViewById(R.id.gview);
        // Even with the map nulled, the list shows all 10 entries before any filter is applied.
        assertEquals(10, list.getAdapter().getCount());
        ((EditText) search.findViewById(R.id.auto_complete)).setText("*剑");
        // The "*剑" pattern leaves one entry. Tapping it stores 5 in whichXingSelect, which is the
        // entry's place in the full list, not its row 0.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals(5, search.getSharedPreferences("data", 0).getInt("whichXingSelect", -1));
        assertEquals(ShowJieShiBaiJiaXing.class.getName(), nextScreen(search));

        search.findViewById(R.id.button_play).performClick();
        assertEquals(BaiJiaXingLangDu.class.getName(), nextScreen(search));
        // The recitation list has one row per surname. Row 1 holds 钱 with the label 第 0.5 秒.
        BaiJiaXingLangDu langDu = Robolectric.buildActivity(BaiJiaXingLangDu.class).setup().get();
        ListView surnames = (ListView) langDu.findViewById(R.id.story_list);
        View second = surnames.getAdapter().getView(1, null, surnames);
        assertEquals("钱", ((TextView) second.findViewById(R.id.story_title)).getText().toString());
        assertEquals("第 0.5 秒", ((TextView) second.findViewById(R.id.story_text)).getText().toString());
    }

    @Test
    public void surnameRankPageWithFollow() throws Exception {
        // 没有经过故事首页和查询页
        SearchActivity.guanZhuStringHandle = null;
        PaiXuLieBiao ranks = Robolectric.buildActivity(PaiXuLieBiao.class).setup().get();
        // Tapping row 1 opens the paged detail screen for that rank.
        shadowOf((ListView) ranks.findViewById(R.id.story_list)).performItemClick(1);
        assertEquals(ShowJieShiBaiJiaXingOfPaiXu.class.getName(), nextScreen(ranks));

        ShowJieShiBaiJiaXingOfPaiXu page = Robolectric.buildActivity(ShowJieShiBaiJiaXingOfPaiXu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        JazzyViewPager pager = (JazzyViewPager) page.findViewById(R.id.viewPager);
        View current = pager.findViewFromObject(pager.getCurrentItem());
        assertEquals("李", ((TextView) current.findViewById(R.id.xing_current)).getText().toString());
        // Row 1 is 李 and is shown with rank 2, so the displayed rank is the row index plus one.
        assertEquals("姓氏: 李     排序: 2", ((TextView) current.findViewById(R.id.xing_shi_pai_xu_show)).getText().toString());
        assertEquals("陇西堂", ((TextView) current.findViewById(R.id.tanghao)).getText().toString());

        SharedPreferences data = page.getSharedPreferences("data", 0);
        // Following writes 李 framed by '0' markers and sets character 1 of whetherAttentionString
        // to '1'. A second click reverses both, so the two stored values stay in step.
        current.findViewById(R.id.guan_zhu_button).performClick();
        assertEquals("您添加了姓氏:  李  的关注", lastToast());
        assertEquals("0李0", data.getString("GuanZhuXingString", ""));
        assertEquals('1', data.getString("whetherAttentionString", "").charAt(1));
        current.findViewById(R.id.guan_zhu_button).performClick();
        assertEquals("", data.getString("GuanZhuXingString", null));
        assertEquals('0', data.getString("whetherAttentionString", "").charAt(1));
    }
}
