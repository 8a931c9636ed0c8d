/*
 * Converts the text typed into the input field between simplified and traditional Chinese and
 * shows the result in a popup dialog. Each convert button stores the input and the converted
 * string in fields. changeMethod then either warns about empty output or calls getResultOfShow,
 * which splits both strings character by character into maps of up to five pairs in the static
 * result_of_show list. listToString and showPinYinAndHanZiString turn that list back into summary
 * text, and AltColorAdapter shows it in rows of five with every converted character wired to
 * AddFanTiZiListener. That dialog shows one character's reading and can append the pair to
 * SharedPreferences.
 */
package com.example.ml.baidu.fantizi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ml.more.function.fantizichange.R;
import com.example.ml.util.fantizi.Util;
import com.example.ml.util.fantizi.UtilAd;
import com.lidynast.customdialog.dialog.effects.fantizi.BaseEffects;
import com.lidynast.customdialog.dialog.fantizi.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in fields rather than being passed between methods, so each handler relies on
 * a convert button having filled them first.
 */
public class FanTiZiChange extends Activity {

    /**
     * Input field; its text is read when either convert button is clicked and emptied by the clear
     * button.
     */
    EditText tView;

    Button fanTiZi;
    Button jianTiZi;
    Button button_exit;
    Button button_clear;

    RelativeLayout layout_goto_helper;
    RelativeLayout layout_goto_aboutus;

    /**
     * Direction of the last conversion: true after the traditional button, false after the
     * simplified button. It picks the dialog labels, the summary labels and which side of a pair
     * counts as traditional when saving.
     */
    Boolean isChangeToFanTi = true;

    /**
     * Text taken from the input at the last conversion; getResultOfShow stores its characters
     * under the piyin keys, so those keys hold source characters, not readings.
     */
    String str_show_up = "";
    /**
     * Converted text; empty output stops changeMethod at the warning toast, otherwise its
     * characters go under the hanzi keys and it is what the single-copy button puts on the
     * clipboard.
     */
    String str_show_down = "";

    Button button = null;

    BaseEffects animator;

    TextView textview_str_hanzi_and_pinyin;

    // 点击 具体 繁体汉字 时,获取点击的是第几个汉字
    int which_hanzi_button_click;

    ListView result_pinyin_of_result;

    Button button_middle = null;
    TextView textview_pinyin = null;
    /**
     * str_pinyin and str_hanzi are concatenations rebuilt by listToString, str_show is the
     * two-line summary from showPinYinAndHanZiString, and num_hanzi counts the characters
     * listToString walked.
     */
    String str_pinyin = "";
    String str_hanzi = "";
    String str_show = "";
    int num_hanzi;
    private Effectstype ffect = Effectstype.RotateLeft;

    /**
     * Rows for the result list, each a map of up to five source/converted pairs; being static, it
     * is shared by every instance of this activity, and each convert click clears it before
     * refilling.
     */
    static List<Map<String, Object>> result_of_show = new ArrayList<Map<String, Object>>();

    /**
     * Adapter over result_of_show, rebuilt on every successful conversion.
     */
    AltColorAdapter simpleAdapter_result_pinyin_of_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantizi_change);

        tView = (EditText) findViewById(R.id.input);

        //计算器返回按钮
        ImageButton returnId = (ImageButton) findViewById(R.id.return_calculator);
        returnId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish comes first, then overridePendingTransition so the closing uses the
                // push-left animations.
                FanTiZiChange.this.finish();
                FanTiZiChange.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Field animator prepared from RotateLeft; changeMethod declares its own local animator
        // from Slidetop, which shadows this field.
        animator = ffect.getAnimator();
        animator.setDuration(700);

        // 清除按钮
        button_clear = (Button) findViewById(R.id.button_clear);
        button_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.addViewClickEffect(button_clear);
                tView.setText("");
            }
        });

        layout_goto_helper = (RelativeLayout) findViewById(R.id.layout_goto_helper);
        layout_goto_helper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FanTiZiChange.this, HowToUseThisSoftWare.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        layout_goto_aboutus = (RelativeLayout) findViewById(R.id.layout_goto_aboutus);
        layout_goto_aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FanTiZiChange.this, AboutUs.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        fanTiZi = (Button) findViewById(R.id.fanTiZi);
        fanTiZi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.addViewClickEffect(fanTiZi);
                // Clearing first matters because getResultOfShow only appends, so rows from an
                // earlier conversion would otherwise be shown again.
                result_of_show.clear();
                str_show_up = tView.getText().toString();
                str_show_down = GetFanOrJianHanZiString.toFanTi(str_show_up);
                // Set before changeMethod, which reads it to label the dialog and the summary.
                isChangeToFanTi = true;
                changeMethod(fanTiZi);
            }
        });

        jianTiZi = (Button) findViewById(R.id.jianTiZi);
        jianTiZi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.addViewClickEffect(jianTiZi);
                result_of_show.clear();
                str_show_up = tView.getText().toString();
                str_show_down = GetFanOrJianHanZiString.toJianTi(str_show_up);
                // False here makes the dialog say simplified and makes AddFanTiZiListener treat
                // the clicked character as simplified.
                isChangeToFanTi = false;
                changeMethod(jianTiZi);
            }
        });

        //底部布局 显示广告
        LinearLayout mBottomLayout=(LinearLayout)findViewById(R.id.rl);
        // Fills the bottom layout with the small ad view.
        UtilAd.showTiaoZhanSmallCustomAd(mBottomLayout, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Shows the conversion result; buttonMethod is used only to place the warning toast. Expects
     * str_show_up, str_show_down and isChangeToFanTi to be set already, as both convert handlers
     * do.
     */
    public void changeMethod(final Button buttonMethod) {
        // Empty converted text, for instance after clicking with an empty input, ends here with a
        // warning instead of a dialog.
        if (str_show_down.equals("")) {
            View view_toast = LayoutInflater.from(FanTiZiChange.this).inflate(R.layout.toast_show, null);
            final Toast toast_show = new Toast(FanTiZiChange.this);
            toast_show.setDuration(Toast.LENGTH_SHORT);
            toast_show.setView(view_toast);
            ((Button) view_toast.findViewById(R.id.button_str_show)).setText("请输入要转换的汉字");

            // 得到 buttonMethod 在屏幕上的X, Y轴
            int[] location = new int[2];
            buttonMethod.getLocationOnScreen(location);
            int buttonMethod_X = location[0];
            int buttonMethod_Y = location[1];

            // Places the toast from the top of the screen near the clicked button: with the button
            // at screen Y 900 and 120 pixels high, the offset is 900 - 30 = 870.
            toast_show.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, buttonMethod_Y - buttonMethod.getHeight()/4);
            toast_show.show();
        } else {
            // 生成转换结果
            getResultOfShow();
            System.out.println("result_of_show的size() = " + result_of_show.size());
            System.out.println("result_of_show = " + result_of_show);
            // listToString must follow getResultOfShow, since it reads the rows just built to fill
            // str_pinyin, str_hanzi and num_hanzi.
            listToString(result_of_show);
            System.out.println("str_pinyin = " + str_pinyin);
            System.out.println("String str_hanzi = " + str_hanzi);

            // Dialog 弹窗
            final View view_dialog = LayoutInflater.from(this).inflate(R.layout.result_of_change, null);
            AlertDialog.Builder bulider = new AlertDialog.Builder( FanTiZiChange.this );
            final MyDialog mCustomDialog = new MyDialog(FanTiZiChange.this , view_dialog, R.style.dialog );
            Window window = mCustomDialog.getWindow();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();

            // The dialog is shown before the slide animation is started on its content view.
            mCustomDialog.show();

            // 弹窗的动画效果
            BaseEffects animator = Effectstype.Slidetop.getAnimator();
            animator.setDuration(700);
            animator.start(view_dialog);

            final Button copyFanTi = (Button) view_dialog.findViewById(R.id.copyFanTi);
            final Button copyFanTiAndJianTi = (Button) view_dialog.findViewById(R.id.copyFanTiAndJianTi);
            ImageButton cancle = (ImageButton) view_dialog.findViewById(R.id.close);
            Button change_result_head = (Button) view_dialog.findViewById(R.id.change_result_head);

            // The copy button and the header name the target script of the conversion.
            if (isChangeToFanTi) {
                copyFanTi.setText("复制繁体");
                change_result_head.setText("繁体转换结果");
            } else {
                copyFanTi.setText("复制简体");
                change_result_head.setText("简体转换结果");
            }

            // Copies str_show, the two-line summary; it is read at click time, after
            // showPinYinAndHanZiString has filled it further down.
            copyFanTiAndJianTi.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onClick(View v) {
                    Util.addViewClickEffect(copyFanTiAndJianTi);
                    // 得到剪切板管理器
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    System.out.println("复制拼音和汉字的内容 =  " + str_show);
                    cmb.setText(str_show);
                    mCustomDialog.dismiss();
                    showToast("繁体和简体复制成功");
                }
            });

            // 初始化组件
            textview_str_hanzi_and_pinyin = (TextView) view_dialog.findViewById(R.id.textview_str_hanzi_and_pinyin);

            // listToString resets its outputs before rebuilding, so this second call yields the
            // same strings as the first; showPinYinAndHanZiString then needs the text view
            // assigned just above.
            listToString(result_of_show);
            showPinYinAndHanZiString();

            copyFanTi.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onClick(View v) {
                    Util.addViewClickEffect(copyFanTi);
                    // 得到剪切板管理器
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Only the converted text is copied here, without the source line.
                    cmb.setText(str_show_down);
                    if (isChangeToFanTi)
                        showToast("繁体复制成功");
                    else
                        showToast("简体复制成功");

                    mCustomDialog.dismiss();
                }
            });

            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCustomDialog.dismiss();
                }
            });

            // Each row maps five piyin keys to the upper text views and five hanzi keys to the
            // buttons below them; a last row with fewer than five characters lacks the later keys.
            simpleAdapter_result_pinyin_of_result= new AltColorAdapter(
                    this, result_of_show, R.layout.singleine_fantizi,
                    new String[] {"piyin01","piyin02","piyin03","piyin04","piyin05"
                            , "hanzi01","hanzi02","hanzi03","hanzi04","hanzi05"},
                    new int[] {R.id.pinyin0001, R.id.pinyin0002,R.id.pinyin0003
                            , R.id.pinyin0004,R.id.pinyin0005, R.id.hanzi01, R.id.hanzi02, R.id.hanzi03,
                            R.id.hanzi04, R.id.hanzi05});

            result_pinyin_of_result = (ListView) view_dialog.findViewById(R.id.result_pinyin_of_result);
            // Zero divider height keeps the rows visually joined.
            result_pinyin_of_result.setDividerHeight(0);
            result_pinyin_of_result.setAdapter(simpleAdapter_result_pinyin_of_result);
            // Rows enter using the cascading slide-and-fade from getListAnimation.
            result_pinyin_of_result.setLayoutAnimation(getListAnimation());
        }
    }

    /**
     *  功能: listview 的item 弹出式样, 从上往下滑入并渐显
     */
    public static LayoutAnimationController getListAnimation() {
        // true makes the two animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);

        // Starts each item one full height of itself above its place and slides it down to rest
        // while the alpha animation fades it in.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(500);
        set.addAnimation(animation);

        // A delay of 0.5 starts each item half an animation duration after the previous one, so
        // rows cascade in one after another.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);

        return controller;
    }

    /**
     * 结果提示
     * @param str 输出 提示 结果
     */
    @SuppressWarnings("deprecation")
    public void showToast(String str) {
        // 结果提示
        View view_toast = LayoutInflater.from(FanTiZiChange.this).inflate(R.layout.toast_show, null);
        // Same custom toast layout as the empty-input warning, but centred on the screen.
        final Toast toast_show = new Toast(FanTiZiChange.this);
        toast_show.setDuration(Toast.LENGTH_SHORT);
        toast_show.setView(view_toast);

        Button button_str_show = (Button) view_toast.findViewById(R.id.button_str_show);
        button_str_show.setText(str);
        toast_show.setGravity(Gravity.CENTER, 0, 0);
        toast_show.show();
    }

    /**
     * 功能:得到 结果
     */
    public void getResultOfShow() {
        // Walks the input and converted strings in step, pairing index i of one with index i of
        // the other, so the converted string must be at least as long as the input. Every fifth
        // character closes the current map and starts a new one. Example: a 7-character input
        // gives two rows, the first with indices 0-4 under keys 01-05 and the second with indices
        // 5-6 under keys 01-02.
        int i;
        Map<String, Object> pinyin_and_hanzi = new HashMap<String, Object>();

        String char_of_hanzi = "";
        String char_of_pinyin = "";

        // Resets the counters kept by HanZiToPinYin before a new conversion.
        HanZiToPinYin.num_duoyinzi = 0;
        HanZiToPinYin.num_feihanzi = 0;

        for (i = 0; i < str_show_up.length(); i++) {
            System.out.println("第" + i + "次运行");
            char_of_hanzi = str_show_down.substring(i, i + 1);
            System.out.println("第" + i + "次运行汉字 = " +char_of_hanzi);
            char_of_pinyin = str_show_up.substring(i, i + 1);

            switch (i % 5) {
                case 0:
                    // At i = 0 the first map is still empty, so nothing is added; at 5, 10 and so
                    // on the filled map is stored and a fresh one begun.
                    if (i != 0) {
                        // 当前拼音和汉字的map
                        System.out.println("pinyin_and_hanzi = " + pinyin_and_hanzi);
                        result_of_show.add(pinyin_and_hanzi);
                        pinyin_and_hanzi = new HashMap<String, Object>();
                        System.out.println("result_of_show的size() = " + result_of_show.size());
                    }
                    // 每组的第一个字
                    pinyin_and_hanzi.put("piyin01", "" + char_of_pinyin);
                    pinyin_and_hanzi.put("hanzi01", "" + char_of_hanzi);
                    break;
                case 1:
                    pinyin_and_hanzi.put("piyin02", "" + char_of_pinyin);
                    pinyin_and_hanzi.put("hanzi02", "" + char_of_hanzi);
                    break;
                case 2:
                    pinyin_and_hanzi.put("piyin03", "" + char_of_pinyin);
                    pinyin_and_hanzi.put("hanzi03", "" + char_of_hanzi);
                    break;
                case 3:
                    pinyin_and_hanzi.put("piyin04", "" + char_of_pinyin);
                    pinyin_and_hanzi.put("hanzi04", "" + char_of_hanzi);
                    break;
                case 4:
                    pinyin_and_hanzi.put("piyin05", "" + char_of_pinyin);
                    pinyin_and_hanzi.put("hanzi05", "" + char_of_hanzi);
                    break;
            }
        }

        // The last map, full or partial, is added after the loop; with a zero-length input the
        // loop never runs and a single empty map is added.
        result_of_show.add(pinyin_and_hanzi);
    }

    /**
     * Attaches the click behaviour for one converted character button; strJianTi is the source
     * character from the same slot, simplified when converting to traditional and traditional
     * otherwise.
     */
    public void AddFanTiZiListener(final Button buttonFanTiZi, final String strJianTi) {
        buttonFanTiZi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.addViewClickEffect(buttonFanTiZi);
                // 转简体时点的是简体字，输入的是繁体字
                final String fanTi = isChangeToFanTi ? buttonFanTiZi.getText().toString() : strJianTi;
                final String jianTi = isChangeToFanTi ? strJianTi : buttonFanTiZi.getText().toString();
                // 选中确定要收录的繁体字Dialog弹窗
                final View view_dialog = LayoutInflater.from(FanTiZiChange.this).inflate(R.layout.single_fan_ti_zi, null);
                AlertDialog.Builder builder = new AlertDialog.Builder( FanTiZiChange.this );
                final MyDialog mCustomDialog = new MyDialog(FanTiZiChange.this, view_dialog, R.style.dialog );
                Window window = mCustomDialog.getWindow();
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The dialog takes 80% of the display width, for example 864 pixels on a
                // 1080-pixel screen; the int cast drops any fraction.
                attributes.width = (int) (d.getWidth() * 0.8);
                window.setAttributes(attributes);

                // 当前选项 的动画效果
                Effectstype mLoginAnim = Effectstype.Slidetop;
                BaseEffects animator = mLoginAnim.getAnimator();
                animator.setDuration(700);
                animator.start(view_dialog);

                Button single_pin_yin = (Button) view_dialog.findViewById(R.id.single_pin_yin);

                String[] arrPinYin = null;
                // An empty button, as in the unfilled slots of a short last row, makes charAt(0)
                // throw; the catch returns quietly and no dialog appears.
                try {
                    arrPinYin = HanZiToPinYin.toPinYin(buttonFanTiZi.getText().toString().charAt(0));
                } catch (Exception e) {
                    return;
                }

                // A null array means the character has no reading, so only a toast is shown;
                // otherwise the first reading is displayed and the dialog opens.
                if (arrPinYin == null) {
                    showToast("您点击的不是汉字");
                    return;
                } else {
                    single_pin_yin.setText(arrPinYin[0]);
                    mCustomDialog.show();
                }

                //设置简体字
                Button single_jian_ti_zi = (Button) view_dialog.findViewById(R.id.single_jian_ti_zi);
                // The labels are filled after show(), before the user can interact with the
                // dialog.
                single_jian_ti_zi.setText(jianTi);

                // 显示繁字体
                final Button singleShowFantizi = (Button) view_dialog.findViewById(R.id.single_fan_ti_zi);
                singleShowFantizi.setText(fanTi);

                final Button single_copy = (Button) view_dialog.findViewById(R.id.copy);
                final Button singleConfirm = (Button) view_dialog.findViewById(R.id.confirm);
                ImageButton single_cancle = (ImageButton) view_dialog.findViewById(R.id.close);
                Button change_result_head = (Button) view_dialog.findViewById(R.id.change_result_head);

                single_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 得到剪切板管理器
                        @SuppressWarnings("deprecation")
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the button's own text, the converted character, which is not
                        // always fanTi.
                        cmb.setText(buttonFanTiZi.getText().toString());
                        mCustomDialog.dismiss();
                        showToast("复制成功");
                    }
                });

                singleConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCustomDialog.dismiss();
                        // The duplicate check looks only at saveFanTiZi: if it already contains 體,
                        // clicking 體 again shows a toast and stores nothing.
                        if (getSharedPreferences("data", MODE_PRIVATE).getString("saveFanTiZi", "").
                                indexOf(fanTi) < 0) {
                            // 收录
                            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                            // Appends to two parallel strings so each saved traditional character
                            // and its simplified form are added in step; the first commit writes
                            // the traditional string, the second writes both.
                            editor.putString("saveFanTiZi", getSharedPreferences("data", MODE_PRIVATE).getString("saveFanTiZi", "")
                                    + fanTi);
                            editor.commit();
                            // 收录相对应的简体字
                            editor.putString("saveJianTiZi", getSharedPreferences("data", MODE_PRIVATE).getString("saveJianTiZi", "")
                                    + jianTi);
                            editor.commit();
                        } else {
                            showToast("此繁体字已添加关注");
                        }
                    }
                });

                single_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCustomDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 功能: 把存储一个字的拼音, 然后把拼音和汉字的集合转换为字符串
     * @param list 存储一个字的拼音 和 汉字
     */
    public void listToString(List<Map<String, Object>> list) {
        // Rebuilds str_pinyin, str_hanzi and num_hanzi from scratch on each call. Each map holds
        // two entries per character, so size()/2 is the number of characters in that row and the
        // switch reads keys 01 onward in order. For a 7-character input the maps have 10 and 4
        // entries, giving 5 + 2 = 7 characters and num_hanzi = 7.
        int i;
        int j;
        str_pinyin = "";
        str_hanzi = "";
        num_hanzi = 0;

        for (i = 0; i < list.size(); i++) {
            Map<String, Object> pinyin_and_hanzi = list.get(i);
            System.out.println("外for循环运行0000000000000000");
            for (j = 0; j < pinyin_and_hanzi.size() / 2; j++) {
                System.out.println("内for循环运行0000000000000000");
                switch (j) {
                    case 0:
                        num_hanzi += 1;
                        str_pinyin += pinyin_and_hanzi.get("piyin01").toString();
                        str_hanzi += pinyin_and_hanzi.get("hanzi01").toString();
                        break;
                    case 1:
                        num_hanzi += 1;
                        str_pinyin += pinyin_and_hanzi.get("piyin02").toString();
                        str_hanzi += pinyin_and_hanzi.get("hanzi02").toString();
                        break;
                    case 2:
                        num_hanzi += 1;
                        str_pinyin += pinyin_and_hanzi.get("piyin03").toString();
                        str_hanzi += pinyin_and_hanzi.get("hanzi03").toString();
                        break;
                    case 3:
                        num_hanzi += 1;
                        str_pinyin += pinyin_and_hanzi.get("piyin04").toString();
                        str_hanzi += pinyin_and_hanzi.get("hanzi04").toString();
                        break;
                    case 4:
                        num_hanzi += 1;
                        str_pinyin += pinyin_and_hanzi.get("piyin05").toString();
                        str_hanzi += pinyin_and_hanzi.get("hanzi05").toString();
                        break;
                }
            }
        }
    }

    /**
     * Overwrites one piyin value in the row at position; whichPinyin 0 to 4 selects piyin01 to
     * piyin05, any other value changes nothing, and the hanzi entry of that slot is left as it is.
     */
    public void changePinYinInMapOfList(List<Map<String, Object>> list, int position, int whichPinyin, String pinyin) {
        Map<String, Object> pinyin_and_hanzi = list.get(position);
        switch (whichPinyin) {
            case 0:
                pinyin_and_hanzi.put("piyin01", pinyin);
                break;
            case 1:
                pinyin_and_hanzi.put("piyin02", pinyin);
                break;
            case 2:
                pinyin_and_hanzi.put("piyin03", pinyin);
                break;
            case 3:
                pinyin_and_hanzi.put("piyin04", pinyin);
                break;
            case 4:
                pinyin_and_hanzi.put("piyin05", pinyin);
                break;
        }
    }

    /**
     * Builds the two-line summary from str_pinyin and str_hanzi, so listToString has to run first,
     * and writes it into textview_str_hanzi_and_pinyin, which changeMethod assigns before calling
     * this.
     */
    public void showPinYinAndHanZiString() {
        System.out.println("showPinYinAndHanZiString()运行0000000000000000");
        // 结果 的汉字和拼音
        str_show = "";

        // 一个也没转换出来就返回
        if (result_of_show.size() < 1)
            return;

        System.out.println("showPinYinAndHanZiString()运行111111111111111111");
        Map<String, Object> pinyin_and_hanzi = result_of_show.get(0);

        // The source text goes on the first line and the converted text on the second, labelled by
        // direction; all three num_hanzi branches produce the same text.
        if (isChangeToFanTi) {
            if (num_hanzi == 1)
                str_show = "简体:" + str_pinyin + "\n繁体:" + str_hanzi;
            else if (num_hanzi == 2)
                str_show = "简体:" + str_pinyin + "\n繁体:" + str_hanzi;
            else
                str_show =  "简体:" + str_pinyin + "\n繁体:" + str_hanzi;
        } else {
            if (num_hanzi == 1)
                str_show = "繁体:" + str_pinyin + "\n简体:" + str_hanzi;
            else if (num_hanzi == 2)
                str_show = "繁体:" + str_pinyin + "\n简体:" + str_hanzi;
            else
                str_show =  "繁体:" + str_pinyin + "\n简体:" + str_hanzi;
        }

        System.out.println("showPinYinAndHanZiString()运行22222222222222222");
        textview_str_hanzi_and_pinyin.setText(str_show);
    }

    /**
     * Binds result rows like SimpleAdapter, then attaches character click handlers to every row
     * view it returns.
     */
    public class AltColorAdapter extends SimpleAdapter {
        public AltColorAdapter(Context context,
                               List<? extends Map<java.lang.String, ?>> data, int resource,
                               String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // super.getView fills the text views from the row map first, so the texts read below
            // belong to this position.
            View item = super.getView(position, convertView, parent);
            System.out.println("位置信息等于  position---=" + position);
            // Runs once per slot 1 to 5, leaving which_hanzi_button_click at 5 after every call.
            // Handlers are set again for recycled views, and setOnClickListener replaces the
            // previous one, so a reused row does not keep an old character.
            for (int i = 1; i < 6; i++) {
                which_hanzi_button_click = i;

                switch (i) {
                    case 1: {
                        Button button = (Button) item.findViewById(R.id.hanzi01);
                        TextView textview_pinyin = (TextView) item.findViewById(R.id.pinyin0001);
                        AddFanTiZiListener(button, textview_pinyin.getText().toString());
                        break;
                    }
                    case 2: {
                        Button button = (Button) item.findViewById(R.id.hanzi02);
                        TextView textview_pinyin = (TextView) item.findViewById(R.id.pinyin0002);
                        AddFanTiZiListener(button, textview_pinyin.getText().toString());
                        break;
                    }
                    case 3: {
                        Button button = (Button) item.findViewById(R.id.hanzi03);
                        TextView textview_pinyin = (TextView) item.findViewById(R.id.pinyin0003);
                        AddFanTiZiListener(button, textview_pinyin.getText().toString());
                        break;
                    }
                    case 4: {
                        Button button = (Button) item.findViewById(R.id.hanzi04);
                        TextView textview_pinyin = (TextView) item.findViewById(R.id.pinyin0004);
                        AddFanTiZiListener(button, textview_pinyin.getText().toString());
                        break;
                    }
                    case 5: {
                        Button button = (Button) item.findViewById(R.id.hanzi05);
                        TextView textview_pinyin = (TextView) item.findViewById(R.id.pinyin0005);
                        AddFanTiZiListener(button, textview_pinyin.getText().toString());
                        break;
                    }
                    default:
                        break;
                }
            }

            return item;
        }
    }
}
