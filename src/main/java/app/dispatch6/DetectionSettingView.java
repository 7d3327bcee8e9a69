/*
 * Declares sixteen setters, setOption1 through setOption16, each taking one boolean, so a
 * detection-settings screen can be told the on or off state of each option.
 */
package app.dispatch6;

public interface DetectionSettingView {

    void setOption1(boolean z);

    void setOption2(boolean z);

    void setOption3(boolean z);

    void setOption4(boolean z);

    void setOption5(boolean z);

    void setOption6(boolean z);

    void setOption7(boolean z);

    void setOption8(boolean z);

    void setOption9(boolean z);

    void setOption10(boolean z);

    void setOption11(boolean z);

    void setOption12(boolean z);

    void setOption13(boolean z);

    void setOption14(boolean z);

    void setOption15(boolean z);

    void setOption16(boolean z);

}
