/*
 * Checks the couplet-reading section. The chapter grid starts the reading screen with the
 * zero-based chapter index as the "zhang_jie" int extra, and it also opens the author page. The
 * reading screen lays each line out as character cells with pinyin beneath and plays that
 * chapter's recording from the server started by StubServer. The media player gets a provider that
 * records every data source it is asked about and reports one minute of audio, so play and pause
 * can be toggled without decoding anything.
 */
package com.sx.brainsharp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiWengDuiYunTest {

    @Test
    public void chapterListOpensAChapterAndTheAuthorPage() {
        LWDYZhangJieSelectActivity chapters = Robolectric.buildActivity(LWDYZhangJieSelectActivity.class).setup().get();
        GridView grid = (GridView) chapters.findViewById(R.id.kind_gridview);
        // Grid position 1 is the second chapter, and the extra passed on is the position itself,
        // 1.
        assertEquals("第二章 二冬", ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());
        grid.performItemClick(null, 1, 1);
        Intent chapter = shadowOf(chapters).getNextStartedActivity();
        assertEquals(LiWengDuiYunActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(1, chapter.getIntExtra("zhang_jie", -1));

        chapters.findViewById(R.id.btn_guan_yu).performClick();
        Intent author = shadowOf(chapters).getNextStartedActivity();
        assertEquals(ZuoZheJianJieActivity.class.getName(), author.getComponent().getClassName());
        // The author page is built from the very intent the chapter screen started, as the system
        // would do.
        ZuoZheJianJieActivity page = Robolectric.buildActivity(ZuoZheJianJieActivity.class, author).setup().get();
        assertTrue(JiZhuanWanTest.text(page, R.id.zuo_zhe_jian_jie).contains("号笠翁"));
        page.findViewById(R.id.button_finish_activity).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void chapterTextWithPinyinAndItsRecordingPlaysAndPauses() throws Exception {
        StubServer.start();
        List<DataSource> asked = new ArrayList<>();
        // Each source the player opens is appended here, and the reported 60000 ms length lets
        // playback start without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            asked.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        LiWengDuiYunActivity activity = Robolectric.buildActivity(LiWengDuiYunActivity.class,
                new Intent().putExtra("zhang_jie", 0)).setup().get();

        ListView list = (ListView) activity.findViewById(R.id.yuan_wen_listview);
        // Row 0 of the text list is the first line of chapter 0, and its cell container holds one
        // child per character or punctuation mark.
        ViewGroup cells = (ViewGroup) list.getAdapter().getView(0, null, list).findViewById(R.id.yuan_wen_line);
        // 天(tiān)对(duì)地(dì)，雨(yǔ)对(duì)风(fēng)。 : 八格，标点没有拼音
        assertEquals(8, cells.getChildCount());
        assertEquals("天", ((TextView) cells.getChildAt(0).findViewById(R.id.han_zi)).getText().toString());
        assertEquals("tiān", ((TextView) cells.getChildAt(0).findViewById(R.id.pin_yin)).getText().toString());
        // Cell 3 holds the comma: it keeps its own cell, but its pinyin text is empty.
        assertEquals("，", ((TextView) cells.getChildAt(3).findViewById(R.id.han_zi)).getText().toString());
        assertEquals("", ((TextView) cells.getChildAt(3).findViewById(R.id.pin_yin)).getText().toString());

        // 第一章的录音，从设定的服务器取，是能放的音频
        String url = activity.yin_pin_di_zhi_qian_zhui + "%E3%80%8A%E7%AC%A0%E7%BF%81%E5%AF%B9%E9%9F%B5%E3%80%8B01.mp3";
        assertEquals(DataSource.toDataSource(url), asked.get(0));
        try (InputStream in = new URL(url).openStream()) {
            // The server must return real audio: its first four bytes are the RIFF tag that begins
            // a WAV file.
            assertEquals("RIFF", new String(in.readNBytes(4), "US-ASCII"));
        }

        View play = activity.findViewById(R.id.button_play);
        // Each click swaps the play button's background resource: button_pause01 after the first
        // click starts playback, button_play01 after the second pauses it.
        play.performClick();
        assertEquals(R.drawable.button_pause01, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.button_play01, shadowOf(play.getBackground()).getCreatedFromResId());
    }
}
