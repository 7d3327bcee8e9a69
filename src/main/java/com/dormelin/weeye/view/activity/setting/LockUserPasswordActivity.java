/*
 * Collects a lock password for a lock user. onCreate reads the user's id, key, nickname,
 * authority, schedule fields and password type from saved state or from the intent. It adjusts the
 * tip and button text for admin or ordinary passwords and, when updating, asks the device for the
 * user's current data. It also subscribes to EmptyStateR events on the main thread, and onDestroy
 * disposes that subscription. runAfterLoad, called last, sets up the input field, the switch and
 * the next button.
 */
package com.dormelin.weeye.view.activity.setting;

import app.EventBus;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.NoCopyPasteEditText;
import com.fenrofen.base.view.widget.DialogClickListener4;

import app.callback11.DeviceManager;
import app.EmptyStateR;
import functions.ObjectHelper;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonObject;
import io.reactivex.Observable;
import provider.SchedulerProvider;
import subscribers.EventSubscriber;
import tools.DeviceUtils;

/**
 * @Brief 门锁用户密码界面
 */
@Route(path = "/app/activity/setting/LockUserPasswordActivity")
public class LockUserPasswordActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    @BindView(R.id.edit_layout)
    NoCopyPasteEditText edit_layout;
    @BindView(R.id.bt_switch)
    SwitchButton bt_switch;
    @BindView(R.id.tv_password_tip)
    TextView tv_password_tip;
    @BindView(R.id.tv_next)
    TextView tv_next;

    public EventSubscriber subscription;
    public Bundle extras;
    public int userId;
    public String key;
    public String nickname;
    public boolean updatePassword;
    /**
     * Starts empty, so initPasswordInput leaves the field blank unless this is assigned first.
     */
    public String password = "";

    public int passwordType;  // 1为管理员密码，2为普通用户密码
    public int authority;
    public String startDate;
    public String endDate;
    public String startDaily;
    public String endDaily;
    /**
     * times and weekly default to -1 when the extras omit them, unlike authority, which defaults
     * to 0.
     */
    public int times = -1;
    public int weekly = -1;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.user_password));
        initPasswordInput();
        edit_layout.addTextChangedListener(new PasswordWatcher(this, 3));
        // The switch is forced off before its listener is attached, so this starting state never
        // reaches the handler.
        setSwitchStateSilently(bt_switch, false);
        bt_switch.setOnCheckedChangeListener(new SettingToggleListener(this, 7));
        tv_next.setOnClickListener(new ClickDispatcher(this, 25));
    }

    public final void initPasswordInput() {
        // The length filter caps input at 8 characters, so a 10-character entry keeps only its
        // first 8; the other filter in the array comes before it.
        edit_layout.setFilters(new InputFilter[]{new DialogClickListener4(), new InputFilter.LengthFilter(8)});
        if (!TextUtils.isEmpty(password)) {
            edit_layout.setText(password);
            edit_layout.setSelection(password.length());
        }
        edit_layout.requestFocus();
        Editable etext = edit_layout.getText();
        Selection.setSelection(etext, etext.length());
        // Posted 200 ms later, so the task runs after the field has focus and the cursor sits at
        // the end.
        edit_layout.postDelayed(new ActivityUiRunnable(this, 1), 200L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_user_password);
        setWhiteToolbar();
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            this.userId = extras.getInt("id");
            this.key = extras.getString("key");
            // A missing "type" extra counts as 2.
            this.passwordType = extras.getInt("type", 2);
            this.nickname = extras.getString("nickname");
            this.authority = extras.getInt("authority");
            this.updatePassword = extras.getBoolean("isUpdatePassword");
            this.startDate = extras.getString("start_date");
            this.endDate = extras.getString("end_date");
            this.startDaily = extras.getString("start_daily");
            this.endDaily = extras.getString("end_daily");
            this.times = extras.getInt("times", -1);
            this.weekly = extras.getInt("weekly", -1);
            extras.getBoolean("isFromHomePage", false);
            // Any type other than 1 or 2 leaves the tip and the button text as the layout sets
            // them.
            if (passwordType == 1) {
                tv_password_tip.setText(getString(R.string.com_1_admin_password_used_managing));
                tv_password_tip.setTextColor(getResources().getColor(R.color.color_text_red));
                tv_next.setText(getString(R.string.com_next));

            } else if (passwordType == 2) {
                tv_password_tip.setText(getString(R.string.device_lock_password_tips_2));
                tv_password_tip.setTextColor(getResources().getColor(R.color.font_new_dark));
                tv_next.setText(getString(R.string.com_save));
            }
            // Only the update path shows the loading indicator and sends the device request, whose
            // body holds just the user id; the reply goes to the callback built with this
            // activity.
            if (updatePassword) {
                setLoadingVisible(true);
                SafeJsonObject jsonObject = new SafeJsonObject();
                jsonObject.put("id", userId);
                DeviceManager.getInstance().sendDeviceCommand(jsonObject, new LockPasswordCallback(this, 0));
            }
            // The subscription is created only when extras were present, and its events are
            // delivered on the main thread.
            Observable observable = EventBus.getDefault().subject.ofType(EmptyStateR.class)
                    .observeOn(SchedulerProvider.mainThread());
            EventSubscriber subscriber = new EventSubscriber(new SettingCallbackDispatcher(this, 21),
                    ObjectHelper.ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);
            observable.subscribe(subscriber);
            subscription = subscriber;
        }
        // Runs after the extras are read, whether or not there were any.
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing here stops events from reaching this activity after it is destroyed.
        DeviceUtils.dispose(subscription);
    }

}
