/*
 * Receives text responses for PetAddBreedActivity, with type choosing what success means. Type 0
 * parses result.breeds from the JSON and wraps each breed in a BreedInfo with its pinyin form. It
 * appends these to the activity's breedInfos, hands the list to setBreeds and refreshes the
 * adapter, then loads the sidebar letters from initialsHelper. Other types only dismiss loading
 * and finish the activity. Errors dismiss loading and pass the message to ToastLogUploader.
 */
package app.callback15

import app.callback.device.TextCallback
import app.device.JsonListParser
import app.json.SafeJsonObject
import com.fenrofen.base.util.TextPinyinUtil as AppUtils
import app.util.ToastLogUploader
import com.fenrofen.base.entity.app_bean.BreedInfo
import com.dormelin.weeye.view.activity.pet.add.PetAddBreedActivity
import org.json.JSONException
import java.util.Locale

class PetBreedLoadCallback(val activity: PetAddBreedActivity, val type: Int) : TextCallback {

    override fun onError(code: Int, errorMsg: String) {
        activity.dismissLoading()
        ToastLogUploader.getInstance().sendToastMessage(0, errorMsg)
    }

    override fun onSuccess(result: String) {
        when (type) {
            0 -> {
                val breedInfos = activity.breedInfos
                activity.dismissLoading()
                try {
                    val breeds = JsonListParser.parsePetBreeds(
                        SafeJsonObject(result, 0)
                            .optSafeJSONObject("result")
                            .optSafeJSONArray("breeds")
                    )
                    for (breed in breeds) {
                        // The pinyin form of the name is used for sorting and searching
                        val breedInfo = BreedInfo().apply {
                            breedName = breed.name
                            breedDisplayName = AppUtils.getPinYin(breed.name).lowercase(Locale.getDefault())
                            petBreed = breed
                        }
                        // Entries are appended to the existing list, which is not cleared here, so
                        // a second load adds them again.
                        breedInfos.add(breedInfo)
                    }
                    activity.setBreeds(breedInfos)
                    activity.breedAdapter?.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // This runs after the try, so the sidebar letters are set even when parsing threw.
                activity.binding.rsbLetter.setWORDS(activity.initialsHelper.initialsNames)
            }
            else -> {
                activity.dismissLoading()
                activity.finish()
            }
        }
    }
}
