/*
 * Builds the list of selectable phone regions from the locales the JVM offers, keeping only
 * countries that have a phone code in the map passed in the bundle. initData(Bundle) must run
 * first. It fills regionCodeHashMap and mCurLanguage, builds one RegionInfo per country ISO code,
 * and hands the list to dealData. dealData sorts the list and files each entry into regionBean
 * under an index letter. regionBean is created once in the constructor, and each dealData call
 * adds to it; the getters expose the sorted list, the grouped bean and the language.
 */
package com.dormelin.weeye.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.RegionBean;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.TextPinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

/**
 * @describe :RegionPresenter  view层逻辑   presenter(业务层）
 */
public class RegionPresenter implements RegionContract.Presenter {
    private RegionContract.View view;
    private String mCurLanguage;
    private ArrayList<RegionInfo> mRegions;
    /**
     * Maps a country ISO code, as returned by Locale.getCountry(), to its phone code; a country
     * missing from this map is left out of the list.
     */
    private HashMap<String, String> regionCodeHashMap;
    private RegionBean regionBean;
    private RegionInfo regionInfo;

    @Inject
    public RegionPresenter(RegionContract.View view) {
        this.view = view;
        this.regionBean = new RegionBean();
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    public void initData(Bundle bundle) {
        if (bundle == null)
            return;

        regionInfo = (RegionInfo) bundle.getSerializable("region");
        regionCodeHashMap = (HashMap<String, String>) bundle.getSerializable("region_map");
        String displayCountry;
        Locale loc;
        Locale enLoc = new Locale("en", "US");
        // Read from the default locale; the value "zh" turns the display names into pinyin below.
        mCurLanguage = Locale.getDefault().getLanguage();
        ArrayList<RegionInfo> regions = new ArrayList<>();
        // ISO codes already added, so a country shared by several locales (e.g. en_US and es_US)
        // appears once, taken from the first such locale in getAvailableLocales order.
        ArrayList<String> countries = new ArrayList<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry() != null && !locale.getCountry().isEmpty()) {
                String countryCode = regionCodeHashMap.get(locale.getCountry());
                String lang = locale.getLanguage();
                String countryIso = locale.getCountry();
                //获取显示的国家名称
                String country = locale.getDisplayCountry();
                if (!TextUtils.isEmpty(countryCode) && !countries.contains(countryIso)){
                    RegionInfo region = new RegionInfo();
                    region.setPhoneCode(countryCode);
                    // When isSupportLanguage() holds, names come from the default locale;
                    // otherwise English names are used. loc sets the language in which the
                    // TW/HK/MO suffix is written.
                    if (CommonUtils.isSupportLanguage()) {
                        displayCountry = country;
                        region.setRegionName(displayCountry);
                        loc = new Locale(mCurLanguage, "CN");
                    } else {
                        region.setRegionName(locale.getDisplayCountry(enLoc));
                        loc = new Locale("en", "CN");
                        displayCountry = locale.getDisplayCountry(enLoc);
                    }
                    // For these three codes the name of country CN, in loc's own language, is
                    // appended in parentheses, e.g. "<name> (China)" when loc is en_CN.
                    if(countryIso.equals("TW") || countryIso.equals("HK") || countryIso.equals("MO")){
                        String name = loc.getDisplayCountry(loc);
                        region.setRegionName(displayCountry + " (" + name + ")");
                    }
                    region.setCountryCode(countryIso);
                    region.setLanguage(lang);
                    // Display names serve as both sort keys and index letters. In Chinese,
                    // TextPinyinUtil turns the name into lower-case pinyin so that it sorts and
                    // indexes by Latin letters; otherwise the display name is the region name
                    // itself.
                    if (mCurLanguage.equals("zh")) {
                        displayCountry = TextPinyinUtil.getPinYin(region.getRegionName());
                        region.setRegionDisplayName(displayCountry.toLowerCase());
                    } else
                        region.setRegionDisplayName(region.getRegionName());
                    regions.add(region);
                    countries.add(countryIso);
                }
            }
        }
        // Grouping uses "en" whenever the default language is unsupported, matching the English
        // names built above.
        if (CommonUtils.isSupportLanguage())
            dealData(regions, mCurLanguage);
        else
            dealData(regions, "en");
    }

    @Override
    public void dealData(ArrayList<RegionInfo> regions, String language) {
        // Sorts in place with String.compareTo, which is case-sensitive and goes by UTF-16 code
        // units, so upper-case initials sort before lower-case ones.
        Collections.sort(regions, new SortRegionDisplayName());

        // The caller's list is kept rather than copied, so getRegions() returns this same sorted
        // list.
        mRegions = regions;
        for (RegionInfo information : mRegions) {
            // Only for zh and en is the first display-name character used as an index letter. It
            // is upper-cased and kept if it is A–Z, otherwise the entry is filed under "#": e.g.
            // "united states" goes to "U" and "Åland" to "#". Any other language puts every region
            // under "#".
            if (language.equals("zh") || language.equals("en")) {
                String indexStr = information.getRegionDisplayName().substring(0, 1).toUpperCase();
                if (indexStr.matches("[A-Z]"))
                    regionBean.addRegion(indexStr, information);
                else
                    regionBean.addRegion("#", information);
            } else {
                regionBean.addRegion("#", information);
            }
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to its presenter.
     */
    class SortRegionDisplayName implements Comparator<RegionInfo> {
        @Override
        public int compare(RegionInfo lhs, RegionInfo rhs) {
            return lhs.getRegionDisplayName().compareTo(rhs.getRegionDisplayName());
        }
    }

    public RegionBean getRegionBean() {
        return regionBean;
    }

    public ArrayList<RegionInfo> getRegions() {
        return mRegions;
    }

    public String getCurLanguage() {
        return mCurLanguage;
    }

    /** RegionActivity builds the region list itself: the language it names the regions in. */
    public void setCurLanguage(String language) {
        mCurLanguage = language;
    }

    /** The phone code of each country ISO code, as RegionActivity reads it from "region_map". */
    public HashMap<String, String> getRegionCodeMap() {
        return regionCodeHashMap;
    }

    /**
     * The map set here is only read by initData(Bundle), and that method first overwrites it from
     * the bundle.
     */
    public void setRegionCodeMap(HashMap<String, String> regionCodeMap) {
        regionCodeHashMap = regionCodeMap;
    }
}
