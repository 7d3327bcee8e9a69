/*
 * Returns a new SettingItemInfo on each invoke: the baby entry with value 1 for mode 0, and the
 * pet entry with value 2 otherwise. The name comes from a string resource, with the activity as
 * the Context.
 */
package app.baby.callback;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.dormelin.weeye.view.activity.baby.BabyListActivity;

import kotlin.jvm.functions.Function0;

/**
 * Builds the baby (mode 0) or pet (other modes) menu item of BabyListActivity.
 */
public final class BabyListOptionsProvider implements Function0 {

    /**
     * 0 for the baby entry; any other value for the pet entry.
     */
    public final int mode;
    public final BabyListActivity target;

    public BabyListOptionsProvider(BabyListActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Context context = this.target;
        switch (i) {
            case 0: {
                SettingItemInfo info = new SettingItemInfo();
                info.setName(context.getString(R.string.com_my_baby3));
                // The two entries have different values (1 baby, 2 pet), so a handler can tell
                // them apart by value.
                info.setValue(1);
                return info;
            }
            default: {
                SettingItemInfo info = new SettingItemInfo();
                info.setName(context.getString(R.string.com_my_pet));
                info.setValue(2);
                return info;
            }
        }
    }
}
