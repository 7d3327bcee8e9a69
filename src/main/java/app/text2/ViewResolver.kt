/*
 * Lambdas for view-tree lookups: a night-mode check, a view's parent as a View, and the back-press
 * dispatcher owner stored in a view tag.
 */
package app.text2

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import com.velrizo.smarteye.R
import androidx.activity.OnBackPressedDispatcherOwner

val IS_NIGHT_MODE: (Resources) -> Boolean = { resources ->
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Null at the top of the tree, where the parent is not a View.
 */
val PARENT_VIEW: (View) -> View? = { currentView ->
    currentView.parent as? View
}

val DISPATCHER_OWNER_FINDER: (View) -> OnBackPressedDispatcherOwner? = { view ->
    view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
}
