/*
 * Builds the country picker list from the device's available locales and shows it with an alphabet
 * index and a search box. onCreate reads a country-to-phone-code map from the launching extras and
 * turns each locale with a known phone code into one RegionInfo per country. It then passes the
 * list to RegionPresenter.dealData. runAfterLoad reads the grouped result back from the
 * presenter's RegionBean to fill the adapter and the index, so it must run after dealData.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RegionBean;
import com.dormelin.weeye.presenter.RegionPresenter;
import com.fenrofen.base.entity.app_bean.RegionGroup;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.view.SelectRegionView;
import com.dormelin.weeye.view.adapter.RegionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.util.AppUtils;
import app.util.CommonUtils2;
import app.util.ConfigUtils;

public class RegionActivity extends BaseActivity {

    @BindView(R.id.et_region_search)
    EditText etRegionSearch;
    @BindView(R.id.recycler_region)
    RecyclerView recyclerRegion;
    @BindView(R.id.select_region_view)
    SelectRegionView selectRegionView;

    public RegionAdapter adapter;
    public RegionPresenter regionModel;


    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.user_country));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerRegion.setLayoutManager(linearLayoutManager);

        // The adapter gets the groups produced by dealData, with this activity as both its
        // activity and its pickerActivity.
        List<RegionGroup> regionGroupList = ((RegionBean) regionModel.getRegionBean()).getRegionGroupList();
        RegionAdapter regionAdapter = new RegionAdapter();
        regionAdapter.activity = this;
        regionAdapter.groups = regionGroupList;
        regionAdapter.pickerActivity = this;
        adapter = regionAdapter;
        recyclerRegion.setAdapter(regionAdapter);

        // The side index shows the initials from the same RegionBean. Index changes go to
        // ActivityEventHandler and search text goes to RegionSearchWatcher.
        selectRegionView.setWORDS(((RegionBean) regionModel.getRegionBean()).getinitialsNames());
        selectRegionView.setOnIndexChangeListener(new ActivityEventHandler(this, 0));
        etRegionSearch.setVisibility(View.VISIBLE);
        etRegionSearch.addTextChangedListener(new RegionSearchWatcher(this));
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_region);
        ConfigUtils.setDefaultStatusBar(this);

        // The presenter starts with an empty RegionBean; the activity fills it below.
        RegionPresenter regionModel1 = new RegionPresenter(null);
        regionModel = regionModel1;
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        // Intent extras replace any saved-state bundle, so the saved bundle is used only when the
        // intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle = extras;
        }
        if (bundle == null) {
            finish();
        }
        RegionPresenter regionModel = this.regionModel;
        regionModel.getClass();
        if (bundle != null) {

            RegionInfo regionInfo = (RegionInfo) bundle.getSerializable("region");
            // "region_map" maps country codes to phone codes; locales whose country has no entry
            // are left out of the list.
            regionModel.setRegionCodeMap((HashMap) bundle.getSerializable("region_map"));
            // A fixed English locale, used for names when the app language is not supported.
            Locale locale = new Locale("en", "US");
            String language = Locale.getDefault().getLanguage();
            regionModel.setCurLanguage(language);
            ArrayList<RegionInfo> regionList = new ArrayList<>();
            ArrayList<String> countryCodes = new ArrayList<>();

            // Several locales can share one country, so countryCodes keeps the first locale seen
            // for each country and skips the later ones.
            for (Locale loc : Locale.getAvailableLocales()) {
                String country_code = loc.getCountry();
                if (country_code != null && !country_code.isEmpty()) {
                    String phoneCode = (String) ((HashMap) regionModel.getRegionCodeMap()).get(loc.getCountry());
                    String language1 = loc.getLanguage();
                    String countryCode = loc.getCountry();
                    String regionName = loc.getDisplayCountry();
                    if (!TextUtils.isEmpty(phoneCode) && !countryCodes.contains(countryCode)) {
                        RegionInfo regionInfo1 = new RegionInfo();
                        regionInfo1.setPhoneCode(phoneCode);
                        Locale locale2;
                        // A supported language keeps the name in the device language. Otherwise
                        // the English name is used, and regionName is switched so that the suffix
                        // below is in English too.
                        if (CommonUtils2.isSupportedLanguage()) {
                            regionInfo1.setRegionName(regionName);
                            locale2 = new Locale(regionModel.getCurLanguage(), "CN");
                        } else {
                            regionInfo1.setRegionName(loc.getDisplayCountry(locale));
                            locale2 = new Locale("en", "CN");
                            regionName = loc.getDisplayCountry(locale);
                        }
                        // TW, HK and MO get the name of CN, in locale2's language, appended in
                        // parentheses; e.g. "Taiwan (China)" when English is used.
                        if (countryCode.equals("TW") || countryCode.equals("HK") || countryCode.equals("MO")) {
                            regionInfo1.setRegionName(regionName + " (" + locale2.getDisplayCountry(locale2) + ")");
                        }
                        regionInfo1.setCountryCode(countryCode);
                        regionInfo1.setLanguage(language1);
                        // For Chinese, the display name holds the lowercased pinyin of the region
                        // name; other languages reuse the name itself.
                        if (regionModel.getCurLanguage().equals("zh")) {
                            regionInfo1.setRegionDisplayName(AppUtils.toPinyin(regionInfo1.getRegionName()).toLowerCase());
                        } else {
                            regionInfo1.setRegionDisplayName(regionInfo1.getRegionName());
                        }
                        regionList.add(regionInfo1);
                        countryCodes.add(countryCode);
                    }
                }
            }
            // dealData gets the current language only when it is supported, otherwise "en", which
            // matches the language used for the names.
            if (CommonUtils2.isSupportedLanguage()) {
                regionModel.dealData(regionList, regionModel.getCurLanguage());
            } else {
                regionModel.dealData(regionList, "en");
            }
        }
        runAfterLoad();
    }

    public static final int DEFAULT_MODE = 0;
}
