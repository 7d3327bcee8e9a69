package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import tools.DeviceUtils;

import app.EmptyStateR;
import app.EventBus;

import helpers.ObjectHelper;

import schedulers.Schedulers;

import io.reactivex.Observable;

import subscribers.EventSubscriber;


/**
 * Screen where the user names a palm vein before it is collected.
 */
public class PalmVeinAliasActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public EventSubscriber pendingRequest;
    public String alias;
    public Bundle args;
    public EditText editText;
    public TextView tv_next;

    @Override
    public final void initView() {
        this.editText = (EditText) findViewById(R.id.edit_nickname);
        this.tv_next = (TextView) findViewById(R.id.tv_next);
        this.editText.requestFocus();
        // The 200 ms delay runs the deferred action after the edit field has taken focus.
        this.editText.postDelayed(new DeferredActivityAction(this, 2), 200L);
        this.editText.addTextChangedListener(new NicknameTextWatcher(this, 2));
        this.tv_next.setOnClickListener(new ActivityClickListener(this, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_palm_vein_alais_edit);
        this.setWhiteToolbar();
        this.args = this.getIntent().getExtras();

        // The finish subscription is made only when there are arguments; without them
        // pendingRequest stays null.
        if (this.args != null) {
            // An EmptyStateR event on the bus closes this screen, handled on the main thread.
            Observable task = EventBus.getInstance().bus.ofType(EmptyStateR.class)
                    .observeOn(Schedulers.mainThread());
            ActivityFinishConsumer finishConsumer = new ActivityFinishConsumer(this, 4);
            EventSubscriber request = new EventSubscriber(finishConsumer, ObjectHelper.ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);
            task.subscribe(request);
            this.pendingRequest = request;
        }

        this.initView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The subscription is disposed after super.onDestroy so the screen stops reacting to later
        // events.
        DeviceUtils.dispose(this.pendingRequest);
    }
}
