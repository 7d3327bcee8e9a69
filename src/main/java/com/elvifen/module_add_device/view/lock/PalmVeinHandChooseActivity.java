/*
 * Screen for picking the left or right hand for palm vein enrollment. onCreate loads the layout
 * and keeps the intent extras, or an empty bundle. It then subscribes to EmptyStateR events on the
 * main thread and calls runAfterLoad. runAfterLoad binds the views, draws the current selection
 * and attaches a CountdownViewState listener to each clickable view. onDestroy disposes the stored
 * subscription.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import tools.DeviceUtils;

import app.EventBus;
import app.EmptyStateR;

import io.reactivex.internal.functions.Functions;


import schedulers.Schedulers;

import subscribers.EventSubscriber;

import io.reactivex.Observable;

@Route(path = "/module_add_device/lock/PalmVeinHandChooseActivity")
public class PalmVeinHandChooseActivity extends BaseActivity {

    public static final int DEFAULT_HAND = 0;

    public View leftHandLayout;
    public View rightHandLayout;
    public ImageView leftCheckImage;
    public ImageView rightCheckImage;
    public TextView nextButton;
    public EventSubscriber subscription;
    public Bundle bundle;
    /**
     * updateHandSelection reads 0 as the left hand and any other value as the right hand.
     */
    public int selectedHand = DEFAULT_HAND;

    @Override
    public final void onAfterLoad() {
        this.leftHandLayout = findViewById(R.id.fl_left_hand);
        this.rightHandLayout = findViewById(R.id.fl_right_hand);
        this.leftCheckImage = findViewById(R.id.iv_left_check);
        this.rightCheckImage = findViewById(R.id.iv_right_check);
        this.nextButton = findViewById(R.id.tv_next);
    }

    @Override
    public final void runAfterLoad() {
        // The views must be bound before updateHandSelection and the listener setup touch them, or
        // those calls would hit null fields.
        onAfterLoad();
        updateHandSelection();
        // Each clickable view gets its own index (0 left, 1 right, 2 next), so one listener class
        // can serve all three.
        this.leftHandLayout.setOnClickListener(new CountdownViewState(this, 0));
        this.rightHandLayout.setOnClickListener(new CountdownViewState(this, 1));
        this.nextButton.setOnClickListener(new CountdownViewState(this, 2));
    }

    public final void updateHandSelection() {
        // Exactly one side gets the selected background and check icon. For example, selectedHand
        // 1 highlights the right layout and check and clears the left ones.
        if (selectedHand == 0) {
            this.leftHandLayout.setBackgroundResource(R.drawable.shape_palm_vein_hand_selected);
            this.rightHandLayout.setBackgroundResource(R.drawable.shape_palm_vein_hand_unselected);
            this.leftCheckImage.setImageResource(R.drawable.ic_selected);
            this.rightCheckImage.setImageResource(R.drawable.ic_unselected);
        } else {
            this.leftHandLayout.setBackgroundResource(R.drawable.shape_palm_vein_hand_unselected);
            this.rightHandLayout.setBackgroundResource(R.drawable.shape_palm_vein_hand_selected);
            this.leftCheckImage.setImageResource(R.drawable.ic_unselected);
            this.rightCheckImage.setImageResource(R.drawable.ic_selected);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palm_vein_hand_choose);
        setWhiteToolbar();
        setTitle2(getString(R.string.device_add_palmvein));
        this.bundle = getIntent().getExtras();
        // With no extras, an empty bundle is used, so later reads and puts never need a null
        // check.
        if (null == this.bundle) {
            this.bundle = new Bundle();
        }
        // Only EmptyStateR events pass the filter, and they are delivered on the main thread so
        // the consumer can touch the activity.
        Observable events = EventBus.getInstance().subject.ofType(EmptyStateR.class)
                .observeOn(Schedulers.mainThread());
        EventSubscriber subscriber = new EventSubscriber(new ActivityFinishConsumer(this, 7), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        events.subscribe(subscriber);
        // The subscriber is kept so that onDestroy can dispose it; without that, the subscription
        // would outlive the screen.
        this.subscription = subscriber;
        // This runs after setContentView, so findViewById can locate the layout's views.
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate did not reach the subscription step.
        if (null != this.subscription) {
            DeviceUtils.dispose(this.subscription);
        }
    }
}
