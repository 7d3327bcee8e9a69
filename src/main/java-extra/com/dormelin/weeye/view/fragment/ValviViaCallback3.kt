package com.dormelin.weeye.view.fragment

import android.text.TextUtils
import com.google.common.primitives.Ints as IntArrayUtils
import app.json.SafeJsonObject
import com.fenrofen.base.util.AppUtil as StringUtils
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean

/**
 * The request type of ValviViaCallback3 (src/main/java) that no file constructs: 0, the AI package
 * info answer that rebuilds the pet feed screen's record type tabs; kept here, outside the build.
 * Same fields and type switch as the class in src/main/java.
 */
class ValviViaCallback3(
    private val fragment: ValviViaFragment,
    private val requestType: Int
) {

    fun onSuccess(responseData: String) {
        when (requestType) {
            0 -> {
                val outFoodTypes = fragment.PET_NORMAL_TYPE
                val baseTypes = fragment.NORMAL_TYPE
                // The type arrays are read before the isGone check.
                if (fragment.isFragmentGone) {
                    return
                }
                // Nothing changes unless the response has a "result" key.
                val response = SafeJsonObject(responseData, 0)
                if (response.has("result")) {
                    val aiAnalyzeProjectBean = CommonUtils.fromJsonTyped(response.optString("result"), AiAnalyzeProjectTypeToken2()) as AiAnalyzeProjectBean?
                    val packageAiType = aiAnalyzeProjectBean?.packageAiType
                    var i = 0
                    if (aiAnalyzeProjectBean != null && packageAiType != null) {
                        // parseInt throws on a packageAiType that is not a number. A missing bean
                        // or a null field leaves the value at 0, which disables the eat filter.
                        i = Integer.parseInt(packageAiType)
                    }
                    fragment.hasEatTab = i > 0
                    // The filter order is base types, then eat types when enabled, then out-food
                    // types.
                    val filteredTypes = if (fragment.hasEatTab) {
                        IntArrayUtils.concat(
                            IntArrayUtils.concat(baseTypes, fragment.PET_FOOD_TYPE),
                            outFoodTypes
                        )
                    } else {
                        IntArrayUtils.concat(baseTypes, outFoodTypes)
                    }
                    fragment.DEFAULT_PET_TYPE = filteredTypes
                    fragment.PET_TYPES = filteredTypes
                    val titles = fragment.tabTabList
                    // With fewer than 3 titles the list is rebuilt in full. Otherwise only the eat
                    // title at index 2 is added or removed, which keeps the tab order All, pet,
                    // eat, out-food.
                    if (titles.size < 3) {
                        titles.clear()
                        titles.add(fragment.getString(R.string.com_all))
                        titles.add(fragment.getString(R.string.ai_analysis_pet))
                        if (fragment.hasEatTab) {
                            titles.add(fragment.getString(R.string.com_eat))
                        }
                        titles.add(fragment.getString(R.string.com_out_food))
                    } else if (fragment.hasEatTab) {
                        if (!StringUtils.isEquals(titles[2], fragment.getString(R.string.com_eat))) {
                            titles.add(2, fragment.getString(R.string.com_eat))
                        }
                    } else if (StringUtils.isEquals(titles[2], fragment.getString(R.string.com_eat))) {
                        titles.removeAt(2)
                    }
                    fragment.recordTypeAdapter?.let {
                        it.items = titles
                        it.notifyDataSetChanged()
                    }
                    // The arrow on the title shows only when the eat filter is enabled and the
                    // device's fow is above 0.
                    if (fragment.hasEatTab && fragment.presenter.getCameraInfo().fow > 0) {
                        fragment.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            fragment.getResources().getDrawable(R.drawable.ic_right_arrow_10, null),
                            null
                        )
                    } else {
                        fragment.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    if (fragment.hasEatTab) {
                        // An empty name field is filled with "0" while the eat filter is enabled.
                        fragment.binding.nameText.setText(
                            if (TextUtils.isEmpty(fragment.binding.nameText.text)) "0" else fragment.binding.nameText.text
                        )
                        fragment.binding.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        fragment.binding.hintText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            fragment.getResources().getDrawable(R.drawable.ic_right_arrow_10, null),
                            null
                        )
                    } else {
                        fragment.binding.nameText.setText("")
                        fragment.binding.nameText.setCompoundDrawablesWithIntrinsicBounds(
                            fragment.binding.nameText.getResources().getDrawable(R.drawable.ic_pet_feed_tip, null),
                            null,
                            null,
                            null
                        )
                        fragment.binding.hintText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }
        }
    }
}
