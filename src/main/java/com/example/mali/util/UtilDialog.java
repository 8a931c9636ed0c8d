/*
 * Builds two custom MyDialog prompts. One asks whether to keep watching a video and, on confirm,
 * saves the chosen video and story selection to shared preferences before opening VideoViewDemo.
 * The other asks to confirm exit and finishes the activity. Both size the dialog to 96% of screen
 * width, wire a close icon and two buttons, and request a native ad into the layout's container
 * before showing.
 */
package com.example.mali.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

public class UtilDialog {
    /**
     * context must be an Activity: it is cast for the window manager and for the ad call, and any
     * other Context fails with ClassCastException.
     */
    public static void showConfirmGoOnToShowShiPinDialog(final Context context, final String which_gu_shi_select, final int which_shi_pin_select) {

        // 展示确认继续观看视频的自定义dialog
        View view = LayoutInflater.from(context).inflate(R.layout.how_to_use_di_zi_gui_shipin, null);// 得到加载view
        final MyDialog dialog = new MyDialog(context, view, R.style.dialog);// 创建自定义布局样式的dialog
        Window window = dialog.getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        // 96% of the display width, truncated to whole pixels; a 720-px display gives 691.
        lp.width = (int) (display.getWidth() * 0.96);
        window.setAttributes(lp);// 设置生效

        ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button dialog_ok = (Button) view.findViewById(R.id.about_us);
        dialog_ok.setText("关  闭");
        Button dialog_in = (Button) view.findViewById(R.id.close_button);
        //关闭按钮监听
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();//关闭
            }
        });
        dialog_in.setText("继  续");
        //继续按钮监听
        dialog_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//关闭
                // Selections are saved under "whichShiPinSelect" and "whichGuShiSelect" in the
                // private "data" file; commit writes synchronously, so they are stored before the
                // video activity is started.
                SharedPreferences.Editor editor_task_3 = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();//得到editor对象
                editor_task_3.putInt("whichShiPinSelect", which_shi_pin_select);
                editor_task_3.putString("whichGuShiSelect", which_gu_shi_select);
                editor_task_3.commit();//提交保存数据
                Intent intent = new Intent(context, VideoViewDemo.class);//跳转到视频活动页面
                context.startActivity(intent);
            }
        });


        // The container view is cast to LinearLayout, so the layout must declare it as one.
        ViewGroup ad_container = (LinearLayout) view.findViewById(R.id.container);

        UtilAd.addBigNatiiveAd(ad_container, (Activity) context);


        // Not cancelable: only the close icon or the two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Same pattern as the video prompt, but with a different layout, "关  闭" and "退  出" buttons,
     * and an ad from UtilAd.showCustomAd.
     */
    public static void showExitAppDialog(final Activity context) {

        // 展示退出切换到自定义的dialog
        View view = LayoutInflater.from(context).inflate(R.layout.how_to_use_di_zi_gui_cycd, null);// 得到加载view
        final MyDialog dialog = new MyDialog(context, view, R.style.dialog);// 创建自定义布局样式的dialog
        Window window = dialog.getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = (int) (display.getWidth() * 0.96);
        window.setAttributes(lp);// 设置生效

        ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button dialog_ok = (Button) view.findViewById(R.id.about_us);

        dialog_ok.setText("关  闭");
        Button dialog_in = (Button) view.findViewById(R.id.close_button);
        //关闭按钮监听
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog_in.setText("退  出");
        //退出按钮监听
        dialog_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // Runs after dismiss, so the dialog is closed before its owning activity finishes.
                context.finish();
            }
        });


        Button change_result_head = (Button) view.findViewById(R.id.change_result_head);

        change_result_head.setText("确定退出？");


        ViewGroup ad_container = (LinearLayout) view.findViewById(R.id.container);

        UtilAd.showCustomAd(ad_container, context);


        // Unlike the video prompt, setCancelable is not called here, so the dialog keeps whatever
        // cancelable setting MyDialog has by default.
        dialog.show();
    }
}
