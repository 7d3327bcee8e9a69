/*
 * Builds a new two-entry list of SettingItemInfo for BabyInfoActivity on each invoke. Mode 0 gives
 * the photo source choices and any other mode gives the delete and cancel choices. The names come
 * from string resources, with the activity used as the Context.
 */
package app.baby.callback;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.dormelin.weeye.view.activity.baby.BabyInfoActivity;

import kotlin.jvm.functions.Function0;

import lists.ListUtils;

/**
 * Builds the two-item option lists shown by BabyInfoActivity.
 */
public final class BabyInfoOptionsProvider implements Function0 {

    /**
     * 0 selects the photo options; any other value selects delete and cancel.
     */
    public final int mode;
    public final BabyInfoActivity target;

    public BabyInfoOptionsProvider(BabyInfoActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Context context = this.target;
        switch (i) {
            case 0: {
                // Values follow the entry order: take photo is 1 and device album is 2.
                SettingItemInfo[] infos = new SettingItemInfo[2];
                SettingItemInfo info = new SettingItemInfo();
                infos[0] = info;
                info.setName(context.getString(R.string.com_take_photo));
                info.setValue(1);
                SettingItemInfo info1 = new SettingItemInfo();
                infos[1] = info1;
                info1.setName(context.getString(R.string.com_device_album));
                info1.setValue(2);
                return ListUtils.toArrayList(infos);
            }
            default: {
                // Delete is 1 and cancel is 2, the same values as in mode 0, so a value alone does
                // not show which list a row came from.
                SettingItemInfo[] infos = new SettingItemInfo[2];
                SettingItemInfo info = new SettingItemInfo();
                infos[0] = info;
                info.setName(context.getString(R.string.com_delete));
                info.setValue(1);
                SettingItemInfo info1 = new SettingItemInfo();
                infos[1] = info1;
                info1.setName(context.getString(R.string.com_cancel));
                info1.setValue(2);
                return ListUtils.toArrayList(infos);
            }
        }
    }
}
