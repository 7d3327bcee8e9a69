/*
 * Chooses which operation points to display for a given type and records when they are shown or
 * closed. getSinglePointList reads the current user's cached point list, keeps the points of the
 * requested type, sorts them and then filters them by each point's show rule. markPointShown and
 * closePoint write the state those rules read. That state lives both in the static in-memory maps,
 * which are keyed by point id only, and in PreferenceStore under the per-user key from
 * getPointKey.
 */
package app.util;

import app.text2.MiscUtils;

import com.fenrofen.sdk.bean.OperationPointInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.device.FileLogger;
import app.device.PreferenceStore;

/**
 * 操作点辅助类，管理操作点的显示和关闭状态
 */
public abstract class OperationPointHelper {
    public static final HashMap shownPoints = new HashMap(); // 已显示的操作点集合
    public static final HashMap closedPoints = new HashMap(); // 已关闭的操作点集合

    /**
     * The key is the user ID followed directly by the point id, so user 42 and point "7" give
     * "427". It is empty when no user is logged in, and callers then skip the persistent store and
     * fall back to defaults.
     */
    public static String getPointKey(OperationPointInfo operationPointInfo) {
        UserInfo userInfo = CommonHelper.getUserInfo();
        return userInfo != null ? MiscUtils.newBuilderOf(String.valueOf(userInfo.getUserID())).append(operationPointInfo.getId()).toString() : "";
    }

    public static ArrayList getSinglePointList(int i) {
        FileLogger.logWarn("tag", "getSinglePointList-" + i + "-sart");
        String operationPoint = "";
        if (CommonUtils3.isInvalidString("")) {
            operationPoint = PreferenceStore.defaultStore.decodeString(CommonUtils2.prefixWithUserId("OperationPointList"));
        }
        // A missing or unparsable list yields null, which is treated as an empty list below, so
        // the method then returns an empty result.
        List list2 = (List) CommonUtils.fromJsonTyped(operationPoint, new OperationPointListType());
        List arrayList = list2 == null ? new ArrayList() : list2;
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            OperationPointInfo operationPointInfo = (OperationPointInfo) it.next();
            if (operationPointInfo.getType() == i) {
                arrayList2.add(operationPointInfo);
            }
        }
        FileLogger.logWarn("tag", MiscUtils.buildWithInt(i, "getSinglePointList-", "-typeList: ").append(arrayList2.size()).toString());
        if (!arrayList2.isEmpty()) {
            if (arrayList2.size() > 1) {
                Collections.sort(arrayList2, new androidx.camera.camera2.internal.o000Oo0_2(13));
            }
            // Types 1 and 3 keep every matching point in sorted order. Every other type keeps only
            // the first point after sorting.
            if (i == 1 || i == 3) {
                arrayList3.addAll(arrayList2);
            } else {
                arrayList3.add((OperationPointInfo) arrayList2.get(0));
            }
        }
        FileLogger.logWarn("tag", MiscUtils.buildWithInt(i, "getSinglePointList-", "-priorityList: ").append(arrayList3.size()).toString());
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            OperationPointInfo operationPointInfo2 = (OperationPointInfo) it2.next();
            if (operationPointInfo2.getType() == i) {
                boolean z = false;
                // Rule 1 shows a point until a show time has been persisted. Once markPointShown
                // has run, the in-memory flag also counts, so the point stays visible for the rest
                // of the process.
                if (operationPointInfo2.getShowRule() == 1) {
                    String pointKey = getPointKey(operationPointInfo2);
                    long longWithDefault = !pointKey.isEmpty() ? PreferenceStore.defaultStore.decodeLong(pointKey.concat("show"), 0L) : 0L;
                    if (longWithDefault <= 0 || Boolean.TRUE.equals(shownPoints.get(operationPointInfo2.getId()))) {
                        z = true;
                    }
                } else if (operationPointInfo2.getShowRule() == 2) {
                    // Rule 2 shows a point at most once per day. It is hidden once shown in this
                    // process; otherwise it is shown unless CommonUtils.isSameDay accepts the
                    // stored show time.
                    if (!Boolean.TRUE.equals(shownPoints.get(operationPointInfo2.getId()))) {
                        String pointKey2 = getPointKey(operationPointInfo2);
                        z = !CommonUtils.isSameDay(!pointKey2.isEmpty() ? PreferenceStore.defaultStore.decodeLong(pointKey2.concat("show"), 0L) : 0L);
                    }
                } else if (operationPointInfo2.getShowRule() == 3) {
                    // Rule 3 uses only the in-memory close flag, so a closed point appears again
                    // once the static map is empty in a new process.
                    z = true ^ Boolean.TRUE.equals(closedPoints.get(operationPointInfo2.getId()));
                } else if (operationPointInfo2.getShowRule() == 4) {
                    // Rule 4 uses the persisted close flag, so closing a point survives restarts.
                    // Any other rule value leaves z false and drops the point.
                    String pointKey3 = getPointKey(operationPointInfo2);
                    boolean closed = false;
                    if (!pointKey3.isEmpty()) {
                        closed = PreferenceStore.defaultStore.getBoolean(pointKey3.concat("close"), false);
                    }
                    z = true ^ closed;
                }
                if (z) {
                    arrayList4.add(operationPointInfo2);
                }
            }
        }
        FileLogger.logWarn("tag", MiscUtils.buildWithInt(i, "getSinglePointList-", "-targetList: ").append(arrayList4.size()).toString());
        if (!arrayList4.isEmpty()) {
            Iterator it3 = arrayList4.iterator();
            while (it3.hasNext()) {
                OperationPointInfo operationPointInfo3 = (OperationPointInfo) it3.next();
                FileLogger.logWarn("tag", MiscUtils.buildWithInt(i, "getSinglePointList-", "-targetList-id: ").append(operationPointInfo3.getId()).toString());
            }
        }
        return arrayList4;
    }

    /**
     * Persists the close flag under key+"close" and also marks the id in memory, so both rule 3
     * and rule 4 will hide the point.
     */
    public static void closePoint(OperationPointInfo operationPointInfo) {
        String pointKey = getPointKey(operationPointInfo);
        if (!pointKey.isEmpty()) {
            PreferenceStore.putBoolean(pointKey.concat("close"), true);
        }
        closedPoints.put(operationPointInfo.getId(), Boolean.TRUE);
    }

    /**
     * Stores the current time under key+"show" and marks the id in memory; rules 1 and 2 read
     * both. Note that PreferenceStore.putLong takes the value before the key.
     */
    public static void markPointShown(OperationPointInfo operationPointInfo) {
        String pointKey = getPointKey(operationPointInfo);
        if (!pointKey.isEmpty()) {
            PreferenceStore.putLong(System.currentTimeMillis(), pointKey.concat("show"));
        }
        shownPoints.put(operationPointInfo.getId(), Boolean.TRUE);
    }
}
