/*
 * Builds a small drop-down menu of text rows whose contents depend on the variant code passed to
 * the constructor, and dims the host activity while it is shown. The constructor fills items with
 * PopupTextHolder entries, then inflates the layout and gives this window to a ComListPopupAdapter
 * that backs the RecyclerView. Showing through showAsDropDown or showAtLocation lowers the
 * activity window alpha to 0.4, and dismiss restores it to 1.0, so each show must be paired with a
 * dismiss to return the screen to full brightness. updateFirstItem lets callers relabel the top
 * row after the menu is built.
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
import com.fenrofen.cloudconfig.CloudConfigLoader;

import java.util.ArrayList;

import app.device.PreferenceStore;

public final class ComListPopupWindow extends PopupWindow {

    /**
     * Caller's menu click receiver, stored unchanged for the window's lifetime.
     */
    public final OnMenuItemClickListener listener;

    public final Context context;
    public final View contentView;
    public final ComListPopupAdapter adapter;
    /**
     * Row models in display order, all PopupTextHolder instances; the list is raw, so reads must
     * cast, as updateFirstItem does. It stays empty if the variant code matches none of the
     * branches.
     */
    public final ArrayList items = new ArrayList<>();

    public ComListPopupWindow(FragmentActivity activity, int i, OnMenuItemClickListener listener1) {
        super(activity);
        String addDeviceStr;
        this.context = activity;
        this.listener = listener1;
        // Variant 1 offers add-device and scan entries, and a stored preference decides their
        // order.
        if (i == 1) {
            addDeviceStr = activity.getString(R.string.add_device);
            String scanStr = activity.getString(R.string.device_scan_code);
            PopupTextHolder addDeviceHolder = new PopupTextHolder();
            addDeviceHolder.value = addDeviceStr;
            PopupTextHolder scanHolder = new PopupTextHolder();
            scanHolder.value = scanStr;
            items.clear();
            items.add(addDeviceHolder);
            items.add(scanHolder);
            // IS_BT_FIRST defaults to 1 when unset, so a fresh install shows scan first: value 1
            // gives [scan, add device], and any other value keeps [add device, scan].
            int isBtFirst = PreferenceStore.defaultStore.decodeInt("IS_BT_FIRST", 1);
            if (isBtFirst == 1) {
                items.clear();
                items.add(scanHolder);
                items.add(addDeviceHolder);
            }
        } else if (i == 2) {
            // Variant 2 shows list view, four-screen view and sort, three rows in that order.
            String list = activity.getString(R.string.device_home_list_view);
            String vierView = activity.getString(R.string.home_four_screen);
            activity.getString(R.string.com_customer_service);
            String sortStr = activity.getString(R.string.com_device_sort);

            PopupTextHolder listHolder = new PopupTextHolder();
            listHolder.value = list;
            PopupTextHolder screenHolder = new PopupTextHolder();
            screenHolder.value = vierView;
            PopupTextHolder sortHolder = new PopupTextHolder();
            sortHolder.value = sortStr;
            items.clear();
            items.add(listHolder);
            items.add(screenHolder);
            // 客服入口不加入列表
            CloudConfigLoader.isCustomerServiceSupported(activity);
            items.add(sortHolder);
        } else if (i == 4) {
            // Variant 4 shows nine-screen, then edit.
            String nineScreenStr = activity.getString(R.string.device_ninepoint_screen);
            String editStr = activity.getString(R.string.com_edit);
            PopupTextHolder nineHolder = new PopupTextHolder();
            nineHolder.value = nineScreenStr;
            PopupTextHolder editHolder = new PopupTextHolder();
            editHolder.value = editStr;
            items.clear();
            items.add(nineHolder);
            items.add(editHolder);
        } else if (i == 3) {

            // Variant 3 shows four-screen, then edit.
            String fourScreenStr = activity.getString(R.string.home_four_screen);
            String editStr = activity.getString(R.string.com_edit);
            PopupTextHolder fourHolder = new PopupTextHolder();
            fourHolder.value = fourScreenStr;
            PopupTextHolder editHolder = new PopupTextHolder();
            editHolder.value = editStr;
            items.clear();
            items.add(fourHolder);
            items.add(editHolder);
        } else if (i == 5) {

            // Variant 5 combines both grid sizes: four-screen, nine-screen, edit.
            String fourScreenStr = activity.getString(R.string.home_four_screen);
            String nineScreenStr = activity.getString(R.string.device_ninepoint_screen);
            String editStr = activity.getString(R.string.com_edit);
            PopupTextHolder fourHolder = new PopupTextHolder();
            fourHolder.value = fourScreenStr;
            PopupTextHolder nineHolder = new PopupTextHolder();
            nineHolder.value = nineScreenStr;
            PopupTextHolder editHolder = new PopupTextHolder();
            editHolder.value = editStr;
            items.clear();
            items.add(fourHolder);
            items.add(nineHolder);
            items.add(editHolder);
        }

        // Inflated without a parent, so the root's own layout params are not applied and the
        // popup's WRAP_CONTENT size governs.
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_com_list, null);
        // The adapter receives the whole window, created only after items has its final contents.
        adapter = new ComListPopupAdapter(this);
        RecyclerView recylerview = contentView.findViewById(R.id.recyclerView);
        recylerview.setLayoutManager(new LinearLayoutManager(activity));
        recylerview.setAdapter(adapter);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input, and the back key or an outside touch dismisses
        // it instead of reaching the activity.
        this.setFocusable(true);
        // Color 0 is fully transparent, so nothing is drawn behind the inflated layout.
        this.setBackgroundDrawable(new ColorDrawable(0));

    }

    /**
     * Replaces the top row's text and redraws the list; with no rows, as after an unmatched
     * variant code, it does nothing. In variant 1 the top row is scan or add device, depending on
     * IS_BT_FIRST.
     */
    public final void updateFirstItem(String value) {
        if (items.size() > 0) {
            PopupTextHolder item = (PopupTextHolder) items.get(0);
            item.value = value;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void dismiss() {
        // Restores full window opacity before closing, undoing the 0.4 alpha set by the show
        // methods.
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
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed activity has no usable window, so the popup is neither
            // dimmed nor shown.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Dims the whole activity window to 40% opacity behind the popup.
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
