/*
 * Checks the favourites list of riddles. When empty, it shows a single placeholder card. After a
 * riddle is favourited on the play screen, a newly created list shows it as one card titled with
 * its kind's name and holding the riddle and its answer. cardText builds a row straight from the
 * adapter, so no layout pass is needed.
 */
package com.sx.chartcart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sx.brainsharp.PlayGameMiYuActivity;
import com.sx.brainsharp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuanZHuMYActivityTest {

    private static String cardText(GuanZHuMYActivity activity, int position, int id) {
        ListView list = (ListView) activity.findViewById(R.id.ListView);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void favouritesListShowsSavedRiddlesWithTheirKind() {
        // Even an empty list has a row at position 0: the placeholder card.
        GuanZHuMYActivity empty = Robolectric.buildActivity(GuanZHuMYActivity.class).setup().get();
        assertEquals("亲你还没有收藏哟", cardText(empty, 0, R.id.card_title));

        PlayGameMiYuActivity play = Robolectric.buildActivity(PlayGameMiYuActivity.class,
                new Intent().putExtra("typedate", "10008")).setup().get();
        // Kind "10008" is opened and moved to its second riddle, which is the one favourited.
        play.findViewById(R.id.btn_right).performClick();
        play.findViewById(R.id.content_shoucang_app).performClick();

        GuanZHuMYActivity favourites = Robolectric.buildActivity(GuanZHuMYActivity.class).setup().get();
        assertEquals(1, ((ListView) favourites.findViewById(R.id.ListView)).getAdapter().getCount());
        assertEquals("地名谜语", cardText(favourites, 0, R.id.card_title));
        assertEquals("风平浪静（打一地名）\n答案 :宁波", cardText(favourites, 0, R.id.card_text));
    }
}
