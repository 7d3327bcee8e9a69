package com.fenrofen.scene.view.activity;

import android.os.Bundle;

import com.fenrofen.base.common.RxEvent;
import com.fenrofen.scene.databinding.ActivitySceneValidTimeBinding;

import app.EventBus;
import app.core.ScheduleText;
import app.model.ConnectionKey;
import app.model.MqttSession;
import app.playback.ui.BaseAnimActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The valid time of a scene: all day, daytime, night or a custom start and end, on the weekdays
 * of the repeat mask. It opens with the scene's current window (the "FLAG_SCENE_DATA" extra) and
 * saving (ValidTimeClickListener kind 0) posts the window back to the edit screen.
 */
public class SceneValidTimeActivity extends BaseAnimActivity {
    public static final SceneValidTimeCompanion Companion = new SceneValidTimeCompanion();

    public ActivitySceneValidTimeBinding binding;
    /** The scene's window, null until one is saved for a scene that had none. */
    public ConnectionKey connectionKey;
    /** The weekdays mask, start and end ("HH:mm") and the kind of interval. */
    public String key = "1111111";
    public String startTime = "00:00";
    public String endTime = "23:59";
    public String periodType = "allDay";
    /** The interval picked on the radio group; updateTimeRange makes it the saved one. */
    public String timeRange = "allDay";
    /** The weekdays the repeat screen (SceneRepeatActivity) posts as RxEvent.Loops. */
    public Disposable loopsSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneValidTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectionKey = (ConnectionKey) getIntent().getSerializableExtra("FLAG_SCENE_DATA");
        if (connectionKey != null && connectionKey.connection != null) {
            MqttSession window = connectionKey.connection;
            if (window.key != null) key = window.key;
            if (window.client != null) startTime = window.client;
            if (window.connectOptions != null) endTime = window.connectOptions;
            if (window.topic != null) periodType = window.topic;
        }
        timeRange = periodType;
        switch (periodType) {
            case "daytime":
                binding.rbDay.setChecked(true);
                break;
            case "night":
                binding.rbNight.setChecked(true);
                break;
            case "custom":
                binding.rbCustom.setChecked(true);
                break;
            default:
                binding.rbAllDay.setChecked(true);
                break;
        }
        binding.repeatContent.setText(ScheduleText.describeWeekdays(this, key));
        binding.rgEffectivePeriod.setOnCheckedChangeListener(new RadioCheckListener(this, 0));
        binding.ivBack.setOnClickListener(new ValidTimeClickListener(this, 1));
        binding.next.setOnClickListener(new ValidTimeClickListener(this, 0));
        binding.layoutRepeat.setOnClickListener(new ValidTimeClickListener(this, 2));
        binding.rbCustom.setOnClickListener(new ValidTimeClickListener(this, 3));
        loopsSubscription = EventBus.getInstance().toObservable(RxEvent.Loops.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    key = event.loops;
                    binding.repeatContent.setText(ScheduleText.describeWeekdays(this, key));
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loopsSubscription != null) {
            loopsSubscription.dispose();
        }
    }

    /** Makes the interval picked on the radio group the one that saving stores. */
    public final void updateTimeRange() {
        periodType = timeRange;
    }
}
