/*
 * Filters the breed list as the user types in the search field of PetAddBreedActivity. An empty
 * field restores the activity's grouped breedAdapter and shows the letter sidebar. Other text
 * builds a new SearchBreedAdapter over the breeds whose name or display name contains the query,
 * and hides the sidebar. Each change of non-empty text builds a fresh adapter and click handler.
 * The afterTextChanged and beforeTextChanged hooks do nothing.
 */
package app.callback15

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.fenrofen.base.entity.app_bean.BreedInfo
import com.dormelin.weeye.view.activity.pet.add.PetAddBreedActivity
import com.dormelin.weeye.view.adapter.SearchBreedAdapter
import java.util.Locale

class BreedSearchWatcher(val activity: PetAddBreedActivity) : TextWatcher{
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * The full grouped list is restored only when the field holds no text.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isEmpty()) {
            activity.binding.rivBreed.adapter = activity.breedAdapter
            activity.binding.rsbLetter.visibility = View.VISIBLE
        } else {
            val searchBreedAdapter = SearchBreedAdapter(activity)
            // The query is read from etSearch rather than from s, then trimmed and lower-cased, so
            // "  Poodle " becomes "poodle". Text of spaces only is non-empty but trims to "",
            // which every name contains, so all breeds match.
            val query = (activity.binding.etSearch as EditText).text.toString()
                .trim()
                .lowercase(Locale.getDefault())
            val breedInfos = activity.breedInfos
            val list = ArrayList<BreedInfo?>()
            val it: MutableIterator<*> = breedInfos.iterator()
            while (true) {
                if (!it.hasNext()) {
                    break
                }
                val breedInfo = it.next() as BreedInfo?
                // Match on the breed name or its pinyin display name
                if (breedInfo!!.breedName?.lowercase(Locale.getDefault())?.contains(query, false) == true ||
                    breedInfo.breedDisplayName?.lowercase(Locale.getDefault())?.contains(query, false) == true) {
                    list.add(breedInfo)
                }
            }
            searchBreedAdapter.setNewData(list as MutableList<Any?>?)
            // Taps on search results go to PetBreedClickHandler, which reads each row as a
            // BreedInfo.
            searchBreedAdapter.setOnItemClickListener(PetBreedClickHandler(activity))
            activity.binding.rivBreed.adapter = searchBreedAdapter
            activity.binding.rsbLetter.visibility = View.GONE
        }
    }
}
