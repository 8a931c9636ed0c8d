/*
 * Builds a scrolling list of numbered picture rows for one lesson set and offers two confirmation
 * dialogs. onCreateView caches the host activity, calls XueHanZiData's static loader, then passes
 * makeData's image paths to a XueHanZiAdapter bound to the ListView. The exit dialog finishes the
 * host activity on confirm. The warning dialog toggles a stored reminder flag and, on continue,
 * records the chosen item in the "data" preferences before starting VideoViewDemo. Both dialogs
 * use the activity field, so they need onCreateView to have run first.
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

import com.example.dada.XueHanZiData;
import com.example.fragment.adapter.XueHanZiAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class XueHanZiFragment extends Fragment implements ShiPinPage{


    /**
     * Holds the ListView found under R.id.gridView; the adapter receives this same view.
     */
    private ListView gridView;
    private XueHanZiAdapter adapter;
    /**
     * Set in onCreateView and null before it; the dialogs use it for inflation, preferences,
     * toasts and finishing.
     */
    Activity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity=getActivity();

        View view = inflater.inflate(R.layout.fragment_xuehanzi_cycd, null);
        // Runs before makeData, which sizes its loop from XueHanZiData.pinyin_name.
        XueHanZiData.getGuShiNameData();
        gridView=(ListView)view.findViewById(R.id.gridView);
        adapter=new XueHanZiAdapter(activity, gridView);
        adapter.setData(makeData());
        gridView.setAdapter(adapter);


        return view;
    }

    /**
     * Makes one single-element row per pinyin_name entry, each holding tu_pian_qian plus a 1-based
     * number plus ".jpg". With three names the rows end in "1.jpg", "2.jpg" and "3.jpg". An empty
     * list gives no rows.
     */
    private List<List<String>> makeData()
    {
        List<List<String>> result = new ArrayList<List<String>>();

        for (int i = 1; i <XueHanZiData.pinyin_name.size()+1; i++)
        {
            List<String> str = new ArrayList<String>();

            str.add(XueHanZiData.tu_pian_qian + i + ".jpg");
            result.add(str);
        }
        return result;
    }

    /**
     * The close icon and cancel only dismiss; confirm dismisses and then finishes the host
     * activity.
     */
    public void showExitAppDialog()
    {
        final MyDialog dialog;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd, null);
        dialog = new MyDialog(activity, view, R.style.dialog);
        final Window dialogWindow = dialog.getWindow();
        Display d = this.activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is 80% of the display width, truncated to an int: a 1080-pixel display gives 864.
        p.width = (int)(d.getWidth()*0.8);
        dialogWindow.setAttributes(p);
        dialog.show();
        Button shuo_ming_first = (Button)view.findViewById(R.id.shuo_ming_first);
        shuo_ming_first.setText("  "+"确定退出程序?");
        Button shuo_ming_second = (Button)view.findViewById(R.id.shuo_ming_second);
        // The layout's second and third text buttons are hidden so only the question line shows.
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
                // Dismissing first closes the dialog window before its owning activity finishes.
                dialog.dismiss();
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
     * Shows a data-usage warning before playback. The check button toggles the reminder flag, the
     * close icon and cancel only dismiss, and continue stores position plus one and opens the
     * video screen.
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
                // The flag is read on each tap rather than cached, so it stays in step with the
                // other fragments that write the same key. A missing key reads as 0, so the first
                // tap stores 1.
                int whetherGuiShiWarningOpen =activity.getSharedPreferences("data",Context.MODE_PRIVATE).getInt("warningWhetherOpen",0);
                // A stored 1 becomes 0 with the check_cycd background. A 0 or missing value
                // becomes 1 with notcheck_cycd.
                if(whetherGuiShiWarningOpen == 1){

                    bt_check.setBackgroundResource(R.drawable.check_cycd);

                    Util.showToast("您关闭了流量消耗提醒！", activity);
                    SharedPreferences mSharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor= mSharedPreferences.edit();
                    mEditor.putInt("warningWhetherOpen",0);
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
                // Stored 1-based: position 0 is saved as 1, the same number makeData gives that
                // row's image.
                mEditor.putInt("whichShiPinSelect",position+1);
                // commit writes synchronously, so the value is saved before the video activity
                // starts.
                mEditor.commit();


                Intent intent = new Intent(activity, VideoViewDemo.class);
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
