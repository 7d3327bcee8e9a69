/*
 * View that RingsCallback drives: it shows an error, a ring list or completion.
 */
package app.chime;

import java.util.List;

public interface ChimeRingsView {
    void showError();

    void showRings(List rings);

    void showDone();
}
