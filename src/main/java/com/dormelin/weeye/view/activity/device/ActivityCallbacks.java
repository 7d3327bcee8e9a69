/*
 * Connects one activity and one data object to three callback interfaces, and each method casts
 * both to the types it expects. The filter callback stores the chosen filter in a
 * PlaybackController2 and refreshes the record list of CameraPlayActivity. The choice callback
 * sends a soothe-music choice to the device. The value callback loads an alarm message image into
 * CameraPlayActivity. Because data is a single Object, an instance works only for the method whose
 * data type it was built with.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.ArrayList;
import java.util.List;

import app.util.ChoiceDialogListener;
import app.util.StorageManager;
import app.callback11.DeviceManager;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import app.alarm.ui.FilterConfirmCallback;
import app.util.function.ValueConsumer;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import app.playback.PlaybackController2;

/**
 * 根据 type 分发不同 Activity 的回调
 */
public final class ActivityCallbacks implements FilterConfirmCallback, ValueConsumer, ChoiceDialogListener {
    public final BaseActivity activity;
    public final Object data;

    public ActivityCallbacks(BaseActivity activity, Object data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onFilterConfirmed(int filterType, ArrayList selectedList, ArrayList candidateList, List fullList) {
        CameraPlayActivity cameraPlayActivity = (CameraPlayActivity) activity;
        PlaybackController2 controller2 = (PlaybackController2) data;
        // The filter type and lists are stored before refreshRecordList so the refresh reads the
        // new values. candidateList is not kept.
        controller2.filterType = filterType;
        controller2.filterList = selectedList;
        controller2.fullList = fullList;
        cameraPlayActivity.refreshRecordList();
    }

    @Override
    public void onChoice(DialogInterface dialog, String... choices) {
        MusicBabyActivity musicBabyActivity = (MusicBabyActivity) activity;
        String str = (String) data;
        // The music id sent to the device comes from the data field, not from the choices
        // argument. Loading stays visible until MusicBabyCallback2 handles the reply.
        dialog.dismiss();
        musicBabyActivity.setLoadingVisible(true);
        DeviceManager.getInstance().setSootheMusic(str, new MusicBabyCallback2(musicBabyActivity, str));
    }

    @Override
    public void accept(Object value) {
        CameraPlayActivity cameraPlayActivity = (CameraPlayActivity) activity;
        DeviceAlarmMessage deviceAlarmMessage = (DeviceAlarmMessage) data;
        byte[] bytes = (byte[]) value;
        cameraPlayActivity.activateToolView(2);
        // The image source is the first image URL of the alarm message, resolved to a URI through
        // StorageManager.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(StorageManager.getFileUri(cameraPlayActivity, deviceAlarmMessage.getImageUrl1())).build();
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setImageRequest(request);
        // Passing the current controller as the old one lets Fresco reuse it when it builds the
        // new one.
        controller.setOldController(cameraPlayActivity.image.getController());
        cameraPlayActivity.image.setController(controller.build());
    }
}
