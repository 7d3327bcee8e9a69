package com.dormelin.weeye.view.activity.baby.add;

import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.scene.view.activity.SwitchDispatchLambda;
import com.fenrofen.sdk.bean.BabyInfo;
import com.dormelin.weeye.databinding.ActivityBabyAddBirthdayBinding;

import java.util.Calendar;

import app.hunting.listener.ClickDispatcher;
import kotlin.jvm.functions.Function1;

/**
 * The baby's birth date, the last add step (gender, avatar and nickname come as "babyGender",
 * "babyAvatar", "babyNick") or a change of the birthday of the baby passed as "babyInfo"; done
 * saves it (ClickDispatcher kind 19) and closes the screen (BirthdayRequestCallback).
 */
public class BabyAddBirthdayActivity extends BaseActivity {
    public ActivityBabyAddBirthdayBinding binding;
    public BabyInfo babyInfo;
    public int babyGender;
    public String babyPhoto;
    public String babyName;
    /** The birth date picked (month 1 to 12). */
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    /** Today: the age shown is counted from the birth date to it. */
    public final Calendar baseCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBabyAddBirthdayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            babyInfo = (BabyInfo) extras.getSerializable("babyInfo");
            babyGender = extras.getInt("babyGender");
            babyPhoto = extras.getString("babyAvatar");
            babyName = extras.getString("babyNick");
        }
        Calendar calendar = Calendar.getInstance();
        if (babyInfo != null && babyInfo.getYear() != null && !babyInfo.getYear().isEmpty()) {
            calendar.set(Integer.parseInt(babyInfo.getYear()), babyInfo.getMonth() - 1, babyInfo.getDay());
        }
        birthYear = calendar.get(Calendar.YEAR);
        birthMonth = calendar.get(Calendar.MONTH) + 1;
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        binding.picker.setDisplayType(new int[]{0, 1, 2});
        binding.picker.setMaxMillisecond(System.currentTimeMillis());
        // The picker reports each change (SwitchDispatchLambda 14: the birth fields and the age).
        binding.picker.setOnDateTimeChangedListener((Function1) new SwitchDispatchLambda(14, this, binding.picker));
        binding.picker.setDefaultMillisecond(calendar.getTimeInMillis());
        binding.next.setOnClickListener(new ClickDispatcher(this, 19));
    }

    public int getYear() {
        return birthYear;
    }

    public int getMonth() {
        return birthMonth;
    }

    public int getDay() {
        return birthDay;
    }
}
