/*
 * Collects a nickname for a lock user being added. onCreate inflates the layout, applies the
 * launch extras and then calls runAfterLoad, which attaches a text watcher, two click listeners
 * and a bus subscription. The subscription is stored in userSubscription so that onDestroy can
 * release it.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.EmptyStateR;
import com.fenrofen.base.common.RxBus;
import functions.ObjectHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import subscribers.EventSubscriber;
import tools.DeviceUtils;

/**
 * Screen where the user enters a nickname for a new lock user. The "type" argument selects the
 * prompt text, and the screen listens for EmptyStateR on the shared bus.
 */
@Route(path = "/app/activity/setting/LockAddUserActivity")
public class LockAddUserActivity extends BaseActivity {

    @BindView(R.id.edit_nickname_layout)
    EditText editText;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_nickname_tip)
    TextView tv_nickname_tip;

    @BindView(R.id.img_delete)
    ImageView img_delete;

    /**
     * This stays -1 when the activity starts without extras, and the prompt text from the layout
     * is then left unchanged.
     */
    public int userType = -1;
    public String nickname;

    public Bundle savedArgs;

    public static final int TYPE_NORMAL = 0;

    public EventSubscriber userSubscription;

    @Override
    public final void runAfterLoad(){
        setTitle2(getString(R.string.com_add_user));
        editText.addTextChangedListener(new PasswordWatcher(this, 1));
        // The delete icon and the next button share one listener class and are told apart only by
        // the indices 0 and 1.
        img_delete.setOnClickListener(new LockAddUserClickListener(this, 0));
        tv_next.setOnClickListener(new LockAddUserClickListener(this, 1));

        // Events are delivered on the main thread, so the callback runs on the same thread as the
        // views; the error and completion handlers come from ObjectHelper.
        Observable stream = RxBus.getInstance().toObservable(EmptyStateR.class)
                .observeOn(AndroidSchedulers.mainThread());
        SettingCallbackDispatcher callback = new SettingCallbackDispatcher(this, 19);
        EventSubscriber subscriber = new EventSubscriber(callback, ObjectHelper.ON_ERROR, ObjectHelper.ON_COMPLETE);
        stream.subscribe(subscriber);
        // The subscriber is kept for onDestroy; if it were never disposed, it would stay
        // subscribed while holding this activity through its callback.
        userSubscription = subscriber;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_add_user);
        setWhiteToolbar();
        // The launching intent's extras are read on every creation, so the user type survives
        // recreation.
        savedArgs = getIntent().getExtras();
        if (savedArgs != null){
            // Bundle.getInt returns 0 for a missing key, so only a type of exactly 1 selects the
            // admin-name prompt, and every other value shows the nickname tip.
            userType = savedArgs.getInt("type");
            tv_nickname_tip.setText(getString(userType == 1 ? R.string.com_set_admin_name : R.string.com_set_nickname_tips));
        }
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DeviceUtils.dispose(userSubscription);
    }
}
