/*
 * Shows a selectable list of app languages. onBeforeLoad builds key/value items from paired string
 * arrays and marks the item matching the saved "language" preference. A second array pair is used
 * when ConfigUtils reports a South Asia region that is neither test nor staging. runAfterLoad then
 * sets the title bar with a disabled Done button and hands the list to a KeyStringAdapter.
 * onCreate calls them in that order, so the list is complete before the adapter receives it.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.entity.app_bean.StringKeyValue;
import com.dormelin.weeye.view.adapter.KeyStringAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigUtils;
import app.util.ActivityHolder;
import app.util.SettingsStore;

public class LanguageChangeActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public KeyStringAdapter adapter;
    /**
     * Filled in onBeforeLoad and given to the adapter as its data. It is a raw list, so its items
     * are cast to StringKeyValue.
     */
    public final ArrayList languageList = new ArrayList<>();
    /**
     * The saved language after normalizing: "default", the prefix "zh-" or "pt-", or the stored
     * value unchanged. It is compared against item keys.
     */
    public String selectedLanguage;
    public StringKeyValue selectedItem;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_language_change);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        final List<SettingItemInfo> list = new ArrayList<SettingItemInfo>();
        SettingItemInfo userItem = new SettingItemInfo();
        list.add(userItem);

        String[] stringArray = getResources().getStringArray(R.array.language_value_key);
        String[] stringArrayInt = getResources().getStringArray(R.array.language_value);
        if (!ConfigUtils.isRegionTest() && !ConfigUtils.isRegionStaging() && ConfigUtils.isSouthAsiaRegion()) {
            stringArray = getResources().getStringArray(R.array.language_value_key_m);
            stringArrayInt = getResources().getStringArray(R.array.language_value_m);
        }
        // The value array sets the loop bound, so the key array must be at least as long or
        // indexing throws.
        for (int i = 0; i < stringArrayInt.length; i++) {
            StringKeyValue languageItem = new StringKeyValue();
            languageItem.setKey(stringArray[i]);
            languageItem.setValue(stringArrayInt[i]);
            languageList.add(languageItem);
        }
        ActivityHolder.getInstance();
        SettingsStore.init(this);
        String languageSaved = SettingsStore.preferences.getString("language", "");
        // An empty value or "default" becomes "default", and any zh- or pt- variant shrinks to its
        // prefix. For example, a saved "zh-TW" checks the item keyed "zh-". Any other value must
        // equal a key exactly.
        if (languageSaved.isEmpty() || languageSaved.equals("default")) {
            languageSaved = "default";
        } else if (languageSaved.startsWith("zh-")) {
            languageSaved = "zh-";
        } else if (languageSaved.startsWith("pt-")) {
            languageSaved = "pt-";
        }
        selectedLanguage = languageSaved;
        // All items are unchecked first and only exact key matches are then checked. If nothing
        // matches, no item shows as selected.
        for (int i = 0; i < languageList.size(); i++) {
            ((StringKeyValue) languageList.get(i)).setCheck(false);
            if (((StringKeyValue) languageList.get(i)).getKey().equals(selectedLanguage)) {
                ((StringKeyValue) languageList.get(i)).setCheck(true);
            }
        }
    }

    @Override
    public final void runAfterLoad() {

        setTitle2(getString(R.string.user_set_language));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.com_done));
        // Done starts disabled and grey, with ClickHandler index 5 attached for when it becomes
        // enabled.
        rightText.setEnabled(false);
        rightText.setTextColor(getColor(R.color.color_language_gray));
        rightText.setOnClickListener(new ClickHandler(this, 5));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        new StringKeyValue();
        adapter = new KeyStringAdapter(this);
        recyclerView.setAdapter(adapter);

        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
        // Adapter display settings are set before setNewData hands over the language items.
        adapter.imageStyle = 2;
        adapter.displayType = 1;
        adapter.setNewData((List) languageList);
        adapter.setOnItemClickListener(new ActivityEventHandler(this, 4));
    }
}
