/*
 * Opens a full-screen password popup when a Wi-Fi row is tapped. It builds the popup from the
 * wifi_pop layout and stores it in the activity's popupWindow, where the cancel listener gets it.
 * The tapped network's SSID keys the title, the prefilled saved password, the join action and the
 * watcher that saves edits. The popup is then shown at the bottom of the window.
 */
package com.elvifen.module_add_device.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import java.util.Locale;

import app.ble.WifiDevice;

public final class WifiItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {

    public final BleScanWifiActivity activity;

    public WifiItemClickListener2(BleScanWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object[] objArr = new Object[1];
        // The SSID is held in a one-element array so it can be passed as the varargs of
        // String.format below.
        objArr[0] = ((WifiDevice) baseQuickAdapter.getItem(i)).ssid;
        BleScanWifiActivity bleScanWifiActivity = this.activity;

        View view2 = LayoutInflater.from(bleScanWifiActivity).inflate(R.layout.wifi_pop, null);
        // -1 by -1 is MATCH_PARENT for width and height, so the popup covers the whole window.
        bleScanWifiActivity.popupWindow = new PopupWindow(view2, -1, -1);
        TextView textView = (TextView) view2.findViewById(R.id.tv_title);
        TextView textView2 = (TextView) view2.findViewById(R.id.tv_cancle);
        TextView textView3 = (TextView) view2.findViewById(R.id.tv_join);
        EditText editText = (EditText) view2.findViewById(R.id.pwd_et);
        ImageView imageView = (ImageView) view2.findViewById(R.id.tv_pwd_chk);
        BleScanWifiActivity.togglePasswordVisibility(true, imageView, editText);
        
        String savePassword = bleScanWifiActivity.modeView.getPassword((String) objArr[0]);
        String format = String.format(Locale.CHINA, bleScanWifiActivity.getString(R.string.com_set_wifi_pwd), objArr);
        textView.setText(format);
        // Only a non-null, non-empty saved password is filled in; otherwise the field stays blank.
        if (savePassword != null && !savePassword.isEmpty()) {
            editText.setText(savePassword);
        }
        imageView.setOnClickListener(new ClickDispatcher(bleScanWifiActivity, imageView, editText));
        textView2.setOnClickListener(new MultiActionClickListener(bleScanWifiActivity.popupWindow, 6));
        textView3.setOnClickListener(new ActionClickListener(bleScanWifiActivity, (String) objArr[0], editText, 0));
        editText.addTextChangedListener(new InputTextWatcher(bleScanWifiActivity, (String) objArr[0]));
        // Focusable lets the popup's EditText take keyboard input; gravity 80 is Gravity.BOTTOM.
        bleScanWifiActivity.popupWindow.setFocusable(true);
        bleScanWifiActivity.popupWindow.showAtLocation(bleScanWifiActivity.getWindow().getDecorView(), 80, 0, 0);
        // cancelled is reset to false each time a popup opens.
        bleScanWifiActivity.cancelled = false;
    }
}
