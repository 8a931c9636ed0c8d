/*
 * Robolectric tests that drive ErTongLeYuan, ErTongLeYuanNew and AllShiPinActivity through the
 * lists in their ViewPager pages. State is seeded in the shared preferences file data, and the
 * main looper is drained with idle. tapAndPlay follows a row tap through its dialog to the
 * VideoViewDemo it starts. The tests cover which category opens, the traffic reminder toggle, the
 * exit prompt, the settings link, and that every category label leads to a URL in its own video
 * folder.
 */
package com.example.ertong_leyuan_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dada.TangShiData;
import com.example.datenew.YuYanGuShiData;
import com.example.ml.baidu.hanzitopinyin.AllShiPinActivity;
import com.example.view.Settings;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ErTongLeYuanTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    private static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Runs queued main-looper tasks; views filled by posted work change only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list on the page the pager shows. */
    static ListView currentList(Activity host) {
        ViewPager pager = (ViewPager) host.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one on screen;
            // other loaded pages sit beside it.
            if (page.getLeft() == pager.getScrollX() && page.findViewById(R.id.gridView) != null) {
                return (ListView) page.findViewById(R.id.gridView);
            }
        }
        throw new AssertionError("no list on the current page");
    }

    /** Taps row n, goes on in the dialog that opens, and returns the player it starts. */
    static VideoViewDemo tapAndPlay(Activity host, int n, int goOnId) {
        ListView list = currentList(host);
        // getView builds a fresh row only to serve as the clicked view; both the position and the
        // id are n.
        list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
        idle();
        // Clicking goOnId in the dialog the tap opened is what starts the next activity; which id
        // continues differs by screen and reminder state.
        ShadowDialog.getLatestDialog().findViewById(goOnId).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoViewDemo.class.getName(), next.getComponent().getClassName());
        // The player is built from the same intent the host started, so it receives the same
        // extras.
        return Robolectric.buildActivity(VideoViewDemo.class, next).setup().get();
    }

    static String url(VideoViewDemo player) {
        // The player's URL is read as the text of the second child of its videoPlayer view.
        return ((TextView) ((ViewGroup) player.videoPlayer).getChildAt(1)).getText().toString();
    }

    @Test
    public void storedKindOpensThatCategoryWithItsRowsAndThumbnails() throws Exception {
        // Kind 12 opens the 学唐诗 page, and the label is also stored under WHICH_GU_SHI_SELECT.
        data().edit().putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, 12).commit();
        ErTongLeYuan host = Robolectric.buildActivity(ErTongLeYuan.class).setup().get();
        idle();
        ViewPager pager = (ViewPager) host.findViewById(R.id.view_pager);
        assertEquals("学唐诗", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertEquals("学唐诗", data().getString(VideoViewDemo.WHICH_GU_SHI_SELECT, ""));

        ListView list = currentList(host);
        // This is called before pinyin_name is read, because the expected row count comes from it.
        TangShiData.getGuShiNameData();
        assertEquals(TangShiData.pinyin_name.size(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("静夜思", ((TextView) row.findViewById(R.id.name_gushi)).getText().toString());
        ImageView image = (ImageView) list.getChildAt(0).findViewById(R.id.image_shipin);
        // Thumbnails appear later, so this polls up to 100 times with real 50 ms sleeps, about 5
        // seconds in all, and drains the looper each time.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(image.getDrawable());

        // Moving forward one page changes the stored label to the next category.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        idle();
        assertEquals("成语故事", data().getString(VideoViewDemo.WHICH_GU_SHI_SELECT, ""));
    }

    @Test
    public void tapPlaysThatEpisodeOfThatCategory() {
        data().edit().putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, 12).putInt(Settings.WARNING_WHETHER_OPEN, 0).commit();
        ErTongLeYuan host = Robolectric.buildActivity(ErTongLeYuan.class).setup().get();
        idle();
        VideoViewDemo player = tapAndPlay(host, 1, R.id.close_button);
        // Row 1 plays episode 2: after the category prefix, the file name is the 1-based row
        // number plus .FLV.
        assertEquals(TangShiData.shi_pin_qian + "2.FLV", url(player));
    }

    @Test
    public void reminderOnWarnsFirstAndItsBoxTurnsTheReminderOff() throws Exception {
        // Kind 3 on the newer host with the reminder on, so the first tap shows the warning
        // instead of playing.
        data().edit().putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, 3).putInt(Settings.WARNING_WHETHER_OPEN, 1).commit();
        ErTongLeYuanNew host = Robolectric.buildActivity(ErTongLeYuanNew.class).setup().get();
        idle();
        ListView list = currentList(host);
        // No idle here: the warning dialog must exist right after the click.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("继续会耗费您流量，\n确定继续？",
                ((TextView) warning.findViewById(R.id.shuo_ming_first)).getText().toString());

        // bt_check flips the stored flag between 0 and 1 and shows a toast each time; the default
        // of -1 tells a missing key apart from a stored value.
        warning.findViewById(R.id.bt_check).performClick();
        assertEquals(0, data().getInt(Settings.WARNING_WHETHER_OPEN, -1));
        assertEquals("您关闭了流量消耗提醒！", toast());
        warning.findViewById(R.id.bt_check).performClick();
        assertEquals(1, data().getInt(Settings.WARNING_WHETHER_OPEN, -1));
        assertEquals("您打开了流量消耗提醒！", toast());

        warning.findViewById(R.id.close_button).performClick();
        assertFalse(warning.isShowing());
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        // With the flag back at 1, about_us is the button that continues; the URL is the UTF-8
        // URL-encoded story name plus .flv.
        VideoViewDemo player = tapAndPlay(host, 0, R.id.about_us);
        assertEquals(YuYanGuShiData.shi_pin_qian + URLEncoder.encode("狼来了", "UTF-8") + ".flv", url(player));
    }

    private static String toast() {
        // The toast uses a custom view, and its text is in button_str_show.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.button_str_show)).getText().toString();
    }

    @Test
    public void backAsksBeforeLeaving() {
        ErTongLeYuan host = Robolectric.buildActivity(ErTongLeYuan.class).setup().get();
        idle();
        host.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("  确定退出程序?", ((TextView) exit.findViewById(R.id.shuo_ming_first)).getText().toString());
        // close_button cancels leaving and about_us confirms it, the same ids the warning dialog
        // uses.
        exit.findViewById(R.id.close_button).performClick();
        assertFalse(exit.isShowing());
        assertFalse(host.isFinishing());

        host.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.about_us).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void sanZiJingPageOpensTheReminderSettings() {
        data().edit().putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, 1).commit();
        ErTongLeYuan host = Robolectric.buildActivity(ErTongLeYuan.class).setup().get();
        idle();
        ((View) currentList(host).getParent()).findViewById(R.id.setting).performClick();
        assertEquals(Settings.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Every category of both hosts, opened by its label, plays from its own data class's video folder. */
    @Test
    public void everyCategoryLabelReachesThePlayersUrlRule() {
        List<String> labels = new ArrayList<String>();
        for (String label : ErTongLeYuan.LEI_XING) {
            labels.add(label);
        }
        for (String label : ErTongLeYuanNew.LEI_XING) {
            labels.add(label);
        }
        // The two label arrays hold 36 labels together; a changed count fails here before any
        // screen opens.
        assertEquals(36, labels.size());
        // The reminder is off, so no traffic warning comes before playing.
        data().edit().putInt(Settings.WARNING_WHETHER_OPEN, 0).commit();
        for (String label : labels) {
            data().edit().putString(AllShiPinActivity.SHI_PIN_LEI_XING, label).commit();
            AllShiPinActivity host = Robolectric.buildActivity(AllShiPinActivity.class).setup().get();
            idle();
            @SuppressWarnings("unchecked")
            String thumbnail = ((List<String>) currentList(host).getAdapter().getItem(0)).get(0);
            // Example: thumbnail base/tupian/1.jpg gives folder base/shipin/, and the URL must
            // start with that folder and add a file name.
            String folder = thumbnail.substring(0, thumbnail.length() - "tupian/1.jpg".length()) + "shipin/";
            String url = url(tapAndPlay(host, 0, R.id.close_button));
            assertTrue(label + " -> " + url, url.startsWith(folder) && url.length() > folder.length());
        }
    }
}
