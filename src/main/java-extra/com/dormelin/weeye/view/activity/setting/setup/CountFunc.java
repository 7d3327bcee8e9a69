package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;
import com.dormelin.weeye.view.activity.user.OnlineHelpSelectActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.dormelin.weeye.view.adapter.CustomerServiceAdapter;
import com.dormelin.weeye.view.adapter.CustomerServiceAdapter2;
import com.dormelin.weeye.view.adapter.FeedbackPhotoAdapter;
import com.dormelin.weeye.view.adapter.ProblemPhotoAdapter;
import com.dormelin.weeye.view.adapter.SquareCameraAdapter;
import com.dormelin.weeye.view.adapter.ProblemCameraAdapter;
import java.util.ArrayList;
import java.util.List;
import callback.DeviceCallback;
import app.ui.adapter.QuestionAdapter;
import app.ui.adapter.OnQuestionClickListener;
import api.config.ApiConfig;
import dispatch6.EnableCallback;
import app.EventBus;
import app.devicesetup.adapter.DeviceKindAdapter;
import app.devicesetup.adapter.DeviceSelectListener;
import app.devicesetup.adapter.DeviceGroupAdapter;
import app.feedback.MaterialPreviewAdapter;

/**
 * The type of {@code CountFunc} (src/main/java) that no file of the program constructs: 1, a
 * customer-service list row (CustomerServiceAdapter2's listener); kept here, outside the build.
 * Same fields and type switch as the class in src/main/java.
 */
public final class CountFunc implements View.OnClickListener {

    public final  Object target;

    public final  int position;

    public final int type;

    public CountFunc(Object target, int position, int type) {
        this.target = target;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1: {
                int index = position;
                // Position 0 is skipped, and later positions are shifted down by one, so position
                // 0 is treated as a header row.
                if(index>0){
                    EventBus eventBus=((CustomerServiceAdapter2) target).listener;
                    if(eventBus!=null){
                        index--;
                        if(((CustomerServiceAdapter)eventBus.adapter).downloader!=null){
                            List items = (List) eventBus.items;
                            // the stored item never has the type expected here, so this always fails
                            items.get(index).getClass();
                            throw new ClassCastException();
                        }

                    }
                }
                break;
            }
        }
    }
}
