/*
 * Screen for picking the hand orientation (up, down, left or right) for palm vein enrollment.
 * onCreate reads the chosen hand from the "hand" extra and subscribes to EmptyStateR events on the
 * main thread. It then calls runAfterLoad, which binds the views, mirrors the hand images for hand
 * 1 and attaches a CameraPreviewHolder to each clickable view. updateOrientation records the
 * choice and repaints all four image and arrow pairs. onDestroy disposes the subscription.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;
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

@Route(path = "/module_add_device/lock/PalmVeinHandOrientationActivity")
public class PalmVeinHandOrientationActivity extends BaseActivity {
    public static final int DEFAULT_ORIENTATION = 0;

    public ImageView orientationUp;
    public ImageView orientationDown;
    public ImageView orientationLeft;
    public ImageView orientationRight;
    public ImageView arrowUp;
    public ImageView arrowDown;
    public ImageView arrowLeft;
    public ImageView arrowRight;
    public TextView nextButton;
    public EventSubscriber subscription;
    public Bundle bundle;

    /**
     * Set from the "hand" extra before runAfterLoad runs; 1 triggers the mirrored images.
     */
    public int hand = 0;
    /**
     * -1 means no orientation has been chosen yet; updateOrientation replaces it with the clicked
     * index.
     */
    public int selectedOrientation = -1;


    @Override
    public final void onAfterLoad() {
        this.orientationUp = (ImageView) findViewById(R.id.iv_orientation_up);
        this.orientationDown = (ImageView) findViewById(R.id.iv_orientation_down);
        this.orientationLeft = (ImageView) findViewById(R.id.iv_orientation_left);
        this.orientationRight = (ImageView) findViewById(R.id.iv_orientation_right);
        this.arrowUp = (ImageView) findViewById(R.id.iv_arrow_up);
        this.arrowDown = (ImageView) findViewById(R.id.iv_arrow_down);
        this.arrowLeft = (ImageView) findViewById(R.id.iv_arrow_left);
        this.arrowRight = (ImageView) findViewById(R.id.iv_arrow_right);
        this.nextButton = (TextView) findViewById(R.id.tv_next);
    }

    @Override
    public final void runAfterLoad() {
        onAfterLoad();
        // For hand 1 the four hand images are flipped horizontally with scaleX -1, so one set of
        // drawables serves both hands. The arrow images are not flipped.
        if (this.hand == 1) {
            this.orientationUp.setScaleX(-1.0F);
            this.orientationDown.setScaleX(-1.0F);
            this.orientationLeft.setScaleX(-1.0F);
            this.orientationRight.setScaleX(-1.0F);
        }
        // Indices 0 to 3 match the orientation codes that updateOrientation tests (0 up, 1 down, 2
        // left, 3 right). Index 4 is the next button.
        this.orientationUp.setOnClickListener(new CameraPreviewHolder(this, 0));
        this.orientationDown.setOnClickListener(new CameraPreviewHolder(this, 1));
        this.orientationLeft.setOnClickListener(new CameraPreviewHolder(this, 2));
        this.orientationRight.setOnClickListener(new CameraPreviewHolder(this, 3));
        this.nextButton.setOnClickListener(new CameraPreviewHolder(this, 4));
    }

    /**
     * Each image and arrow pair gets the selected drawable only when its code equals the argument.
     * For example, orientation 2 highlights only the left pair and clears the other three. A value
     * outside 0 to 3 clears every pair but still enables the next button.
     */
    public final void updateOrientation(int orientation) {
        this.selectedOrientation = orientation;
        // The next button is enabled on any selection, whatever the value.
        this.nextButton.setEnabled(true);
        this.orientationUp.setImageResource((orientation == 0) ? R.drawable.ic_hand_orientation_selected : R.drawable.ic_hand_orientation_unselected);
        this.arrowUp.setImageResource((orientation == 0) ? R.drawable.ic_hand_arroe_selected : R.drawable.ic_hand_arroe_unselected);
        this.orientationDown.setImageResource((orientation == 1) ? R.drawable.ic_hand_orientation_selected : R.drawable.ic_hand_orientation_unselected);
        this.arrowDown.setImageResource((orientation == 1) ? R.drawable.ic_hand_arroe_selected : R.drawable.ic_hand_arroe_unselected);
        this.orientationLeft.setImageResource((orientation == 2) ? R.drawable.ic_hand_orientation_selected : R.drawable.ic_hand_orientation_unselected);
        this.arrowLeft.setImageResource((orientation == 2) ? R.drawable.ic_hand_arroe_selected : R.drawable.ic_hand_arroe_unselected);
        this.orientationRight.setImageResource((orientation == 3) ? R.drawable.ic_hand_orientation_selected : R.drawable.ic_hand_orientation_unselected);
        this.arrowRight.setImageResource((orientation == 3) ? R.drawable.ic_hand_arroe_selected : R.drawable.ic_hand_arroe_unselected);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palm_vein_orientation_choose);
        setWhiteToolbar();
        setTitle2(getString(R.string.device_add_palmvein));
        this.bundle = getIntent().getExtras();
        if (null == this.bundle) {
            this.bundle = new Bundle();
        }
        // A missing "hand" extra falls back to DEFAULT_ORIENTATION, which is 0, so the images are
        // not mirrored. The value must be read before runAfterLoad for the mirroring check to see
        // it.
        this.hand = this.bundle.getInt("hand", DEFAULT_ORIENTATION);
        // The filter, main-thread delivery and stored subscriber follow the same pattern as the
        // hand choice screen. Here the consumer is built with index 8.
        Observable events = EventBus.getInstance().subject.ofType(EmptyStateR.class)
                .observeOn(Schedulers.mainThread());
        EventSubscriber subscriber = new EventSubscriber(new ActivityFinishConsumer(this, 8), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        events.subscribe(subscriber);
        this.subscription = subscriber;
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check guards against onCreate failing before the subscriber was assigned.
        if (null != this.subscription) {
            DeviceUtils.dispose(this.subscription);
        }
    }
}
