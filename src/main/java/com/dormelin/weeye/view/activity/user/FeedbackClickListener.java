/*
 * Handles clicks inside two feedback-screen popups. clickType 0 serves the question-selection
 * popup: reset clears every check, and OK turns the checked questions into tag chips on
 * tagFlowLayout. Any other value serves the photo-source popup, which closes at once and then
 * either starts a camera capture into a new file or opens a multi-pick gallery, both with
 * compression enabled.
 */
package com.dormelin.weeye.view.activity.user;

import android.net.Uri;
import android.view.View;

import com.velrizo.smarteye.R;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;
import com.fenrofen.base.entity.app_bean.QuestionInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.device.FileLogger;
import app.util.StorageManager;

public final class FeedbackClickListener implements View.OnClickListener {

    public final FeedbackActivity activity;
    public final int clickType;

    public FeedbackClickListener(FeedbackActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {

            case 0:
                // Reset unchecks each item and refreshes the owner's adapter, then points
                // questionList at the owner's items, so the activity keeps the cleared state.
                if (view.getId() == R.id.tv_reset) {
                    for (QuestionInfo info : (ArrayList<QuestionInfo>) activity.selectQuestionPopup.items) {
                        info.setIsCheck(0);
                    }
                    activity.selectQuestionPopup.owner.notifyDataSetChanged();
                    activity.questionList = activity.selectQuestionPopup.owner.items;
                } else if (view.getId() == R.id.tv_ok) {
                    activity.questionList = activity.selectQuestionPopup.owner.items;
                    activity.selectQuestionPopup.dismiss();
                    // Only entries whose isCheck is 1 become tags. If none are checked, the
                    // adapter is built from an empty list.
                    List<String> tags = new ArrayList<>();
                    for (int i = 0; i < activity.questionList.size(); i++) {
                        if (((QuestionInfo) activity.questionList.get(i)).getIsCheck() == 1) {
                            tags.add(((QuestionInfo) activity.questionList.get(i)).getQuestion());
                        }
                    }
                    activity.tagFlowLayout.setAdapter(new TagFlowAdapter(
                            activity, (ArrayList) tags));
                }
                break;
            default:
                activity.selectSnPopup.dismiss();
                int id = view.getId();
                if (id == R.id.btn_take_photo) {
                    // The file name is the current time in milliseconds plus .jpg, appended
                    // directly to getImageDir, so the file lands inside that directory only when
                    // the path ends with a separator.
                    File file = new File(StorageManager.getInstance()
                            .getImageDir() + System.currentTimeMillis() + ".jpg");
                    // A missing parent directory is created, and the mkdirs result is logged as a
                    // warning together with the path.
                    if (!file.getParentFile().exists()) {
                        FileLogger.logWarn("tag", "-----file mkdirs" + file.getParentFile().mkdirs()
                                + "; path: " + file.getPath());
                    }

                    Uri uri = Uri.fromFile(file);
                    // Captured photos get a size limit of 500 * 1024 = 512000 and a pixel limit of
                    // 800, while picked photos below get only the size limit.
                    int limitSize = 500 * 1024;
                    int maxPixel = 800;
                    CompressConfig config = new CompressConfig.Builder()
                            .setMaxSize(limitSize)
                            .setMaxPixel(maxPixel)
                            .create();
                    activity.getTakePhoto().onEnableCompress(config, false);
                    TakePhotoOptions options = new TakePhotoOptions
                            .Builder()
                            .setWithOwnGallery(true)
                            .create();
                    activity.getTakePhoto().setTakePhotoOptions(options);
                    activity.takePhoto.onPickFromCapture(uri);
                } else if (id == R.id.btn_pick_photo) {
                    // snPopupType is passed as the number of images the gallery may pick in one
                    // go.
                    int count = activity.snPopupType;
                    activity.takePhoto = activity.getTakePhoto();
                    int limitSize = 500 * 1024;
                    CompressConfig config = new CompressConfig.Builder()
                            .setMaxSize(limitSize).create();
                    activity.takePhoto.onEnableCompress(config, false);
                    activity.takePhoto.onPickMultiple(count);
                }
        }
    }
}
