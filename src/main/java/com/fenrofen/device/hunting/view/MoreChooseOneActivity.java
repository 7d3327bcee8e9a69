/*
 * Single-choice list screen. The caller passes a title, optional top and bottom introductions, a
 * key and a serializable list of choices in the intent extras, and the screen shows the choices in
 * an ItemCheckAdapter. onCreate reads the extras in onBeforeLoad before runAfterLoad builds the
 * views. finish returns the key of selectedItem to the caller under MORE_CHOOSE_ONE_CALLBACK.
 */
package com.fenrofen.device.hunting.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.KeyValue;
import com.fenrofen.device.hunting.adapter.ItemCheckAdapter;

import java.util.ArrayList;
import java.util.List;

import app.callback9.CallbackDispatcher;

public class MoreChooseOneActivity extends BaseActivity {

    public TextView tvIntroduce;
    public TextView tvIntroduceBottom;
    public RecyclerView recyclerView;

    public ItemCheckAdapter adapter;
    public String title;
    public String intro;
    public String introBottom;

    /**
     * Starts empty, so a launch without extras still has a list; a launch with extras but no list
     * extra replaces it with null.
     */
    public List choiceList = new ArrayList();
    /**
     * This same object is handed to ItemCheckAdapter, and finish returns whatever key it holds
     * when the screen closes.
     */
    public KeyValue selectedItem = new KeyValue();
    public String dp;

    public static final int defaultValue = 0;

    @Override
    public final void onBeforeLoad() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("MORE_CHOOSE_ONE_SEND_TITLE");
            intro = getIntent().getExtras().getString("MORE_CHOOSE_ONE_SEND_INTRO");
            introBottom = getIntent().getExtras().getString("MORE_CHOOSE_ONE_SEND_INTRO_BOTTOM");
            dp = getIntent().getExtras().getString("MORE_CHOOSE_ONE_DP");
            choiceList = (List) getIntent().getExtras().getSerializable("MORE_CHOOSE_ONE_SEND_LIST");
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvIntroduce = (TextView) findViewById(R.id.tv_introduce);
        tvIntroduceBottom = (TextView) findViewById(R.id.tv_introduce_bottom);
        // Each introduction view is made visible only when its extra was supplied; otherwise it
        // keeps the visibility the layout gives it.
        if (intro != null) {
            tvIntroduce.setVisibility(View.VISIBLE);
            tvIntroduce.setText(intro);
        }
        if (introBottom != null) {
            tvIntroduceBottom.setVisibility(View.VISIBLE);
            tvIntroduceBottom.setText(introBottom);
        }
        adapter = new ItemCheckAdapter(this, selectedItem);
        // Display mode 2 is chosen only when the title equals the localised operating-mode string.
        if (getString(R.string.device_setting_operating_mode).equals(title)) {
            adapter.displayMode = 2;
        }
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // With no choice list the screen closes at once; finish still sets a result, carrying the
        // key of the untouched selectedItem.
        if (choiceList == null) {
            finish();
            return;
        }
        adapter.setNewData(choiceList);
        adapter.setOnItemClickListener(new CallbackDispatcher(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_of_more);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void finish() {
        // Result code -1 is RESULT_OK, so the caller always gets a result bundle, even when the
        // user leaves without choosing.
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("MORE_CHOOSE_ONE_CALLBACK", selectedItem.getKey());
        i.putExtras(bundle);
        setResult(-1, i);
        super.finish();
    }

}
