/*
 * Runs the account tab of the main screen. onCreateView inflates the page, binds views with
 * ButterKnife, looks up the rest by id and creates the ApiCallback presenter whose target is this
 * fragment. onActivityCreated then fills the header with the user's head image, nickname and
 * account, decides which service layouts are visible, and builds region-dependent menu cards into
 * newUI. refreshDiscounts updates the discount banner, the per-package labels and the service tip;
 * it runs on resume and whenever the page becomes visible. onActivityResult reloads the header
 * after the profile screen returns and may start a pet info fetch, both through presenter.target,
 * so the presenter must exist before any of these run.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DiscountsInfo;
import com.fenrofen.sdk.bean.EnjoyInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.AccountMoreActivity;
import com.dormelin.weeye.view.activity.user.MyInformationActivity;
import com.dormelin.weeye.view.activity.user.LanguageChangeActivity;

import app.cache2.EventReporter;
import api.config.ApiConfig;
import app.callback11.ResultCallbackDispatcher;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.util4.PlaybackTask;
import app.core.GsonUtil;
import app.core.WindowInsetsHelper;
import app.AppSession;
import app.dispatch.ApiCallback;
import app.guide.GuideButton;
import app.guide.GuideButtonList;
import app.devicesetup.adapter.CommonHelper;
import permission.RxPermissionRequester;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.DisplayUtils;
import app.util.SettingsStore;
import app.state.MsgFlagFetcher;
import app.text2.MiscUtils;

import java.util.ArrayList;
import java.util.Locale;

public class AccountFragment extends BaseFragment {

    public View rootView;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.newUI)
    ViewGroup newUI;

    @BindView(R.id.user_account_layout)
    View uploadJNILog;
    @BindView(R.id.simple_drawee_view_head)
    SimpleDraweeView simpleDraweeViewHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.layout_app_debug)
    View layoutAppDebug;
    @BindView(R.id.layout_upload_log)
    View layoutUploadLog;

    @BindView(R.id.test_network)
    LinearLayout layoutTestNetwork;

    @BindView(R.id.change_language)
    LinearLayout changeLanguageLayout;
    /**
     * The views from here on are found with findViewById in onCreateView, not bound by
     * ButterKnife, so they stay null until that method has run.
     */
    public View cloudLayout;
    public View cloudArentiLayout;
    public View aiLayout;
    public View dataLayout;
    public View myServiceLayout;
    public View serviceLineView;
    public View serviceTipsLayout;
    public ImageView serviceTipsDeleteView;
    public View dataIconView;
    public View serviceIconView;
    public View serviceTitleView;
    public View discountLayout;
    public TextView discountTitleView;
    public TextView discountGetView;
    public View cloudIconView;
    public View proDesView;
    public View proCheckView;
    public TextView tvCloudTitle;
    public TextView cloudDiscountView;
    public TextView aiDiscountView;
    public TextView dataDiscountView;
    public TextView tvDataTitle;
    public View feedbackView;
    public ImageView scanIcon;
    public ImageView qrCodeView;
    public ScrollView scrollView;
    public MainActivity mainActivity;
    /**
     * Created in onCreateView with flag false and target this. Callers cast target back to
     * AccountFragment to update the UI. flag is set to true before the pet info request in
     * onActivityCreated, and while it is true no further request is started.
     */
    public ApiCallback presenter;
    /**
     * Id generated in onActivityCreated for the first menu entry. While it is 0 the cards have not
     * been built, and setUserVisibleHint skips its visibility check.
     */
    public int cardViewId = 0;
    /**
     * Walks the session room list looking for a camera that is master and has a pet value above 0.
     * A null or empty list gives false. Example: a master camera with pet 0 and a non-master
     * camera with pet 2 also give false.
     */
    public static boolean hasMasterPetCamera() {
        if (AppSession.getInstance().roomList != null && !AppSession.getInstance().roomList.isEmpty()) {
            // roomList is cast to a list of CameraInfo. An element of any other type would throw
            // ClassCastException during the loop.
            for (CameraInfo cameraInfo : (java.util.List<CameraInfo>) AppSession.getInstance().roomList) {
                if (cameraInfo.isMaster() && cameraInfo.getPet() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public AccountFragment() {
        new Handler(new MessageHandlerCallback(this, 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == 68){
            UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
            if (userInfo != null && userInfo.getImageUrl() != null) {
                ((AccountFragment) presenter.target).loadHeadImage(userInfo.getImageUrl());
            }
            UserInfo nicknameInfo = UserRequestManager.getInstance().getUserInfo();
            if (nicknameInfo != null) {
                ((AccountFragment) presenter.target).setNickname(nicknameInfo.getNickName());
            }
        }else if(requestCode == 102){
            if(isVisible() && hasMasterPetCamera() && ConfigUtils.isRegionTest() && !presenter.flag){
                // The flag is set before the asynchronous call so that repeated results cannot
                // start parallel fetches. The dispatcher is given the presenter and the code 21.
                presenter.flag = true;
                ((AccountFragment) presenter.target).startProgressDialog();
                DeviceManager.getInstance().getPetInfoList(new ResultCallbackDispatcher(presenter, 21));
            }
        }
    }

    public final void setNickname(String nickname){
        tvNickname.setText(nickname);
    }

    /**
     * Recomputes the discount banner, the three package discount labels and the bind-to-service
     * tip from cached state. It is called from onResume and setUserVisibleHint and needs the views
     * looked up in onCreateView.
     */
    public final void refreshDiscounts() {
        if (CommonUtils.hasUnusedActivityDiscount()) {
            discountLayout.setVisibility(View.VISIBLE);
            discountTitleView.setText(getString(R.string.service_free_trial_7_days_cloud_ai_wait_get));
            // The listener captures the discount found at this moment; a later change only takes
            // effect after another refresh.
            DiscountsInfo discountInfo = CommonUtils.getActiveDiscount();
            discountGetView.setOnClickListener(new MultiActionClickListener(1, this, discountInfo));
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        // Package type 0 feeds the cloud label, 1 the AI label and 2 the data label. The three
        // blocks repeat the same steps. When a package has no valid discount, its label's text and
        // visibility are left as they were.
        if (CommonUtils.hasValidDiscountForPackage(0)) {
            DiscountsInfo cloudDiscount = CommonUtils.findDiscountByPackageType(0);
            // Locale.CHINA fixes how numbers are formatted inside the string, whatever the device
            // locale is.
            String discountText = String.format(Locale.CHINA,
                    getString(R.string.com_discount),
                    CommonUtils.formatPercentOff(cloudDiscount.getDiscount()));

            cloudDiscountView.setText(discountText);
            applyDiscountStyle(
                    cloudDiscountView,
                    cloudDiscount
            );
            // The label is hidden when the activity type is 1, 2 or 3, or when the discount
            // carries a code; in every other case it is shown.
            if (cloudDiscount.getActivityType() == 1 || cloudDiscount.getActivityType() == 2 || cloudDiscount.getActivityType() == 3 || CommonUtils3.isValidString(cloudDiscount.getCode())) {
                cloudDiscountView.setVisibility(View.GONE);
            }else {
                cloudDiscountView.setVisibility(View.VISIBLE);
            }
        }

        if (CommonUtils.hasValidDiscountForPackage(1)) {
            DiscountsInfo aiDiscount = CommonUtils.findDiscountByPackageType(1);
            String discountText = String.format(Locale.CHINA,
                    getString(R.string.com_discount),
                    CommonUtils.formatPercentOff(aiDiscount.getDiscount()));

            aiDiscountView.setText(discountText);
            applyDiscountStyle(
                    aiDiscountView,
                    aiDiscount
            );
            if (aiDiscount.getActivityType() == 1 || aiDiscount.getActivityType() == 2 || aiDiscount.getActivityType() == 3 || CommonUtils3.isValidString(aiDiscount.getCode())) {
                aiDiscountView.setVisibility(View.GONE);
            }else {
                aiDiscountView.setVisibility(View.VISIBLE);
            }
        }

        if (CommonUtils.hasValidDiscountForPackage(2)) {
            DiscountsInfo dataDiscount = CommonUtils.findDiscountByPackageType(2);
            String discountText = String.format(Locale.CHINA,
                    getString(R.string.com_discount),
                    CommonUtils.formatPercentOff(dataDiscount.getDiscount()));

            dataDiscountView.setText(discountText);
            applyDiscountStyle(
                    dataDiscountView,
                    dataDiscount
            );
            if (dataDiscount.getActivityType() == 1 || dataDiscount.getActivityType() == 2 || dataDiscount.getActivityType() == 3 || CommonUtils3.isValidString(dataDiscount.getCode())) {
                dataDiscountView.setVisibility(View.GONE);
            }else {
                dataDiscountView.setVisibility(View.VISIBLE);
            }
        }

        // The bind info is cached per user under the user id followed by a fixed suffix; for user
        // 42 the key is "42service_bind_info". An empty default leaves enjoyInfo null, and the tip
        // is then hidden.
        String json = "";
        if (CommonHelper.getUserInfo() != null) {
            SettingsStore.getCacheInstance();
            long userId = UserRequestManager.getInstance().getUserInfo().getUserID();
            json = SettingsStore.preferences.getString(userId + "service_bind_info", "");
        }
        EnjoyInfo enjoyInfo = null;
        if (!TextUtils.isEmpty(json)) {
            enjoyInfo = (EnjoyInfo) GsonUtil.fromJson(EnjoyInfo.class, json);
        }
        if (CommonHelper.getUserInfo() != null) {
            SettingsStore.getCacheInstance();
            long userId = UserRequestManager.getInstance().getUserInfo().getUserID();
            // The tip is shown only while the per-user tips flag (default true) is still set and
            // at least one of the cloud, AI or 4G entries exists with jump set. The return skips
            // the hiding below.
            if (SettingsStore.preferences.getBoolean(userId + "bind_to_service_tips", true) && enjoyInfo != null && ((enjoyInfo.getCloudEnjoy() != null && enjoyInfo.getCloudEnjoy().isJump()) || (enjoyInfo.getAiEnjoy() != null && enjoyInfo.getAiEnjoy().isJump()) || (enjoyInfo.getFourGEnjoy() != null && enjoyInfo.getFourGEnjoy().isJump()))) {
                serviceLineView.setVisibility(View.VISIBLE);
                serviceTipsLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached when there is no user info, no cached bind info, the tips flag is cleared or no
        // entry has jump set.
        serviceLineView.setVisibility(View.GONE);
        serviceTipsLayout.setVisibility(View.GONE);
    }

    public final void applyDiscountStyle(TextView discountView, DiscountsInfo discountInfo) {
        // Festival type 1 sets a festive background and adds 10 dp padding on every side except
        // the bottom. Other types change nothing, so the style of a view set earlier is never
        // reset here.
        if (discountInfo.getFestivalType() == 1) {
            // 圣诞节
            discountView.setBackgroundResource(R.drawable.discounts_christmas_bg_mine);
            int padding = DisplayUtils.dpToPxInt(10, requireContext());
            discountView.setPadding(padding, padding, padding, 0);
        }
    }

    public final void loadHeadImage(String imageUrl) {
        CommonUtils3.loadAliUserHead(simpleDraweeViewHead, imageUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the layout params of the layout's root element are not
        // resolved against a container.
        View view = inflater.inflate(R.layout.fragment_account_new, null);
        if (ConfigUtils.isDefaultRegion() && getActivity() != null) {
            BaseActivity.setRootInsets(view, true, false);
        }
        WindowInsetsHelper.applyInsetsListener(view);
        rootView = view;
        // The binding has to happen before the @BindView fields or the @OnClick handler are used.
        // The presenter is created right after so that later lifecycle methods can reach this
        // fragment through its target.
        ButterKnife.bind(this, view);
        ApiCallback apiCallback = new ApiCallback(27);
        apiCallback.flag = false;
        apiCallback.target = this;
        this.presenter = apiCallback;
        new RxPermissionRequester(this);
        scanIcon = (ImageView) view.findViewById(R.id.iv_scan);
        scanIcon.setVisibility(View.VISIBLE);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        qrCodeView = (ImageView) view.findViewById(R.id.iv_qr_code);
        cloudLayout = view.findViewById(R.id.layout_cloud);
        tvCloudTitle = (TextView) view.findViewById(R.id.tv_cloud_title);
        aiLayout = view.findViewById(R.id.layoutAi);
        TextView tvAiTitle = (TextView) view.findViewById(R.id.tv_ai_title);
        cloudDiscountView = (TextView) view.findViewById(R.id.tvCloudDis);
        aiDiscountView = (TextView) view.findViewById(R.id.tvAiDis);
        dataDiscountView = (TextView) view.findViewById(R.id.tv_data_dis);
        cloudArentiLayout = view.findViewById(R.id.layout_cloud_arenti);
        myServiceLayout = view.findViewById(R.id.layoutMyService);
        serviceLineView = view.findViewById(R.id.tvServiceLine);
        serviceTipsLayout = view.findViewById(R.id.layoutServiceTips);
        serviceTipsDeleteView = (ImageView) view.findViewById(R.id.ivServiceTipsDelete);
        dataIconView = view.findViewById(R.id.iv_data_icon);
        serviceIconView = view.findViewById(R.id.ivServiceIcon);
        serviceTitleView = view.findViewById(R.id.tvServiceTitle);
        cloudIconView = view.findViewById(R.id.iv_cloud_icon);
        proDesView = view.findViewById(R.id.tv_pro_des);
        proCheckView = view.findViewById(R.id.iv_pro_check);
        dataLayout = view.findViewById(R.id.layout_data);
        tvDataTitle = (TextView) view.findViewById(R.id.tv_data_title);
        discountLayout = view.findViewById(R.id.layoutDiscountGet);
        discountTitleView = (TextView) view.findViewById(R.id.tvDiscountTitle);
        discountGetView = (TextView) view.findViewById(R.id.tvGet);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isAdded()) {
            return;
        }

        if (getActivity() != null) {
            if (isVisibleToUser) {
                SettingsStore.getCacheInstance();
                SettingsStore.init(requireActivity());
                // When the mine guide flag is unset and the feedback entry exists, a non-guest
                // user gets task code 4 posted after 300 ms. feedbackView is only set once
                // onActivityCreated has built the cards, so earlier calls skip this step.
                boolean isInMineGuide = SettingsStore.preferences.getBoolean("show_mine_guide", false);
                if (feedbackView != null && !isInMineGuide) {
                    SettingsStore.getCacheInstance();
                    SettingsStore.init(getActivity());
                    if (!SettingsStore.isGuest()) {
                        new Handler().postDelayed(new FragmentTaskRunnable(this, 4), 300);
                    }
                }
            }
        }

        if (isVisibleToUser) {
            refreshDiscounts();
            // A copy of the page event is submitted each time the page becomes visible.
            EventReporter.submitEvent(EventReporter.serpageEvent.copy());
            // cardViewId stays 0 until the cards exist, so the first menu entry is only shown or
            // hidden once they are built.
            if (cardViewId > 0) {
                View cardView = newUI.findViewById(cardViewId);
                if (cardView != null) {
                    // A master camera of device type 3 shows the card; otherwise a master pet camera does
                    boolean hasMasterTypeThree = false;
                    if (AppSession.getInstance().roomList != null && !AppSession.getInstance().roomList.isEmpty()) {
                        for (CameraInfo cameraInfo : (java.util.List<CameraInfo>) AppSession.getInstance().roomList) {
                            if (cameraInfo.isMaster() && cameraInfo.getDevTypeID() == 3) {
                                hasMasterTypeThree = true;
                                break;
                            }
                        }
                    }
                    cardView.setVisibility(hasMasterTypeThree || hasMasterPetCamera() ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity is cast to MainActivity; any other host would throw ClassCastException
        // here.
        mainActivity = (MainActivity) getActivity();

        // The head image, nickname and account are each read from the user info, and each update
        // is skipped when that info is null.
        AccountFragment fragment = (AccountFragment) presenter.target;
        // 获取用户头像 更新页面
        UserInfo headInfo = CommonHelper.getUserInfo();
        if (headInfo != null && headInfo.getImageUrl() != null) {
            fragment.loadHeadImage(headInfo.getImageUrl());
        }
        UserInfo nicknameInfo = CommonHelper.getUserInfo();
        if (nicknameInfo != null) {
            fragment.setNickname(nicknameInfo.getNickName());
        }
        UserInfo accountInfo = CommonHelper.getUserInfo();
        if (accountInfo != null) {
            String account = accountInfo.getUserAccount();
            fragment.tvAccount.setText(account);
        }

        // Region 5 shows the drawer button and registers, with the message flag fetcher, a
        // listener that receives this view.
        if (ConfigUtils.region == 5) {
            View fragmentView = getView();
            if (fragmentView != null) {
                View redView = fragmentView.findViewById(R.id.btn_drawer);
                if (redView != null) {
                    redView.setVisibility(View.VISIBLE);
                    MsgFlagFetcher.addListener(new RedDotVisibilityListener(redView, 0));
                }
            }
        }
        // Every service layout follows the same rule. It is visible for a user whose account
        // differs from a fixed account string; otherwise it is hidden for non-guests and shown for
        // guests. Example: guest mode with no user info shows the layout, while a non-guest signed
        // in with that fixed account hides it.
        if (CommonHelper.getUserInfo() != null && !UserRequestManager.getInstance().getUserInfo().getUserAccount().equals("test_account@vendor.example")) {
            cloudLayout.setVisibility(View.VISIBLE);
        }else {
            SettingsStore.getCacheInstance();
            SettingsStore.init(getActivity());
            if (!SettingsStore.isGuest()) {
                cloudLayout.setVisibility(View.GONE);
            } else {
                cloudLayout.setVisibility(View.VISIBLE);
            }
        }
        cloudArentiLayout.setVisibility(View.GONE);
        cloudLayout.setOnClickListener(new AccountClickListener(this, 0));
        if (aiLayout != null) {
            if (CommonHelper.getUserInfo() != null && !UserRequestManager.getInstance().getUserInfo().getUserAccount().equals("test_account@vendor.example")) {
                aiLayout.setVisibility(View.VISIBLE);
            }else {
                SettingsStore.getCacheInstance();
                SettingsStore.init(getActivity());
                if (!SettingsStore.isGuest()) {
                    aiLayout.setVisibility(View.GONE);
                } else {
                    aiLayout.setVisibility(View.VISIBLE);
                }
            }
            aiLayout.setOnClickListener(new AccountClickListener(this, 1));
        }
        if (aiLayout != null) {
            aiLayout.setVisibility(View.GONE);
        }
        if (dataLayout != null) {
            if (CommonHelper.getUserInfo() != null && !UserRequestManager.getInstance().getUserInfo().getUserAccount().equals("test_account@vendor.example")) {
                dataLayout.setVisibility(View.VISIBLE);
            }else {
                SettingsStore.getCacheInstance();
                SettingsStore.init(getActivity());
                if (!SettingsStore.isGuest()) {
                    dataLayout.setVisibility(View.GONE);
                } else {
                    dataLayout.setVisibility(View.VISIBLE);
                }
            }
            if (tvDataTitle != null) {
                // The title has no space after "4G" when the app language code is "zh", and one
                // space otherwise.
                String text = "zh".equals(CommonUtils2.getAppLanguageCode(requireContext())) ? "4G" : "4G ";
                tvDataTitle.setText(MiscUtils.newBuilderOf(text).append(requireContext().getString(R.string.com_traffic_manager)).toString());
            }
            dataLayout.setOnClickListener(new AccountClickListener(this, 2));
        }

        // Region test layouts set the cloud icon to 39 dp, move the margins of titles and
        // descriptions, hide the data and service icons, and give the AI layout 9 dp of vertical
        // padding. Each cast assumes the parent layout type written here; a different parent would
        // throw ClassCastException.
        if (ConfigUtils.isRegionTest()) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cloudIconView.getLayoutParams();
            params.width = DisplayUtils.dpToPxInt(39,getActivity());
            params.height = DisplayUtils.dpToPxInt(39,getActivity());
            cloudIconView.setLayoutParams(params);

            LinearLayout.LayoutParams paramsTitle = (LinearLayout.LayoutParams) tvCloudTitle.getLayoutParams();
            paramsTitle.setMargins(0, DisplayUtils.dpToPxInt(18,getActivity()), 0, 0);
            tvCloudTitle.setLayoutParams(paramsTitle);

            //云存折扣
            LinearLayout.LayoutParams cloudDiscountParams = (LinearLayout.LayoutParams) cloudDiscountView.getLayoutParams();
            cloudDiscountParams.setMargins(0, DisplayUtils.dpToPxInt(11,getActivity()), 0, 0);
            cloudDiscountView.setLayoutParams(cloudDiscountParams);

            ConstraintLayout.LayoutParams arentiDesParams = (ConstraintLayout.LayoutParams) proDesView.getLayoutParams();
            arentiDesParams.setMargins(DisplayUtils.dpToPxInt(16,getActivity()), DisplayUtils.dpToPxInt(10,getActivity()), 0, DisplayUtils.dpToPxInt(16,getActivity()));
            proDesView.setLayoutParams(arentiDesParams);

            ConstraintLayout.LayoutParams arentiJumpParams = (ConstraintLayout.LayoutParams) proCheckView.getLayoutParams();
            arentiJumpParams.setMargins(0, DisplayUtils.dpToPxInt(21,getActivity()), DisplayUtils.dpToPxInt(16,getActivity()), 0);
            proCheckView.setLayoutParams(arentiJumpParams);

            dataIconView.setVisibility(View.GONE);
            serviceIconView.setVisibility(View.GONE);

            LinearLayout.LayoutParams serviceParams = (LinearLayout.LayoutParams) serviceTitleView.getLayoutParams();
            serviceParams.setMarginStart(DisplayUtils.dpToPxInt(24,getActivity()));
            serviceTitleView.setLayoutParams(serviceParams);

            aiLayout.setPadding(0,DisplayUtils.dpToPxInt(9,getActivity()),0,DisplayUtils.dpToPxInt(9,getActivity()));
        }
        if (myServiceLayout != null) {
            if (CommonHelper.getUserInfo() != null && !UserRequestManager.getInstance().getUserInfo().getUserAccount().equals("test_account@vendor.example")) {
                myServiceLayout.setVisibility(View.VISIBLE);
            }else {
                SettingsStore.getCacheInstance();
                SettingsStore.init(getActivity());
                if (!SettingsStore.isGuest()) {
                    myServiceLayout.setVisibility(View.GONE);
                } else {
                    myServiceLayout.setVisibility(View.VISIBLE);
                }
            }
            myServiceLayout.setOnClickListener(new AccountClickListener(this, 3));
            // The tip's close button only gets its listener when the my service layout exists.
            serviceTipsDeleteView.setOnClickListener(new AccountClickListener(this, 4));
        }
        // The menu entries depend on the region: region 16, the region test and the default branch
        // each build the same kinds of entries, each with its own listener codes. The first entry
        // takes cardViewId so setUserVisibleHint can show it only when a qualifying master camera
        // exists. The lists are passed to PlaybackTask together with the card and item layouts and
        // added to newUI.
        if (ConfigUtils.region == 16) {
            cardViewId = View.generateViewId();
            GuideButtonList l = new GuideButtonList()
                    .addButton(cardViewId, R.drawable.ic_label_home_baby, R.string.com_my_baby, new AccountMenuClickListener(this, 22))
                    .addButtonIf(R.drawable.ic_label_home_manage, R.string.device_family_management, new AccountMenuClickListener(this, 21), !ConfigUtils.isRegionGroupB())
                    .addTextButton(R.drawable.ic_label_share, R.string.device_shared, new AccountMenuClickListener(this, 20))
                    .addTextButton(R.drawable.ic_label_photo_album, R.string.com_device_album, new AccountMenuClickListener(this, 19));
            AccountMenuClickListener delete = new AccountMenuClickListener(this, 18);
            // The feedback entry uses the fixed id R.id.feedback and is added only when either
            // cloud setting allows it. feedbackView is found by that id below and stays null when
            // the entry is left out.
            if (CloudConfigLoader.isProblemFeedbackEnabled(getContext()) || CloudConfigLoader.isCustomerServiceSupported(getContext())) {
                l.addItem(new GuideButton(R.id.feedback, R.drawable.ic_label_feedback, R.string.user_help_feedback, delete));
            }
            // FAQ and policy entries appear only when a custom one is configured. The Alexa link
            // entry appears only when the current host equals the pre base URL.
            l.addButtonIf(R.drawable.ic_label_faq, R.string.user_faq, new AccountMenuClickListener(this, 17), ConfigUtils.getCustomUserFaq(getContext()) != null);
            ArrayList<GuideButtonList> guideButtonLists = new ArrayList<>();
            guideButtonLists.add(l);
            GuideButtonList ll = new GuideButtonList().addButtonIf(R.drawable.ic_label_protocol, R.string.user_policy, new AccountMenuClickListener(this, 23), ConfigUtils.getCustomProtocol(getContext()) != null);
            guideButtonLists.add(ll);
            l = new GuideButtonList()
                    .addTextButton(R.drawable.ic_label_setting, R.string.com_setting, new AccountMenuClickListener(this, 25))
                    .addButtonIf(R.drawable.ic_label_setting, R.string.alexa_link_title, new AccountMenuClickListener(this, 24), android.text.TextUtils.equals(UserRequestManager.currentHost, ApiConfig.preBaseUrl));
            guideButtonLists.add(l);
            new PlaybackTask(guideButtonLists, R.layout.layout_common_card, R.layout.layout_common_card_item)
                    .addCards(newUI);
        } else if (ConfigUtils.isRegionTest()) {
            cardViewId = View.generateViewId();
            GuideButtonList l = new GuideButtonList()
                    .addButton(cardViewId, 0, R.string.com_my_baby, new AccountMenuClickListener(this, 15))
                    .addButtonIf(0, R.string.device_family_management, new AccountMenuClickListener(this, 14), !ConfigUtils.isRegionGroupB())
                    .addTextButton(0, R.string.device_shared, new AccountMenuClickListener(this, 13))
                    .addTextButton(0, R.string.com_device_album, new AccountMenuClickListener(this, 12));
            AccountMenuClickListener delete = new AccountMenuClickListener(this, 11);
            if (CloudConfigLoader.isProblemFeedbackEnabled(getContext()) || CloudConfigLoader.isCustomerServiceSupported(getContext())) {
                l.addItem(new GuideButton(R.id.feedback, 0, R.string.user_help_feedback, delete));
            }
            l.addButtonIf(0, R.string.user_faq, new AccountMenuClickListener(this, 10), ConfigUtils.getCustomUserFaq(getContext()) != null).addTextButton(0, R.string.com_setting, new AccountMenuClickListener(this, 9))
                    .addButtonIf(0, R.string.alexa_link_title, new AccountMenuClickListener(this, 8), android.text.TextUtils.equals(UserRequestManager.currentHost, ApiConfig.preBaseUrl));
            ArrayList<GuideButtonList> guideButtonLists = new ArrayList<>();
            guideButtonLists.add(l);
            l = new GuideButtonList().addButtonIf(0, R.string.user_policy, new AccountMenuClickListener(this, 16), ConfigUtils.getCustomProtocol(getContext()) != null);
            guideButtonLists.add(l);
            new PlaybackTask(guideButtonLists, R.layout.layout_common_card, R.layout.layout_common_card_item)
                    .addCards(newUI);
        } else {
            cardViewId = View.generateViewId();
            GuideButtonList l = new GuideButtonList()
                    .addButton(cardViewId, R.drawable.ic_label_home_baby, R.string.com_my_baby, new AccountMenuClickListener(this, 4))
                    .addButtonIf(R.drawable.ic_label_home_manage, R.string.device_family_management, new AccountMenuClickListener(this, 3), !ConfigUtils.isRegionGroupB())
                    .addTextButton(R.drawable.ic_label_share, R.string.device_shared, new AccountMenuClickListener(this, 2))
                    .addTextButton(R.drawable.ic_label_photo_album, R.string.com_device_album, new AccountMenuClickListener(this, 1));
            AccountMenuClickListener delete = new AccountMenuClickListener(this, 0);
            if (CloudConfigLoader.isProblemFeedbackEnabled(getContext()) || CloudConfigLoader.isCustomerServiceSupported(getContext())) {
                l.addItem(new GuideButton(R.id.feedback, R.drawable.ic_label_feedback, R.string.user_help_feedback, delete));
            }
            l.addButtonIf(R.drawable.ic_label_faq, R.string.user_faq, new AccountMenuClickListener(this, 26), ConfigUtils.getCustomUserFaq(getContext()) != null);
            ArrayList<GuideButtonList> guideButtonLists = new ArrayList<>();
            guideButtonLists.add(l);
            GuideButtonList ll = new GuideButtonList().addButtonIf(R.drawable.ic_label_protocol, R.string.user_policy, new AccountMenuClickListener(this, 5), ConfigUtils.getCustomProtocol(getContext()) != null);
            guideButtonLists.add(ll);
            l = new GuideButtonList()
                    .addTextButton(R.drawable.ic_label_setting, R.string.com_setting, new AccountMenuClickListener(this, 7))
                    .addButtonIf(R.drawable.ic_label_setting, R.string.alexa_link_title, new AccountMenuClickListener(this, 6), android.text.TextUtils.equals(UserRequestManager.currentHost, ApiConfig.preBaseUrl));
            guideButtonLists.add(l);
            new PlaybackTask(guideButtonLists, R.layout.layout_common_card, R.layout.layout_common_card_item)
                    .addCards(newUI);
        }
        // Looked up after the cards are added, because the feedback entry exists in newUI only
        // from then on.
        feedbackView = newUI.findViewById(R.id.feedback);
        scanIcon.setOnClickListener(new AccountClickListener(this, 5));
        qrCodeView.setOnClickListener(new AccountClickListener(this, 6));
        if (ConfigUtils.isExtendedRegion()) {
            Context context = getContext();
            // Resolves a status_bar id by name at runtime. getIdentifier returns 0 when no such id
            // exists, and then no padding is applied.
            int id = context.getResources().getIdentifier("status_bar", "id", context.getPackageName());
            if(id != 0){
                AppUtils.setStatusBarPadding(rootView.findViewById(id));
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume as well as on each visibility change means discount data
        // changed on another screen shows up on return.
        refreshDiscounts();
    }
    @OnClick({ R.id.user_information_layout, R.id.simple_drawee_view_head, R.id.more_layout, R.id.test_network, R.id.change_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_information_layout:
            case R.id.simple_drawee_view_head: {
                SettingsStore.getCacheInstance();
                SettingsStore.init(getActivity());
                if (SettingsStore.isGuest()) {
                    mainActivity.showPrivacyDialog();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mainActivity, MyInformationActivity.class);
                    startActivityForResult(intent, 68);
                }
                break;
            }
            case R.id.more_layout: {
                Intent intent = new Intent(mainActivity, AccountMoreActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.test_network: {

                break;
            }
            case R.id.change_language:{
                Intent intent = new Intent(mainActivity, LanguageChangeActivity.class);
                startActivity(intent);
            }
        }
    }
}
