/*
 * Shows a single push-notification switch under the push_msg_setting title, enables it and passes
 * its check changes to NotifySwitchListener.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Bundle;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;

public class MessageNotifySettingActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Not private, because the generated binding class in this package assigns it directly.
     */
    @BindView(R.id.switch_msg_notify)
    SwitchButton switchButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notify_setting);
        setTitleRes(R.string.push_msg_setting);

        switchButton.setEnabled(true);
        switchButton.setOnCheckedChangeListener(new NotifySwitchListener(this));
    }
}
