package androidx.appcompat.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.OooO_2
import com.google.android.material.textfield.TextInputLayout
import com.fenrofen.base.view.HelperEditText
import com.fenrofen.base.view.VerifyEditText

/**
 * The kinds of `o00O00` (src/main/java) that no file of the program constructs: AppCompat's
 * SearchView query watcher (0), Material's end-icon and TextInputLayout counter watchers (1, 2)
 * and VerifyEditText's code watcher (4): kept here, outside the build.
 */
class o00O00(
    target: Any?,
    kind: Int,
) : TextWatcher {
    @JvmField
    val OoooOOO: Any? = target
    @JvmField
    val o000oOoO: Int = kind

    override fun beforeTextChanged(box: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(box: CharSequence?, start: Int, count: Int, after: Int) {
        when (o000oOoO) {
            0 -> {
                val searchView = this.OoooOOO as SearchView
                searchView.o0000O00 = searchView.o0OoOo0.text
                val isEmpty = TextUtils.isEmpty(searchView.o0000O00)
                searchView.OooOo0O(!isEmpty)
                // Values 8 and 0 are View.GONE and View.VISIBLE. The oo000o view shows only when
                // the text is empty and both flags allow it, and in every other case it is hidden.
                if (searchView.o0000 && !searchView.o00000O && isEmpty) {
                    searchView.o00o0O.setVisibility(8)
                    searchView.oo000o.setVisibility(0)
                } else {
                    searchView.oo000o.setVisibility(8)
                }
                searchView.OooOOo()
                searchView.OooOo0()
                box!!.toString()
            }
        }
    }

    override fun afterTextChanged(box: Editable?) {
        when (o000oOoO) {
            1 -> {
                val delegate = this.OoooOOO as OooO_2
                // The delegate is only called when no suffix text is set. With a suffix present,
                // the text length is ignored here.
                if (delegate.OooO00o.getSuffixText() == null) {
                    delegate.OooO0Oo(box!!.length > 0)
                }
            }
            2 -> {
                val textInputLayout = this.OoooOOO as TextInputLayout
                textInputLayout.OooOOoo(!textInputLayout.o000O0o0, false)
                // Each count update runs only when its own flag on the layout is set, and it gets
                // the current text length.
                if (textInputLayout.Ooooo0o) {
                    textInputLayout.OooOOO(box!!.length)
                }
                if (textInputLayout.Ooooooo) {
                    textInputLayout.OooOo00(box!!.length)
                }
            }
            4 -> {
                val verifyEditText = this.OoooOOO as VerifyEditText
                // Move focus to the next box, and report the code once every box is filled.
                if (!box!!.toString().isEmpty() && verifyEditText.focusIndex < verifyEditText.editTexts.size - 1) {
                    verifyEditText.focusIndex++
                    (verifyEditText.editTexts.get(verifyEditText.focusIndex) as HelperEditText).requestFocus()
                }
                // Returns at the first empty box, so the listener fires only when every box holds
                // text. It fires again on each later edit while all boxes stay filled.
                if (verifyEditText.editTexts != null) {
                    for (view in verifyEditText.editTexts) {
                        if ((view as EditText).text.toString().isEmpty()) {
                            return
                        }
                    }
                    val onResultListener = verifyEditText.listener
                    onResultListener?.onResult(verifyEditText.content)
                }
            }
        }
    }
}
