/*
 * Tests the quiz activities that offer four choice buttons, the stage-select lists, the mode
 * dialog and the chained stage game. Progress is stored in the "data" preferences under one key
 * per game, and each test reads it back from there. The helpers find a button by its text, read a
 * view's text, read a stored stage count, tap a stage row and return the intent it starts, and
 * give a right answer and confirm the explanation dialog. That last helper uses dialogWith from
 * ChengYuJieLong00Test to wait for the background lookup that fills the explanation.
 */
package com.melvebex.chengyu.jielong.ui;

import static com.melvebex.chengyu.jielong.ui.ChengYuJieLong00Test.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melvebex.chengyu.jielong.R;
import com.melvebex.chengyu.jielong.data.ChengYuGameData;
import com.melvebex.chengyu.jielong.util.UtilDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChengYuGamesTest {

    @Before
    public void setUp() throws Exception {
        // Restarted before each test because the explanation dialogs are filled by lookups against
        // this server.
        StubServer.start();
    }

    private static Button choice(Activity activity, String text) {
        // Only these four ids are searched, and an AssertionError is thrown if no button shows the
        // text, so a changed set of choices fails at once.
        for (int id : new int[] {R.id.choice_01, R.id.choice_02, R.id.choice_03, R.id.choice_04}) {
            Button button = activity.findViewById(id);
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int passed(Activity activity, String key) {
        // A default of 0 means no stage has been passed when the key is absent.
        return activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /** A right answer in a stage game: the idiom's explanation shows, its confirm button goes on. */
    private static String answerWithExplanation(Activity activity, String answer) throws InterruptedException {
        choice(activity, answer).performClick();
        // Waits until the dialog on top holds pin_yin_text, meaning the explanation lookup has
        // finished.
        Dialog explanation = dialogWith(R.id.pin_yin_text);
        String idiom = ((TextView) explanation.findViewById(R.id.cheng_yu_text)).getText().toString();
        explanation.findViewById(R.id.dialog_confirm_button).performClick();
        return idiom;
    }

    private static Intent tapStage(StageSelectActivity stages, int position) {
        ListView list = stages.findViewById(R.id.stage_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // This is null when the tap starts nothing, and the locked-stage check relies on that.
        return shadowOf(stages).getNextStartedActivity();
    }

    @Test
    public void pinYinQiangDa() {
        Activity game = Robolectric.buildActivity(ChengYuPinYinQiangDa.class).setup().get();
        assertEquals("yī xīn yī yì", text(game, R.id.question_text));
        Button wrong = choice(game, "三心二意");
        wrong.performClick();
        assertEquals("答错了，再想一想！", ShadowToast.getTextOfLatestToast());
        // A wrong answer disables its button and keeps the same question, as the stage text still
        // shows 1/3.
        assertFalse(wrong.isEnabled());
        assertEquals("第1关  第1/3题", text(game, R.id.stage_text));

        choice(game, "一心一意").performClick();
        assertEquals("回答正确！", ShadowToast.getTextOfLatestToast());
        assertEquals("huà shé tiān zú", text(game, R.id.question_text));
        // Buttons are enabled again for each new question, even one disabled on the previous
        // question.
        assertTrue(((Button) game.findViewById(R.id.choice_02)).isEnabled());
        choice(game, "画蛇添足").performClick();
        choice(game, "守株待兔").performClick();
        // The third right answer of stage 1 moves play to stage 2 and stores 1 as the passed
        // count.
        assertEquals("恭喜过关！进入第2关", ShadowToast.getTextOfLatestToast());
        assertEquals("第2关  第1/3题", text(game, R.id.stage_text));
        assertEquals(1, passed(game, "pin_yin_qiang_da_stage"));

        // 再进来从没通过的关开始
        Activity again = Robolectric.buildActivity(ChengYuPinYinQiangDa.class).setup().get();
        // A new activity reads the stored count of 1 and opens at the first question of stage 2.
        assertEquals("wáng yáng bǔ láo", text(again, R.id.question_text));
    }

    @Test
    public void cuoZiQiangDa() {
        Activity game = Robolectric.buildActivity(ChengYuCuoZiQiangDa.class).setup().get();
        assertEquals("守珠待兔", text(game, R.id.question_text));
        choice(game, "兔").performClick();
        assertEquals("答错了，再想一想！", ShadowToast.getTextOfLatestToast());
        choice(game, "珠").performClick();
        assertEquals("拔苗助涨", text(game, R.id.question_text));
        // 每题四个不同的字
        for (String[][] stage : ChengYuGameData.cuo_zi_qiang_da) {
            for (String[] question : stage) {
                // Items 2 through 5 of each question are its four choices, and a set size of 4
                // means no choice repeats; item 0 names the failing question.
                assertEquals(question[0], 4, new HashSet<>(Arrays.asList(question).subList(2, 6)).size());
            }
        }
    }

    @Test
    public void caiChengYuStagesKeepProgress() throws Exception {
        StageSelectActivity stages = Robolectric.buildActivity(StageSelectActivity.class).setup().get();
        // Stage 2 (position 1) stays locked until stage 1 is passed, so no activity starts.
        assertNull(tapStage(stages, 1));
        assertEquals("请先通过第1关", ShadowToast.getTextOfLatestToast());

        Intent intent = tapStage(stages, 0);
        assertEquals(CaiChengYu.class.getName(), intent.getComponent().getClassName());
        // The intent from the stage list is passed on, so the game opens at the tapped stage.
        Activity game = Robolectric.buildActivity(CaiChengYu.class, intent).setup().get();
        assertEquals("猜成语", text(game, R.id.game_title));
        choice(game, "画龙点睛").performClick();
        assertEquals("答错了，再想一想！", ShadowToast.getTextOfLatestToast());
        assertEquals("画蛇添足", answerWithExplanation(game, "画蛇添足"));
        assertEquals("第1关  第2/3题", text(game, R.id.stage_text));
        answerWithExplanation(game, "守株待兔");
        answerWithExplanation(game, "亡羊补牢");
        assertEquals("第2关  第1/3题", text(game, R.id.stage_text));
        // Three right answers on stage 1 store 1 under cai_cheng_yu_stage.
        assertEquals(1, passed(game, "cai_cheng_yu_stage"));

        StageSelectActivity back = Robolectric.buildActivity(StageSelectActivity.class).setup().get();
        ListView list = back.findViewById(R.id.stage_list);
        // Labels follow the stored count of 1: row 0 is passed, row 1 is playable, and later rows
        // are locked.
        assertEquals("第1关  已通过", list.getAdapter().getItem(0));
        assertEquals("第2关", list.getAdapter().getItem(1));
        assertEquals("第3关  未解锁", list.getAdapter().getItem(2));
    }

    @Test
    public void xiaoChengYuAndWenZiStageLists() throws Exception {
        Intent xiao = tapStage(Robolectric.buildActivity(StageSelectXiaoChengYuActivity.class).setup().get(), 0);
        // The same CaiChengYu activity takes its title and questions from the intent of whichever
        // stage list started it.
        Activity game = Robolectric.buildActivity(CaiChengYu.class, xiao).setup().get();
        assertEquals("小成语", text(game, R.id.game_title));
        assertEquals("一心一（ ）", text(game, R.id.question_text));
        // 答案是一个字，释义查的是补全的成语
        assertEquals("一心一意", answerWithExplanation(game, "意"));
        assertEquals("人山人（ ）", text(game, R.id.question_text));

        Intent wenZi = tapStage(Robolectric.buildActivity(StageSelectWenZiActivity.class).setup().get(), 0);
        game = Robolectric.buildActivity(CaiChengYu.class, wenZi).setup().get();
        assertEquals("文字猜成语", text(game, R.id.game_title));
        assertEquals("守株待兔", answerWithExplanation(game, "守株待兔"));
    }

    @Test
    public void modeDialogStartsFreeAndStageChain() {
        // A plain Activity is enough to host the mode dialog.
        Activity welcome = Robolectric.buildActivity(Activity.class).setup().get();
        UtilDialog.showJIeLongModeSelectedDialog(welcome);
        ShadowDialog.getLatestDialog().findViewById(R.id.free_mode).performClick();
        assertEquals(ChengYuJieLong00.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        UtilDialog.showJIeLongModeSelectedDialog(welcome);
        ShadowDialog.getLatestDialog().findViewById(R.id.stage_mode).performClick();
        assertEquals(ChengYuJieLong.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stageChainToTheLastStage() throws Exception {
        Activity game = Robolectric.buildActivity(ChengYuJieLong.class).setup().get();
        assertEquals("一心一意", text(game, R.id.question_text));
        choice(game, "心想事成").performClick();
        assertEquals("答错了，再想一想！", ShadowToast.getTextOfLatestToast());
        assertEquals("意气风发", answerWithExplanation(game, "意气风发"));
        // The right answer becomes the next question, so each answer starts the next link of the
        // chain.
        assertEquals("意气风发", text(game, R.id.question_text));

        // a second tap on the right answer before its explanation shows looks it up only once
        Button right = choice(game, "发扬光大");
        right.performClick();
        // A second tap is made only if the button is still enabled after the first one.
        if (right.isEnabled()) {
            right.performClick();
        }
        dialogWith(R.id.pin_yin_text);
        // Polls for about one second, so a second lookup, if one was made, has time to post its
        // dialog.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Confirms every explanation dialog still showing. The question below must then have moved
        // on by one idiom only.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.dialog_confirm_button) != null) {
                shown.findViewById(R.id.dialog_confirm_button).performClick();
            }
        }
        assertEquals("发扬光大", text(game, R.id.question_text));

        // 已过两关时从第三关开始，答完最后一关就结束
        game.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("jie_long_stage", 2).commit();
        game = Robolectric.buildActivity(ChengYuJieLong.class).setup().get();
        assertEquals("海阔天空", text(game, R.id.question_text));
        answerWithExplanation(game, "空前绝后");
        answerWithExplanation(game, "后来居上");
        answerWithExplanation(game, "上下一心");
        assertEquals("恭喜你，全部通关！", ShadowToast.getTextOfLatestToast());
        assertTrue(game.isFinishing());
        // Answering the last stage stores 3, shows the final toast and finishes the activity.
        assertEquals(3, passed(game, "jie_long_stage"));
    }
}
