// Stand-in for FlycoDialog's MaterialDialog: a plain dialog built in code, a message and a row of
// buttons (ids android.R.id.button1, button2, button3 from left). A tap on button i calls the i-th
// listener given to setOnBtnClickL; a button without a listener closes the dialog.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;

public class MaterialDialog extends Dialog {

    private static final int[] BUTTON_IDS = {android.R.id.button1, android.R.id.button2, android.R.id.button3};

    private final TextView contentView;
    private final LinearLayout buttonBar;
    private int buttonCount = 2;
    private String[] buttonTexts = {"取消", "确定"};
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public MaterialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        contentView = new TextView(context);
        contentView.setId(android.R.id.message);
        contentView.setTextSize(16);
        contentView.setPadding(0, 0, 0, padding);
        root.addView(contentView);

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        root.addView(buttonBar);

        setContentView(root);
        layoutButtons();
    }

    public MaterialDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public MaterialDialog btnNum(int count) {
        buttonCount = Math.max(1, Math.min(count, BUTTON_IDS.length));
        layoutButtons();
        return this;
    }

    public MaterialDialog btnText(String... texts) {
        buttonTexts = texts;
        layoutButtons();
        return this;
    }

    // Accepted so the callers' chains compile; this stand-in shows without animation.
    public MaterialDialog showAnim(BounceTopEnter animation) {
        return this;
    }

    // Accepted so the callers' chains compile; this stand-in closes without animation.
    public MaterialDialog dismissAnim(SlideBottomExit animation) {
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    private void layoutButtons() {
        buttonBar.removeAllViews();
        for (int i = 0; i < buttonCount; i++) {
            final int index = i;
            Button button = new Button(getContext());
            button.setId(BUTTON_IDS[i]);
            button.setText(i < buttonTexts.length ? buttonTexts[i] : "");
            button.setOnClickListener(v -> onButtonClick(index));
            buttonBar.addView(button);
        }
    }

    private void onButtonClick(int index) {
        if (index < listeners.length && listeners[index] != null) {
            listeners[index].onBtnClick();
        } else {
            dismiss();
        }
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
