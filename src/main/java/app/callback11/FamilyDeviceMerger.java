/*
 * Combines three device-list results into per-family and per-room camera lists, and separately
 * starts one shadow task per entry of the same list. In apply, the three results must all succeed.
 * Their devices are merged, IoT subscriptions are made, and each camera is assigned to the rooms
 * of familyList that list its ID. Cameras no room claims, plus friend cameras, go to owner
 * families, and NVR devices are stored in DeviceState.INSTANCE. subscribe instead treats
 * familyList entries as CameraIotsInfo and hands every task one shared MultiStateHolder state set
 * that reports to the emitter. The list is held by reference, so apply mutates the caller's
 * families in place.
 */
package app.callback11;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.DevicePartInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.RequestResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.pet.feed.MultiStateHolder;

import app.device.CameraInfoUtils;
import app.device.JsonListParser;
import app.device.DeviceState;

import io.reactivex.ObservableOnSubscribe;

import app.util.function.TriFunction;

import io.reactivex.ObservableEmitter;

/**
 * Serves as the zip function for three RequestResult streams (apply) and as an Observable source
 * (subscribe).
 */
public final class FamilyDeviceMerger implements TriFunction, ObservableOnSubscribe {
    /**
     * Not copied: apply rewrites room and family device lists on these objects and returns this
     * same list inside the result.
     */
    public final ArrayList familyList;

    public FamilyDeviceMerger(UserRequestManager userRequestManager, ArrayList arrayList) {
        this.familyList = arrayList;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        ArrayList arrayList;
        RequestResult requestResult = (RequestResult) obj;
        RequestResult requestResult2 = (RequestResult) obj2;
        RequestResult requestResult3 = (RequestResult) obj3;
        CameraInfo cameraInfo;
        ArrayList arrayList2;
        // Merging happens only if all three calls succeeded; otherwise execution drops to the
        // error path at the end.
        if (requestResult.isSuccess() && requestResult2.isSuccess() && requestResult3.isSuccess()) {
            ArrayList arrayList3 = new ArrayList();
            arrayList3.addAll(requestResult.getDeviceList());
            arrayList3.addAll(requestResult2.getDeviceList());
            DeviceState companion = DeviceState.INSTANCE;
            if (!arrayList3.isEmpty()) {
                // Snapshot taken before the third list is appended, so pendingItems holds only the
                // first two results' devices; an empty merge stores the shared immutable empty
                // list.
                companion.pendingItems = new ArrayList<>(arrayList3);
            } else {
                companion.pendingItems = Collections.EMPTY_LIST;
            }
            arrayList3.addAll(requestResult3.getDeviceList());
            if (arrayList3.size() > 0) {
                ArrayList arrayList4 = new ArrayList();
                Iterator deviceIterator = arrayList3.iterator();
                while (deviceIterator.hasNext()) {
                    // Every merged element is cast to CameraInfo, so a device of any other type
                    // throws ClassCastException here.
                    BaseDeviceInfo cameraInfo2 = (CameraInfo) deviceIterator.next();
                    // Serial numbers of type-3 devices are collected, and addSubscriptions is
                    // called only if at least one was found.
                    if (cameraInfo2.getIotType() == 3) {
                        arrayList4.add(cameraInfo2.getSnNum());
                    }
                }
                if (arrayList4.size() > 0) {
                    FenrofenIotManager.getInstance().addSubscriptions(arrayList4);
                }
            }
            // Every room device ID seen in any family, used later to find cameras no room claimed.
            ArrayList arrayList5 = new ArrayList();
            new FenrofenFamily();
            ArrayList arrayList6 = new ArrayList();
            ArrayList arrayList7 = new ArrayList();
            arrayList = this.familyList;
            for (FenrofenFamily family : (ArrayList<FenrofenFamily>) arrayList) {
                if (family.isDefault()) {
                    family.isOwner();
                }
                ArrayList arrayList8 = new ArrayList();
                // arrayList2 collects one room's cameras; arrayList8 accumulates the family's
                // cameras across all its rooms.
                for (FenrofenRoom fenrofenRoom2 : family.getRoomList()) {
                    arrayList2 = new ArrayList();
                    List<DevicePartInfo> devicePartInfoList = fenrofenRoom2.getDevicePartInfoList();
                    List<String> roomDeviceList = fenrofenRoom2.getRoomDeviceIdList();
                    if (roomDeviceList != null && roomDeviceList.size() > 0) {
                        arrayList5.addAll(roomDeviceList);
                        if (arrayList3.size() > 0) {
                            Iterator it = arrayList3.iterator();
                            while (it.hasNext()) {
                                cameraInfo = (CameraInfo) it.next();
                                // Own (non-friend) camera listed in this room: for example, ID "A"
                                // in room R of family F gets familyId F and roomId R and joins
                                // both lists. If several rooms list "A", it joins each, and the
                                // last room's values win.
                                if (!cameraInfo.isAsFriend() && roomDeviceList.contains(cameraInfo.getDeviceID())) {
                                    cameraInfo.setFamilyId(family.getFamilyId());
                                    cameraInfo.setRoomId(fenrofenRoom2.getRoomId());
                                    cameraInfo.setRoomName(fenrofenRoom2.getRoomName());
                                    arrayList2.add(cameraInfo);
                                    arrayList8.add(cameraInfo);
                                    // Part-level maps are copied when a part's deviceId matches;
                                    // if several match, the last one wins.
                                    for (DevicePartInfo devicePartInfo : devicePartInfoList) {
                                        if (cameraInfo.getDeviceID().equals(devicePartInfo.getDeviceId())) {
                                            cameraInfo.setPermissionMap(devicePartInfo.getPermissionMap());
                                            cameraInfo.setShareCustomerAccessMap(devicePartInfo.getShareCustomerAccessMap());
                                        }
                                    }
                                    // Room-level permission overrides the camera's value only when
                                    // the room map has an entry for this ID.
                                    Integer permission = (Integer) fenrofenRoom2.getDevicePermissionMap().get(cameraInfo.getDeviceID());
                                    if (permission != null) {
                                        cameraInfo.setPermission(permission);
                                    }
                                    final String shareCustomerAccess = (String) fenrofenRoom2.getDeviceShareCustomerAccessMap().get(cameraInfo.getDeviceID());
                                    // Empty strings and the literal text "null" are skipped as
                                    // well as null.
                                    if (shareCustomerAccess != null && !TextUtils.isEmpty(shareCustomerAccess) && !"null".equals(shareCustomerAccess)) {
                                        cameraInfo.setShareCustomerAccess(shareCustomerAccess);
                                        JsonListParser.parseEnableFlags(cameraInfo, shareCustomerAccess);
                                    }
                                }
                                // Friend cameras are never added to room or family lists here;
                                // they only get flags and permissions, and reach owner families
                                // through the leftover pass below.
                                if (cameraInfo.isAsFriend() && roomDeviceList.contains(cameraInfo.getDeviceID())) {
                                    if (!family.isOwner()) {
                                        cameraInfo.setAsHomeMember(true);
                                    }
                                    Integer permission2 = (Integer) fenrofenRoom2.getDevicePermissionMap().get(cameraInfo.getDeviceID());
                                    if (permission2 != null) {
                                        cameraInfo.setPermission(permission2);
                                    }
                                    final String shareCustomerAccess2 = (String) fenrofenRoom2.getDeviceShareCustomerAccessMap().get(cameraInfo.getDeviceID());
                                    if (shareCustomerAccess2 != null && !TextUtils.isEmpty(shareCustomerAccess2) && !"null".equals(shareCustomerAccess2)) {
                                        cameraInfo.setShareCustomerAccess(shareCustomerAccess2);
                                        JsonListParser.parseEnableFlags(cameraInfo, shareCustomerAccess2);
                                    }
                                }
                            }
                        }
                    }
                    // Set for every room, so a room with a null or empty ID list ends with an
                    // empty device list.
                    fenrofenRoom2.setRoomDeviceList(arrayList2);
                }
                family.setFamilyDeviceList(arrayList8);
            }
            if (arrayList3.size() > 0) {
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    CameraInfo cameraInfo3 = (CameraInfo) it2.next();
                    // Friend cameras are always leftovers; own cameras only if no room in any
                    // family listed their ID. Example: own camera "B" listed nowhere is appended
                    // to every owner family.
                    if (cameraInfo3.isAsFriend()) {
                        arrayList6.add(cameraInfo3);
                    } else if (!arrayList5.contains(cameraInfo3.getDeviceID())) {
                        arrayList6.add(cameraInfo3);
                    }
                    // The NVR check is independent of the leftover decision, so one camera can
                    // land in both lists.
                    if (CameraInfoUtils.isNvrDevice(cameraInfo3)) {
                        arrayList7.add(cameraInfo3);
                    }
                }
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    FenrofenFamily family2 = (FenrofenFamily) it3.next();
                    // Leftovers are added to each owner family, so two owner families both receive
                    // the same cameras.
                    if (family2.isOwner()) {
                        family2.getFamilyDeviceList().addAll(arrayList6);
                    }
                }
            }
            // Overwritten on every successful merge, with an empty list when no NVR device was
            // found.
            companion.items = arrayList7;
            // The first result object is reused as the return value, carrying the mutated family
            // list.
            requestResult.setFamilyList(arrayList);
            requestResult.setSuccess(true);
            return requestResult;
        }
        // Error reporting: if the first call failed, its own code stays. Otherwise the second's
        // error is copied if it failed, else the third's. Example: ok, ok, fail gives the third's
        // code.
        if (requestResult.isSuccess()) {
            if (!requestResult2.isSuccess()) {
                requestResult.setResultCode(requestResult2.getResultCode());
                requestResult.setErrorMsg(requestResult2.getErrorMsg());
            } else {
                requestResult.setResultCode(requestResult3.getResultCode());
                requestResult.setErrorMsg(requestResult3.getErrorMsg());
            }
        }
        requestResult.setSuccess(false);
        return requestResult;
    }

    @Override
    public void subscribe(ObservableEmitter resultCallback) {
        // One-element arrays let every MultiStateHolder share the same mutable count (starting at
        // the list size) and flag by reference.
        int[] iArr = {this.familyList.size()};
        boolean[] zArr = {false};
        final RequestResult requestResult = new RequestResult();
        if (this.familyList.size() > 0) {
            // One map is shared by all tasks launched below.
            HashMap hashMap = new HashMap();
            Iterator it = this.familyList.iterator();
            while (it.hasNext()) {
                final CameraIotsInfo cameraIotsInfo = (CameraIotsInfo) it.next();
                final RedDotListener iotShadowTask = new RedDotListener(cameraIotsInfo.getThingName(),
                        new MultiStateHolder(hashMap, cameraIotsInfo, zArr, iArr, requestResult, resultCallback, 16));
                final Void[] voidArr = new Void[0];
                iotShadowTask.execute(voidArr);
            }
        } else {
            // An empty list emits a successful result with code 1001 at once, without starting any
            // task.
            requestResult.setSuccess(true);
            requestResult.setResultCode(1001);
            resultCallback.onNext(requestResult);
        }
    }
}
