/*
 * Builds a list of image paths, one per entry in XueYingYuData.pinyin_name, and offers two dialogs
 * sized to 80% of the screen width: an exit confirmation and a data-usage warning shown before a
 * video opens. onCreateView must run before either dialog method, because it sets the activity
 * field that both use. The warning dialog toggles the "warningWhetherOpen" int in the "data"
 * preferences. Its continue button writes the chosen item under "whichShiPinSelect" in the same
 * preferences and then starts VideoViewDemo.
 */
package com.example.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.dada.XueYingYuData;
import com.example.fragment.adapter.XueYingYuAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

/**
 * 学英语
 */
public class XueYingYuFragment extends Fragment implements ShiPinPage {
    /**
     * Assigned only in onCreateView, so the dialog methods depend on that having run first.
     */
    Activity activity;
    private ListView gridView;
    private XueYingYuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_xueyingyu_cycd, null);
        // Runs before makeData, which sizes its rows from XueYingYuData.pinyin_name.
        XueYingYuData.getGuShiNameData();

        gridView = (ListView) view.findViewById(R.id.gridView);
        // The adapter receives the ListView as well as the activity, so it can refer to the list
        // it is attached to.
        adapter = new XueYingYuAdapter(activity, gridView);
        adapter.setData(makeData());
        gridView.setAdapter(adapter);
        return view;
    }

    /**
     * Returns one single-element row per name, holding tu_pian_qian followed by a 1-based number
     * and ".jpg". For example, three names give rows ending "1.jpg", "2.jpg" and "3.jpg". An empty
     * name list gives an empty result.
     */
    private List<List<String>> makeData() {
        List<List<String>> result = new ArrayList<>();
        List<String> row = null;
        // The bounds start at 1 and run through size inclusive, so the file numbers are 1-based
        // while the loop count still equals the list size.
        for (int i = 1; i < XueYingYuData.pinyin_name.size() + 1; i++) {
            row = new ArrayList<String>();
            row.add(XueYingYuData.tu_pian_qian + i + ".jpg");
            result.add(row);
        }
        return result;
    }

    public void showExitAppDialog() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_exit_app_cycd, null);
        final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
        Window window = dialog.getWindow();
        // 获取屏幕的宽
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // 设置宽度
        int windowsWidth = d.getWidth();
        // The dialog width is 80% of the display width, truncated toward zero: a 1080 px display
        // gives 864 px.
        p.width = (int) (windowsWidth * 0.8);
        window.setAttributes(p);
        dialog.show();
        ((Button) view.findViewById(R.id.shuo_ming_first)).setText("  确定退出程序?");
        ((Button) view.findViewById(R.id.shuo_ming_second)).setVisibility(View.GONE);
        ((Button) view.findViewById(R.id.secong_star)).setVisibility(View.GONE);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.close_image);
        imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button button1 = (Button) view.findViewById(R.id.about_us);
        button1.setText("确  定");
        Button button2 = (Button) view.findViewById(R.id.close_button);
        // Confirming dismisses the dialog before finishing the host activity, which closes the
        // screen.
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        button2.setText("取  消");
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * position is the caller's index for the chosen item. It is stored increased by one, so index
     * 0 is saved as 1.
     */
    public void showWarningDialog(final int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_warning_cycd, null);
        final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
        Window window = dialog.getWindow();
        // 获取屏幕的宽
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // 设置宽度
        int windowsWidth = d.getWidth();
        p.width = (int) (windowsWidth * 0.8);
        window.setAttributes(p);
        dialog.show();
        ((Button) view.findViewById(R.id.shuo_ming_first)).setText("继续会耗费您流量，\n确定继续？");
        final Button bt_check = (Button) view.findViewById(R.id.bt_check);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.close_image);
        bt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = activity.getSharedPreferences("data", Activity.MODE_PRIVATE);
                // When the key is absent the default is 0, so the first tap stores 1.
                int whether = sp.getInt("warningWhetherOpen", 0);
                // Each tap flips the stored value between 0 and 1. It also swaps the button
                // background and shows a toast naming the new state, so the picture and the
                // preference change together.
                if (whether == 1) {
                    bt_check.setBackgroundResource(R.drawable.check_cycd);
                    Util.showToast("您关闭了流量消耗提醒！", activity);
                    SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
                    editor.putInt("warningWhetherOpen", 0);
                    // commit writes synchronously, so a later read in the next tap sees the new
                    // value.
                    editor.commit();
                } else {
                    bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
                    Util.showToast("您打开了流量消耗提醒！", activity);
                    SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
                    editor.putInt("warningWhetherOpen", 1);
                    editor.commit();
                }
            }
        });
        imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button button1 = (Button) view.findViewById(R.id.about_us);
        button1.setText("继  续");
        Button button2 = (Button) view.findViewById(R.id.close_button);
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences.Editor editor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
                // The selection is passed only through preferences. The Intent below carries no
                // extras, so whatever VideoViewDemo plays depends on this stored value.
                editor.putInt("whichShiPinSelect", position + 1);
                editor.commit();
                Intent intent = new Intent(activity, VideoViewDemo.class);
                startActivity(intent);
            }
        });
        button2.setText("取  消");
        // Cancel and the close image both only dismiss. Neither launches the video nor changes the
        // stored selection.
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
