/*
 * Collects a user's problem report: its text, an issue category, optional device details, and
 * images or a video, then posts it to one of two signed feedback endpoints. onCreate builds the
 * layout through initView, which reads launch extras that decide which sections show. It also sets
 * up two horizontal photo lists that share one insertion pattern, chosen by activeListIndex.
 * Picked media arrive through onActivityResult, handlePickedUri or takeSuccess. uploadImageAt
 * sends entries of selectedImages to object storage one index at a time, and submitTopic or
 * submitBuildFeedback posts the form using the uploadedFiles, feedbackText and contactDetails
 * fields as they stand when called.
 */
package com.dormelin.weeye.view.activity.customer;

import contract.PickImageContract;

import androidx.activity.result.ActivityResultLauncher;

import app.pay.wechat.TimeLapseViewModel;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TException;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.uitl.TImageFiles;
import com.jph.takephoto.uitl.TUriParse;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.QuestionInfo;
import com.dormelin.weeye.view.activity.user.TakePhotoActivity;
import com.dormelin.weeye.view.adapter.ProblemPhotoAdapter;
import com.dormelin.weeye.view.adapter.ProblemCameraAdapter;
import com.dormelin.weeye.view.pop.BottomPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.util.ConfigUtils;
import app.util.StorageManager;
import app.util.OssUtils;

import app.hunting.listener.SettingMessageHandler;

import app.callback11.UserRequestManager;
import app.callback11.AppManager;
import app.callback11.ResponseDispatcher;
import app.callback11.ResponseDispatcher3;
import app.callback11.HttpResponseHolder;
import api.config.ApiConfig;
import app.callback11.DeviceManager;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest2;

import app.listener2.ActivityCallbacks;

import app.dispatch6.ChimeRingCallback;
import dispatch6.EnableCallback;

import app.cloud.callback.MultiCallbackHandler;

import app.feedback.FeedbackClickListener;
import app.feedback.FeedbackResultCallback;

import app.device.SdkUtils;
import app.device.FileLogger;

@Route(path = "/app/problem/feedback/activity")
public class ProblemFeedbackActivity extends TakePhotoActivity {

    public TakePhoto takePhoto;
    /**
     * Backs firstImageAdapter. After onCreate it always ends with an empty TImage, and every
     * insertion keeps that empty entry last.
     */
    public ArrayList<TImage> imageList;
    public ArrayList<TImage> secondImageList;

    public ArrayList<QuestionInfo> questionList;
    /**
     * Source list for uploadImageAt. Null entries and entries with neither a uri nor a path are
     * skipped rather than uploaded.
     */
    public ArrayList<TImage> selectedImages = new ArrayList<>();
    public ProblemPhotoAdapter firstImageAdapter;
    public ProblemPhotoAdapter secondImageAdapter;
    public BottomPopup pickerPopup;
    public PopupWindow questionPopup;
    public View topView;
    public PopupWindow sendPopup;
    /**
     * Either 1 or 2, chosen in onCreate from the launch extra, and passed to OssUtils.uploadFile
     * for every upload.
     */
    public int cloudType;
    public RecyclerView imageRecycler;
    public RecyclerView secondImageRecycler;
    public LinearLayout routeLayout;
    public EditText feedbackInput;
    public TextView questionView;
    public LinearLayout selectQuestionLayout;
    public LinearLayout selectDeviceLayout;
    public TextView submitButton;
    public TextView deviceNameView;
    /**
     * Sent as a decimal string in submitBuildFeedback. It starts at 0 and initView sets it to 2
     * when the isFail extra is true.
     */
    public int problemType = 0;
    public String topic;
    public String productType;
    public String feedbackText;
    public String deviceSerial = "";
    /**
     * Sent unchanged as the files parameter by both submit methods. Nothing in this class assigns
     * it, so it must be filled before either submit runs.
     */
    public String uploadedFiles;
    public String deviceName = "";

    public boolean showTopicSelect = false;
    public boolean isFixedWebview = false;
    public boolean showRoute = true;
    public boolean isFailure = false;
    public boolean is4gDevice = false;
    public LinearLayout createLayout;
    public EditText emailInput;
    /**
     * Chooses which photo list receives new images: 0 means imageList and adapter, any other value
     * means secondImageList and adapter.
     */
    public int activeListIndex = 0;
    public String contactDetails;
    /**
     * Forwarded as buildDefault. It is overwritten in initView from the extra of the same name,
     * which also defaults to N.
     */
    public String buildFlag = "N";
    public EditText deviceSnInput;
    public static final int defaultMode = 0;
    public int pendingRequestCode = -1;
    public ArrayList deviceList;
    public final Handler resultHandler = new Handler(new SettingMessageHandler(this, 27));
    public String cameraPath;
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the AndroidX result API requires.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new PickImageContract(), new ActivityCallbacks(this, 26));
    public Uri pendingVideoUri;
    public final FeedbackClickListener clickHandler = new FeedbackClickListener(this, 1);

    // ======================= 页面初始化 =======================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because initView looks up every widget
        // with findViewById.
        setContentView(R.layout.activity_problem_feedback);

        ConfigUtils.setDefaultStatusBar(this);

        LayoutInflater.from(this);

        setToolbarTitle(getString(R.string.user_feedback));
        // initView has to run before the adapters below are attached, since it assigns
        // imageRecycler and secondImageRecycler.
        initView();


        takePhoto = getTakePhoto();

        // ====== 云类型判断 ======
        if (getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1) == 1) {
            // A missing KEY_CUS_CLOUDTYPE extra defaults to 1, so cloudType is 1 in that case; any
            // other value, such as 3, becomes 2.
            cloudType = 1;
        } else {
            cloudType = 2;
        }


        // ====== 上传图片初始化 ======
        imageList = new ArrayList<>();
        secondImageList = new ArrayList<>();

        // Each list starts with one empty TImage. Later inserts remove this last entry, append the
        // new images, and then add a fresh empty entry.
        imageList.add(TImage.of(""));
        secondImageList.add(TImage.of(""));

        // The third constructor argument tells the two adapters apart: 0 for the first list and 1
        // for the second.
        firstImageAdapter = new ProblemPhotoAdapter(
                ProblemFeedbackActivity.this,
                imageList,
                0
        );
        secondImageAdapter = new ProblemPhotoAdapter(
                ProblemFeedbackActivity.this,
                secondImageList,
                1
        );

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);

        imageRecycler.setLayoutManager(layoutManager);
        secondImageRecycler.setLayoutManager(layoutManager2);

        imageRecycler.setAdapter(firstImageAdapter);
        secondImageRecycler.setAdapter(secondImageAdapter);
    }


    // ======================= 初始化控件 =======================
    @Override
    public final void initView() {

        ScrollView scrollView;
        LinearLayout statusLayout;

        scrollView = findViewById(R.id.scroll_view);
        routeLayout = findViewById(R.id.ll_route);
        statusLayout = findViewById(R.id.ll_status);
        feedbackInput = findViewById(R.id.et_feedback);
        imageRecycler = findViewById(R.id.recyclerView);
        secondImageRecycler = findViewById(R.id.recyclerView2);
        selectQuestionLayout = findViewById(R.id.ll_select_question);
        questionView = findViewById(R.id.et_question);
        submitButton = findViewById(R.id.tv_submit);
        topView = findViewById(R.id.v_top);
        deviceNameView = findViewById(R.id.tv_device);
        LinearLayout selectDeviceSnLayout = findViewById(R.id.ll_select_device_sn);
        deviceSnInput = findViewById(R.id.tv_device_sn);
        LinearLayout linkLayout = findViewById(R.id.ll_link);
        selectDeviceLayout = findViewById(R.id.ll_select_device);
        emailInput = findViewById(R.id.et_email);
        createLayout = findViewById(R.id.ll_create);

        // These extras are read straight from getExtras(), so the launching intent is expected to
        // carry a bundle.
        deviceSerial = getIntent().getExtras().getString("snNum", "");
        productType = getIntent().getExtras().getString("KEY_CUS_TP", "");
        buildFlag = getIntent().getExtras().getString("buildDefault", "N");
        isFixedWebview = getIntent().getExtras().getBoolean("WEBVIEW_FIXED", false);
        showRoute = getIntent().getExtras().getBoolean("isShowRoute", true);
        isFailure = getIntent().getExtras().getBoolean("isFail", false);
        is4gDevice = getIntent().getExtras().getBoolean("is4G", false);

        // With the WEBVIEW_FIXED extra set, the serial field can still be prefilled, but it cannot
        // take focus for editing.
        if (isFixedWebview) {
            deviceSnInput.setFocusable(false);
        }
        // A 4G device overrides the isShowRoute extra, so the route section is always hidden for
        // it.
        if (is4gDevice) {
            showRoute = false;
        }
        if (!showRoute) {
            routeLayout.setVisibility(View.GONE);
        }
        questionList = new ArrayList<>();
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_1), 0));
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_2), 0));
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_3), 0));
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_4), 0));
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_5), 0));
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_6), 0));

        topic = getIntent().getExtras().getString("topic", "");
        // On failure the form preselects the second issue (index 1) and marks the report as
        // problemType 2.
        if (isFailure) {
            problemType = 2;
            questionView.setText(questionList.get(1).getQuestion());
            questionView.setTextColor(getResources().getColor(R.color.font_dark));
        }

        // ===== Topic 展示控制 =====
            if (!TextUtils.isEmpty(topic)) {
                // With a topic given, the create section is hidden and the form is in topic mode,
                // which pairs with submitTopic.
                showTopicSelect = false;
                createLayout.setVisibility(View.GONE);
            } else {
                // With no topic, the create section shows and is prefilled with the device name
                // and serial from the extras when they are non-empty.
                showTopicSelect = true;
                createLayout.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(getIntent().getExtras().getString("KEY_CUS_NAME", "")))
                    deviceNameView.setText(getIntent().getExtras().getString("KEY_CUS_NAME", ""));

                if (!TextUtils.isEmpty(deviceSerial)) {
                    deviceSnInput.setText(deviceSerial);
                }
            }

        feedbackInput.setSingleLine(false);
        feedbackInput.setHorizontallyScrolling(false);
        feedbackInput.setHint(
                getResources().getString(R.string.user_feekback_suggest) + " (" +
                        getResources().getString(R.string.user_feedback_router_desc) + ")"
        );

        // All three click handlers share one listener class, told apart by the integer tag.
        submitButton.setOnClickListener(new FeedbackClickListener(this, 2));
        selectQuestionLayout.setOnClickListener(new FeedbackClickListener(this, 3));
        selectDeviceLayout.setOnClickListener(new FeedbackClickListener(this, 4));
    }


    /**
     * Turns a picked content Uri into a File. Videos are handed to a background task, and images
     * are added to the active photo list.
     */
    public final void handlePickedUri(Uri uri) {
        if (uri != null) {
            File file = null;
            String filePath = null;
            // Media document uris are resolved to a path first. If that fails, a toast appears,
            // file stays null, and the method does nothing more.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {//document文档
                try {
                    filePath = TUriParse.getFilePathWithDocumentsUri(uri, this);
                    file = new File(filePath);
                } catch (TException e) {
                    showToast(R.string.toast_load_failed);
                }
            } else {
                file = TUriParse.getFileWithUri(uri, this);
                if (file != null) {
                    filePath = file.getPath();
                }
            }

            // Nothing happens when neither branch could produce a File.
            if (file != null) {
                FileLogger.logWarn("path----", filePath + "-----" + file.getAbsolutePath());


                String type = TImageFiles.getMimeType(this, uri);
                // isImage holds when the lowercased mime type occurs within the extension list
                // string. An empty or null type gives false for both flags.
                boolean isImage = !TextUtils.isEmpty(type) && ".jpg|.gif|.png|.bmp|.jpeg|.webp|".contains(type.toLowerCase());
                boolean isVideo = !TextUtils.isEmpty(type) && ".mp4".contains(type.toLowerCase());


                // Any non-image over 20 × 1024 × 1024 = 20,971,520 bytes is rejected here, before
                // the video branch is reached.
                if (!isImage && file.length() > 20 * 1024 * 1024) {//处理视频的大小
                    showToast(R.string.com_customer_service_video_limit);

                    return;
                }
                // The video uri is kept in pendingVideoUri before the worker thread starts, so the
                // callback can refer back to it.
                if (isVideo) {//处理视频
                    pendingVideoUri = uri;

                    ChimeRingCallback callback = new ChimeRingCallback(this, 19);
                    new Thread(new TimeLapseViewModel(this, uri, callback, 26)).start();
                } else if (isImage) {//处理图片

                    // Same pattern as takeSuccess: drop the trailing empty entry, add the image,
                    // and put the empty entry back last.
                    if (activeListIndex == 0) {
                        imageList.remove(imageList.size() - 1);
                        imageList.add(TImage.of(uri));
                        imageList.add(TImage.of(""));
                        firstImageAdapter.notifyDataSetChanged();
                    } else {
                        secondImageList.remove(secondImageList.size() - 1);
                        secondImageList.add(TImage.of(uri));
                        secondImageList.add(TImage.of(""));
                        secondImageAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    // ======================= 回调处理 =======================
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;

        // 拍照
        if (requestCode == 1) {
            // Request code 1 creates a fresh record path and processes it on a worker thread. The
            // returned intent is not read here.
            cameraPath = StorageManager.createShortRecordPath(this);

            MultiCallbackHandler messageHandler = new MultiCallbackHandler(this, 8);
            new Thread(new TimeLapseViewModel(this, cameraPath, messageHandler, 25)).start();
        }


        // 相册
        if (requestCode == 100001 && data != null && data.getData() != null) {
            // Request code 100001 carries the picked content uri in the result intent's data.
            Uri uri = data.getData();
            handlePickedUri(uri);
            return;
        }
    }


    /**
     * Despite its name, this method lists the entries of deviceList in a two-column grid, titled
     * with the add-camera string. Selection goes to the EnableCallback passed to the adapter.
     */
    public final void showQuestionPopup() {

        View popupView = LayoutInflater.from(this).inflate(
                R.layout.pop_select_question_all, null, false);

        RecyclerView recyclerView;
        RecyclerView.Adapter ecCameraAdapter;
        View blankArea;
        TextView cancelBtn;
        TextView title;

        // A new full-screen window is built on every call and replaces any earlier questionPopup
        // reference.
        questionPopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        questionPopup.setOutsideTouchable(true);
        questionPopup.setFocusable(true);

        recyclerView = popupView.findViewById(R.id.recyclerView);
        blankArea = popupView.findViewById(R.id.v_tran);
        cancelBtn = popupView.findViewById(R.id.tv_cancel);
        title = popupView.findViewById(R.id.tv_title);
        RelativeLayout noDeviceLayout = popupView.findViewById(R.id.rl_no_device);

        title.setText(getResources().getString(R.string.add_my_camera));

        // An empty deviceList shows the no-device layout instead of the grid.
        if (deviceList.size() > 0) {
            noDeviceLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            ecCameraAdapter = new ProblemCameraAdapter();
            ((ProblemCameraAdapter) ecCameraAdapter).activity = this;
            ((ProblemCameraAdapter) ecCameraAdapter).cameras = deviceList;

            recyclerView.setAdapter(ecCameraAdapter);

            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);

            ((ProblemCameraAdapter) ecCameraAdapter).selectListener = new EnableCallback(this, 21);
        } else {
            noDeviceLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }


        blankArea.setOnClickListener(
                new FeedbackClickListener(this, 7)
        );

        cancelBtn.setOnClickListener(
                new FeedbackClickListener(this, 0)
        );

        // The popup is anchored beneath topView with no offset.
        questionPopup.showAsDropDown(topView, 0, 0);
    }

    /**
     * Uploads entry i of selectedImages. Skipped entries recurse straight to i + 1, while real
     * entries hand i and the file to the HttpResponseHolder callback.
     */
    public final void uploadImageAt(int i) {

        FileLogger.logInfo("feedback-----1", "" + i);
        // Example: with 3 entries, i = 3 exceeds 2, so the recursion stops.
        if (i > selectedImages.size() - 1) return;


        if (selectedImages.get(i) == null) {
            uploadImageAt(i + 1);
        } else {
            String filePath;
            File file;
            // A uri entry is copied into app-private storage, and a path entry is uploaded from
            // its path directly.
            if (selectedImages.get(i).getUri() != null) {
                Uri uri = selectedImages.get(i).getUri();
                String fileName = uri.getLastPathSegment();
                ContentResolver resolver = getContentResolver();

                // 复制到应用私有目录，失败时 file 为 null
                file = null;
                InputStream input = null;
                OutputStream output = null;
                try {
                    File baseDir = getFilesDir();
                    // Only the last name component of the uri segment is kept, so a segment like
                    // a/b.jpg becomes b.jpg under getFilesDir().
                    File target = new File(baseDir, new File(fileName).getName());
                    // The canonical parent of the target must be the files directory itself.
                    // Otherwise an IOException is thrown and caught below, and nothing is copied.
                    if (!baseDir.getCanonicalFile().equals(target.getCanonicalFile().getParentFile())) {
                        throw new IOException("Invalid file name: " + fileName);
                    }
                    input = resolver.openInputStream(uri);
                    output = new FileOutputStream(target);
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                    output.flush();
                    file = target;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                        if (output != null) {
                            output.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The object key is built from the uri path, not the copied file's location.
                filePath = uri.getPath();

                // When the last segment has no dot, the mime type string is appended after a dot,
                // so that buildObjectKey gets a suffixed name.
                if (!uri.getLastPathSegment().contains(".")) {
                    String fileSuffix = TImageFiles.getMimeType(this, uri);

                    if (!TextUtils.isEmpty(fileSuffix)) {
                        filePath = filePath + "." + fileSuffix;
                    }
                }


            } else {
                // An entry with neither a uri nor an empty-free path is skipped like a null entry.
                if (TextUtils.isEmpty(selectedImages.get(i).getPath())) {
                    uploadImageAt(i + 1);
                    return;
                }

                String path = selectedImages.get(i).getPath();

                FileLogger.logInfo("feedback-----2", path);

                filePath = path;
                file = new File(path);
            }


            // buildObjectKey derives the storage key from filePath, and cloudType picks the upload
            // target.
            String sDomain = OssUtils.buildObjectKey(filePath);
            OssUtils.uploadFile(cloudType, file, sDomain,
                    new HttpResponseHolder(this, i, file, 12));
        }

    }

    /**
     * Posts a topic reply. The signed path string must match the endpoint suffix in the URL,
     * because both are given separately to signParams.
     */
    public final void submitTopic() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        FeedbackResultCallback callback = new FeedbackResultCallback(ProblemFeedbackActivity.this, 1);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0(requestManager, 5);
        params.put("userID", String.valueOf(DeviceManager.getUser().getUserID()));
        params.put("topic", topic);
        params.put("files", uploadedFiles);
        // contactDetails is sent only when it is non-empty.
        if (!TextUtils.isEmpty(contactDetails)) {
            params.put("contactDetails", contactDetails);
        }
        params.put("text", feedbackText);
        String url = ApiConfig.baseUrl + "/v1/app/customer/leave/topic/send";
        HttpRequest2 request = new HttpRequest2(url);
        request.setParams(CommonHelper.signParams("/v1/app/customer/leave/topic/send", request, params));
        request.tag = deviceManager;
        request.execute(new StringResponseHandler(new ResponseDispatcher3(requestManager, callback, 28)));
    }

    /**
     * Posts a device-related report with the serial as licenseId, product type, language and
     * problemType. Optional fields are added only when set.
     */
    public final void submitBuildFeedback() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        FeedbackResultCallback callback = new FeedbackResultCallback(ProblemFeedbackActivity.this, 0);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0(requestManager, 5);
        params.put("userID", String.valueOf(DeviceManager.getUser().getUserID()));
        params.put("licenseId", deviceSerial);
        params.put("tp", productType);
        params.put("lngType", SdkUtils.getLanguageType((FenrofenApplication) AppManager.getInstance().application));
        params.put("text", feedbackText);
        params.put("files", uploadedFiles);
        // For example, problemType 2 is sent as the string 2.
        params.put("problemType", "" + problemType);
        if (!TextUtils.isEmpty(deviceName)) {
            params.put("deviceName", deviceName);
        }
        if (!TextUtils.isEmpty(contactDetails)) {
            params.put("contactDetails", contactDetails);
        }
        // The deviceType parameter is sent only for 4G devices and is otherwise left out entirely.
        if (is4gDevice) {
            params.put("deviceType", "4g");
        }
        params.put("buildDefault", buildFlag);
        String url = ApiConfig.baseUrl + "/v1/app/customer/leave/build";
        HttpRequest2 request = new HttpRequest2(url);
        // As in submitTopic, the path passed to signParams must match the URL suffix.
        request.setParams(CommonHelper.signParams("/v1/app/customer/leave/build", request, params));
        request.tag = deviceManager;
        request.execute(new StringResponseHandler(new ResponseDispatcher(requestManager, callback, 0)));
    }

    @Override
    public final void takeFail(TResult result, String msg) {
        // After the base handling, the failure message is only logged; the photo lists are
        // unchanged.
        super.takeFail(result, msg);
        CommonHelper.logWithTag("-----", msg, "tag");
    }

    /**
     * Adds every image from the take-photo result to the active list, keeping the empty entry last
     * and refreshing only that list's adapter.
     */
    @Override
    public final void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (activeListIndex == 0) {
            imageList.remove(imageList.size() - 1);
            imageList.addAll(result.getImages());
            imageList.add(TImage.of(""));
            firstImageAdapter.notifyDataSetChanged();
            return;
        }
        secondImageList.remove(secondImageList.size() - 1);
        secondImageList.addAll(result.getImages());
        secondImageList.add(TImage.of(""));
        secondImageAdapter.notifyDataSetChanged();
    }


}
