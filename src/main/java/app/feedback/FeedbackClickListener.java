/*
 * Handles every click on the problem-feedback screen, choosing the behaviour by the action code
 * given at construction. Codes 0, 5, 6 and any unknown code only dismiss a popup. Code 1 starts a
 * photo, gallery or camera flow. Code 2 validates the form and either submits it or starts
 * uploading the picked images. Code 3 builds the category popup, and code 4 shows the device
 * popup, fetching devices first if none are cached. All state, including popups, inputs, image
 * lists and upload counters, lives on the ProblemFeedbackActivity, which later steps read back.
 */
package app.feedback;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;
import activityresult.PickVisualMediaRequest;
import app.zaldavo.CallbackRouter;
import app.callback11.DeviceManager;
import app.customer.CustomerRecordHolder;
import app.core.PictureSelectorHelper;
import app.device.FileLogger;
import app.dispatch6.CallbackDispatcher;
import app.dispatch6.CallbackDispatcher2;
import resultcontract.ImageOnlyType;
import app.ui.adapter.QuestionAdapter;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ToastLogUploader;

public final class FeedbackClickListener implements View.OnClickListener {
    // Selects which click target of the feedback screen this listener handles.
    public final int action;
    public final ProblemFeedbackActivity activity;

    public FeedbackClickListener(ProblemFeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Same effect as the default branch.
                activity.questionPopup.dismiss();
                return;

            case 1:
                // The picker popup is closed before any choice, so it is gone even when the
                // clicked view matches none of the three buttons.
                activity.pickerPopup.dismiss();
                int id = v.getId();
                if (id == R.id.btn_take_photo) {
                    PictureSelectorHelper.openCameraAndSelect(activity, SelectMimeType.ofImage(), false, new CustomerRecordHolder(activity, 14));
                } else if (id == R.id.btn_pick_photo) {
                    ActivityResultLauncher launcher = activity.pickImageLauncher;
                    // Both lists pick images (PickImageContract reads an ImageOnlyType); the
                    // result handler files the pick by activeListIndex.
                    if (activity.activeListIndex == 0) {
                        PickVisualMediaRequest request = new PickVisualMediaRequest();
                        request.mediaType = ImageOnlyType.INSTANCE;
                        launcher.launch(request);
                    } else {
                        PickVisualMediaRequest request = new PickVisualMediaRequest();
                        request.mediaType = ImageOnlyType.INSTANCE;
                        launcher.launch(request);
                    }
                } else if (id == R.id.btn_pick_video) {
                    // Video capture only proceeds once CAMERA permission is granted;
                    // CallbackRouter action 19 carries the follow-up.
                    activity.subscribeAfterPermission(new CallbackRouter(activity, 19), "android.permission.CAMERA");
                }
                return;

            case 2:
                // Taps arriving too quickly after the previous one are ignored, so a double tap
                // cannot submit twice.
                if (!CommonUtils3.isFastClick()) {
                    // The topic-select form also requires a category (problemType 0 means none
                    // chosen) and a non-empty device serial before the common checks.
                    if (activity.showTopicSelect) {
                        if (activity.problemType == 0) {
                            ToastLogUploader.getInstance().sendToastMessage(0, activity.getResources().getString(R.string.com_customer_select_question_classification));
                            return;
                        }
                        activity.deviceSerial = OooO0o_2.OooO(activity.deviceSnInput);
                        if (TextUtils.isEmpty(activity.deviceSerial)) {
                            activity.showToastMessage(activity.getString(R.string.user_feedback_write_sn));
                            return;
                        }
                    }

                    // Contact and feedback text are copied to the activity here, so the submit and
                    // upload steps read these fields rather than the inputs.
                    activity.contactDetails = OooO0o_2.OooO(activity.emailInput);
                    activity.feedbackText = OooO0o_2.OooO(activity.feedbackInput);
                    if (TextUtils.isEmpty(activity.feedbackText)) {
                        CommonUtils2.showToast(activity.getString(R.string.toast_null_question_detail), true);
                    } else {
                        // Cleared before any upload or submit starts, so values from an earlier
                        // attempt are not reused.
                        activity.uploadedFiles = "";
                        activity.setLoadingVisible(true);
                        // With at most one entry in each list, nothing is uploaded: the form goes
                        // straight to submitBuildFeedback in topic-select mode, or submitTopic
                        // otherwise.
                        if (activity.imageList.size() <= 1 && activity.secondImageList.size() <= 1) {
                            FileLogger.logInfo("feedback-----5", "s");
                            if (activity.showTopicSelect) {
                                activity.submitBuildFeedback();
                            } else {
                                activity.submitTopic();
                            }
                        } else {
                            FileLogger.logInfo("feedback-----4", "s");
                            // A fresh list merges both image lists, first list before second, for
                            // the upload that walks it from index 0.
                            activity.selectedImages = new ArrayList();
                            activity.selectedImages.addAll(activity.imageList);
                            activity.selectedImages.addAll(activity.secondImageList);
                            // Example: 3 and 2 entries give 5 merged, so the value is 3; 3 and 1
                            // give 4 merged and subtract 3, so the value is 1.
                            if (activity.secondImageList.size() > 1) {
                                activity.pendingRequestCode = activity.selectedImages.size() - 2;
                            } else {
                                activity.pendingRequestCode = activity.selectedImages.size() - 3;
                            }
                            activity.uploadImageAt(0);
                        }
                    }
                }

                return;

            case 3:
                if (!CommonUtils3.isFastClick()) {
                    int defaultMode = ProblemFeedbackActivity.defaultMode;
                    View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_select_question_all, null, false);
                    // -1 for both sizes is MATCH_PARENT, so the popup covers the whole window.
                    activity.sendPopup = new PopupWindow(popupView, -1, -1);
                    activity.sendPopup.setOutsideTouchable(true);
                    activity.sendPopup.setFocusable(true);
                    RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
                    View tranView = popupView.findViewById(R.id.v_tran);
                    TextView cancelView = popupView.findViewById(R.id.tv_cancel);
                    TextView titleView = popupView.findViewById(R.id.tv_title);
                    titleView.setText(activity.getResources().getString(R.string.com_customer_select_question_classification));
                    QuestionAdapter adapter = new QuestionAdapter(activity, activity.questionList);
                    recyclerView.setAdapter(adapter);
                    // Orientation 1 is vertical, not reversed; the divider below uses the same
                    // orientation.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    DividerItemDecoration divider = new DividerItemDecoration(activity, 1);
                    divider.setDrawable(activity.getDrawable(R.drawable.shape_divider_vertical));
                    recyclerView.addItemDecoration(divider);
                    // The transparent backdrop and the cancel button both map to codes 5 and 6,
                    // which only dismiss this popup.
                    tranView.setOnClickListener(new FeedbackClickListener(activity, 5));
                    cancelView.setOnClickListener(new FeedbackClickListener(activity, 6));
                    // Picking a category is handled by CallbackDispatcher action 22, not by this
                    // class.
                    adapter.listener = new CallbackDispatcher(activity, 22);
                    // Anchored below topView with no offset.
                    activity.sendPopup.showAsDropDown(activity.topView, 0, 0);
                }
                return;

            case 4:
                if (!CommonUtils3.isFastClick()) {
                    // No device popup is shown at all on the fixed-webview screen.
                    if (!activity.isFixedWebview) {
                        // Uses the cached device list when it is non-empty; otherwise shows
                        // loading and fetches devices, with CallbackDispatcher2 action 28 handling
                        // the result.
                        if (activity.deviceList != null && activity.deviceList.size() > 0) {
                            activity.showQuestionPopup();
                        } else {
                            activity.setLoadingVisible(true);
                            DeviceManager.getInstance().fetchDeviceInfo(new CallbackDispatcher2(activity, 28));
                        }
                    }
                }
                return;

            case 5:
                activity.sendPopup.dismiss();
                return;

            case 6:
                activity.sendPopup.dismiss();
                return;

            default:
                activity.questionPopup.dismiss();
        }
    }
}
