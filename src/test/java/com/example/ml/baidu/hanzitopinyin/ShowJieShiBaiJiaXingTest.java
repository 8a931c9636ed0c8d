/*
 * Tests the idiom detail pager: the texts on the shown page, follow, copy, share, moving to a
 * neighbour, the video button under each network kind, and the episode grid. open() goes through
 * StoryHub and stores the chosen index in whichXingSelect before the activity is built, because
 * the screen reads it during setup. It then idles the main looper so the pager's page exists.
 * page() and text() read from whichever view the pager currently shows.
 */
package com.example.ml.baidu.hanzitopinyin;

import static com.zhy.sample_circlemenu.StoryHub.lastToast;
import static com.zhy.sample_circlemenu.StoryHub.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.ml.data.prepare.ChengYuData;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StoryHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowJieShiBaiJiaXingTest {

    /**
     * Look this up again after any move, because a view fetched earlier still belongs to the page
     * that was current then.
     */
    private static View page(ShowJieShiBaiJiaXing screen) {
        JazzyViewPager pager = (JazzyViewPager) screen.findViewById(R.id.viewPager);
        return pager.findViewFromObject(pager.getCurrentItem());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static ShowJieShiBaiJiaXing open(int which) throws Exception {
        StoryHub.enter();
        SharedPreferences.Editor editor = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit();
        // whetherFirstOpen_dzg_jieshi is set to 1 together with the index. commit() writes at
        // once, so the activity built next sees both values.
        editor.putInt("whichXingSelect", which).putInt("whetherFirstOpen_dzg_jieshi", 1).commit();
        ShowJieShiBaiJiaXing screen = Robolectric.buildActivity(ShowJieShiBaiJiaXing.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void pageShowsTheIdiomAndFollowCopyShareWork() throws Exception {
        ShowJieShiBaiJiaXing screen = open(1);
        View page = page(screen);
        // Index 1 shows 画蛇添足, with 守株待兔 on the left and 亡羊补牢 on the right. The counter "2/10" in
        // the header is the index plus one over the total.
        assertEquals("画蛇添足", text(page, R.id.xing_current));
        assertEquals("守株待兔", text(page, R.id.xing_left));
        assertEquals("亡羊补牢", text(page, R.id.xing_right));
        assertEquals("huà shé tiān zú", text(page, R.id.xungensuzu));
        // The explanation and story texts must match ChengYuData's jie_shi and gu_shi entries for
        // the idiom exactly.
        assertEquals(ChengYuData.jie_shi.get("画蛇添足"), text(page, R.id.qianxifenbu));
        assertEquals(ChengYuData.gu_shi.get("画蛇添足"), text(page, R.id.tanghao));
        assertEquals("成语:   画蛇添足      2/10", text(page, R.id.xing_shi_pai_xu_show));

        SharedPreferences data = screen.getSharedPreferences("data", 0);
        // The follow button toggles. The first click adds "0画蛇添足0" and the second empties the
        // string, and each click has its own toast.
        page.findViewById(R.id.guan_zhu_button).performClick();
        assertEquals("0画蛇添足0", data.getString("GuanZhuXingString", ""));
        assertEquals("您添加了成语:  画蛇添足  的关注", lastToast());
        page.findViewById(R.id.guan_zhu_button).performClick();
        assertEquals("", data.getString("GuanZhuXingString", null));
        assertEquals("您取消了成语:  画蛇添足  的关注", lastToast());

        page.findViewById(R.id.button_copy).performClick();
        // Copy puts ChengYuData.getChengYuInformation's text for the idiom on the clipboard and
        // confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ChengYuData.getChengYuInformation("画蛇添足"), clipboard.getText().toString());
        assertEquals("成语:  画蛇添足  信息复制成功", lastToast());

        page.findViewById(R.id.button_share).performClick();
        // Share starts a wrapping intent. The ACTION_SEND intent that carries the subject sits in
        // its EXTRA_INTENT.
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("成语：画蛇添足  的信息", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Tapping the right neighbour moves the pager. After idling, a new page() lookup shows
        // 亡羊补牢 as current.
        page.findViewById(R.id.xing_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("亡羊补牢", text(page(screen), R.id.xing_current));
    }

    @Test
    public void videoOfTheIdiomByNetworkKind() throws Exception {
        // Index 4 has a video, so its play button is visible.
        ShowJieShiBaiJiaXing screen = open(4);
        View page = page(screen);
        assertEquals(View.VISIBLE, page.findViewById(R.id.button_play).getVisibility());
        SharedPreferences data = screen.getSharedPreferences("data", 0);

        // With no network type set, the click only shows a toast and starts nothing.
        StoryHub.network(-1);
        page.findViewById(R.id.button_play).performClick();
        assertEquals("没有连接网络\n请先链接网络", lastToast());
        assertNull(nextScreen(screen));

        StoryHub.network(ConnectivityManager.TYPE_WIFI);
        // On Wi-Fi the click stores 3 in whichShiPinSelect and opens ShiPinPlay straight away.
        page.findViewById(R.id.button_play).performClick();
        assertEquals(3, data.getInt("whichShiPinSelect", -1));
        assertEquals(ShiPinPlay.class.getName(), nextScreen(screen));

        // On mobile data, with the preferences cleared, the click opens a dialog and starts
        // nothing. Pressing its close_button then stores the same 3 and opens the player.
        StoryHub.network(ConnectivityManager.TYPE_MOBILE);
        data.edit().clear().commit();
        page.findViewById(R.id.button_play).performClick();
        assertNull(nextScreen(screen));
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.close_button)).performClick();
        assertEquals(3, data.getInt("whichShiPinSelect", -1));
        assertEquals(ShiPinPlay.class.getName(), nextScreen(screen));

        // an idiom without a video has no play button
        screen = open(6);
        // Index 6 has no video, so its play button is INVISIBLE.
        assertEquals(View.INVISIBLE, page(screen).findViewById(R.id.button_play).getVisibility());
    }

    @Test
    public void episodeGridAndOtherVideoLists() throws Exception {
        // an even number of episodes: the last one's cell shows too
        com.example.dada.ChengYuShiPinData.getGuShiNameData();
        // getGuShiNameData() runs first so that pinyin_name is loaded before its size is taken.
        int episodes = com.example.dada.ChengYuShiPinData.pinyin_name.size();
        String added = null;
        // An odd count gets one temporary extra entry keyed by the new count, so the last grid row
        // has two cells. For example, 7 episodes become 8 and the last episode row is child 3.
        if (episodes % 2 == 1) {
            added = "" + (++episodes);
            com.example.dada.ChengYuShiPinData.pinyin_name.put(added, "拔苗助长");
        }
        ShowJieShiBaiJiaXing screen;
        // The extra entry is removed in finally as soon as the screen is built, so later code sees
        // the episode data unchanged.
        try {
            screen = open(0);
        } finally {
            com.example.dada.ChengYuShiPinData.pinyin_name.remove(added);
        }
        ViewGroup grid = (ViewGroup) page(screen).findViewById(R.id.geng_duo_shi_pin_layout);
        // Each grid row holds two episodes, so with an even count n the last episode row is n/2 -
        // 1. Its right cell must be visible and labelled with n.
        View lastRow = grid.getChildAt(episodes / 2 - 1);
        assertEquals(View.VISIBLE, lastRow.findViewById(R.id.image02_layout).getVisibility());
        assertEquals("第 " + episodes + " 集", ((TextView) lastRow.findViewById(R.id.text_number_02)).getText().toString());

        // The grid's last child is the header with the two other video lists. Its left side opens
        // ErTongLeYuan with kind 12 and its right side opens ErTongLeYuanNew with kind 3, both
        // stored under WHICH_KIND_SHI_PIN.
        View head = grid.getChildAt(grid.getChildCount() - 1);
        head.findViewById(R.id.left_layout).performClick();
        assertEquals(12, screen.getSharedPreferences("data", 0).getInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, -1));
        assertEquals(ErTongLeYuan.class.getName(), nextScreen(screen));
        head.findViewById(R.id.right_layout).performClick();
        assertEquals(3, screen.getSharedPreferences("data", 0).getInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, -1));
        assertEquals(com.example.ertong_leyuan_fragment.ErTongLeYuanNew.class.getName(), nextScreen(screen));
    }
}
