/*
 * Drives the story search screen. StoryHub.enter() runs first, then typed queries filter the
 * zhang_jie list. A tapped match is stored as whichXingSelect and opens the story page, and the
 * three buttons at the end each open their own screen.
 */
package com.example.ml.baidu.hanzitopinyin;

import static com.zhy.sample_circlemenu.StoryHub.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StoryHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchShowsMatchesAndOpensTheTappedStory() throws Exception {
        StoryHub.enter();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SharedPreferences data = search.getSharedPreferences("data", 0);
        // the story hub's first start seeds the follow strings
        assertEquals("", data.getString("GuanZhuXingString", null));
        // whetherAttentionString holds one character per entry of BaiJiaXingData.getZongXu(), so
        // its length must equal that list's size.
        assertEquals(com.example.ml.data.prepare.BaiJiaXingData.getZongXu().size(), data.getString("whetherAttentionString", "").length());

        ListView list = (ListView) search.findViewById(R.id.zhang_jie);
        ((EditText) search.findViewById(R.id.edit_search)).setText("hj");
        // Idling the main looper lets the filter result for the letter query "hj" reach the list
        // before its visibility and count are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        // What gets stored is the match's index in the full data, 4, not its row position 0 in the
        // filtered list.
        assertEquals(4, data.getInt("whichXingSelect", -1));
        assertEquals(ShowJieShiBaiJiaXing.class.getName(), nextScreen(search));

        ((EditText) search.findViewById(R.id.edit_search)).setText("龙");
        // A query with no match hides the list and shows the how-to-use layout. No looper idle is
        // needed here because the visibility changes at once.
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.how_to_use_layout).getVisibility());

        search.findViewById(R.id.lie_biao_button).performClick();
        assertEquals(AllChengYu.class.getName(), nextScreen(search));
        search.findViewById(R.id.guan_zhu_button).performClick();
        assertEquals(GuanZhuGuShi.class.getName(), nextScreen(search));
        search.findViewById(R.id.more_button).performClick();
        assertEquals(MoreFunctionActivity.class.getName(), nextScreen(search));
    }
}
