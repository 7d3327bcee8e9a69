/*
 * Shows a single text field pre-filled from the "data" intent extra, with a save action in the
 * title bar that is handled by ClickDispatcher with code 14. onBeforeLoad stores the extra in
 * data, and runAfterLoad relies on it to fill the field and put the cursor at the end.
 * createBinding builds the view binding and throws if a required view is absent.
 */
package com.fenrofen.device.receptacle.ui

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.velrizo.smarteye.R
import com.fenrofen.base.view.ClearEditText

import app.ui.binding2.SearchBarBinding
import app.hunting.listener.ClickDispatcher
import app.encoding.ViewBindings as e7
import app.playback.ui.BaseViewBindingActivity
import app.ui.MessageViewModel

class EditTextActivity: BaseViewBindingActivity() {
    var data: String? = null


    override fun onBeforeLoad() {
        // Stays null when the intent or the extra is absent; the field then starts empty.
        data =intent?.getStringExtra("data")
    }

    override fun runAfterLoad() {
        setTitleRes(R.string.comments)
        rightText?.let {
            it.setText(R.string.com_save)
            it.setTextColor(it.getContext().getColor(R.color.font_dark))
            it.setOnClickListener(ClickDispatcher(this, 14))
            it.setVisibility(View.VISIBLE)
        }
        (binding as SearchBarBinding).searchInput.setText(data)
        (binding as SearchBarBinding).searchInput.apply {
            // isEmpty is true for null as well as "", so getText() is non-null past this check;
            // for "abc" the cursor goes to position 3.
            if (!TextUtils.isEmpty(getText())) {
                val charSequence: CharSequence = getText()!!
                setSelection(charSequence.length)
            }
        }

    }

    override fun createViewModel(): MessageViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                .get(MessageViewModel::class.java)
    }

    override fun createBinding(): SearchBarBinding {
        val view = layoutInflater.inflate(R.layout.activity_edit_text, null, false)
        // id tracks the view being looked up, so the exception names the first one that is
        // missing.
        var id = R.id.edit_text
        val editText = e7.findChildViewById(R.id.edit_text, view) as ClearEditText?
        if (editText != null) {
            id = R.id.title_layout
            val titleLayout: View? = e7.findChildViewById(R.id.title_layout, view)
            if (titleLayout != null) {
                return SearchBarBinding(view as LinearLayout, editText, titleLayout)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object{
        const val DEFAULT_INDEX: Int = 0
    }

}
