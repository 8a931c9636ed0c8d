/*
 * Shows a ListView of numbered image rows for one lesson set and hosts two dialogs. onCreateView
 * keeps the activity, calls XuePinYinData's static loader, and hands makeData's rows to a
 * XuePinYinAdapter attached to the list. The exit dialog can finish the host activity. The warning
 * dialog can flip the "warningWhetherOpen" preference or save the chosen item under
 * "whichShiPinSelect" and start VideoViewDemo. The same preference file and keys are used by the
 * sibling fragments, so they share that state.
 */
package com.example.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.dada.XuePinYinData;
import com.example.fragment.adapter.XuePinYinAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class XuePinYinFragment extends Fragment implements ShiPinPage{


    /**
     * The ListView from R.id.gridView; it is passed to the adapter and then given the adapter.
     */
    private ListView gridView;
    private XuePinYinAdapter adapter;
    /**
     * Assigned only in onCreateView, so calling a dialog method before then dereferences null.
     */
    Activity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity=getActivity();

        View view = inflater.inflate(R.layout.fragment_xuepinyin_cycd, null);
        // Called ahead of makeData, whose row count comes from XuePinYinData.pinyin_name.
        XuePinYinData.getGuShiNameData();
        gridView=(ListView)view.findViewById(R.id.gridView);
        adapter=new XuePinYinAdapter(activity, gridView);
        // The data is set before the adapter is attached to the list.
        adapter.setData(makeData());
        gridView.setAdapter(adapter);


        return view;
    }

    /**
     * Returns a row for each pinyin_name entry. Each row is a list holding one path, tu_pian_qian
     * + i + ".jpg", with i starting at 1. For two entries that gives numbers 1 and 2. Zero entries
     * give an empty result.
     */
    private List<List<String>> makeData()
    {
        List<List<String>> result = new ArrayList<List<String>>();

        for (int i = 1; i < XuePinYinData.pinyin_name.size()+1; i++)
        {
            List<String> str = new ArrayList<String>();

            str.add(XuePinYinData.tu_pian_qian + i + ".jpg");
            result.add(str);
        }
        return result;
    }

    /**
     * Confirm-exit dialog: the first text line asks the question and the other two are hidden.
     * Confirm closes the dialog and finishes the activity, while cancel and the close icon just
     * close it.
     */
    public void showExitAppDialog()
    {
        final MyDialog dialog;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd, null);
        dialog = new MyDialog(activity, view, R.style.dialog);
        final Window dialogWindow = dialog.getWindow();
        Display d = this.activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 0.8 of the display width, cast down: 720 pixels becomes 576.
        p.width = (int)(d.getWidth()*0.8);
        dialogWindow.setAttributes(p);
        dialog.show();
        Button shuo_ming_first = (Button)view.findViewById(R.id.shuo_ming_first);
        shuo_ming_first.setText("  "+"确定退出程序?");
        Button shuo_ming_second = (Button)view.findViewById(R.id.shuo_ming_second);
        shuo_ming_second.setVisibility(View.GONE);
        Button shuo_ming_three = (Button)view.findViewById(R.id.secong_star);
        shuo_ming_three.setVisibility(View.GONE);
        ImageButton shutDialog=(ImageButton)view.findViewById(R.id.close_image);
        shutDialog.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        Button aboutUs=(Button)view.findViewById(R.id.about_us);
        aboutUs.setText("确  定");
        Button closeButton=(Button)view.findViewById(R.id.close_button);
        aboutUs.setOnClickListener(new OnClickListener()
        {  //退出应用程序
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // Runs after dismiss so the dialog is gone before the activity finishes.
                activity.finish();
            }
        });
        closeButton.setText("取  消");
        closeButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }

    /**
     * position is saved as position + 1 when the user continues. The check button persists the
     * reminder toggle immediately, independent of whether the user continues or cancels.
     */
    public void showWarningDialog(final int position)
    {

        final MyDialog dialog;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_cycd, null);
        dialog = new MyDialog(activity, view, R.style.dialog);
        final Window dialogWindow = dialog.getWindow();
        Display d = this.activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int)(d.getWidth()*0.8);
        dialogWindow.setAttributes(p);
        dialog.show();
        Button shuo_ming_first = (Button)view.findViewById(R.id.shuo_ming_first);
        shuo_ming_first.setText("继续会耗费您流量，\n"+"确定继续？");
        final Button bt_check = (Button)view.findViewById(R.id.bt_check);
        ImageButton shutDialog=(ImageButton)view.findViewById(R.id.close_image);

        bt_check.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // A missing "warningWhetherOpen" reads as 0, which the else branch turns into 1.
                int whetherGuiShiWarningOpen =activity.getSharedPreferences("data",Context.MODE_PRIVATE).getInt("warningWhetherOpen",0);
                // Two-state toggle: exactly 1 becomes 0, and any other value becomes 1. The
                // background and toast are chosen to match the new value.
                if(whetherGuiShiWarningOpen == 1){

                    bt_check.setBackgroundResource(R.drawable.check_cycd);

                    Util.showToast("您关闭了流量消耗提醒！", activity);
                    SharedPreferences mSharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor= mSharedPreferences.edit();
                    mEditor.putInt("warningWhetherOpen",0);
                    // commit blocks until written, so a later read in any fragment sees the new
                    // value.
                    mEditor.commit();

                }else{

                    bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
                    Util.showToast("您打开了流量消耗提醒！", activity);
                    SharedPreferences mSharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor= mSharedPreferences.edit();
                    mEditor.putInt("warningWhetherOpen",1);
                    mEditor.commit();
                }

            }
        });
        shutDialog.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        Button aboutUs=(Button)view.findViewById(R.id.about_us);
        aboutUs.setText("继  续");
        Button closeButton=(Button)view.findViewById(R.id.close_button);
        aboutUs.setOnClickListener(new OnClickListener()
        {  //进入视频

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();

                SharedPreferences mSharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
                SharedPreferences.Editor mEditor= mSharedPreferences.edit();
                // Position 2 is stored as 3, matching the number in that row's image name from
                // makeData.
                mEditor.putInt("whichShiPinSelect",position+1);
                mEditor.commit();


                Intent intent = new Intent(activity, VideoViewDemo.class);
                // Launched from the fragment, after the preference has been committed.
                startActivity(intent);
            }
        });
        closeButton.setText("取  消");
        closeButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

    }//showWarningDialog
}
