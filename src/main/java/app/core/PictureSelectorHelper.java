/*
 * Helpers around PictureSelector: one builds uCrop option keys into a Bundle held by a
 * CaseRepository, the other opens the camera with compression, optional cropping and a wrapped
 * result listener.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Arrays;

import app.bridge.AlarmModeCallback;

import app.util.CommandMessage;

import app.flags.FlagValueProvider;

import app.options.CaseRepository;

public abstract class PictureSelectorHelper {

    public static CaseRepository createCropOptions() {
        CaseRepository options = new CaseRepository();
        // Each put below casts optionBundle back to Bundle; the keys use the uCrop extra names.
        options.optionBundle = new Bundle();
        //隐藏底部控制条
        ((Bundle) options.optionBundle).putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        //自由裁剪
        ((Bundle) options.optionBundle).putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        //显示裁剪框
        ((Bundle) options.optionBundle).putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
        //显示网格
        ((Bundle) options.optionBundle).putBoolean("com.yalantis.ucrop.ShowCropGrid", true);
        //圆形遮罩层
        ((Bundle) options.optionBundle).putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);

        ((Bundle) options.optionBundle).putFloat("com.yalantis.ucrop.AspectRatioX", 300);
        ((Bundle) options.optionBundle).putFloat("com.yalantis.ucrop.AspectRatioY", 300);
        ((Bundle) options.optionBundle).putStringArrayList("com.yalantis.ucrop.SkipCropMimeType", new ArrayList<>(Arrays.asList(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())));
        ((Bundle) options.optionBundle).putBoolean("com.yalantis.ucrop.ForbidSkipCrop", true);
        ((Bundle) options.optionBundle).putFloat("com.yalantis.ucrop.MaxScaleMultiplier", 100);
        return options;
    }

    public static void openCameraAndSelect(Context activity, int cameraResultCode, boolean isHasCrop, OnResultCallbackListener listener) {
        PictureSelector.create(activity)
                .openCamera(cameraResultCode)
                .setCompressEngine(new CommandMessage(18))
                .setCropEngine(isHasCrop ? new FlagValueProvider(18) : null)
                .forResult((OnResultCallbackListener) new AlarmModeCallback(listener, 5));

    }

}
