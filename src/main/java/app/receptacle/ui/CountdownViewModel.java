package app.receptacle.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.o000O00O_2;
import androidx.room.oo00o_2;

import app.ui.MessageViewModel;

import app.util6.LazyValue;

/**
 * ViewModel for the common countdown picker.
 *
 * Exposes:
 * <ul>
 *   <li>{@link #totalMinutes} — total minutes selected (hours*60 + minutes)</li>
 *   <li>{@link #timeEvent}</li>
 *   <li>{@link #resetEvent}</li>
 * </ul>
 */
public final class CountdownViewModel extends MessageViewModel {

    /**
     * Starts at 0, so observers see zero minutes before any wheel change.
     */
    public final MutableLiveData totalMinutes;  // LiveData<Integer>
    public final LazyValue timeEvent;
    public final LazyValue resetEvent;

    {
        // Created without being kept.
        new LazyValue(new o000O00O_2(this, 15));
        totalMinutes = new MutableLiveData(Integer.valueOf(0));
        new MutableLiveData();
        // Both events are built lazily on first access.
        this.timeEvent = new LazyValue(new oo00o_2(11));
        this.resetEvent = new LazyValue(new oo00o_2(12));
    }
}
