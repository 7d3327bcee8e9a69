package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of the basic-controls screen: its host activity keeps one instance across
 * configuration changes and hands it to BasicControlsFragment, which observes the play state.
 */
class ControlsViewModel : ViewModel() {

    // Whether the stream is playing; the fragment observes it on the activity's lifecycle.
    val play = MutableLiveData<Boolean>()
}
