package app.main.callback;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActionClickListener;
import com.fenrofen.base.entity.app_bean.GetCustomerAdvertBean;
import com.fenrofen.base.entity.app_bean.MainSearchNewBean;
import com.dormelin.weeye.view.activity.MainActivity;
import app.callback.device.TextCallback;
import app.json.SafeJsonObject;
import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.DialogButtonClickListener;
import app.util.ScreenUtils;

/**
 * Second copy of ServerResponseCallback, outside the build: onSuccess of types 0 and 2 (the search
 * tab's new-explore icon and the navigation bar's remind dot), which no file constructs.
 */
public final class ServerResponseCallback implements TextCallback {
    public final int type;
    public final MainActivity activity;

    public ServerResponseCallback(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String str) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // An empty body leaves searchBean untouched. fromJsonSafe may still yield null,
                // which is checked below.
                if (!TextUtils.isEmpty(str)) {
                    mainActivity.searchBean = (MainSearchNewBean) CommonUtils.fromJsonSafe(MainSearchNewBean.class, str);
                    MainSearchNewBean mainSearchNewBean = mainActivity.searchBean;
                    // normalIconRes needs more than 3 entries before the search tab icon is
                    // switched.
                    if (mainSearchNewBean != null && mainSearchNewBean.isHasNewExplore() && ConfigUtils.isNonEmptyConfig() && mainActivity.normalIconRes.length > 3) {
                        mainActivity.useNormalIcons = true;
                        mainActivity.navigationBar.setSearchTabIcon(R.drawable.ic_tab_search_new);
                    }
                    break;
                }
                break;
            case 2:
                try {
                    // A missing "result" or "remind" gives false. A parse failure throws before
                    // the assignment and keeps the previous value.
                    mainActivity.bottomDialogNewPending = new SafeJsonObject(str, 0).optSafeJSONObject("result").optBoolean("remind", false);
                    if (mainActivity.bottomDialogNewPending) {
                        mainActivity.navigationBar.showRemindDot(true);
                        break;
                    }
                } catch (Exception unused) {
                }
                break;
        }
    }
}
