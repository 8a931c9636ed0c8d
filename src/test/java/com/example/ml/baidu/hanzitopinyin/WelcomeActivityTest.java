/*
 * Tests the welcome screen: the open counter that reveals the promotion entries, the buttons that
 * open each game or section, the more panel, key handling and the music toggle. open() builds the
 * ui-package class, which is a subclass of this package's WelcomeActivity. Repeated open() calls
 * in one test share the "data" preferences, so each call counts as another app open.
 */
package com.example.ml.baidu.hanzitopinyin;

import static com.zhy.sample_circlemenu.StoryHub.lastToast;
import static com.zhy.sample_circlemenu.StoryHub.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.melvebex.chengyu.jielong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static WelcomeActivity open() {
        return Robolectric.buildActivity(com.melvebex.chengyu.jielong.ui.WelcomeActivity.class).setup().get();
    }

    @Test
    public void openCounterShowsThePromotionFromTheFourthOpen() {
        WelcomeActivity welcome = open();
        // On the first open the 2048 and cycd entries stay hidden.
        assertEquals(View.INVISIBLE, welcome.findViewById(R.id.game_2048_layout).getVisibility());
        assertEquals(View.INVISIBLE, welcome.findViewById(R.id.cycd_layout).getVisibility());
        // Three more opens bring app_open_number to 4, and at that count all three promotion
        // layouts are visible and clickable.
        open();
        open();
        welcome = open();
        assertEquals(4, welcome.getSharedPreferences("data", 0).getInt("app_open_number", 0));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ling_hong_bao_layout).getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.cycd_layout).getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.game_2048_layout).getVisibility());
        welcome.findViewById(R.id.game_2048_layout).performClick();
        assertEquals(Splash2048Activity.class.getName(), nextScreen(welcome));
        welcome.findViewById(R.id.cycd_layout).performClick();
        assertEquals(com.example.superchengyu.SplashActivity.class.getName(), nextScreen(welcome));

        // Confirming the dialog copies a fixed code to the clipboard. Because the app it needs is
        // absent under Robolectric, the screen shows the install-first toast.
        welcome.findViewById(R.id.ling_hong_bao_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) welcome.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("9412426", clipboard.getText().toString());
        assertEquals("请先安装支付宝！", lastToast());
    }

    @Test
    public void gamesAndOtherPartsOpen() {
        WelcomeActivity welcome = open();
        // buttons and screens are parallel arrays, so buttons[i] must open screens[i]. The last
        // button also stores 13 under WHICH_KIND_SHI_PIN, which is checked after the loop.
        int[] buttons = {R.id.start_cheng_yu_pin_yin_qiang_da, R.id.start_cheng_yu_cuo_zi_qiang_da, R.id.start_cai_cheng_yu,
                R.id.start_xiao_cheng_yu, R.id.start_wen_zi_cai_cheng_yu, R.id.cheng_yu_gu_shi, R.id.han_zi_to_pin_yin,
                R.id.cheng_yu_ci_dian, R.id.fan_ti_zi, R.id.han_zi_zi_dian, R.id.dong_hua_cheng_yu_gu_shi_layout};
        Class<?>[] screens = {com.melvebex.chengyu.jielong.ui.ChengYuPinYinQiangDa.class,
                com.melvebex.chengyu.jielong.ui.ChengYuCuoZiQiangDa.class, com.melvebex.chengyu.jielong.ui.StageSelectActivity.class,
                com.melvebex.chengyu.jielong.ui.StageSelectXiaoChengYuActivity.class, com.melvebex.chengyu.jielong.ui.StageSelectWenZiActivity.class,
                com.zhy.sample_circlemenu.StartActivity.class, com.example.ml.real.hanzitopinyin.MainActivity.class,
                com.example.superchengyu.SplashActivity.class, com.example.ml.baidu.fantizi.StartActivity.class,
                com.priteria.superchengyu.SplashActivity.class, com.example.ertong_leyuan_fragment.ErTongLeYuan.class};
        for (int i = 0; i < buttons.length; i++) {
            welcome.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(welcome));
        }
        assertEquals(13, welcome.getSharedPreferences("data", 0)
                .getInt(com.example.ertong_leyuan_fragment.ErTongLeYuan.WHICH_KIND_SHI_PIN, -1));

        // The more button shows the transparent overlay, and close_more_layout_button hides it
        // again.
        welcome.findViewById(R.id.more_button).performClick();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.transparent_view).getVisibility());
        welcome.findViewById(R.id.close_more_layout_button).performClick();
        assertEquals(View.INVISIBLE, welcome.findViewById(R.id.transparent_view).getVisibility());

        // A volume-up key leaves the screen open, while BACK finishes it.
        welcome.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(welcome.isFinishing());
        welcome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void musicToggleKeepsTheFlagAndIcon() {
        WelcomeActivity welcome = open();
        View music = welcome.findViewById(R.id.change_music_button);
        // getCreatedFromResId reports which drawable the background was made from, so the icon is
        // checked by resource id.
        assertEquals(R.drawable.music_is_on_jie_long, shadowOf(music.getBackground()).getCreatedFromResId());
        // Each click flips whetheMusicIsOn between 0 and 1 and swaps the icon to match. Each read
        // uses the opposite value as its default, so a missing key fails the assertion.
        music.performClick();
        assertEquals(1, welcome.getSharedPreferences("data", 0).getInt("whetheMusicIsOn", 0));
        assertEquals(R.drawable.music_is_off_jie_long, shadowOf(music.getBackground()).getCreatedFromResId());
        music.performClick();
        assertEquals(0, welcome.getSharedPreferences("data", 0).getInt("whetheMusicIsOn", 1));
    }
}
