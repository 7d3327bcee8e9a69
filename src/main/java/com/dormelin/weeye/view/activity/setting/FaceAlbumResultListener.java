/*
 * Sends a photo picked from the album on to the face add screen as a file path in the intent
 * extras.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

/**
 * 相册选择完成监听器，跳转到FaceAddActivity并携带照片路径。
 *
 * takeSuccess：取TResult中TImage的路径，放入Bundle key="face_form_album"，启动FaceAddActivity
 * takeFail / takeCancel：空操作
 */
public final class FaceAlbumResultListener implements TakePhoto.TakeResultListener {
    /**
     * Used both as the Context that starts the next screen and as the screen it starts from.
     */
    public final FaceAddChooseActivity activity;

    public FaceAlbumResultListener(FaceAddChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void takeCancel() {
        // 取消，不处理
    }

    @Override
    public final void takeFail(TResult result, String msg) {
        // 失败，不处理
    }

    @Override
    public final void takeSuccess(TResult result) {
        // Only the path string of the picked image is passed on, not the image data.
        TImage image = result.getImage();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("face_form_album", image.getPath());
        Context context = this.activity;
        intent.setClass(context, FaceAddActivity.class);
        intent.putExtras(bundle);
        // The chooser activity is not finished here, so it stays beneath the new screen.
        context.startActivity(intent);
    }
}
