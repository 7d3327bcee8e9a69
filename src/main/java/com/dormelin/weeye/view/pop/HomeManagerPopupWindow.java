/*
 * A drop-down popup for the home list with a manage-home row, sliding in with a from-top animation
 * style. The constructor inflates the layout and attaches a HomeManagerPopupAdapter built on this
 * window. It gives the manage-home row a ClickActionListener on the dispatcher with action code
 * 23, and sizes the popup by region config. As with the other menus here, showing dims the
 * activity window to 0.4 alpha and dismiss restores 1.0.
 */
package com.dormelin.weeye.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.dormelin.weeye.view.fragment.HomeFragmentActionDispatcher;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigUtils;

/**
 * 首页家庭列表弹窗
 */

public final class HomeManagerPopupWindow extends PopupWindow {

    public final HomeFragmentActionDispatcher listener;

    public final Context context;
    public final View contentView;
    public final HomeManagerPopupAdapter adapter;
    public final ArrayList items = new ArrayList<>();
    public List data = new ArrayList<>();


    public HomeManagerPopupWindow(FragmentActivity activity,HomeFragmentActionDispatcher listener1) {
        super(activity);
        this.context = activity;
        this.listener = listener1;

        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_home_list, null);
        adapter = new HomeManagerPopupAdapter(this);
        RecyclerView recylerview = contentView.findViewById(R.id.recyclerView);
        recylerview.setLayoutManager(new LinearLayoutManager(activity));
        recylerview.setAdapter(adapter);
        contentView.findViewById(R.id.layoutHomeManager).setOnClickListener(new ClickActionListener(listener1,23));
        this.setContentView(contentView);
        // Under the region-test config the popup spans the full width and, with clipping off, may
        // extend past the screen edges; otherwise it wraps its content.
        if(ConfigUtils.isRegionTest()){
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so outside touches and the back key dismiss the popup, which in turn resets
        // the dimming.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        if(ConfigUtils.isRegionTest()){
            this.setClippingEnabled(false);
        }
        this.setAnimationStyle(R.style.fromTopDialogAnim);
    }


    @Override
    public final void dismiss() {
        // Restores opacity before closing; without this the activity would stay at 0.4 alpha.
        if (context != null && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0f;
            window.setAttributes(params);
        }
        super.dismiss();
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        // Dims the activity to 40% opacity; dismiss undoes it.
        if (context != null && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 0.4f;
            window.setAttributes(params);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        if (context != null && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 0.4f;
            window.setAttributes(params);
        }
        super.showAtLocation(parent, gravity, x, y);
    }


}
