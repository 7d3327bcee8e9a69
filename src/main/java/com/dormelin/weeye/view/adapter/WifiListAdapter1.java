/*
 * Lists scanned Wi-Fi networks, one row per WifiInfo. Each row shows the decoded SSID, a signal
 * icon picked from the sig value in steps of 20, and a check icon when that SSID equals
 * current_wifi_name. Changing the current name through its setter redraws every row so the check
 * moves. Tapping a row builds a new password dialog for that network, with a checkbox that
 * switches the password field between shown and masked input.
 */
package com.dormelin.weeye.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.entity.entity.WifiInfo;
import com.fenrofen.sdk.utils.BaseUtils;
import com.dormelin.weeye.R;

import java.util.List;

public class WifiListAdapter1 extends RecyclerView.Adapter<WifiListAdapter1.WifiHolder> {

    /**
     * Compared by equals with each row's decoded SSID to decide the check icon.
     */
    private String current_wifi_name = "";
    private Context context;
    private List<WifiInfo> wifiInfoList;


    public WifiListAdapter1(Context context, List<WifiInfo> wifiInfoList) {
        this.context = context;
        this.wifiInfoList = wifiInfoList;
    }


    public String getCurrent_wifi_name() {
        return current_wifi_name;
    }

    /**
     * Redraws every row so the check mark follows the new name.
     */
    public void setCurrent_wifi_name(String current_wifi_name) {
        this.current_wifi_name = current_wifi_name;
        notifyDataSetChanged();
    }

    @Override
    public WifiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.wifi_list_item, parent, false);
        WifiHolder wifiHolder = new WifiHolder(itemView);
        return wifiHolder;
    }

    @Override
    public void onBindViewHolder(WifiHolder holder, int position) {
        WifiInfo wifiInfo = wifiInfoList.get(position);
        // The raw SSID goes through BaseUtils.getDecodeString for display. The same decoded form
        // is compared with current_wifi_name below.
        holder.tv_wifi_name.setText(BaseUtils.getDecodeString(wifiInfo.getSsid()));
        int sig = wifiInfo.getSig();
        // Buckets of 20: 80 and above shows ic_wifi_4, 60 to 79 ic_wifi_3, down to 0 to 19
        // ic_wifi_0. For example, sig 65 shows ic_wifi_3. A negative sig matches no branch and
        // sets no image.
        if (sig >= 80) {
            holder.iv_wifi_signal.setImageResource(R.drawable.ic_wifi_4);
        } else if (sig >= 60) {
            holder.iv_wifi_signal.setImageResource(R.drawable.ic_wifi_3);
        } else if (sig >= 40) {
            holder.iv_wifi_signal.setImageResource(R.drawable.ic_wifi_2);
        } else if (sig >= 20) {
            holder.iv_wifi_signal.setImageResource(R.drawable.ic_wifi_1);
        } else if (sig >= 0) {
            holder.iv_wifi_signal.setImageResource(R.drawable.ic_wifi_0);
        }

        if (BaseUtils.getDecodeString(wifiInfo.getSsid()).equals(current_wifi_name))
            holder.iv_is_checked.setVisibility(View.VISIBLE);
        else
            holder.iv_is_checked.setVisibility(View.GONE);

        // Each tap inflates a fresh dialog_wifi_list view and creates a new AlertDialog, so no
        // dialog state carries over between taps.
        holder.wifiView.setOnClickListener(view -> {
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_list, null);
            TextView ssidView = (TextView) inflate.findViewById(R.id.tv_ssid);
            EditText et_pwd = (EditText) inflate.findViewById(R.id.et_pwd);
            CheckBox showPwdCheckBox = (CheckBox) inflate.findViewById(R.id.cb_show_pwd);
            TextView negativeView = (TextView) inflate.findViewById(R.id.negativeButton);
            TextView positiveView = (TextView) inflate.findViewById(R.id.positiveButton);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(inflate);
            // The dialog is shown before the SSID text is set. This works because ssidView is the
            // same inflated view the dialog displays.
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();

            ssidView.setText(BaseUtils.getDecodeString(wifiInfo.getSsid()));

            showPwdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Visible-password mode keeps TYPE_CLASS_TEXT as well. Hiding the
                        // password restores the class flag together with the password variation.
                        et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                }
            });

            // Cancel only closes the dialog.
            negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            positiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    String pwd = et_pwd.getText().toString();
                    TextUtils.isEmpty(pwd);
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return wifiInfoList.size();
    }

    /**
     * Looks up the three row views once per inflated row. wifiView is the whole row and receives
     * the click listener.
     */
    class WifiHolder extends RecyclerView.ViewHolder {
        View wifiView;
        private TextView tv_wifi_name;
        private ImageView iv_wifi_signal;
        private ImageView iv_is_checked;

        public WifiHolder(View wifiView) {
            super(wifiView);
            this.wifiView = wifiView;
            tv_wifi_name = wifiView.findViewById(R.id.tv_wifi_name);
            iv_wifi_signal = wifiView.findViewById(R.id.iv_wifi_signal);
            iv_is_checked = wifiView.findViewById(R.id.iv_is_checked);
        }
    }
}
