/*
 * Shows the tip screen before fingerprint collection. onCreate reads isFromFingerList and, when
 * extras exist, subscribes to EmptyStateR events from the EventBus, then runAfterLoad finds the
 * next button and sets up the toolbar. The toolbar skip text is offered only when the screen was
 * not opened from the fingerprint list, and onDestroy disposes the event subscription.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.EmptyStateR;
import app.EventBus;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import schedulers.Schedulers;
import io.reactivex.Observable;

@Route(path = "/module_add_device/lock/FingerprintCollectTipActivity")
public class FingerprintCollectTipActivity extends BaseActivity {

    public boolean isFromFingerList;
    public Bundle extras;
    public TextView nextButton;
    public EventSubscriber observer;
    public static final int MODE_NONE = 0;

    @Override
    public final void onAfterLoad() {
        this.nextButton = (TextView) findViewById(R.id.tv_next);

    }

    @Override
    public final void runAfterLoad() {
        this.onAfterLoad();
        this.setTitle2(this.getString(R.string.add_fingerprint));
        // Both listeners are AlarmQueryParams, told apart by index 0 for skip and 1 for next;
        // rightText is inherited from BaseActivity.
        if (!this.isFromFingerList) {
            this.rightText.setText(this.getString(R.string.com_skip));
            this.rightText.setVisibility(View.VISIBLE);
            this.rightText.setTextSize(15.0f);
            this.rightText.setTextColor(this.getResources().getColor(R.color.color_main));
            this.rightText.setOnClickListener(new AlarmQueryParams(this, 0));
        }
        this.nextButton.setOnClickListener(new AlarmQueryParams(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_fingerprint_collect_tip);
        this.setWhiteToolbar();

        this.extras = this.getIntent().getExtras();
        if (this.extras != null) {
            // Defaults to false, so a missing flag still shows the skip option.
            this.isFromFingerList = this.extras.getBoolean("isFromFingerList", false);
            Observable stream = EventBus.getInstance().subject.ofType(EmptyStateR.class).subscribeOn(Schedulers.io());
            EventSubscriber subscriber = new EventSubscriber(new ActivityFinishConsumer(this, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            stream.subscribe(subscriber);
            this.observer = subscriber;
        }
        this.runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        // observer stays null when the intent had no extras, hence the check.
        super.onDestroy();
        if (this.observer != null) {
            this.observer.dispose();
        }
    }
}
