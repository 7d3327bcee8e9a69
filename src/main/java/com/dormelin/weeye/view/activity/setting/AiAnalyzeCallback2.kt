package com.dormelin.weeye.view.activity.setting

import app.callback.device.TextCallback
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import app.json.JsonObjectWrapper
import app.util.CommonUtils
import app.util.CommonUtils2 as ErrorCodeUtil

/**
 * The answer of AiAnalyzeActivityNew's AI settings load (getAiProjects, as AiAnalyzeCallback is
 * for AiAnalyzeActivity). Each project value goes to the projectSetting that submitAiSettings sends
 * it from, and "enable" is the AI level that the switches and AiAnalyzeCheckListener read
 * (projectSetting8). The switches, the service banner and the AI item list are then redrawn.
 */
class AiAnalyzeCallback2(val activity: AiAnalyzeActivityNew) : TextCallback {
    override fun onError(i: Int, errorMsg: String) {
        activity.dismissLoading()
        // The toast comes from the error code, so errorMsg is never shown.
        activity.showToastMessage(ErrorCodeUtil.getErrorMessage(i, activity))
    }

    override fun onSuccess(result: String) {
        activity.dismissLoading()
        // The payload sits under the "result" key. A missing key or a bean that fails to parse
        // leaves the screen as it was.
        val json = JsonObjectWrapper(result, 0)
        val bean = CommonUtils.fromJsonTyped(
            json.optString("result"),
            AiAnalyzeProjectResponse(),
        ) as AiAnalyzeProjectBean? ?: return
        val enable = bean.enable ?: "0"
        activity.projectSetting8 = enable
        val projects = bean.projects
        // An empty or null field keeps the activity's previous value ("-1" until known).
        if (projects != null) {
            if (!CommonUtils.isEmptyOrNullString(projects.person)) activity.projectSetting1 = projects.person
            if (!CommonUtils.isEmptyOrNullString(projects.car)) activity.projectSetting4 = projects.car
            if (!CommonUtils.isEmptyOrNullString(projects.pet)) activity.projectSetting3 = projects.pet
            if (!CommonUtils.isEmptyOrNullString(projects.packageX)) activity.projectSetting5 = projects.packageX
            if (!CommonUtils.isEmptyOrNullString(projects.cry)) activity.projectSetting82 = projects.cry
            if (!CommonUtils.isEmptyOrNullString(projects.bark)) activity.projectSetting6 = projects.bark
            if (!CommonUtils.isEmptyOrNullString(projects.bird)) activity.projectSetting7 = projects.bird
        }
        AiAnalyzeActivityNew.applyEnableState(activity, enable)
        AiAnalyzeActivityNew.applyServiceState(activity, bean.packageAiType)
        // The first two switches are the basic projects (index 1), the other two the advanced
        // ones, each with the projectSetting that AiAnalyzeCheckListener writes for it.
        AiAnalyzeActivityNew.applySwitchState(activity, activity.getPrimarySwitch(), activity.projectSetting1, enable, 1)
        AiAnalyzeActivityNew.applySwitchState(activity, activity.getSecondarySwitch(), activity.projectSetting3, enable, 1)
        AiAnalyzeActivityNew.applySwitchState(activity, activity.getTertiarySwitch(), activity.projectSetting2, enable, 2)
        AiAnalyzeActivityNew.applySwitchState(activity, activity.getQuaternarySwitch(), activity.projectSetting4, enable, 2)
        // One item per project that the answer holds, in addAiItem's type order; a reload
        // replaces the list.
        activity.aiItemList.clear()
        if (projects != null) {
            val items = arrayOf(projects.person, projects.pet, projects.car, projects.packageX,
                projects.cry, projects.bark, projects.wildAnimal, projects.bird)
            for (index in items.indices) {
                val state = items[index]
                if (!CommonUtils.isEmptyOrNullString(state)) {
                    activity.addAiItem(index + 1, state == "1", activity.settingAiItemAdapter.showGuide)
                }
            }
        }
        activity.settingAiItemAdapter.notifyDataSetChanged()
    }
}
