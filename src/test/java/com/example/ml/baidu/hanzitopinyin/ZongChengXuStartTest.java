/*
 * Drives the hub activity ZongChengXuStart under Robolectric, one job per test, by clicking its
 * own views. Each test checks the activity a click starts, the values written to shared
 * preferences, and the dialogs and toasts raised. Every test begins with the privacy consent
 * stored as given and the storage and phone-state permissions granted. open() builds a new hub and
 * click() presses a view and returns the next started intent, each idling the main looper first so
 * posted work has run. Preferences outlive each hub within a test, so several open() calls act as
 * repeated launches of the same install.
 */
package com.example.ml.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.ml.util.SPUtil;
import com.melvebex.chengyu.jielong.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The hub's jobs, each through the hub's own buttons. */
@RunWith(RobolectricTestRunner.class)
public class ZongChengXuStartTest {

    /**
     * The Robolectric application: SPUtil and the "data" preferences are read and written through
     * it, and its shadow holds the granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agreedAndAllowed() {
        // With the consent stored as true the hub opens without the consent dialog that
        // privacyConsentOnFirstLaunchUntilAgreed exercises.
        SPUtil.put(app, "cheng_yu_ci_dian_privacy", true);
        // READ_PHONE_STATE is the permission the permission test later denies to turn launches
        // into a toast.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private ZongChengXuStart open() {
        // setup() runs create, start, resume and visible; idling afterwards lets work the hub
        // posted during startup run before the caller checks anything.
        ZongChengXuStart hub = Robolectric.buildActivity(ZongChengXuStart.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    private Intent click(ZongChengXuStart hub, int id) {
        // Returns null when the click starts nothing; getNextStartedActivity removes the intent it
        // returns, so each started intent is read once.
        hub.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(hub).getNextStartedActivity();
    }

    private static boolean popupShowing() {
        // Only a showing dialog that contains R.id.container counts as the popup ad, the slot
        // UtilDialogTest finds in the ad dialog; a null or different latest dialog gives false.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.container) != null;
    }

    private SharedPreferences data() {
        return app.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    @Test
    public void popupAdFromTheThirdOpenAtMostTwiceADay() {
        // Launches 1 and 2 show no popup; from the third the ad shows and
        // today_tan_kuang_ads_show_times counts each showing until it reaches 2, after which the
        // fifth launch shows none.
        open();
        open();
        assertFalse(popupShowing());
        open();
        assertTrue(popupShowing());
        assertEquals(1, SPUtil.get(app, "today_tan_kuang_ads_show_times", 0));
        // Clearing the latest dialog means the next popupShowing() can only see a dialog raised by
        // the following open().
        ShadowDialog.reset();
        open();
        assertTrue(popupShowing());
        ShadowDialog.reset();
        open();
        assertFalse(popupShowing());
        assertEquals(2, SPUtil.get(app, "today_tan_kuang_ads_show_times", 0));
        // A new day starts the count again.
        SPUtil.put(app, "last_time_open_software_date", "2000-01-01 08:00:00");
        // Although this is the test's sixth launch, it shows the ad again and sets the count back
        // to 1.
        open();
        assertTrue(popupShowing());
        assertEquals(1, SPUtil.get(app, "today_tan_kuang_ads_show_times", 0));
        // The stored value has the same yyyy-MM-dd HH:mm:ss shape as the backdated one, so its
        // first 10 characters must equal today's date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((String) SPUtil.get(app, "last_time_open_software_date", "")).substring(0, 10));
    }

    @Test
    public void pushToggleFlipsAndIsKept() {
        ZongChengXuStart hub = open();
        TextView label = hub.findViewById(R.id.textview_close_tui_song);
        assertEquals("关闭定向推送", label.getText().toString());
        click(hub, R.id.layout_close_tui_song);
        assertEquals("打开定向推送", label.getText().toString());
        assertEquals("定向推送已经关闭", ShadowToast.getTextOfLatestToast());
        // A new hub shows the flipped label, so the choice is stored rather than held only in the
        // view.
        assertEquals("打开定向推送", ((TextView) open().findViewById(R.id.textview_close_tui_song)).getText().toString());
    }

    @Test
    public void moreFunctionsExpandAndCollapse() {
        ZongChengXuStart hub = open();
        ExpandableLayout more = hub.findViewById(R.id.expandable_layout);
        click(hub, R.id.button_more_gong_neng_layout);
        assertTrue(more.isExpanded());
        // The arrow turns to 180 degrees when the panel opens and back to 0 when it closes, unlike
        // the detail page arrow in ChengYuCiDianTest, which goes on to 360.
        assertEquals(180f, hub.findViewById(R.id.expand_button).getRotation(), 0.01f);
        click(hub, R.id.button_more_gong_neng_layout);
        assertFalse(more.isExpanded());
        assertEquals(0f, hub.findViewById(R.id.expand_button).getRotation(), 0.01f);
    }

    @Test
    public void privacyPageThanksAndFeedback() {
        ZongChengXuStart hub = open();
        assertEquals(PrivacyActivity.class.getName(), click(hub, R.id.layout_yin_si_zheng_ce).getComponent().getClassName());
        // The personalisation icon starts no activity; it only shows the thanks toast.
        assertNull(click(hub, R.id.ge_xing_hua_icon));
        assertEquals("谢谢您的参与和支持", ShadowToast.getTextOfLatestToast());
        assertEquals(FeedbackActivity.class.getName(), click(hub, R.id.yi_jian_jian_yi).getComponent().getClassName());
    }

    @Test
    public void videoButtonsStoreTheirCategoryAndOpenTheList() {
        // Each row holds the button id, the expected SHI_PIN_LEI_XING text and the expected
        // WHICH_KIND_SHI_PIN number, or null where that number is not checked.
        Object[][] buttons = {
                {R.id.li_wen_dui_yun_shi_pin, "笠翁对韵", null},
                {R.id.you_er_li_yi, "幼儿礼仪", 13},
                {R.id.an_quan_zhi_shi, "安全知识", 11},
                {R.id.yu_yan_gu_shi, "寓言故事", 3},
                {R.id.dong_hua_cheng_yu_gu_shi, "成语故事", 13},
        };
        for (Object[] button : buttons) {
            // Clearing the file first keeps a value written by the previous button from passing
            // this button's check.
            data().edit().clear().commit();
            Intent started = click(open(), (Integer) button[0]);
            assertEquals(AllShiPinActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(button[1], data().getString(AllShiPinActivity.SHI_PIN_LEI_XING, null));
            if (button[2] != null) {
                assertEquals(button[2], data().getInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, -1));
            }
        }
    }

    @Test
    public void fourSectionsOfTheRiddlePart() {
        int[] buttons = {R.id.nao_jin_ji_zhuan_wan, R.id.mi_yu_da_quan, R.id.li_wen_dui_yun, R.id.cang_tou_shi};
        for (int i = 0; i < buttons.length; i++) {
            Intent started = click(open(), buttons[i]);
            assertEquals(com.sx.brainsharp.StartActivity.class.getName(), started.getComponent().getClassName());
            // All four buttons open the same screen and differ only in the stored
            // TIAN_ZHUAN_WHICH_ACTIVITY, 1 to 4 in array order; li_wen_dui_yun, the third, stores
            // 3.
            assertEquals(i + 1, data().getInt(com.sx.brainsharp.StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, 0));
        }
    }

    @Test
    public void gameTraditionalCharactersAndPinyin() {
        ZongChengXuStart hub = open();
        assertEquals(tk.bravevia.mgame.MainActivity.class.getName(), click(hub, R.id.game_2048).getComponent().getClassName());
        assertEquals(com.example.ml.baidu.fantizi.StartActivity.class.getName(), click(hub, R.id.fan_ti_zi).getComponent().getClassName());
        assertEquals(com.example.ml.baidu.fantizi.StageSelect.class.getName(), click(hub, R.id.fan_ti_zi_tiao_zhan).getComponent().getClassName());
        assertEquals(com.example.ml.real.hanzitopinyin.MainActivity.class.getName(), click(hub, R.id.han_zi_to_pin_yin).getComponent().getClassName());
    }

    @Test
    public void permissionGatedPartsOpenWhenAllowedAndToastWhenDenied() {
        ZongChengXuStart hub = open();
        assertEquals(com.example.superchengyu.ChengYuStartActivity.class.getName(), click(hub, R.id.cheng_yu_ci_dian).getComponent().getClassName());
        assertEquals(WelcomeActivity.class.getName(), click(hub, R.id.cheng_yu_jie_long).getComponent().getClassName());
        assertEquals(com.zhy.sample_circlemenu.StartActivity.class.getName(), click(hub, R.id.cheng_yu_gu_shi).getComponent().getClassName());
        assertEquals(com.priteria.superchengyu.HanYuZiDianStartActivity.class.getName(), click(hub, R.id.han_yu_zi_dian).getComponent().getClassName());

        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        hub = open();
        for (int id : new int[] {R.id.cheng_yu_ci_dian, R.id.cheng_yu_jie_long, R.id.cheng_yu_gu_shi,
                R.id.han_yu_zi_dian, R.id.dong_hua_cheng_yu_gu_shi}) {
            // Resetting per id makes the toast check see only this click's toast, not one left by
            // the previous id.
            ShadowToast.reset();
            assertNull(click(hub, id));
            assertEquals("缺少必要的权限", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void exitButtonAndBackAskBeforeLeaving() {
        ZongChengXuStart hub = open();
        click(hub, R.id.exit_app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(hub.isFinishing());
        dialog.findViewById(R.id.close_button).performClick();
        assertTrue(hub.isFinishing());

        hub = open();
        // The exit dialog from the first half would otherwise still be the latest one; after the
        // reset, a showing dialog here can only come from the back key.
        ShadowDialog.reset();
        hub.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(hub.isFinishing());
    }

    @Test
    public void privacyConsentOnFirstLaunchUntilAgreed() {
        SPUtil.put(app, "cheng_yu_ci_dian_privacy", false);
        ZongChengXuStart hub = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        String key1 = app.getString(R.string.privacy_tips_key1);
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(tips);
            // The span that starts where privacy_tips_key1 occurs must open UserAgreementActivity
            // and the other one PrivacyActivity, so the check holds whatever order getSpans
            // returns.
            Class<?> expected = text.getSpanStart(link) == text.toString().indexOf(key1) ? UserAgreementActivity.class : PrivacyActivity.class;
            assertEquals(expected.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_enter).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(true, SPUtil.get(app, "cheng_yu_ci_dian_privacy", false));
        ShadowDialog.reset();
        // This is the test's second launch, and the popup ad test expects no ad before the third,
        // so a null latest dialog shows the consent dialog is no longer raised.
        open();
        assertNull(ShadowDialog.getLatestDialog());

        SPUtil.put(app, "cheng_yu_ci_dian_privacy", false);
        hub = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(hub.isFinishing());
        // The default of true makes this check fail unless the key exists and holds false.
        assertEquals(false, SPUtil.get(app, "cheng_yu_ci_dian_privacy", true));
        assertNotNull(hub);
    }
}
