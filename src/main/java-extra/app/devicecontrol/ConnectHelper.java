package app.devicecontrol;

import app.style.StyleAttrs;
import app.style.StyleSpec;
import app.viewmodel.ViewModelConfig;

/**
 * The constructors of ConnectHelper that no file calls: the JNI class binding over a view model
 * config and style attributes, and the id assigner over a style spec; kept out of the build.
 */
public final class ConnectHelper {

    public ConnectHelper(Class cls, ViewModelConfig lockJniHelper, String str, String str2, int i, StyleAttrs[] boolArr, StyleAttrs[] boolArr2) {
        this.rect = cls;
        this.textColor = str;
        this.idMap = str2;
        this.pendingId = i;
        this.strokeColor = boolArr;
        this.session = boolArr2;
    }

    /**
     * Sets up an id assigner. idMap starts as an empty map and pendingId is the next id to hand
     * out; the -1 is always replaced by i.
     */
    public ConnectHelper(String str, StyleSpec styleSpec, int i) {
        this.pendingId = -1;
        this.idMap = new HashMap<>();
        this.textColor = str;
        this.rect = styleSpec.rect;
        this.pendingId = i;
        this.session = styleSpec;
        this.strokeColor = styleSpec.strokeColor;
    }
}
