/*
 * Supplies weekday label arrays to ValviViaPlanListActivity as a Kotlin Function0: type 0 returns
 * the WeekPlan string array and any other type the WeekText array. Each invoke reads the resources
 * again and returns the String[] typed as Object, so callers must cast it.
 */
package app.valvivia;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanListActivity;

import kotlin.jvm.functions.Function0;

public final class ValviViaPlanListWeekSupplier implements Function0 {
    public final int type;
    public final ValviViaPlanListActivity activity;

    public ValviViaPlanListWeekSupplier(ValviViaPlanListActivity valviViaPlanListActivity, int i) {
        this.type = i;
        this.activity = valviViaPlanListActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                int requestCode = ValviViaPlanListActivity.requestCode;
                // getStringArray throws Resources.NotFoundException if the array id is absent from
                // the resources.
                String[] stringArray = this.activity.getResources().getStringArray(R.array.WeekPlan);
                return stringArray;
            }
            default: {
                int requestCode = ValviViaPlanListActivity.requestCode;
                // Any type other than 0 lands here, so only 0 yields WeekPlan.
                String[] stringArray = this.activity.getResources().getStringArray(R.array.WeekText);
                return stringArray;
            }
        }
    }
}
