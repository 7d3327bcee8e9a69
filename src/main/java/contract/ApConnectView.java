package contract;

/**
 * The access-point connection screen as its presenter drives it: the sound toggle's icon.
 */
public interface ApConnectView {
    void setSoundIcon(boolean soundEnabled);
}
