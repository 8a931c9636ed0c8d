/*
 * Tests the followed-idiom list and its detail pager, which share the "data" shared preferences.
 * There GuanZhuXingString holds the followed idioms, each framed by '0' characters.
 * StoryHub.enter() runs first in each test. The preferences are seeded before any screen is built,
 * so each screen reads them during setup.
 */
package com.example.ml.baidu.hanzitopinyin;

import static com.zhy.sample_circlemenu.StoryHub.lastToast;
import static com.zhy.sample_circlemenu.StoryHub.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StoryHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuanZhuGuShiTest {

    /**
     * Reads xing_current from the page the pager is showing now, so a caller sees which idiom is
     * displayed after a follow change.
     */
    private static String current(ShowJieShiBaiJiaXingGuanZhu screen) {
        JazzyViewPager pager = (JazzyViewPager) screen.findViewById(R.id.viewPager);
        View page = pager.findViewFromObject(pager.getCurrentItem());
        return ((TextView) page.findViewById(R.id.xing_current)).getText().toString();
    }

    @Test
    public void followedIdiomsListAndTheirPages() throws Exception {
        StoryHub.enter();
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
        // Two followed idioms, each framed by '0' markers: "0守株待兔0" followed by "0狐假虎威0". The list
        // shows them as two rows in that order.
        data.edit().putString("GuanZhuXingString", "0守株待兔00狐假虎威0").putInt("whetherFirstOpen_dzg_jieshi", 1).commit();

        GuanZhuGuShi list = Robolectric.buildActivity(GuanZhuGuShi.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.gview);
        assertEquals(2, rows.getAdapter().getCount());
        // Clicking row 1 stores that index in whichXingSelectGuanZhu and opens the detail screen,
        // which then starts on 狐假虎威.
        shadowOf(rows).performItemClick(1);
        assertEquals(1, data.getInt("whichXingSelectGuanZhu", -1));
        assertEquals(ShowJieShiBaiJiaXingGuanZhu.class.getName(), nextScreen(list));

        // with two followed idioms, the page's buttons act on the idiom it shows
        ShowJieShiBaiJiaXingGuanZhu screen = Robolectric.buildActivity(ShowJieShiBaiJiaXingGuanZhu.class).setup().get();
        // Runs the posted main-looper work so the pager has built its pages before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("狐假虎威", current(screen));
        JazzyViewPager pager = (JazzyViewPager) screen.findViewById(R.id.viewPager);
        View page = pager.findViewFromObject(pager.getCurrentItem());
        assertEquals("关注成语:     狐假虎威", ((TextView) page.findViewById(R.id.xing_shi_pai_xu_show)).getText().toString());
        // Unfollowing cuts 狐假虎威 and its markers out of the string, leaving "0守株待兔0", and the pager
        // moves to the idiom that remains.
        page.findViewById(R.id.guan_zhu_button).performClick();
        assertEquals("你取消了成语:  狐假虎威  的关注", lastToast());
        assertEquals("0守株待兔0", data.getString("GuanZhuXingString", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("守株待兔", current(screen));
        // The list built earlier also drops to one row, so the unfollow reaches a list that is
        // already on screen.
        assertEquals(1, rows.getAdapter().getCount());

        // Unfollowing the last idiom empties the string and hides the pager rather than leaving an
        // empty page showing.
        pager.findViewFromObject(pager.getCurrentItem()).findViewById(R.id.guan_zhu_button).performClick();
        assertEquals("", data.getString("GuanZhuXingString", null));
        assertEquals(View.INVISIBLE, pager.getVisibility());
    }

    @Test
    public void followedStorySurvivesTheFirstSearch() throws Exception {
        StoryHub.enter();
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
        data.edit().putInt("whichXingSelect", 1).putInt("whetherFirstOpen_dzg_jieshi", 1).commit();
        ShowJieShiBaiJiaXing story = Robolectric.buildActivity(ShowJieShiBaiJiaXing.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        JazzyViewPager pager = (JazzyViewPager) story.findViewById(R.id.viewPager);
        // Follows the idiom at index 1 from the story screen before the search and more-functions
        // screens are built for the first time.
        pager.findViewFromObject(pager.getCurrentItem()).findViewById(R.id.guan_zhu_button).performClick();

        // Building these screens after the follow must keep the follow string intact, so the list
        // still shows exactly one row.
        Robolectric.buildActivity(SearchActivity.class).setup();
        Robolectric.buildActivity(MoreFunctionActivity.class).setup();
        GuanZhuGuShi list = Robolectric.buildActivity(GuanZhuGuShi.class).setup().get();
        assertEquals(1, ((ListView) list.findViewById(R.id.gview)).getAdapter().getCount());
    }
}
