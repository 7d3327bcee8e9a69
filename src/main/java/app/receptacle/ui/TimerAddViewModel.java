package app.receptacle.ui;

import java.util.ArrayList;

import app.ui.MessageViewModel;

/**
 * ViewModel holding a timer list, a text and a change flag.
 */
public final class TimerAddViewModel extends MessageViewModel {
    /**
     * Fields start null or false until set by their owners.
     */
    public ArrayList timers;
    public boolean changed;
    public String text;
}
