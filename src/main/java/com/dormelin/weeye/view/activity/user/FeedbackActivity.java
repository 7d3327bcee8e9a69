/*
 * Collects a feedback report and uploads it as one multipart request. The report holds a device SN
 * with an optional SN photo, problem categories picked in a popup, at most one of seven
 * indicator-light states, free text, a contact email and extra photos. onCreate binds the views,
 * initData fills in defaults and the six question entries, and the photo RecyclerView starts with
 * one empty placeholder TImage that takeSuccess keeps as the last entry. Camera or gallery results
 * arrive in takeSuccess, which routes them by the isCapturingSn flag that showSnSelectPopup sets.
 * The submit click validates the fields, gathers files and parameters, and posts them to the
 * feedback endpoint, with the reply going to ActivityApiCallback.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.QuestionInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.adapter.FeedbackPhotoAdapter;
import com.dormelin.weeye.view.pop.BottomPopup;
import com.dormelin.weeye.view.pop.TagPop;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback11.RequestResponseHandler;
import api.config.ApiConfig;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.json.JsonObjectWrapper;

import app.device.SdkUtils;

import app.util.AppUtils;
import app.util.ConfigUtils;
import app.util.CommonUtils2;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.ui.adapter.FeedbackQuestionAdapter;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest2;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;

/**
 * Overrides takeSuccess and takeFail of TakePhotoActivity and calls their super versions, so the
 * parent's photo handling still runs.
 */
public class FeedbackActivity extends TakePhotoActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.iv_select_sn)
    ImageView ivSelectSn;
    @BindView(R.id.sdv_sn)
    SimpleDraweeView sdvSn;
    @BindView(R.id.sdv_test)
    SimpleDraweeView ivTest;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The tag of each layout, "0" or "1", is the only selection state; toggleLightStatus writes it
     * and submit reads it, with index 0–6 matching lightStatusNames and the fixed labels used at
     * submit.
     */
    @BindViews({R.id.layout_light_1, R.id.layout_light_2, R.id.layout_light_3, R.id.layout_light_4, R.id.layout_light_5, R.id.layout_light_6, R.id.layout_light_7})
    List<LinearLayout> list_layout_light;
    /**
     * Parallel to list_layout_light by index; only the icon changes when the tag changes.
     */
    @BindViews({R.id.iv_light_1, R.id.iv_light_2, R.id.iv_light_3, R.id.iv_light_4, R.id.iv_light_5, R.id.iv_light_6, R.id.iv_light_7})
    List<ImageView> list_iv_light;

    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.sdv_1)
    SimpleDraweeView sdv_1;
    @BindView(R.id.sdv_2)
    SimpleDraweeView sdv_2;
    @BindView(R.id.sdv_3)
    SimpleDraweeView sdv_3;
    @BindView(R.id.sdv_4)
    SimpleDraweeView sdv_4;
    @BindView(R.id.sdv_5)
    SimpleDraweeView sdv_5;
    @BindView(R.id.sdv_6)
    SimpleDraweeView sdv_6;
    @BindView(R.id.sdv_7)
    SimpleDraweeView sdv_7;

    /**
     * Localized labels from R.array.feedback_status, indexed like the light layouts; they are
     * shown in the dialog when a light is selected but are not what gets uploaded.
     */
    public String[] lightStatusNames;

    public BottomPopup selectSnPopup;
    public TagPop selectQuestionPopup;
    // 拍照或选择相册获取SN照片
    public boolean isCapturingSn = true;
    /**
     * Decides what tapping iv_select_sn does: with a photo, a delete confirmation; without one,
     * the capture popup.
     */
    public boolean hasSnImage = false;
    /**
     * An empty path means no SN file is attached at submit.
     */
    public String snImagePath = "";


    public static final int DEFAULT_FLAG = 0;
    public int snPopupType = 1;
    /**
     * Flag 1 goes to the SN BottomPopup; the question popup's reset and ok buttons use the
     * DEFAULT_FLAG instance below.
     */
    public final FeedbackClickListener popupCallback = new FeedbackClickListener(this, 1);
    public final FeedbackClickListener questionPopupClickListener = new FeedbackClickListener(this, DEFAULT_FLAG);


    /**
     * Holds TImage objects whose real photos sit at indices 0 to size-2 and whose last entry is
     * the placeholder TImage.of(""); two chosen photos give size 3.
     */
    public ArrayList imageList;
    public FeedbackPhotoAdapter imageAdapter;
    public TakePhoto takePhoto;
    public LayoutInflater inflater;

    /**
     * QuestionInfo entries where isCheck 1 means selected; entry i is uploaded as type code i + 1.
     */
    public ArrayList questionList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding has to come before initData, which writes to etSn, sdvSn and the guide image
        // views.
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        inflater = LayoutInflater.from(this);
        initTitle(getString(R.string.user_feedback));
        initData();
        takePhoto = getTakePhoto();
        imageList = new ArrayList();
        // 占位一张
        imageList.add(TImage.of(""));
        // The adapter gets the same imageList object, so changes made in takeSuccess and
        // deletePhoto show up after notifyDataSetChanged.
        FeedbackPhotoAdapter adapter = new FeedbackPhotoAdapter();
        adapter.photoViewType = 1;
        adapter.addViewType = 2;
        adapter.activity = this;
        adapter.images = imageList;
        imageAdapter = adapter;
        // Photos scroll horizontally in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);

    }

    @Override
    public final void initData() {
        // A caller may pass snNum to prefill the SN field; without extras the field keeps its
        // layout content.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String snNum = bundle.getString("snNum", "");
            etSn.setText(snNum);
        }

        Uri snDescUri = Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.img_device_back);
        sdvSn.setImageURI(snDescUri);

        // Six fixed categories, all unchecked (0) on each creation of the activity.
        questionList = new ArrayList();
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_1), 0));
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_2), 0));
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_3), 0));
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_4), 0));
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_5), 0));
        questionList.add(new QuestionInfo(getString(R.string.user_feedback_issue_6), 0));

        // Guide images 1, 2, 4 and 5 use controllers with autoplay so animated resources play; 3,
        // 6 and 7 are set directly without autoplay.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setAutoPlayAnimations(true);
        builder.setUri(Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.img_feedback_1));
        DraweeController draweeController = builder.build();
        sdv_1.setController(draweeController);

        PipelineDraweeControllerBuilder builder2 = Fresco.newDraweeControllerBuilder();
        builder2.setAutoPlayAnimations(true);
        builder2.setUri(Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.img_feedback_2));
        DraweeController draweeController2 = builder2.build();
        sdv_2.setController(draweeController2);

        sdv_3.setImageURI(Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.img_feedback_3));

        PipelineDraweeControllerBuilder builder4 = Fresco.newDraweeControllerBuilder();
        builder4.setAutoPlayAnimations(true);
        builder4.setUri(Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.img_feedback_4));
        DraweeController draweeController4 = builder4.build();
        sdv_4.setController(draweeController4);

        PipelineDraweeControllerBuilder builder5 = Fresco.newDraweeControllerBuilder();
        builder5.setAutoPlayAnimations(true);
        builder5.setUri(Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.img_feedback_5));
        DraweeController draweeController5 = builder5.build();
        sdv_5.setController(draweeController5);

        sdv_6.setImageURI(Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.img_feedback_6));
        sdv_7.setImageURI(Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.img_feedback_7));

        lightStatusNames = getResources().getStringArray(R.array.feedback_status);
        // Lets the feedback text wrap over several lines instead of scrolling sideways.
        etFeedback.setSingleLine(false);
        etFeedback.setHorizontallyScrolling(false);

        etFeedback.setHint(getResources().getString(R.string.user_feekback_suggest) + " (" + getResources().getString(R.string.user_feedback_router_desc) + ")");
    }

    @OnClick(value = {R.id.tv_submit, R.id.ll_select_question, R.id.layout_light_1, R.id.layout_light_2, R.id.layout_light_3, R.id.layout_light_4, R.id.layout_light_5, R.id.layout_light_6, R.id.layout_light_7,
            R.id.iv_select_sn
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_sn:
                // With an SN photo present, OK in the confirmation runs DialogClickListener(this,
                // 0); otherwise the popup opens in SN mode (isCapture true).
                if (hasSnImage) {
                    CommonUtils2.createMessageDialog(this,
                            getString(R.string.alert_tips),
                            getString(R.string.alert_delete_image),
                            getString(R.string.com_ok), new DialogClickListener(this, 0),
                            getString(R.string.com_cancel), new DialogClickAction(9), false);
                } else {
                    showSnSelectPopup(1, true);
                }
                break;
            case R.id.ll_select_question:
                showSelectQuestionPop();
                break;
            // Each light layout maps to its zero-based index for toggleLightStatus.
            case R.id.layout_light_1:
                toggleLightStatus(0, view);
                break;
            case R.id.layout_light_2:
                toggleLightStatus(1, view);
                break;
            case R.id.layout_light_3:
                toggleLightStatus(2, view);
                break;
            case R.id.layout_light_4:
                toggleLightStatus(3, view);
                break;
            case R.id.layout_light_5:
                toggleLightStatus(4, view);
                break;
            case R.id.layout_light_6:
                toggleLightStatus(5, view);
                break;
            case R.id.layout_light_7:
                toggleLightStatus(6, view);
                break;
            case R.id.tv_submit:
                // Collects 1-based indices of checked questions, each followed by a comma; with
                // questions 1 and 3 checked this gives "1,3,".
                StringBuilder questionBuilder = new StringBuilder();
                for (int i = 0; i < questionList.size(); i++) {
                    if (((QuestionInfo) questionList.get(i)).getIsCheck() == 1) {
                        questionBuilder.append(i + 1);
                        questionBuilder.append(",");
                    }
                }
                String questionResult = questionBuilder.toString();
                // Stays empty when no question is checked, and that empty value is still sent as
                // type.
                String mType = "";
                if (!TextUtils.isEmpty(questionResult)) {
                    mType = MiscUtils.substringTrimmed(1, 0, questionResult);
                }

                String mContent = androidx.core.provider.OooO0o_2.OooO(etFeedback);
                // Text content is required; an empty value shows a toast and returns before the
                // loading state or any request.
                if (TextUtils.isEmpty(mContent)) {
                    CommonUtils2.showToast(getString(R.string.toast_null_question_detail), true);
                    return;
                }

                String mContact = androidx.core.provider.OooO0o_2.OooO(etContact);
                // Contact must be non-empty and must also pass AppUtils.isEmail, each failure with
                // its own toast.
                if (TextUtils.isEmpty(mContact)) {
                    CommonUtils2.showToast(getString(R.string.toast_email_not_null), true);
                    return;
                }

                if (!AppUtils.isEmail(mContact)) {
                    CommonUtils2.showToast(getString(R.string.toast_email_not_correct), true);
                    return;
                }

                // The SN photo, when present, is added first, then the extra photos in list order.
                ArrayList files = new ArrayList();
                if (!TextUtils.isEmpty(snImagePath)) {
                    files.add(new File(snImagePath));
                }

                // The loop stops before the last index to skip the placeholder and its empty path;
                // a size of 1 means only the placeholder exists.
                if (imageList.size() > 1) {
                    for (int i = 0; i < imageList.size() - 1; i++) {
                        TImage TImage = (TImage) imageList.get(i);
                        String path = TImage.getPath();
                        files.add(new File(path));
                    }
                }

                String mSn = etSn.getEditableText().toString().trim();

                // The first layout tagged "1" decides the value, uploaded as a fixed text label
                // per index rather than the localized name; with none selected an empty string is
                // sent. toggleLightStatus leaves at most one layout tagged "1", so breaking at the
                // first match drops nothing.
                String lightStatus = "";
                for (int i = 0; i < list_layout_light.size(); i++) {
                    String tag = (String) list_layout_light.get(i).getTag();
                    if (tag.equals("1")) {
                        // 有选中
                        switch (i) {
                            case 0:
                                lightStatus = "红灯慢闪";
                                break;
                            case 1:
                                lightStatus = "红灯快闪";
                                break;
                            case 2:
                                lightStatus = "红灯常亮";
                                break;
                            case 3:
                                lightStatus = "蓝灯慢闪";
                                break;
                            case 4:
                                lightStatus = "蓝灯快闪";
                                break;
                            case 5:
                                lightStatus = "蓝灯常亮";
                                break;
                            case 6:
                                lightStatus = "无灯";
                                break;
                        }
                        break;
                    }
                }

                // Phone details are not sent as separate fields but as one JSON string under mark.
                String brand = Build.BRAND;//手机品牌

                String model = android.os.Build.MODEL;//手机型号

                String version = Build.VERSION.RELEASE;//手机版本号

                String host = Build.HOST;

                // The helper's JSON holds brand and model; version and host are added afterwards.
                JsonObjectWrapper jsonObject = androidx.core.provider.OooO0o_2.OooOo0o("brand", brand, "model", model);
                jsonObject.put("version", version);
                jsonObject.put("host", host);
                String mark = jsonObject.toString();

                // Shown only after every check has passed, so a validation failure never leaves
                // the loading state on.
                setLoadingVisible(true);
                DeviceManager dm = DeviceManager.getInstance();
                // The reply reaches this activity through ActivityApiCallback, wrapped by
                // RequestResponseHandler and StringResponseHandler.
                ActivityApiCallback listener = new ActivityApiCallback(this, 2);
                HashMap params = new HashMap();
                UserInfo userInfo = DeviceManager.getUserInfo();
                // User and phone-code parameters are added only when CommonHelper.isPhoneCodeRequired()
                // is true.
                if (CommonHelper.isPhoneCodeRequired()) {
                    params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                }
                // App and language parameters go into the same params map that the fields below
                // are added to.
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer",
                        "appVerCode").application, params, "lngType", "t");
                params.put("sourceApp", AppConfig2.deviceType);
                if (mType != null) {
                    params.put("type", mType);
                }
                if (mSn != null) {
                    params.put("sn", mSn);
                }
                if (mContent != null) {
                    params.put("content", mContent);
                }
                if (mContact != null) {
                    params.put("contactInfo", mContact);
                }
                // Added even when empty, unlike the conditional entries around it.
                params.put("lightStatus", lightStatus);
                if (mark != null) {
                    params.put("mark", mark);
                }
                StringBuilder urlBuilder = new StringBuilder();
                // The endpoint path appears again in the header call below; both must change
                // together.
                String url = MiscUtils.appendTwo(ApiConfig.serverUrl, "/ppstrongs/feedBack.action", urlBuilder);
                HttpRequest2 request = new HttpRequest2(url);
                request.headers(SdkUtils.buildHeaders("/ppstrongs/feedBack.action"));
                // All attachments go under the single multipart field name files.
                request.addFiles("files", files);
                request.params(params);
                // The request is tagged with the DeviceManager instance.
                request.tag = dm;
                RequestResponseHandler responseHandler = new RequestResponseHandler(listener, 24);
                request.execute(new StringResponseHandler(responseHandler));
                break;
            default:
                break;
        }
    }

    /**
     * A new popup and adapter are built on each opening, but both get the same questionList that
     * submit reads, so check state is kept in those entries.
     */
    private void showSelectQuestionPop() {
        ArrayList questionList = this.questionList;
        TagPop popup = new TagPop(this);
        View contentView = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_select_question, null);
        popup.anchorView = contentView;
        popup.items = questionList;

        TextView tv_reset = (TextView) contentView.findViewById(R.id.tv_reset);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        RecyclerView questionRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        FeedbackQuestionAdapter questionAdapter = new FeedbackQuestionAdapter();
        questionAdapter.items = questionList;
        questionAdapter.activity = this;
        popup.owner = questionAdapter;
        questionRecyclerView.setAdapter(questionAdapter);
        questionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tv_reset.setOnClickListener(questionPopupClickListener);
        tv_ok.setOnClickListener(questionPopupClickListener);
        popup.setContentView(contentView);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; gravity 81 is Gravity.BOTTOM |
        // CENTER_HORIZONTAL, anchoring the popup to the bottom of the scroll view.
        popup.setWidth(-1);
        popup.setHeight(-2);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.AnimBottom);
        // A transparent background drawable.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        contentView.setOnTouchListener(new androidx.appcompat.widget.o000OOo0_2(popup, 1));
        // Kept in a field so other code can reach the popup that is open.
        selectQuestionPopup = popup;
        popup.showAtLocation((View) findViewById(R.id.scroll_view), 81, 0, 0);
    }

    /**
     * The popup shows first and the flags are set right after; this works because the photo result
     * only arrives later, in takeSuccess.
     */
    public final void showSnSelectPopup(int popType, boolean isCapture) {
        BottomPopup popup = new BottomPopup(this, popupCallback, false);
        selectSnPopup = popup;
        popup.showAtLocation((View) findViewById(R.id.scroll_view), 81, 0, 0);
        isCapturingSn = isCapture;
        snPopupType = popType;
    }

    @Override
    public final void takeSuccess(TResult tResult) {
        if (isCapturingSn) {
            sdvSn.setImageURI(Uri.parse("file://" + tResult.getImage().getPath()));
            snImagePath = tResult.getImage().getPath();
            hasSnImage = true;
            // Switches the SN button to a delete icon, matching hasSnImage for the next tap.
            ivSelectSn.setImageResource(R.mipmap.img_feedback_delete);
        } else {
            // The parent's takeSuccess runs only in the extra-photo branch, not for the SN photo.
            super.takeSuccess(tResult);
            imageList.remove(imageList.size() - 1);
            imageList.addAll(tResult.getImages());
            imageList.add(TImage.of(""));
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the photo at position and redraws the list, as the delete icon of
     * FeedbackPhotoAdapter does; position must be a valid index into imageList.
     */
    public final void deletePhoto(int position) {
        imageList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public final void takeFail(TResult tResult, String msg) {
        super.takeFail(tResult, msg);
        // Only logs the failure message; the parent takeFail has already run.
        CommonHelper.sendConcat("-----", msg, "tag");
    }


    /**
     * Works like a radio group that can be cleared. Tapping an unselected light selects it, clears
     * the other six and shows a dialog with its localized name; tapping the selected one clears
     * all seven. With light 2 selected, tapping light 5 leaves only light 5 tagged "1".
     */
    public final void toggleLightStatus(int index, View view) {
        String tag = (String) view.getTag();
        if (tag.equals("0")) {
            // 未选中 , 设置对应indexView为选中
            for (int i = 0; i < list_layout_light.size(); i++) {
                if (i == index) {
                    list_layout_light.get(i).setTag("1");
                    list_iv_light.get(i).setImageResource(R.mipmap.ic_checkbox_circle_mid_p);
                    CommonUtils2.showSimpleDialog(this, lightStatusNames[index], new DialogClickAction(8), true);
                } else {
                    list_iv_light.get(i).setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
                    list_layout_light.get(i).setTag("0");
                }
            }
        } else {
            // 已经选中 , 设置所有indexView没选中
            for (int i = 0; i < list_layout_light.size(); i++) {
                list_iv_light.get(i).setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
                list_layout_light.get(i).setTag("0");
            }
        }
    }

    /** Shows the screen's title in the title bar. */
    public final void initTitle(String title) {
        tvTitle.setText(title);
    }
}
