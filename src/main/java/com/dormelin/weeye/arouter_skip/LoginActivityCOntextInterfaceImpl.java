/*
 * Tells other modules which app screen a given Activity or Context is, using only instanceof
 * checks, so callers need not depend on the screen classes. A null argument gives false from every
 * method, as instanceof on null is false. Four of the checks return false for any argument.
 * isScanQRCodeActivity and needModifyStatusBar each accept any of several screen classes drawn
 * from several modules.
 */
package com.dormelin.weeye.arouter_skip;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvifen.module_add_device.view.ScanAddDeviceActivity;
import com.elvifen.module_add_device.view.VideoPlayerActivity;
import com.elvifen.module_add_device.view.hunt.HuntScanActivity;
import com.fenrofen.base.route_name.route_interface.LoginActivityContextInterface;
import com.fenrofen.device.hunting.view.HuntPlayBackActivity;
import com.fenrofen.family.activity.CreateFamilyActivity;
import com.fenrofen.family.activity.FamilySettingsActivity;
import com.fenrofen.family.activity.MemberInfoActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.cloud.AiDetailsActivity;
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity;
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity;
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity;
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.message.MessageSearchActivity;
import com.dormelin.weeye.view.activity.setting.CloudPlanActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.DiscountsPageActivity;
import com.dormelin.weeye.view.activity.setting.share.InputShareAccountActivity;
import com.dormelin.weeye.view.activity.user.FreeGetActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.ScanMainActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;

@Route(path = "/app/login/activityis")
public class LoginActivityCOntextInterfaceImpl implements LoginActivityContextInterface {
    @Override
    public void init(Context context) {

    }
    @Override
    public boolean isLogin(Context activity) {
        // Takes a Context rather than an Activity, so a non-Activity context is accepted and
        // always gives false; otherwise it matches isLoginActivity.
        if (activity instanceof LoginActivity) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public boolean isLoginActivity(Activity activity) {
        if (activity instanceof LoginActivity) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isSingleVideoPlayActivity(Activity activity) {
        // Subclasses also match, because instanceof checks the whole type hierarchy; this holds
        // for every check in this class.
        if (activity instanceof SingleVideoPlayActivity) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isMultiVideoActivity(Activity activity) {
        if (activity instanceof MultiVideoActivity) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isCloudIntroduceActivity(Activity activity) {
        // This check and the three after it return false for every activity, so they never match
        // any screen.
        return false;
    }

    @Override
    public boolean isSelectPackageServiceActivity(Activity activity) {
        return false;
    }

    @Override
    public boolean isBuyPackageInfoActivity(Activity activity) {
        return false;
    }

    @Override
    public boolean isBuyGooglePackageInfoActivity(Activity activity) {
        return false;
    }

    @Override
    public boolean isCloudPlanActivity(Activity activity) {
        // Returning the instanceof result directly behaves the same as the if/else form used
        // elsewhere in this class.
        return activity instanceof CloudPlanActivity;
    }

    @Override
    public boolean isScanQRCodeActivity(Activity activity) {
        // True for any of three scanner screens: ScanMainActivity from this app, and
        // ScanAddDeviceActivity and HuntScanActivity from the add-device module.
        return activity instanceof ScanMainActivity || activity instanceof ScanAddDeviceActivity || activity instanceof HuntScanActivity;
    }

    @Override
    public boolean isImagePagerActivity(Activity activity) {
        if (activity instanceof ImagePagerActivity) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isMainActivity(Activity activity) {
        if (activity instanceof MainActivity) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isZaldaVoActivity(Activity activity) {
        return activity instanceof ZaldaVoActivity;
    }


    @Override
    public boolean isHuntPlayBackActivity(Activity instance) {
        if (instance instanceof HuntPlayBackActivity) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public boolean isScreenPreviewActivity(Activity activity) {
        if (activity instanceof ScreenPreviewActivity) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isPairVideoPlayActivity(Activity activity) {
        return activity instanceof PairVideoPreviewActivity;
    }
    @Override
    public boolean isVideoPlayerView(Activity activity) {
        return activity instanceof VideoPlayerActivity;
    }
    @Override
    public boolean needModifyStatusBar(Activity activity) {
        // A single chain of instanceof tests over screens from this app and the family module. Any
        // screen not listed, including one added later, gets false, so it must be appended here to
        // be included.
        return activity instanceof CloudServicePlanActivity
                || activity instanceof CloudServiceSelectActivity
                || activity instanceof CloudPaySuccessNewActivity
                || activity instanceof CloudServiceDetailsActivity
                || activity instanceof InputShareAccountActivity
                || activity instanceof CreateFamilyActivity
                || activity instanceof FamilySettingsActivity
                || activity instanceof MemberInfoActivity
                || activity instanceof MessageDeviceActivity
                || activity instanceof AiDetailsActivity
                || activity instanceof FreeGetActivity
                || activity instanceof DiscountsPageActivity
                || activity instanceof MessageSearchActivity;
    }
}
