/*
 * Tests the story hub of the idiom app. Its start screen shows a custom loading dialog while it
 * builds static lookup tables used by SearchActivity and by itself. After that, a circle menu,
 * shortcut buttons and a title button open other screens, and exit or Back finish the hub. Each
 * test reaches the hub through StoryHub.enter, which waits until the loading dialog is gone, and
 * uses next to turn the latest started intent into the class it names. Network state is set
 * through StoryHub.network before clicks that depend on it.
 */
package com.zhy.sample_circlemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ml.baidu.hanzitopinyin.AboutSoftware;
import com.example.ml.baidu.hanzitopinyin.AllChengYu;
import com.example.ml.baidu.hanzitopinyin.ChengYuShiPin;
import com.example.ml.baidu.hanzitopinyin.DialogActivity;
import com.example.ml.baidu.hanzitopinyin.GuanZhuGuShi;
import com.example.ml.baidu.hanzitopinyin.MoreChengYuStory;
import com.example.ml.baidu.hanzitopinyin.SearchActivity;
import com.lxd.widgets.CustomProgressDialog;
import com.melvebex.chengyu.jielong.R;
import com.melvebex.chengyu.jielong.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Returns null when nothing was started, Object.class for an intent without a component, and
     * otherwise the class the component names.
     */
    private static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? Object.class : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // An unknown class name fails the test as an assertion error rather than a checked
            // exception.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void enterStoryHubBuildsTheTablesBehindTheLoadingDialog() throws Exception {
        StartActivity hub = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The dialog is read right after setup, while the tables are still being built, so its
        // message can be checked.
        CustomProgressDialog dialog = hub.progressDialog;
        assertEquals("加载中,请等待...", ((TextView) dialog.findViewById(R.id.id_tv_loadingmsg)).getText().toString());

        hub = StoryHub.enter();
        assertFalse(hub.progressDialog.isShowing());
        // Once the tables are built, map_xing holds 10 entries and shou_zi_mu_map gives each
        // idiom's pinyin initials, e.g. "hstz" for 画蛇添足.
        assertEquals(10, SearchActivity.map_xing.size());
        assertEquals("hstz", SearchActivity.shou_zi_mu_map.get("画蛇添足"));
        // the "，" of a long idiom gives no initial
        assertEquals("bxghgxst", SearchActivity.shou_zi_mu_map.get("八仙过海，各显神通"));
        // The same idiom maps to "4" in the search table and "3" in the hub's video table, so the
        // two tables hold different values.
        assertEquals("4", SearchActivity.xint_to_number.get("狐假虎威"));
        assertEquals("3", StartActivity.xint_to_number_shi_pin.get("狐假虎威"));
        assertNotNull(SearchActivity.guanZhuStringHandle);

        // a second visit keeps the suggestions filled
        StoryHub.enter();
        // After the second visit the suggestion array holds no null, and the hub's own array still
        // has 10 entries.
        for (String idiom : SearchActivity.auto_complete_array) {
            assertNotNull(idiom);
        }
        assertEquals(10, StartActivity.auto_complete_array.length);
    }

    @Test
    public void circleMenuOpensEachStoryScreen() throws Exception {
        StartActivity hub = StoryHub.enter();
        ViewGroup menu = (ViewGroup) hub.findViewById(R.id.id_menulayout);
        // Wi-Fi is set before the clicks because at least two of the items start nothing without a
        // network, as checked below.
        StoryHub.network(ConnectivityManager.TYPE_WIFI);
        Class<?>[] screens = {SearchActivity.class, ChengYuShiPin.class, AllChengYu.class,
                MoreChengYuStory.class, GuanZhuGuShi.class, AboutSoftware.class};
        for (int pos = 0; pos < screens.length; pos++) {
            // Child 0 of the menu is its centre item, so the six listed screens belong to children
            // 1 to 6 in order.
            menu.getChildAt(1 + pos).performClick();
            assertEquals(screens[pos], next(hub));
        }
        menu.getChildAt(0).performClick();
        assertEquals(WelcomeActivity.class, next(hub));

        StoryHub.network(-1);
        // Without a network, child 1 + 1 (the video screen) starts nothing and shows a custom
        // toast asking to connect, and child 1 + 3 (more stories) also starts nothing.
        menu.getChildAt(1 + 1).performClick();
        assertNull(next(hub));
        assertEquals("没有连接网络\n请先链接网络", StoryHub.lastToast());
        menu.getChildAt(1 + 3).performClick();
        assertNull(next(hub));
    }

    /**
     * Native graphics mode measures real text, so each label's line count and width are
     * meaningful.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleMenuLabelsShowWhole() throws Exception {
        StartActivity hub = StoryHub.enter();
        ViewGroup menu = (ViewGroup) hub.findViewById(R.id.id_menulayout);
        for (int pos = 1; pos < menu.getChildCount(); pos++) {
            // Child 1 of each menu item is its label, which must fit on one line and be at least
            // as wide as its text measured with its own paint, so no label is cut.
            TextView label = (TextView) ((ViewGroup) menu.getChildAt(pos)).getChildAt(1);
            assertEquals(label.getText().toString(), 1, label.getLineCount());
            assertTrue(label.getText().toString(), label.getWidth() >= label.getPaint().measureText(label.getText().toString()));
        }
    }

    @Test
    public void shortcutsAndTopRightMenu() throws Exception {
        StartActivity hub = StoryHub.enter();
        int[] buttons = {R.id.cheng_yu_jie_long, R.id.han_zi_to_pin_yin, R.id.cheng_yu_ci_dian, R.id.fan_ti_zi, R.id.han_zi_zi_dian};
        // Buttons and screens pair by index, and the screens come from other packages of the app.
        Class<?>[] screens = {WelcomeActivity.class, com.example.ml.real.hanzitopinyin.MainActivity.class,
                com.example.superchengyu.ChengYuStartActivity.class, com.example.ml.baidu.fantizi.StartActivity.class,
                com.priteria.superchengyu.HanYuZiDianStartActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], next(hub));
        }
        hub.findViewById(R.id.title_btn).performClick();
        assertEquals(DialogActivity.class, next(hub));
    }

    @Test
    public void leaveTheHubByExitOrBack() throws Exception {
        StartActivity hub = StoryHub.enter();
        hub.findViewById(R.id.exit_app).performClick();
        assertTrue(hub.isFinishing());

        hub = StoryHub.enter();
        // A key other than Back goes through onKeyDown and leaves the hub open, while Back
        // finishes it.
        hub.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(hub.isFinishing());
        hub.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(hub.isFinishing());
    }
}
