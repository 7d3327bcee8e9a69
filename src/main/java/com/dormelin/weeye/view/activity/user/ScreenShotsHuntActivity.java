/*
 * Hosts two album tabs, an SdShotsFragment and a ScreenShotsFragment, and switches between them
 * with a two-button radio group. onCreate binds the views, and onBeforeLoad reads deviceId and
 * needDefault from the intent before runAfterLoad builds the fragments with that id. Tab changes
 * go through showFragment, which keeps both fragments alive and only hides or shows them. The
 * activity also subscribes to IntBoolPair events on the RxBus. On destroy, when needDefault is
 * "yes", it posts two events with code 8.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.fragment.ScreenShotsFragment;
import com.dormelin.weeye.view.fragment.SdShotsFragment;

import java.util.ArrayList;

import app.EventBus;
import app.IntBoolPair;
import app.callback11.DeviceManager;
import app.settings.FlagProvider;

import app.heartbeat.DismissListener;

import io.reactivex.Observable;
import schedulers.Schedulers;
import helpers.ObjectHelper;
import subscribers.EventSubscriber;
import com.fenrofen.base.common.RxBus;

public class ScreenShotsHuntActivity extends BaseActivity {
    @BindView(R.id.rb_layout_two)
    RadioGroup radioGroup;
    public boolean initialized = false;
    public static final int DEFAULT_TAB = 0;
    /**
     * Index into fragments of the tab shown last; only showFragment sets it.
     */
    public int currentTab = 0;
    /**
     * List position equals tab index: 0 is SdShotsFragment, 1 is ScreenShotsFragment.
     */
    public final ArrayList fragments = new ArrayList();
    public String deviceId = "";
    /**
     * Only the exact string "yes" triggers the events in onDestroy; a null or absent value posts
     * nothing.
     */
    public String needDefault;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shots_new);
        ButterKnife.bind(this);
        // Must come before runAfterLoad, which puts deviceId into both fragments' arguments.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        if (null != getIntent().getExtras()) {
            deviceId = getIntent().getExtras().getString("deviceID", "");
            needDefault = getIntent().getStringExtra("needDefault");
        }
    }

    @Override
    public final void runAfterLoad() {
        Fragment fragment1 = new SdShotsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("hunting", 0);
        bundle1.putString("hunting", deviceId);
        fragment1.setArguments(bundle1);
        this.fragments.add(fragment1);

        Fragment fragment2 = new ScreenShotsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("hunting", 1);
        bundle2.putString("hunting", deviceId);
        fragment2.setArguments(bundle2);
        this.fragments.add(fragment2);

        String title = getString(R.string.device_album);
        String title2 = getString(R.string.device_phone_album);
        ((RadioButton) radioGroup.getChildAt(0)).setText(title);
        ((RadioButton) radioGroup.getChildAt(1)).setText(title2);

        // Receives the longer title written twice, and ties go to title2. Example: titles of 5 and
        // 8 characters give tv the second title twice, 16 characters. LayoutSizeListener then gets
        // tv and the radio group on each global layout.
        TextView tv = (TextView) findViewById(R.id.tv1);

        RadioGroup radioGroup = this.radioGroup;
        if (title.length() > title2.length()) {
            tv.setText(title + title);
        } else {
            tv.setText(title2 + title2);
        }

        tv.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(tv, radioGroup));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than btn_1 selects tab 1.
                if (i == R.id.btn_1) {
                    showFragment(0);
                } else {
                    showFragment(1);
                }
            }
        });

        ivSubmit.setOnClickListener(new ClickHandler(this, 1));
        // Shows tab 0 at start, which is the first time that fragment is added to the container.
        showFragment(DEFAULT_TAB);
        ImageView ivSubmit = this.ivSubmit;
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.mipmap.ic_album_menu);

        // Events are delivered on the main thread; each one goes to ActivityCallbackHandler mode
        // 2, and errors go to the shared error handler.
        Observable observable = ((RxBus) EventBus.getInstance().delegate).toObservable(IntBoolPair.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread());
        ActivityCallbackHandler listener = new ActivityCallbackHandler(this, 2);
        EventSubscriber sub = new EventSubscriber(listener, ObjectHelper.ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);
        observable.subscribe(sub);
        this.pageSubscription = sub;
    }

    /**
     * Adds the chosen fragment to the container on first use and shows it afterwards; every other
     * fragment that is added and visible is hidden in the same transaction. Example: from tab 0,
     * showFragment(1) adds fragment 1 and hides fragment 0; switching back shows 0 and hides 1
     * without re-creating either.
     */
    public final void showFragment(int i) {
        currentTab = i;
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int j = 0; j < fragments.size(); j = j + 1) {
            Fragment fragment = (Fragment) fragments.get(j);
            if (j == i) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.container, fragment, null);
                }
            } else {
                if (fragment.isAdded() && !fragment.isHidden()) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check comes first, so a missing extra skips both posts.
        if (null != needDefault && needDefault.equals("yes")) {
            EventBus.getDefault().post(new FlagProvider(8));
            EventBus.getDefault().postSticky(new DismissListener(8));
        }
    }
}
