/*
 * Checks the all-stories list entered after StoryHub.enter. The page, titled 全部故事, shows ten rows.
 * Both a row tap and a pick from the search drop-down save the chosen index under whichXingSelect
 * and open ShowJieShiBaiJiaXing.
 */
package com.example.ml.baidu.hanzitopinyin;

import static com.zhy.sample_circlemenu.StoryHub.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StoryHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllChengYuTest {

    @Test
    public void allIdiomsListAndTheJump() throws Exception {
        StoryHub.enter();
        AllChengYu all = Robolectric.buildActivity(AllChengYu.class).setup().get();
        assertEquals("全部故事", ((TextView) all.findViewById(R.id.button_title)).getText().toString());
        ListView list = (ListView) all.findViewById(R.id.gview);
        assertEquals(10, list.getAdapter().getCount());

        // The list position itself is stored, so tapping row 3 saves 3.
        shadowOf(list).performItemClick(3);
        assertEquals(3, all.getSharedPreferences("data", 0).getInt("whichXingSelect", -1));
        assertEquals(ShowJieShiBaiJiaXing.class.getName(), nextScreen(all));

        all.findViewById(R.id.button_search).performClick();
        // The search button reveals the auto-complete layout.
        assertEquals(View.VISIBLE, all.findViewById(R.id.auto_layout).getVisibility());
        MultiAutoCompleteTextView auto = (MultiAutoCompleteTextView) all.findViewById(R.id.auto_complete);
        TextView picked = new TextView(all);
        picked.setText("井底之蛙");
        ListView dropDown = new ListView(all);
        dropDown.setAdapter(auto.getAdapter());
        // Instead of opening the drop-down, the test calls its item listener directly, with a list
        // over the same adapter and a view holding the picked idiom. 6 is passed as both position
        // and id, and 6 is the value that gets stored.
        auto.getOnItemClickListener().onItemClick(dropDown, picked, 6, 6);
        assertEquals(6, all.getSharedPreferences("data", 0).getInt("whichXingSelect", -1));
        assertEquals(ShowJieShiBaiJiaXing.class.getName(), nextScreen(all));
    }
}
