/*
 * Handles text replies for five fragment classes, chosen by callbackType: 0
 * ControlPlayBackCloudFragmentNew, 1 LifeReportWeekFragment, 2 PairCloudPlayBackFragment, 3
 * MessageDeviceFragment, and any other value WebViewFragment. On success it parses the JSON reply
 * and writes the results straight into the fragment's public fields or into preferences. It then
 * triggers the fragment's redraw, dialog, search or page load. On error it shows a toast, redraws,
 * closes the progress dialog or loads a default page, and type 2 ignores errors.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.data.BarEntry;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;
import com.fenrofen.sdk.bean.BabyOverviewData;
import com.dormelin.weeye.view.activity.setting.DialogAndFilterHandler;
import com.dormelin.weeye.view.adapter.PairPlaybackCloudAlarmMsgAdapterNew;

import java.util.List;

import app.callback.device.TextCallback;
import app.core.GsonUtil;
import app.json.SafeJsonObject;
import app.device.PreferenceStore;
import app.util.CommonUtils2;
import app.util.CommonUtils;
import app.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server response callback shared by several fragments; {@link #callbackType}
 * tells which fragment {@link #fragment} is and how the response is handled.
 */
public final class DelayedCheckRunnable implements TextCallback {
    public final int callbackType;
    public final BaseFragment fragment;

    public DelayedCheckRunnable(BaseFragment fragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = fragment;
    }

    private final void reportError(int code, String msg) {}

    @Override
    public final void onError(int code, String msg) {
        // Each callbackType casts fragment to one concrete class, so a mismatched pair given to
        // the constructor fails with ClassCastException at the first callback.
        switch (callbackType) {
            case 0: {
                ControlPlayBackCloudFragmentNew f = (ControlPlayBackCloudFragmentNew) fragment;
                f.showToast(CommonUtils2.getErrorMessage(code, f.requireContext()));
                return;
            }

            case 1: {
                LifeReportWeekFragment f = (LifeReportWeekFragment) fragment;
                // The week report is redrawn with whatever entries it already holds; nothing is
                // parsed on error.
                f.refreshViews();
                return;
            }

            case 2:
                return;

            case 3: {
                // Only the progress dialog is closed; the error code and message are not used.
                MessageDeviceFragment f = (MessageDeviceFragment) fragment;
                f.getString(R.string.toast_wait);
                f.stopProgressDialog();
                return;
            }

            default: {
                WebViewFragment f = (WebViewFragment) fragment;
                // The fallback page loads only while the fragment is attached, not detached and
                // has a context; otherwise the error is dropped.
                if (f.isAdded() && !f.isDetached() && f.getContext() != null) {
                    f.loadDefaultUrl();
                }
            }
        }
    }

    @Override
    public final void onSuccess(String response) {
        switch (callbackType) {

            // ControlPlayBackCloudFragmentNew
            case 0: {
                ControlPlayBackCloudFragmentNew f = (ControlPlayBackCloudFragmentNew) fragment;
                try {
                    JSONObject data = new SafeJsonObject(response, 0);
                    // A reply without a result key ends silently: no dialog, no search and no
                    // toast.
                    if (!data.has("result")) {
                        return;
                    }
                    // A null bean throws at getPackageAiType and lands in the catch below, as a
                    // parse error does.
                    AiAnalyzeProjectBean bean = (AiAnalyzeProjectBean) CommonUtils.fromJsonTyped(
                            data.optString("result"), new AiAnalyzeProjectHolder());
                    // A package AI type of "0" means AI is off, so the activation prompt is shown
                    // instead of starting the search; a parse failure shows a failure toast.
                    if ("0".equals(bean.getPackageAiType())) {
                        DialogUtils.showConfirmDialogWithResult(
                                f.requireContext(),
                                "",
                                f.requireContext().getString(R.string.device_ai_not_enabled_tip),
                                "",
                                f.requireContext().getString(R.string.com_to_activate),
                                new PlayBackCloudActionListener(f, 4),
                                new DialogAndFilterHandler(26));
                    } else {
                        ControlPlayBackCloudFragmentNew.openAiSearch(f);
                    }
                } catch (Exception e) {
                    f.showToast(R.string.toast_fail);
                }
                return;
            }

            // LifeReportWeekFragment
            case 1: {
                LifeReportWeekFragment f = (LifeReportWeekFragment) fragment;
                if (!TextUtils.isEmpty(response)) {
                    try {
                        SafeJsonObject reply = new SafeJsonObject(response, 0);
                        List<BabyOverviewData> records = (List<BabyOverviewData>) CommonUtils.fromJsonTyped(
                                reply.optSafeJSONArray("result").toString(),
                                new BabyOverviewListType());

                        if (records != null && !records.isEmpty()) {
                            // Each non-null record at list index i becomes day i. It gives the x
                            // position of its bar entries and the slot in the per-day arrays, so
                            // those arrays must be at least as long as the list. A null record
                            // adds no entries and leaves its slots unchanged.
                            for (int i = 0; i < records.size(); i++) {
                                if (records.get(i) == null) continue;

                                int cryCount = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getCryCount());
                                int downSleepCount = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getDownSleepCount());
                                int bodyMoveCount = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getBodyMoveCount());
                                // Status bars stack the cry, down-sleep and body-move counts; a
                                // day where all three are zero gets no entry.
                                if (cryCount > 0 || downSleepCount > 0 || bodyMoveCount > 0) {
                                    f.statusEntries.add(new BarEntry(i,
                                            new float[]{(float) cryCount, (float) downSleepCount, (float) bodyMoveCount}));
                                }

                                int awakeVal = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getAwake());
                                int sleepVal = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getLightSleep());
                                int deepVal = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getDeepSleep());
                                if (awakeVal > 0 || sleepVal > 0 || deepVal > 0) {
                                    // Sleep values are divided by 60 and stacked deep, light,
                                    // awake; for example 90, 30 and 15 become 1.5, 0.5 and 0.25.
                                    f.sleepEntries.add(new BarEntry(i,
                                            new float[]{(float) deepVal / 60.0f, (float) sleepVal / 60.0f, (float) awakeVal / 60.0f}));
                                }

                                int heartMin = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getHeartMin());
                                int heartMax = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getHeartMax());
                                // The heart bar stacks the minimum and then the span up to the
                                // maximum, so its top sits at the maximum: min 100 and max 140
                                // give [100, 40]. Days with a maximum of zero or below are
                                // skipped.
                                if (heartMax > 0) {
                                    f.heartrateEntries.add(new BarEntry(i,
                                            new float[]{(float) heartMin, (float) (heartMax - heartMin)}));
                                }

                                int breatheMin = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getBreatheMin());
                                int breatheMax = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getBreatheMax());
                                // Breathing uses the same floating-range layout: min 20 and max 35
                                // give [20, 15].
                                if (breatheMax > 0) {
                                    f.breatheEntries.add(new BarEntry(i,
                                            new float[]{(float) breatheMin, (float) (breatheMax - breatheMin)}));
                                }

                                // The per-day number arrays keep the parsed awake, light-sleep and
                                // deep-sleep values, while the two label arrays take the average
                                // strings unparsed.
                                f.statusValues[i] = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getAwake());

                                f.sleepValues[i] = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getLightSleep());

                                f.heartrateValues[i] = LifeReportWeekFragment.parseFirstNumber(f, ((BabyOverviewData) records.get(i)).getDeepSleep());

                                f.heartrateLabels[i] = ((BabyOverviewData) records.get(i)).getAvgHeartRate();
                                f.breatheLabels[i] = ((BabyOverviewData) records.get(i)).getAvgBreathe();
                            }
                        }

                        BabyOverviewData overview = (BabyOverviewData) CommonUtils.fromJson(BabyOverviewData.class,
                                reply.optSafeJSONObject("indicatorResults").toString());
                        // The assignment runs whenever overview is non-null and stores its no-baby
                        // tag in interpretationLocked. The three tips are rebuilt only when that
                        // tag is false. A null overview leaves the flag and the tips as they were.
                        if (overview != null && !(f.interpretationLocked = overview.isNoBabayTag())) {
                            // The range part is the two formatted tag bounds joined by a
                            // full-width tilde; the average passes through parseFirstNumber before
                            // formatting.
                            f.sleepTip = String.format(
                                    f.getString(R.string.com_sleep_duration_general),
                                    f.formatDuration(overview.getSleepTagMin()) + "～"
                                            + f.formatDuration(overview.getSleepTagMax()),
                                    f.formatDuration(LifeReportWeekFragment.parseFirstNumber(f, overview.getAvgSleep())));

                            f.heartrateTip = String.format(
                                    f.getString(R.string.com_sleep_heart_rate_desc),
                                    overview.getHeartTagMin() + "～" + overview.getHeartTagMax(),
                                    TextUtils.isEmpty(overview.getAvgHeartRate()) ? "- -" : overview.getAvgHeartRate());

                            f.breatheTip = String.format(
                                    f.getString(R.string.com_sleep_respiratory_rate_desc),
                                    overview.getBreatheTagMin() + "～" + overview.getBreatheTagMax(),
                                    TextUtils.isEmpty(overview.getAvgBreathe()) ? "- -" : overview.getAvgBreathe());
                        }
                    } catch (JSONException e) {
                        // Only JSONException is caught here; any other exception leaves onSuccess
                        // before refreshViews runs.
                        e.printStackTrace();
                    }
                }
                // Runs for an empty response too, showing whatever was collected before.
                f.refreshViews();
                return;
            }

            // PairCloudPlayBackFragment
            case 2: {
                PairCloudPlayBackFragment f = (PairCloudPlayBackFragment) fragment;
                try {
                    JSONObject data = new SafeJsonObject(response, 0);
                    // Without a result key, or on any exception, pendingRefresh and the adapter
                    // keep their previous state.
                    if (data.has("result")) {
                        AiAnalyzeProjectBean bean = (AiAnalyzeProjectBean) GsonUtil.fromJsonWithType(
                                data.optString("result"), new AiAnalyzeProjectTypeToken());
                        // pendingRefresh becomes true unless the package AI type is "0". If the
                        // adapter already exists, it gets the same value as aiOpen and is redrawn.
                        f.pendingRefresh = !"0".equals(bean.getPackageAiType());
                        PairPlaybackCloudAlarmMsgAdapterNew adapter = f.alarmAdapter;
                        if (adapter != null) {
                            adapter.aiOpen = f.pendingRefresh;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }

            // MessageDeviceFragment
            case 3: {
                // The raw response is stored under a key prefixed with the user id before the
                // progress dialog closes.
                PreferenceStore.putString(CommonUtils2.prefixWithUserId("user_label_config"), response);
                MessageDeviceFragment f = (MessageDeviceFragment) fragment;
                f.getString(R.string.toast_wait);
                f.stopProgressDialog();
                return;
            }

            default: {
                WebViewFragment f = (WebViewFragment) fragment;
                try {
                    // Missing url fields read as an empty string, and a missing cacheTime reads as
                    // 0, through optString and optInt.
                    JSONObject result = new SafeJsonObject(response, 0).optSafeJSONObject("result");
                    String url = result.optString("url");
                    String exploreUrl = result.optString("exploreUrl");
                    int cacheTime = result.optInt("cacheTime");
                    SafeJsonObject cached = new SafeJsonObject();
                    // A value that is the literal text "null" becomes an empty string, so it is
                    // not cached or loaded as a URL.
                    if (!TextUtils.isEmpty(url) && url.equals("null")) url = "";
                    if (!TextUtils.isEmpty(exploreUrl) && exploreUrl.equals("null")) exploreUrl = "";
                    cached.put("url", url);
                    cached.put("exploreUrl", exploreUrl);
                    // cacheTime is in seconds. Widening it to long before multiplying keeps large
                    // values from overflowing int; for example, 3600 stores the current time plus
                    // 3,600,000 ms.
                    cached.put("expireTime", (long) cacheTime * 1000L + System.currentTimeMillis());
                    PreferenceStore.putString("STORE_INFO", cached.toString());
                    PreferenceStore.appendToCommaList("STORE_INFO");
                    // The shop-tab title keeps url; any other title switches to exploreUrl, after
                    // both have been cached.
                    if (!f.title.equals(f.getString(R.string.device_tab_shop))) url = exploreUrl;
                    // Loading needs an attached fragment with a context and a webView. An empty
                    // chosen URL falls back to loadDefaultUrl, and an exception earlier in the
                    // block skips loading.
                    if (f.isAdded() && !f.isDetached() && f.getContext() != null && f.webView != null) {
                        if (!TextUtils.isEmpty(url)) f.webView.loadUrl(url);
                        else f.loadDefaultUrl();
                    }
                } catch (Exception ignored) {
                }
            }

        }
    }

}
