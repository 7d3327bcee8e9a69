package app.encoding;

import app.settings.CaseRepository;

public abstract class CornerTreatment {

    /**
     * Subclasses append one corner's outline to the given path.
     */
    public abstract void getCornerPath(CaseRepository path, float angle, float interpolation);
}
