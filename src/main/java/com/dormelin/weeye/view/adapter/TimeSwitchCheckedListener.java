/*
 * When a schedule switch on a home card changes, rebuilds the device's whole plan list as JSON and
 * sends it to the owning HomeCardAdapter's listener as action code 6. The plans are parsed from
 * the adapter's DeviceParams. Only the entry equal to this listener's SingleTimeInfo takes the
 * switch's new state; every other entry keeps its own enable flag.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.CompoundButton;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.util.CommonUtils;

import com.fenrofen.base.entity.app_bean.HomeCardBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SingleTimeInfo;

import java.util.ArrayList;

import org.json.JSONArray;

public final class TimeSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeCardAdapter owner;
    public final SingleTimeInfo timeInfo;
    public final HomeCardBean card;

    public TimeSwitchCheckedListener(HomeCardAdapter owner, SingleTimeInfo timeInfo, int slot, HomeCardBean card) {
        this.owner = owner;
        this.timeInfo = timeInfo;
        this.card = card;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes on a disabled switch are ignored, and nothing is sent without a listener.
        if (buttonView.isEnabled()) {
                if (this.owner.listener != null) {
                    DeviceParams params = this.owner.params;
                    SingleTimeInfo item = this.timeInfo;
                    boolean checked = buttonView.isChecked();
                    JSONArray feedingArray = new SafeJsonArray();
                    // An empty plan list skips the loop, so the string sent is "[]".
                    ArrayList list = CommonUtils.parseValviViaPlans(params);
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            SingleTimeInfo foodInfo = (SingleTimeInfo) list.get(i);
                            SafeJsonObject object = new SafeJsonObject();
                            // The toggled plan is matched through SingleTimeInfo.equals, so an
                            // entry that is not equal keeps its stored flag.
                            if (foodInfo.equals(item)) {
                                object.put("enable", checked);
                            } else {
                                object.put("enable", foodInfo.isEnable());
                            }

                            object.put("time", foodInfo.getTime());

                            // A one-off plan gets "once": 1 and no "repeat". A repeating plan gets
                            // "repeat" as an int array, which is empty when the stored list is
                            // null. Example object: enable, time, once 1, count and msg_enable for
                            // a single plan.
                            if (foodInfo.isSingle()) {
                                object.put("once", 1);
                            } else {
                                ArrayList list4 = (ArrayList) foodInfo.getRepeat();
                                JSONArray repeatArray;
                                if (list4 == null) {
                                    repeatArray = new JSONArray();
                                } else {
                                    repeatArray = new JSONArray();
                                    int p = 0;
                                    for (int q = list4.size(); p < q; ++p) {
                                        // Each repeat element is read as a Number and stored as an
                                        // int.
                                        int element = ((Number) list4.get(p)).intValue();
                                        repeatArray.put(Integer.valueOf(element));
                                    }
                                }

                                object.put("repeat", repeatArray);

                            }

                            object.put("count", foodInfo.getCount());
                            object.put("msg_enable", foodInfo.isMsg_enable());
                            feedingArray.put(object);
                        }

                    }

                CardActionCallback callback = this.owner.listener;
                String plans = feedingArray.toString();
                // The complete array, not just the toggled plan, goes as the extra string with
                // actionId 0 and no metadata.
                callback.onCardAction(this.card, 6, 0, null, plans);
            }
        }
    }

}
