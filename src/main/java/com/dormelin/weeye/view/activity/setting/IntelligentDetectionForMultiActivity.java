/*
 * Builds one intelligent-detection page per camera lens and shows the pages as tabs over a
 * ViewPager2. onCreate sets the layout, then onBeforeLoad reads the shared camera from
 * DeviceManager and fills titles and fragments, then runAfterLoad hooks a MagicIndicator navigator
 * and a pager adapter to those lists. Fragments that the fragment manager already holds are reused
 * before new ones are made through a reflective newInstance call. Lenses come from parseClnList;
 * when it is empty, two pages are made, labelled moving/fixed if any msc JSON entry has ptz2 above
 * 0, and shot 1/shot 2 otherwise.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import app.device.CameraInfoUtils;
import app.dispatch3.ThreadLocalHolder;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BfcInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ClnInfo;
import com.dormelin.weeye.view.activity.device.TabNavigatorAdapter;
import com.dormelin.weeye.view.adapter.FragmentPagerAdapter;
import com.dormelin.weeye.view.fragment.IntelligentDetectionFragment;

import app.callback11.DeviceManager;
import app.json.SafeJsonArray;
import app.core.DensityUtils2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class IntelligentDetectionForMultiActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * String resource ids for the tabs, added in the same order as the addFragment calls; an
     * unknown lens name adds 0.
     */
    public ArrayList titles;
    /**
     * Pages for the pager adapter, appended by addFragment; a call that ends with no fragment adds
     * nothing, so this can be shorter than titles.
     */
    public ArrayList fragments;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager2;
    /**
     * Page that runAfterLoad selects once the adapter is set; 0 unless changed before then.
     */
    public int currentPosition = 0;

    /**
     * Appends one page for lens index i, taking the fragment from list (the fragments the manager
     * already holds) when one fits and creating a new one otherwise.
     */
    public final void addFragment(int i, CameraInfo cameraInfo, BfcInfo
            bfcInfo, List list) {
        // Reuse the first already attached detection fragment not yet paged, if any
        Fragment fragment = null;
        // Takes the first candidate whose class is exactly IntelligentDetectionFragment, since
        // getClass is compared rather than instanceof, and that is not yet in fragments, so two
        // pages never share one fragment.
        for (Object object : list) {
            Fragment fragment2 = (Fragment) object;
            if (fragment2.getClass() == IntelligentDetectionFragment.class
                    && !this.fragments.contains(fragment2)) {
                fragment = fragment2;
                break;
            }
        }
        // Calls the static newInstance(int, CameraInfo, BfcInfo) by reflection; the null receiver
        // works because the method is static.
        if (fragment == null) {
            try {
                fragment = (Fragment)
                        IntelligentDetectionFragment.class.getMethod("newInstance", new Class[]{Integer.TYPE,
                                CameraInfo.class, BfcInfo.class}).invoke(null, i, cameraInfo, bfcInfo);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                // On any reflection failure the trace is printed and fragment stays null, so this
                // lens gets no page.
                e.printStackTrace();
            }
        }
        if (fragment != null) {
            this.fragments.add(fragment);
        }
    }

    @Override
    public final void onBeforeLoad() {
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        // Without a current camera there is nothing to show, so the activity finishes and the
        // lists are not built.
        if (cameraInfo == null) {
            finish();
            return;
        }
        this.titles = new ArrayList<>();
        this.fragments = new ArrayList<>();
        List vector;
        // A finishing activity reuses nothing and passes an empty candidate list.
        if (!isFinishing()) {
            vector = getSupportFragmentManager().getFragments();
        } else {
            vector = Collections.EMPTY_LIST;
        }
        ArrayList parse_cln_list = CameraInfoUtils.parseClnList(cameraInfo);
        // No lens entries: fall back to exactly two pages with indexes 0 and 1 and a null bfc.
        if (parse_cln_list.isEmpty()) {
            String msc = cameraInfo.getMsc();
            // A positive "ptz2" capability means one lens can move
            boolean z = false;
            try {
                SafeJsonArray jSONArray = new SafeJsonArray(msc, 0);
                // Every entry is checked with no early break; one entry with ptz2 of 1 or more is
                // enough to set z.
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    if (jSONObject.has("ptz2") && jSONObject.optInt("ptz2") > 0) {
                        z = true;
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON keeps z at whatever the earlier entries set, which is false if
                // none was read.
                e.printStackTrace();
            }
            if (z) {
                this.titles.add(R.string.device_moving_camera);
                addFragment(0, cameraInfo, null, vector);
                this.titles.add(R.string.device_fixed_lens);
                addFragment(1, cameraInfo, null, vector);
                return;
            }
            this.titles.add(R.string.device_shot_1);
            addFragment(0, cameraInfo, null, vector);
            this.titles.add(R.string.device_shot_2);
            addFragment(1, cameraInfo, null, vector);
            return;
        }
        // One title and one addFragment call per lens, using the lens vId as the fragment index.
        for (int i2 = 0; i2 < parse_cln_list.size(); i2++) {
            ClnInfo clnInfo = (ClnInfo) parse_cln_list.get(i2);
            int name = clnInfo.getName();
            // Name 1 maps to fixed lens, 2 to moving camera, 3 to wide angle, 4 to close up, and
            // any other value to 0.
            this.titles.add(name != 1
                    ? name != 2
                    ? name != 3 ? name != 4 ? 0 : R.string.com_camera_close_up
                    : R.string.com_camera_wide_angle_lens : R.string.device_moving_camera
                    : R.string.device_fixed_lens);
            // The bfc list is parsed again for every lens.
            ArrayList parse_bfc_list = CameraInfoUtils.parseBfcList(cameraInfo);
            if (parse_bfc_list.isEmpty()) {
                addFragment(clnInfo.getvId(), cameraInfo, null, vector);
            } else {
                BfcInfo matched = null;
                for (int i3 = 0; i3 < parse_bfc_list.size(); i3++) {
                    BfcInfo bfcInfo = (BfcInfo) parse_bfc_list.get(i3);
                    // Logs every bfc entry once for each lens, so 2 lenses and 3 entries give 6
                    // lines.
                    FileLogger.logError("jdoe", "getBfcInfoList = " + bfcInfo.toString());
                    // Each lens gets one page with its first matching bfc entry, or none if no
                    // entry matches.
                    if (matched == null && Objects.equals(clnInfo.getvId(), bfcInfo.getvId())) {
                        matched = bfcInfo;
                    }
                }
                // Example: lenses with vId 1 and 2 and entries with vId 2 then 1 give lens 1 the
                // second entry and lens 2 the first.
                addFragment(clnInfo.getvId(), cameraInfo, matched, vector);
            }
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_intelligent_detection));
        Resources resources = getResources();
        ThreadLocal local = ThreadLocalHolder.threadLocal;
        resources.getColor(R.color.font_new_dark, null);
        int colorMedium = getResources().getColor(R.color.font_new_medium, null);
        int colorSelected = getResources().getColor(R.color.color_main, null);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // The same 5 dp padding is used on both sides of the tab strip.
        int px = DensityUtils2.dpToPx(this, 5.0d);
        commonNavigator.setLeftPadding(px);
        commonNavigator.setRightPadding(px);
        // The adapter gets the medium colour and the main colour read just above.
        commonNavigator.setAdapter(new TabNavigatorAdapter(this, colorMedium, colorSelected, commonNavigator, 5));
        this.magicIndicator.setNavigator(commonNavigator);
        this.viewPager2.registerOnPageChangeCallback(new PagerChangeListener(this, 0));
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        this.viewPager2.setOffscreenPageLimit(5);
        // Swiping is off, so only code can change the page.
        this.viewPager2.setUserInputEnabled(false);
        // The adapter reads the fragments list built in onBeforeLoad, so that method must run
        // first.
        this.viewPager2.setAdapter(new FragmentPagerAdapter(this, fragments));
        this.viewPager2.setCurrentItem(this.currentPosition);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_intelligent_detection_for_multi);
        // Both steps run after setContentView; runAfterLoad uses the bound views and the lists
        // from onBeforeLoad.
        onBeforeLoad();
        runAfterLoad();
    }
}
