/*
 * Serves PetAddBreedActivity in three roles: jumping the grouped list to a letter, forwarding a
 * launched screen's result, and handling taps on breed rows. scrollToInitial walks the
 * breedAdapter's groups to find the flat row index of the group whose firstLetter matches.
 * onActivityResult finishes the activity with RESULT_OK when the child screen returned RESULT_OK.
 * onItemClick passes the tapped BreedInfo's petBreed to onBreedSelected.
 */
package app.callback15

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.guide.OverlayTag
import app.result.ActivityResultListener
import com.fenrofen.base.entity.app_bean.BreedInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.PetBreed
import com.dormelin.weeye.view.activity.pet.add.PetAddBreedActivity

class PetBreedClickHandler(val activity: PetAddBreedActivity) : OverlayTag,
    ActivityResultListener, BaseQuickAdapter.OnItemClickListener {


    fun scrollToInitial(words: String) {
        PetAddBreedActivity.TAG
        val breeds2 = activity.breedAdapter?.breeds
        if (breeds2 != null && breeds2.size > 0) {
            var position = 0

            // With groups A of 3 breeds, B of 2 and then C, the headers sit at rows 0, 4 and 7.
            for (breedSort in breeds2) {
                if (breedSort.firstLetter == words) {
                    val mLayoutManager = activity.binding.rivBreed.getLayoutManager()
                    // If no letter matches, or the layout manager is not a LinearLayoutManager,
                    // nothing scrolls.
                    if (mLayoutManager is LinearLayoutManager) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0)
                        return
                    }

                }
                // Each group takes one header row plus one row per breed
                position += breedSort.breeds.size + 1
            }
        }
    }


    override fun onActivityResult(result: Any) {
        val result2 = result as ActivityResult
        PetAddBreedActivity.TAG
        if (result2.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val petBreed: PetBreed? = (adapter.getItem(position) as BreedInfo).petBreed
        activity.onBreedSelected(petBreed!!)
    }
}
