/*
 * Shows the account deletion screen with the moment 14 days from now, and lets the user cancel or
 * confirm. The delete button opens a message dialog whose confirm action is the activity's
 * SettingDialogClickListener of kind 1 and whose cancel action is a DismissDialogClickListener of
 * kind 5. The cancel text view just closes the screen.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;

import app.util.CommonUtils2;
import app.util.ConfigUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountDeleteActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once with the activity and reused by every dialog the delete button opens.
     */
    public final SettingDialogClickListener deleteListener = new SettingDialogClickListener(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_delete);
        ConfigUtils.setDefaultStatusBar(this);
        // Runs right after setContentView, so the view lookups in runAfterLoad find the inflated
        // layout.
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_time = findViewById(R.id.tv_time);
        TextView tv_delete = findViewById(R.id.tv_delete);
        tv_cancel.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        // deletion takes effect 14 days from now
        long time = System.currentTimeMillis() + 1209600000L;
        // 1209600000 ms is 14 × 86400000 ms; the date is printed in the device's default time zone
        // with this fixed pattern and Locale.CHINA formatting symbols.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA).format(new
                Date(time));
        tv_time.setText(format);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_delete) {
            String alert_recycle_account_title = this.getString(R.string.alert_recycle_account_title);
            String alert_recycle_account_des = this.getString(R.string.alert_recycle_account_des);
            String com_ok = this.getString(R.string.com_ok);
            String com_cancel = this.getString(R.string.com_cancel);
            SettingDialogClickListener dismissListener = deleteListener;

            CommonUtils2.createMessageDialog(this,
                    alert_recycle_account_title,
                    alert_recycle_account_des,
                    com_ok,
                    dismissListener,
                    com_cancel,
                    new DismissDialogClickListener(5),
                    true);
        }
    }
}
