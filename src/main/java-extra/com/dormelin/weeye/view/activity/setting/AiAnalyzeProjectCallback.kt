/*
 * Applies the server's AI analysis project settings to an AiAnalyzeActivityNew screen. On success
 * it hides the loading indicator and reads the "result" field of the response as a string. It
 * parses that string into a project bean and copies each non-empty type and category value onto
 * the activity. It then refreshes service, enable and switch state through the activity's static
 * helpers, rebuilds aiItemList from scratch and notifies the adapter. On error it only hides the
 * loading indicator and shows a toast.
 */
package com.dormelin.weeye.view.activity.setting

import android.text.TextUtils
import app.callback.device.TextCallback
import app.json.SafeJsonObject
import app.util.CommonUtils
import app.util.CommonUtils2

class AiAnalyzeProjectCallback(private val activity: AiAnalyzeActivityNew) :
    TextCallback {
    override fun onSuccess(content: String) {
        activity.dismissLoading()
        // The whole response is wrapped here, but only its "result" field is used: it is read as a
        // string and parsed on its own below.
        val jsonObject = SafeJsonObject(content, 0)
        val result = jsonObject.optString("result")
        // A null bean sends control to the else branch, which applies service and enable state for
        // type "0", and the item list below stays empty.
        val projectBean = CommonUtils.fromJsonTyped(
            result,
            AiAnalyzeTypeToken()
        )
        if (projectBean != null) {
            // When projects is null, no activity field or switch changes here, but the item list
            // below is still rebuilt from packageAiType.
            if (projectBean.projects != null) {
                // 套餐 AI 类型
                if (!CommonUtils.isEmptyOrNullString(projectBean.packageAiType)) {
                    activity.packageAiType = projectBean.packageAiType
                    AiAnalyzeActivityNew.applyServiceState(
                        activity,
                        activity.packageAiType
                    )
                    AiAnalyzeActivityNew.applyEnableState(
                        activity,
                        activity.packageAiType
                    )
                }
                // 人形
                if (!CommonUtils.isEmptyOrNullString(projectBean.projects.person)) {
                    // Each category overwrites the activity's field only when the response holds a
                    // non-empty value, so a category missing from this response keeps its earlier
                    // setting.
                    activity.personSetting = projectBean.projects.person
                }

                // 宠物
                if (!CommonUtils.isEmptyOrNullString(projectBean.projects.pet)) {
                    activity.petSetting = projectBean.projects.pet
                }

                // 车辆
                if (!CommonUtils.isEmptyOrNullString(projectBean.projects.car)) {
                    activity.carSetting = projectBean.projects.car
                }

                // 包裹
                if (!CommonUtils.isEmptyOrNullString(projectBean.projects.packageX)) {
                    activity.packageSetting = projectBean.projects.packageX
                }
                //哭声
                if (!CommonUtils.isEmptyOrNullString(projectBean.projects.cry)) {
                    activity.crySetting = projectBean.projects.cry
                }
                //狗吠
                if (!CommonUtils.isEmptyOrNullString(projectBean.projects.bark)) {
                    activity.barkSetting = projectBean.projects.bark
                }
                //野生动物
                if (!CommonUtils.isEmptyOrNullString(projectBean.projects.wildAnimal)) {
                    activity.wildAnimalSetting = projectBean.projects.wildAnimal
                }
                //鸟鸣
                if (!CommonUtils.isEmptyOrNullString(projectBean.projects.bird)) {
                    activity.birdSetting = projectBean.projects.bird
                }
                // Only the person, pet, car and package switches are refreshed. Person and pet
                // pass 1 as the last argument, car and package pass 2. The values are read back
                // from the activity fields, so they may come from an earlier response.
                val mSwitchPerson = activity.mSwitchPerson
                AiAnalyzeActivityNew.applySwitchState(
                    activity,
                    mSwitchPerson,
                    activity.personSetting,
                    activity.packageAiType,
                    1
                )
                val mSwitchPet = activity.mSwitchPet
                AiAnalyzeActivityNew.applySwitchState(
                    activity,
                    mSwitchPet,
                    activity.petSetting,
                    activity.packageAiType,
                    1
                )
                val mSwitchVehicle = activity.mSwitchCar
                AiAnalyzeActivityNew.applySwitchState(
                    activity,
                    mSwitchVehicle,
                    activity.carSetting,
                    activity.packageAiType,
                    2
                )
                val mSwitchPackage = activity.mSwitchPacket
                AiAnalyzeActivityNew.applySwitchState(
                    activity,
                    mSwitchPackage,
                    activity.packageSetting,
                    activity.packageAiType,
                    2
                )
            }
        } else {
            AiAnalyzeActivityNew.applyServiceState(activity, "0")
            AiAnalyzeActivityNew.applyEnableState(activity, "0")
        }

        // Cleared first so that repeated responses don't pile up items. For a null bean, or a type
        // other than "1" or "2", the list stays empty.
        activity.aiItemList.clear()
        // The flag is true for a null bean too, since null is not equal to "0". Both branches
        // below require type "1" or "2", so it is true wherever it is passed.
        val serviceFlag = projectBean?.packageAiType != "0"
        if (projectBean?.packageAiType == "1") {
            // Type "1" always adds the person and pet items, even when their values are empty.
            // Each item is on only when its value is exactly "1".
            activity.addAiItem(1, serviceFlag, projectBean.projects?.person == "1")
            activity.addAiItem(2, serviceFlag, projectBean.projects?.pet == "1")
        } else if (projectBean?.packageAiType == "2") {
            // Type "2" adds only categories with a non-empty value, under fixed ids 1 to 12. For
            // example, person "0", pet empty and car "1" give item 1 (off) and item 3 (on).
            if (!TextUtils.isEmpty(projectBean.projects?.person)) activity.addAiItem(1, serviceFlag, projectBean.projects?.person == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.pet)) activity.addAiItem(2, serviceFlag, projectBean.projects?.pet == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.car)) activity.addAiItem(3, serviceFlag, projectBean.projects?.car == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.packageX)) activity.addAiItem(4, serviceFlag, projectBean.projects?.packageX == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.cry)) activity.addAiItem(5, serviceFlag, projectBean.projects?.cry == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.bark)) activity.addAiItem(6, serviceFlag, projectBean.projects?.bark == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.wildAnimal)) activity.addAiItem(7, serviceFlag, projectBean.projects?.wildAnimal == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.bird)) activity.addAiItem(8, serviceFlag, projectBean.projects?.bird == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.shot)) activity.addAiItem(9, serviceFlag, projectBean.projects?.shot == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.glassBroken)) activity.addAiItem(10, serviceFlag, projectBean.projects?.glassBroken == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.babyCoverFace)) activity.addAiItem(11, serviceFlag, projectBean.projects?.babyCoverFace == "1")
            if (!TextUtils.isEmpty(projectBean.projects?.babyLieDown)) activity.addAiItem(12, serviceFlag, projectBean.projects?.babyLieDown == "1")
        }
        // A full refresh is used because the whole list was rebuilt above.
        activity.settingAiItemAdapter.notifyDataSetChanged()
    }

    /**
     * Failure leaves the activity's settings and list untouched.
     */
    override fun onError(errorCode: Int, errorMsg: String) {
        activity.dismissLoading()
        // The toast text is looked up from errorCode through CommonUtils2.
        activity.showToastMessage(
            CommonUtils2.getErrorMessage(
                errorCode,
                activity
            )
        )
    }
}
