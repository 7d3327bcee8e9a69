/*
 * ARouter provider contract for login state and screen classification. One method takes a Context
 * and reports whether a user is logged in. Every other method takes an Activity and answers a
 * yes/no question about it, mostly whether it is one particular screen, plus whether its status
 * bar needs changing. Code here can test for screens whose classes it never imports.
 */
package com.fenrofen.base.route_name.route_interface;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginActivityContextInterface extends IProvider {
    boolean isLogin(Context mmContext);
    boolean isLoginActivity(Activity activity);
    boolean needModifyStatusBar(Activity activity);
    boolean isVideoPlayerView(Activity activity);
    boolean isMainActivity(Activity activity);
    boolean isSingleVideoPlayActivity(Activity activity);
    boolean isPairVideoPlayActivity(Activity activity);
    boolean isMultiVideoActivity(Activity activity);
    boolean isZaldaVoActivity(Activity activity);
    boolean isScanQRCodeActivity(Activity activity);
    boolean isScreenPreviewActivity(Activity activity);
    boolean isImagePagerActivity(Activity activity);
    boolean isCloudIntroduceActivity(Activity activity);
    boolean isCloudPlanActivity(Activity activity);
    boolean isSelectPackageServiceActivity(Activity activity);
    boolean isBuyPackageInfoActivity(Activity activity);
    boolean isBuyGooglePackageInfoActivity(Activity activity);
    boolean isHuntPlayBackActivity(Activity activity);
}
