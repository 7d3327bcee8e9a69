/*
 * Builds view models from one fixed click handler and repository, passing the same two instances
 * to every BasicControlViewModel it creates.
 */
package app.device3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.fenrofen.base.view.recyclerview.control.BasicControlClickHandler
import com.fenrofen.base.view.recyclerview.control.BasicControlRepository

class ControlViewModelFactory(
  private val clickHandler: BasicControlClickHandler,
  private val repository: BasicControlRepository
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    // isAssignableFrom lets a request for BasicControlViewModel or any of its supertypes get one;
    // other classes fall through to the single-argument create, which this class does not
    // override.
    if (modelClass.isAssignableFrom(BasicControlViewModel::class.java)) {
      return BasicControlViewModel(clickHandler, repository) as T
    }
    return create(modelClass)
  }
}
