/*
 * Shows the hint screen before palm-vein collection. onCreate reads isFromPalmVeinList from the
 * extras and subscribes to EmptyStateR events with an ActivityFinishConsumer. runAfterLoad wires
 * the next button and, only when not opened from the palm-vein list, a skip action in the
 * toolbar's right text, and onDestroy disposes the subscription.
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
import tools.DeviceUtils;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import schedulers.Schedulers;
import io.reactivex.Observable;

/**
 * 手掌录入操作提示
 */
@Route(path = "/module_add_device/lock/PalmVeinCollectTipActivity")
public class PalmVeinCollectTipActivity extends BaseActivity {

    public TextView nextButton;
    public EventSubscriber presenter;
    public Bundle arguments;
    public static final int defaultValue = 0;
    /**
     * Stays false without extras, so the skip action is shown in that case.
     */
    public boolean fromPalmVeinList;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_palm_vein_collect_tip);
        setWhiteToolbar();

        arguments = getIntent().getExtras();
        if (arguments != null) {
            fromPalmVeinList = arguments.getBoolean("isFromPalmVeinList", false);
            Observable eventStream = EventBus.getDefault().subject.ofType(EmptyStateR.class)
                    .observeOn(Schedulers.mainThread());
            // EmptyStateR events go to an ActivityFinishConsumer with mode 6, delivered on the
            // main thread.
            ActivityFinishConsumer finishConsumer = new ActivityFinishConsumer(this, 6);
            EventSubscriber subscriber = new EventSubscriber(finishConsumer,
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            eventStream.subscribe(subscriber);
            presenter = subscriber;
        }

        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        // Must run first so nextButton is bound before its listener is set below.
        onAfterLoad();
        setTitle2(getString(R.string.device_add_palmvein));

        // Skip and next use the same listener class, with mode 0 for skip and mode 1 for next.
        if (!fromPalmVeinList) {
            rightText.setText(getString(R.string.com_skip));
            rightText.setVisibility(View.VISIBLE);
            // The size is 15 in sp, the default unit of setTextSize(float).
            rightText.setTextSize(15);
            rightText.setTextColor(getResources().getColor(R.color.color_main));
            rightText.setOnClickListener(new PalmVeinCollectTipClickListener(this, 0));
        }

        nextButton.setOnClickListener(new PalmVeinCollectTipClickListener(this, 1));
    }

    @Override
    public final void onAfterLoad() {
        nextButton = findViewById(R.id.tv_next);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Receives null when onCreate saw no extras.
        DeviceUtils.dispose(presenter);
    }
}
