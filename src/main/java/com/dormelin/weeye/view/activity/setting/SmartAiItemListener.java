/*
 * Receives two kinds of results for SmartAiDetectionActivity: the close-push status (onSuccess,
 * onError), which updates the cached CameraInfo and the activity's AI-enabled state, and item
 * toggles (onFlagsChanged), which change an entry of pictureItems or soundItems and pass the
 * change on. A toggle takes one of three paths: push mode edits the activity's shared aiJson and
 * sends it through updateAiJson, a refresh request reloads items through refreshAiItems, and
 * otherwise the check flag is saved and sent to the device controller. All state lives in the
 * activity; the listener holds only the activity and type.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.cloud.callback.AiSettingUtils;
import app.cache2.EventReporter;
import com.fenrofen.sdk.callback.IPushStatusCallback;
import app.callback11.DeviceManager;
import app.json.JsonObjectWrapper;
import ai.elvetix.DetectionCallback;
import logging.AppLogger;

/**
 * Handles AI item toggles and close-push results for {@link SmartAiDetectionActivity};
 * {@code type} selects which item list a toggle applies to.
 */
public final class SmartAiItemListener implements DetectionCallback, IPushStatusCallback {
    
    /**
     * Chooses the list and save path in onFlagsChanged: 0 and 2 act on pictureItems, 1 and any
     * other value on soundItems; for a plain toggle, 0 and 1 may save through updateDeviceTag,
     * while 2 and the default always use checkTagEnabled.
     */
    public final int type;
    /**
     * Source of the item lists, aiJson, deviceSn and the device controller; the listener reads and
     * writes these activity fields directly.
     */
    public final SmartAiDetectionActivity activity;
    
    public SmartAiItemListener(SmartAiDetectionActivity activity, int type) {

        this.type = type;
        this.activity = activity;
    }
    
    /**
     * Returns early once the activity is finishing or destroyed, so a dead screen is not updated.
     * Otherwise it stores closePush on the controller's CameraInfo when one exists, puts the
     * controller's device info into the DeviceManager singleton and marks AI as enabled.
     */
    @Override
    public void onSuccess(int closePush) {

        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        CameraInfo deviceInfo = activity.getDeviceController().getDeviceInfo();
        // Without device info the closePush value is dropped, but the steps below still run.
        if (deviceInfo != null) {
            deviceInfo.setClosePush(closePush);
        }
        // The singleton gets whatever getDeviceInfo returns on this second call, null included.
        DeviceManager.getInstance().cameraInfo = activity.getDeviceController().getDeviceInfo();
        // AI is shown as enabled after any successful result, even when there was no device info
        // to update.
        activity.setAiEnabled(true);
    }
    
    /**
     * The error code and message are not used; unless the activity is finishing or destroyed, AI
     * is simply marked disabled.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {

        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        activity.setAiEnabled(false);
    }
    
    /**
     * Applies a toggle of the item at index in the list chosen by type. isPushMode takes priority
     * over shouldRefresh, and the check flag is saved only when both are false. index must be a
     * valid position in the chosen list, since ArrayList.get throws IndexOutOfBoundsException
     * otherwise and no branch checks it. Each case ends with return, so exactly one case runs.
     */
    @Override
    public void onFlagsChanged(int index, boolean checked, boolean shouldRefresh, boolean isPushMode) {


        // Used by cases 0 and 1 for the JSON sent to updateDeviceTag and the cai string read from
        // the device info.
        String jsonData;
        String cameraCai;
        switch (type) {
            // Case 0 handles pictureItems; a plain toggle saves through updateDeviceTag or
            // checkTagEnabled depending on the camera's cai.
            case 0: {
                final ArrayList<SettingAiItemBean> aiItemsList = activity.pictureItems;
                if (isPushMode) {
                    // aiJson is created on the first push toggle and then reused, so each toggle
                    // adds or overwrites one key while keys from earlier toggles, from any list,
                    // stay in the object that is sent.
                    if (activity.aiJson == null) {
                        activity.aiJson = new JsonObjectWrapper();
                    }
                    JsonObjectWrapper objectWrapper = activity.aiJson;
                    if (objectWrapper != null) {
                        // Map the AI type to its push setting key
                        int aiType = aiItemsList.get(index).getAiType();
                        String mappedType;
                        // 99 is handled before the switch and gives "!other_motion"; the switch
                        // maps 2 to 23 to "#" keys, and any other value, such as 0, 1 or 24, falls
                        // to "#people". Example: aiType 7 with checked true stores "#wild_animal"
                        // with value 1.
                        if (aiType != 99) {
                            switch (aiType) {
                                case 2:
                                    mappedType = "#car";
                                    break;
                                case 3:
                                    mappedType = "#pet";
                                    break;
                                case 4:
                                    mappedType = "#package";
                                    break;
                                case 5:
                                    mappedType = "#cry";
                                    break;
                                case 6:
                                    mappedType = "#bark";
                                    break;
                                case 7:
                                    mappedType = "#wild_animal";
                                    break;
                                case 8:
                                    mappedType = "#bird";
                                    break;
                                case 9:
                                    mappedType = "#shot";
                                    break;
                                case 10:
                                    mappedType = "#glassbroken";
                                    break;
                                case 11:
                                    mappedType = "#babyfaceocc";
                                    break;
                                case 12:
                                    mappedType = "#babyfacedown";
                                    break;
                                case 13:
                                    mappedType = "#deer";
                                    break;
                                case 14:
                                    mappedType = "#turkey";
                                    break;
                                case 15:
                                    mappedType = "#wolf";
                                    break;
                                case 16:
                                    mappedType = "#bear";
                                    break;
                                case 17:
                                    mappedType = "#wild_cat";
                                    break;
                                case 18:
                                    mappedType = "#wild_boar";
                                    break;
                                case 19:
                                    mappedType = "#fire";
                                    break;
                                case 20:
                                    mappedType = "#fall";
                                    break;
                                case 21:
                                    mappedType = "#babysmile";
                                    break;
                                case 22:
                                    mappedType = "#baby";
                                    break;
                                case 23:
                                    mappedType = "#babyvomit";
                                    break;
                                default:
                                    mappedType = "#people";
                                    break;
                            }
                        } else {
                            mappedType = "!other_motion";
                        }
                        // The stored value is 1 when checked and 0 otherwise.
                        objectWrapper.put(mappedType, checked ? 1 : 0);
                    }
                    AppLogger.logWarn("tttttt----", String.valueOf(activity.aiJson));
                    // The item's push flag is set after the JSON edit, and the whole aiJson is
                    // sent as one string, so updateAiJson receives every push key, not just the
                    // changed one.
                    aiItemsList.get(index).setPushCheck(checked);
                    activity.updateAiJson(String.valueOf(activity.aiJson));
                } else if (shouldRefresh) {
                    // A refresh request reloads the items through the activity's static helper and
                    // leaves the clicked item's flags unchanged.
                    SmartAiDetectionActivity.refreshAiItems(activity);
                } else {
                    // The check flag is stored on the item before any JSON is built, so the
                    // builders below see the new state.
                    aiItemsList.get(index).setCheck(checked);
                    BaseDeviceInfo baseDeviceInfo = activity.getDeviceController().getDeviceInfo();
                    // cai is null when the controller has no device info, and containsAiType is
                    // then called with null.
                    cameraCai = baseDeviceInfo != null ? baseDeviceInfo.getCai() : null;
                    // When the item's AI type is in the camera's cai, pictureItems alone is turned
                    // into JSON, reported with deviceSn and sent with updateDeviceTag; otherwise
                    // both lists go through buildEnableJson to checkTagEnabled.
                    if (AiSettingUtils.INSTANCE.containsAiType(aiItemsList.get(index).getAiType(), cameraCai)) {
                        jsonData = AiSettingUtils.INSTANCE.buildAiJson(aiItemsList);
                        // Key and value are both read from the same jsonData string, so the
                        // reported pair comes from one build.
                        String aiItemSel = AiSettingUtils.INSTANCE.getFirstKey(jsonData);
                        String aiItemClick = AiSettingUtils.INSTANCE.getFirstValue(jsonData);
                        EventReporter.reportSaleOpenType(activity.deviceSn, aiItemSel, aiItemClick);
                        activity.getDeviceController().updateDeviceTag(jsonData);
                    } else {
                        String enableJson = AiSettingUtils.INSTANCE.buildEnableJson(aiItemsList, activity.soundItems);
                        activity.getDeviceController().checkTagEnabled(enableJson);
                    }
                }
                return;
            }
            // Case 1 handles soundItems; push and refresh work as in case 0, but the
            // updateDeviceTag path builds its JSON from both lists.
            case 1: {
                final ArrayList<SettingAiItemBean> aiItemsList = activity.pictureItems;
                final ArrayList<SettingAiItemBean> secondaryItemsList = activity.soundItems;
                if (isPushMode) {
                    if (activity.aiJson == null) {
                        activity.aiJson = new JsonObjectWrapper();
                    }
                    JsonObjectWrapper objectWrapper2 = activity.aiJson;
                    if (objectWrapper2 != null) {
                        // Map the AI type to its push setting key
                        int aiType = secondaryItemsList.get(index).getAiType();
                        String mappedType;
                        // Same mapping as case 0, applied to the soundItems entry at index.
                        if (aiType != 99) {
                            switch (aiType) {
                                case 2:
                                    mappedType = "#car";
                                    break;
                                case 3:
                                    mappedType = "#pet";
                                    break;
                                case 4:
                                    mappedType = "#package";
                                    break;
                                case 5:
                                    mappedType = "#cry";
                                    break;
                                case 6:
                                    mappedType = "#bark";
                                    break;
                                case 7:
                                    mappedType = "#wild_animal";
                                    break;
                                case 8:
                                    mappedType = "#bird";
                                    break;
                                case 9:
                                    mappedType = "#shot";
                                    break;
                                case 10:
                                    mappedType = "#glassbroken";
                                    break;
                                case 11:
                                    mappedType = "#babyfaceocc";
                                    break;
                                case 12:
                                    mappedType = "#babyfacedown";
                                    break;
                                case 13:
                                    mappedType = "#deer";
                                    break;
                                case 14:
                                    mappedType = "#turkey";
                                    break;
                                case 15:
                                    mappedType = "#wolf";
                                    break;
                                case 16:
                                    mappedType = "#bear";
                                    break;
                                case 17:
                                    mappedType = "#wild_cat";
                                    break;
                                case 18:
                                    mappedType = "#wild_boar";
                                    break;
                                case 19:
                                    mappedType = "#fire";
                                    break;
                                case 20:
                                    mappedType = "#fall";
                                    break;
                                case 21:
                                    mappedType = "#babysmile";
                                    break;
                                case 22:
                                    mappedType = "#baby";
                                    break;
                                case 23:
                                    mappedType = "#babyvomit";
                                    break;
                                default:
                                    mappedType = "#people";
                                    break;
                            }
                        } else {
                            mappedType = "!other_motion";
                        }
                        objectWrapper2.put(mappedType, checked ? 1 : 0);
                    }
                    AppLogger.logWarn("tttttt----", String.valueOf(activity.aiJson));
                    // Only the soundItems entry gets the push flag; pictureItems at the same index
                    // is not touched.
                    secondaryItemsList.get(index).setPushCheck(checked);
                    // The sent object is the same aiJson used by every case, so picture and sound
                    // push keys share one object.
                    activity.updateAiJson(String.valueOf(activity.aiJson));
                } else if (shouldRefresh) {
                    SmartAiDetectionActivity.refreshAiItems(activity);
                } else {
                    // The flag is saved on the soundItems entry before either JSON builder runs.
                    secondaryItemsList.get(index).setCheck(checked);
                    BaseDeviceInfo baseDeviceInfo2 = activity.getDeviceController().getDeviceInfo();
                    cameraCai = baseDeviceInfo2 != null ? baseDeviceInfo2.getCai() : null;
                    // The cai membership test uses the secondary item's type, and the saved JSON
                    // is built from aiItems followed by secondaryItems.
                    if (AiSettingUtils.INSTANCE.containsAiType(secondaryItemsList.get(index).getAiType(), cameraCai)) {
                        // A new list is built so pictureItems and soundItems stay unmodified; for
                        // example 3 picture items and 2 sound items give a 5-item list, pictures
                        // first.
                        ArrayList<SettingAiItemBean> allItemsList = new ArrayList<>(aiItemsList);
                        allItemsList.addAll(secondaryItemsList);
                        // Unlike case 0, the JSON here covers picture items as well as sound
                        // items.
                        jsonData = AiSettingUtils.INSTANCE.buildAiJson(allItemsList);
                        String aiItemSel = AiSettingUtils.INSTANCE.getFirstKey(jsonData);
                        String aiItemClick = AiSettingUtils.INSTANCE.getFirstValue(jsonData);
                        EventReporter.reportSaleOpenType(activity.deviceSn, aiItemSel, aiItemClick);
                        activity.getDeviceController().updateDeviceTag(jsonData);
                    } else {
                        // The fallback passes the lists in the same order as case 0, pictureItems
                        // then soundItems.
                        String enableJson = AiSettingUtils.INSTANCE.buildEnableJson(aiItemsList, secondaryItemsList);
                        activity.getDeviceController().checkTagEnabled(enableJson);
                    }
                }
                return;
            }
            // Case 2 matches case 0 for pictureItems in push and refresh mode, but a plain toggle
            // never checks cai and always saves through checkTagEnabled.
            case 2: {
                final ArrayList<SettingAiItemBean> aiItemsList2 = activity.pictureItems;
                if (isPushMode) {
                    if (activity.aiJson == null) {
                        activity.aiJson = new JsonObjectWrapper();
                    }
                    JsonObjectWrapper objectWrapper3 = activity.aiJson;
                    if (objectWrapper3 != null) {
                        // Map the AI type to its push setting key
                        int aiType = aiItemsList2.get(index).getAiType();
                        String mappedType;
                        // Mapping as in case 0, on the pictureItems entry.
                        if (aiType != 99) {
                            switch (aiType) {
                                case 2:
                                    mappedType = "#car";
                                    break;
                                case 3:
                                    mappedType = "#pet";
                                    break;
                                case 4:
                                    mappedType = "#package";
                                    break;
                                case 5:
                                    mappedType = "#cry";
                                    break;
                                case 6:
                                    mappedType = "#bark";
                                    break;
                                case 7:
                                    mappedType = "#wild_animal";
                                    break;
                                case 8:
                                    mappedType = "#bird";
                                    break;
                                case 9:
                                    mappedType = "#shot";
                                    break;
                                case 10:
                                    mappedType = "#glassbroken";
                                    break;
                                case 11:
                                    mappedType = "#babyfaceocc";
                                    break;
                                case 12:
                                    mappedType = "#babyfacedown";
                                    break;
                                case 13:
                                    mappedType = "#deer";
                                    break;
                                case 14:
                                    mappedType = "#turkey";
                                    break;
                                case 15:
                                    mappedType = "#wolf";
                                    break;
                                case 16:
                                    mappedType = "#bear";
                                    break;
                                case 17:
                                    mappedType = "#wild_cat";
                                    break;
                                case 18:
                                    mappedType = "#wild_boar";
                                    break;
                                case 19:
                                    mappedType = "#fire";
                                    break;
                                case 20:
                                    mappedType = "#fall";
                                    break;
                                case 21:
                                    mappedType = "#babysmile";
                                    break;
                                case 22:
                                    mappedType = "#baby";
                                    break;
                                case 23:
                                    mappedType = "#babyvomit";
                                    break;
                                default:
                                    mappedType = "#people";
                                    break;
                            }
                        } else {
                            mappedType = "!other_motion";
                        }
                        objectWrapper3.put(mappedType, checked ? 1 : 0);
                    }
                    AppLogger.logWarn("tttttt----", String.valueOf(activity.aiJson));
                    aiItemsList2.get(index).setPushCheck(checked);
                    activity.updateAiJson(String.valueOf(activity.aiJson));
                } else if (shouldRefresh) {
                    SmartAiDetectionActivity.refreshAiItems(activity);
                } else {
                    aiItemsList2.get(index).setCheck(checked);
                    // Both lists go to buildEnableJson, pictureItems first, even though only a
                    // picture item changed.
                    String enableJson = AiSettingUtils.INSTANCE.buildEnableJson(aiItemsList2, activity.soundItems);
                    activity.getDeviceController().checkTagEnabled(enableJson);
                }
                return;
            }
            // Default: every type other than 0, 1 and 2, negative values included, works on
            // soundItems with the same rules as case 2.
            default: {
                final ArrayList<SettingAiItemBean> secondaryItemsList2 = activity.soundItems;
                if (isPushMode) {
                    if (activity.aiJson == null) {
                        activity.aiJson = new JsonObjectWrapper();
                    }
                    JsonObjectWrapper objectWrapper4 = activity.aiJson;
                    if (objectWrapper4 != null) {
                        // Map the AI type to its push setting key
                        int aiType = secondaryItemsList2.get(index).getAiType();
                        String mappedType;
                        // Mapping as in case 0, on the soundItems entry.
                        if (aiType != 99) {
                            switch (aiType) {
                                case 2:
                                    mappedType = "#car";
                                    break;
                                case 3:
                                    mappedType = "#pet";
                                    break;
                                case 4:
                                    mappedType = "#package";
                                    break;
                                case 5:
                                    mappedType = "#cry";
                                    break;
                                case 6:
                                    mappedType = "#bark";
                                    break;
                                case 7:
                                    mappedType = "#wild_animal";
                                    break;
                                case 8:
                                    mappedType = "#bird";
                                    break;
                                case 9:
                                    mappedType = "#shot";
                                    break;
                                case 10:
                                    mappedType = "#glassbroken";
                                    break;
                                case 11:
                                    mappedType = "#babyfaceocc";
                                    break;
                                case 12:
                                    mappedType = "#babyfacedown";
                                    break;
                                case 13:
                                    mappedType = "#deer";
                                    break;
                                case 14:
                                    mappedType = "#turkey";
                                    break;
                                case 15:
                                    mappedType = "#wolf";
                                    break;
                                case 16:
                                    mappedType = "#bear";
                                    break;
                                case 17:
                                    mappedType = "#wild_cat";
                                    break;
                                case 18:
                                    mappedType = "#wild_boar";
                                    break;
                                case 19:
                                    mappedType = "#fire";
                                    break;
                                case 20:
                                    mappedType = "#fall";
                                    break;
                                case 21:
                                    mappedType = "#babysmile";
                                    break;
                                case 22:
                                    mappedType = "#baby";
                                    break;
                                case 23:
                                    mappedType = "#babyvomit";
                                    break;
                                default:
                                    mappedType = "#people";
                                    break;
                            }
                        } else {
                            mappedType = "!other_motion";
                        }
                        objectWrapper4.put(mappedType, checked ? 1 : 0);
                    }
                    AppLogger.logWarn("tttttt----", String.valueOf(activity.aiJson));
                    secondaryItemsList2.get(index).setPushCheck(checked);
                    activity.updateAiJson(String.valueOf(activity.aiJson));
                } else if (shouldRefresh) {
                    SmartAiDetectionActivity.refreshAiItems(activity);
                } else {
                    secondaryItemsList2.get(index).setCheck(checked);
                    // Argument order stays pictureItems then soundItems, as in the other cases.
                    String enableJson2 = AiSettingUtils.INSTANCE.buildEnableJson(activity.pictureItems, secondaryItemsList2);
                    activity.getDeviceController().checkTagEnabled(enableJson2);
                }
                return;
            }
        }
    }
}
