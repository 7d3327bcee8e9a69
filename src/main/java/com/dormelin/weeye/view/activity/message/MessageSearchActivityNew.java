/*
 * Hosts a MessageSearchFragment in the main content layout, set up with an AI search type and a
 * device ID taken from the launching intent. The fragment is kept in searchFragment for two
 * reasons: finish returns its presenter's refreshing flag as an OK result under hasModify, and a
 * later intent only rebuilds the fragment when none is attached.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.fragment.MessageSearchFragment;

import app.util.ConfigUtils;

@Route(path = "/app/message/MessageSearchNewActivity")
public class MessageSearchActivityNew extends BaseActivity {

    /**
     * 0 is also the default when reading the intent, so a missing extra and an explicit 0 behave
     * the same way.
     */
    public int aiSearchType = 0;
    public String deviceId;
    public MessageSearchFragment searchFragment;

    @Override
    public final void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result code is always RESULT_OK, so a caller can only tell a modification apart by
        // the hasModify extra.
        bundle.putBoolean("hasModify", searchFragment.presenter.refreshing);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    public final void showSearchFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        MessageSearchFragment fragment = new MessageSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ai_search_type", aiSearchType);
        bundle.putString("deviceID", deviceId);
        fragment.setArguments(bundle);
        // Keeps a reference to the new fragment so that finish and onNewIntent can reach it later.
        searchFragment = fragment;
        transaction.replace(R.id.layout_main_content, fragment, null);
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        setWhiteToolbar();
        ConfigUtils.setDefaultStatusBar(this);
        // Both extras are read before showSearchFragment copies them into the fragment arguments;
        // deviceID is null when the intent does not carry it.
        aiSearchType = getIntent().getIntExtra("ai_search_type", 0);
        deviceId = getIntent().getStringExtra("deviceID");
        setWindowBackground(R.color.bg_color_white);
        showSearchFragment();
    }

    /**
     * The new intent replaces the old one; its extras are read only when a new fragment is built,
     * so an attached fragment keeps its original search type and device.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (searchFragment == null || searchFragment.isDetached()) {
            aiSearchType = intent.getIntExtra("ai_search_type", 0);
            deviceId = intent.getStringExtra("deviceID");
            showSearchFragment();
        }
    }
}
