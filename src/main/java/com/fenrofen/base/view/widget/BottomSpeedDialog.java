/*
 * Builds a speed picker dialog from an array of playback speeds, shown either as a full-width
 * bottom sheet or as a full-height immersive side panel. Each speed becomes a label with an "X"
 * suffix, and the entry equal to the current speed is marked checked. The list goes to a
 * SpeedAdapter in a vertical RecyclerView. Row selections go to a CountdownViewState bound to this
 * dialog, and the close button goes to a ClickActionListener.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SpeedDataBean;
import com.dormelin.weeye.view.fragment.ActionCallback;

import java.util.ArrayList;

import app.dispatch.CountdownViewState;
import app.util.DisplayUtils;

public final class BottomSpeedDialog extends Dialog {
    public final double selectedSpeed;
    public final TextView closeButton;
    public final RecyclerView recyclerView;
    public final SpeedAdapter adapter;
    public final ActionCallback callback;
    /**
     * Row i of the adapter is built from speeds[i], so list positions follow this array's order.
     */
    public final double[] speeds;

    public BottomSpeedDialog(Context context, double[] speeds, double selectedSpeed, int horizontal, ActionCallback callback) {
        super(context, R.style.custom_dialog);
        this.speeds = speeds;
        this.selectedSpeed = selectedSpeed;
        this.callback = callback;
        // Inflated with no parent, so the root's own layout params are dropped and the size comes
        // from the window attributes set below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_select, null);
        //将自定义的布局文件设置给dialog
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A value of 0 gives a bottom sheet with a transparent window background. Any other value
        // gives a 240dp panel on the end edge with a dark background and immersive full screen.
        if (horizontal == 0) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.mystyle);   // 添加动画
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            dialogWindow.setGravity(Gravity.END);
            lp.width = DisplayUtils.dpToPx(context, 240.0F);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            Resources resources = getContext().getResources();
            view.setBackground(resources.getDrawable(R.drawable.shape_bg_black_alpha_90, null));
            dialogWindow.setWindowAnimations(R.style.horizontal_style);   // 添加动画
            // Hides the status and navigation bars; with sticky immersive mode, a swipe shows them
            // only briefly.
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // These lookups work only after setContentView, because the views do not exist before it.
        recyclerView = findViewById(R.id.recycler_view);
        closeButton = findViewById(R.id.tv_close);
        ArrayList<SpeedDataBean> videoTypeList = new ArrayList<>();
        for(int i=0;i<speeds.length;i++){
            SpeedDataBean videoTypeBean =new SpeedDataBean();
            // Exact double comparison: no row is checked if nothing matches selectedSpeed, and
            // every duplicate of it is checked.
            videoTypeBean.setCheck(speeds[i]==selectedSpeed);
            StringBuilder sb = new StringBuilder();
            // String.valueOf gives text such as "1.0", "0.5" or "1.25"; the two replacements turn
            // "1.0" into "1." and then "1", and leave "0.5" and "1.25" as they are.
            String str = String.valueOf(speeds[i]);
            if (str != null) {
                // Only strings containing a point are trimmed, so a plain integer text like "10"
                // keeps its zeros.
                if (str.indexOf(".") > 0) {
                    //正则表达
                    str = str.replaceAll("0+?$", "");//去掉后面无用的零
                    str = str.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
                }
            }
            videoTypeBean.setSpeed(sb.append(str).append("X").toString());
            videoTypeList.add(videoTypeBean);
        }
        SpeedAdapter speedAdapter = new SpeedAdapter();
        speedAdapter.context = getContext();
        speedAdapter.items = videoTypeList;
        // colorMode follows the same layout choice, so row colours match the sheet or the side
        // panel.
        speedAdapter.colorMode = horizontal;
        adapter = speedAdapter;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Row selections go to a CountdownViewState bound to this dialog with code 22; the close
        // button uses a ClickActionListener with code 4.
        adapter.listener = new CountdownViewState(this, 22);
        closeButton.setOnClickListener(new ClickActionListener(this, 4));
    }
}
