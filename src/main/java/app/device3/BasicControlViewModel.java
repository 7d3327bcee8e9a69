/*
 * A ViewModel that keeps the click handler it is given and creates its own MutableLiveData, which
 * holds no value until something sets it.
 */
package app.device3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.fenrofen.base.view.recyclerview.control.BasicControlClickHandler;
import com.fenrofen.base.view.recyclerview.control.BasicControlRepository;

public final class BasicControlViewModel extends ViewModel {

    public final BasicControlClickHandler clickHandler;
    /**
     * Raw MutableLiveData, so whatever is set here and read by observers is an untyped Object.
     */
    public final MutableLiveData liveData;

    public BasicControlViewModel(BasicControlClickHandler BasicControlClickHandler, BasicControlRepository BasicControlRepository) {
        this.clickHandler = BasicControlClickHandler;
        this.liveData = new MutableLiveData();
    }

}
