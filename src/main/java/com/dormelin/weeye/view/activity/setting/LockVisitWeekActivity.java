/*
 * Shows seven day checkboxes, Sunday to Saturday, and sets their initial state from an integer
 * weekday mask passed in the saved state or the launching intent. onCreate picks the bundle, reads
 * the mask, and then calls runAfterLoad, which applies the mask and attaches a
 * LockVisitWeekClickListener to each day row and to the title's right-hand text. dayCheckIds maps
 * a day index to its checkbox and is shared by the initial fill and toggleDay.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.CheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.Locale;

@Route(path = "/app/activity/setting/LockVisitWeekActivity")
public class LockVisitWeekActivity extends BaseActivity {
    public static final int DEFAULT_WEEKLY = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * Order matters: position n must be the checkbox for day n so that mask bit n and listener
     * index n reach the same box.
     */
    public final int[] dayCheckIds = {R.id.text_sun_check, R.id.text_mon_check, R.id.text_tue_check, R.id.text_wen_check, R.id.text_thu_check, R.id.text_fri_check, R.id.text_sat_check};
    public Bundle bundle;
    /**
     * Stays 0 when neither bundle exists, which shows every day unchecked; a bundle without the
     * key gives -1 instead.
     */
    public int weeklyMask;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_tuya_setting_repeat));
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(new StringBuilder("weekly: "), className, this.weeklyMask);
        int weekly = this.weeklyMask;
        // -1 means no stored value, and each day is flipped once from its layout state rather than
        // set explicitly.
        if (weekly == -1) {
            for (int day = 0; day < 7; day++) {
                toggleDay(day);
            }
        } else if (weekly == 0) {
            for (int checkId : this.dayCheckIds) {
                ((CheckBox) findViewById(checkId)).setChecked(false);
            }
        } else {
            // bit n of the mask stands for day n, Sunday first
            String binaryString = Integer.toBinaryString(weekly);
            // Pads to seven digits by reading the binary text as a decimal number and zero-padding
            // it; for example 5 gives "101", then 101, then "0000101".
            if (binaryString.length() < 7) {
                binaryString = String.format(Locale.CHINA, "%07d", new Object[]{Integer.valueOf(Integer.parseInt(binaryString))});
            }
            // Reversing puts bit 0 first, so "0000101" becomes "1010000": Sunday and Tuesday
            // checked, the rest unchecked.
            String stringBuffer = new StringBuffer(binaryString).reverse().toString();
            app.device.FileLogger.logError(className, "binaryReverse: " + stringBuffer);
            char[] charArray = stringBuffer.toCharArray();
            for (int day = 0; day < charArray.length; day++) {
                CheckBox checkBox = (CheckBox) findViewById(this.dayCheckIds[day]);
                if (charArray[day] == '1') {
                    checkBox.setChecked(true);
                } else if (charArray[day] == '0') {
                    checkBox.setChecked(false);
                }
            }
        }
        // Listener indices 0 to 6 follow dayCheckIds order, from Sunday to Saturday.
        findViewById(R.id.layout_sun).setOnClickListener(new LockVisitWeekClickListener(this, 0));
        findViewById(R.id.layout_mon).setOnClickListener(new LockVisitWeekClickListener(this, 1));
        findViewById(R.id.layout_tue).setOnClickListener(new LockVisitWeekClickListener(this, 2));
        findViewById(R.id.layout_wen).setOnClickListener(new LockVisitWeekClickListener(this, 3));
        findViewById(R.id.layout_thu).setOnClickListener(new LockVisitWeekClickListener(this, 4));
        findViewById(R.id.layout_fri).setOnClickListener(new LockVisitWeekClickListener(this, 5));
        findViewById(R.id.layout_sta).setOnClickListener(new LockVisitWeekClickListener(this, 6));
        this.rightText.setVisibility(0);
        this.rightText.setTextSize(15.0f);
        this.rightText.setTextColor(getResources().getColor(R.color.color_main));
        // Index 7 marks a click on the right-hand title text, which is made visible and styled
        // just above.
        this.rightText.setOnClickListener(new LockVisitWeekClickListener(this, 7));
    }

    /**
     * Ignores indices outside 0..6, so stray calls do nothing instead of failing on the array.
     */
    public final void toggleDay(int i) {
        if (i >= 0 && i < this.dayCheckIds.length) {
            CheckBox checkBox = (CheckBox) findViewById(this.dayCheckIds[i]);
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_visit_week);
        // A restored instance state wins over the intent extras, so the mask survives recreation
        // only if it was saved under "weekly".
        this.bundle = bundle != null ? bundle : getIntent().getExtras();
        Bundle state = this.bundle;
        if (state != null) {
            this.weeklyMask = state.getInt("weekly", -1);
        }
        runAfterLoad();
    }
}
