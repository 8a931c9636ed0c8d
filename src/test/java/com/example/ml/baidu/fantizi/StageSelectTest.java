/*
 * Checks the stage grid. The grid has 50 cells, and only stages up to maxStageNumber are enabled.
 * Picking a stage opens the challenge and sets currentStage. The saved character index is kept
 * when the picked stage is the one in play, and reset to 0 otherwise.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.GridView;

import com.example.ml.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StageSelectTest {

    @Test
    public void reachedStagesOpenTheGame() {
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        // maxStageNumber 2 unlocks stages 0 to 2, so position 2 is enabled and position 3 is not.
        sp.edit().putInt("maxStageNumber", 2).putInt("currentStage", 2).putInt("currentNumber", 7).commit();
        StageSelect activity = Robolectric.buildActivity(StageSelect.class).setup().get();
        GridView grid = activity.findViewById(R.id.stage_grid);
        assertEquals(50, grid.getAdapter().getCount());
        assertTrue(grid.getAdapter().isEnabled(2));
        assertFalse(grid.getAdapter().isEnabled(3));

        // the stage in play goes on from its character, another one starts at its first
        grid.performItemClick(null, 2, 2);
        assertEquals(FanTiZiTiaoZhan.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, sp.getInt("currentStage", -1));
        assertEquals(7, sp.getInt("currentNumber", -1));
        // Stage 1 is not the stage in play, so currentNumber drops from 7 to 0.
        grid.performItemClick(null, 1, 1);
        assertEquals(FanTiZiTiaoZhan.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, sp.getInt("currentStage", -1));
        assertEquals(0, sp.getInt("currentNumber", -1));
    }
}
