package app.device3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o00000OO_2;

import com.fenrofen.base.view.recyclerview.control.BasicControlClickHandler;
import com.fenrofen.base.view.recyclerview.control.BasicControlRepository;

public final class BasicControlViewModel extends ViewModel {

    public final BasicControlClickHandler clickHandler;
    public final o00000OO_2 liveData;

    /**
     * Each view model creates its own liveData; the click handler comes from the caller.
     */
    public BasicControlViewModel(BasicControlClickHandler BasicControlClickHandler, BasicControlRepository BasicControlRepository) {
        this.clickHandler = BasicControlClickHandler;
        this.liveData = new o00000OO_2();
    }

}
