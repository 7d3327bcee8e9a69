package com.dormelin.weeye.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.fragment.BasicControlsFragment
import databinding.ActivityBasicControlsBinding
import app.viewmodel.ControlsViewModel

class BasicControlsActivity : BaseActivity() {

    /**
     * The factory runs only when no stored instance exists, so the same ControlsViewModel survives
     * configuration changes.
     */
    private val viewModel: ControlsViewModel by viewModels {
        viewModelFactory { initializer { ControlsViewModel() } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBasicControlsBinding.inflate(layoutInflater)
        // The content view must be set before the transaction so fragment_container exists.
        setContentView(binding.root)

        // Only add the fragment on first creation; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            val fragment = BasicControlsFragment(viewModel)
            // Passing false disallows state loss, so the commit throws if the activity state has
            // already been saved rather than silently dropping the transaction.
            supportFragmentManager.commit(false) {
                add(R.id.fragment_container, fragment)
            }
        }
    }
}
