/*
 * Caps and auto-advances the dotted-quad fields of OnvifNetModeActivity, with one instance built
 * per segment index. After each edit, the index picks one of the activity's ip, mask or gateway
 * fields to cap and the field that should take focus next. The chain runs ip1 → ip2 → ip3 → ip4 →
 * mask1 → … → mask4 → gateway1 → … → gateway4, with the default branch covering ip1 and index 10
 * covering gateway4. Every branch ends by calling updateNextButton, so the activity re-evaluates
 * its next button on each keystroke, including deletions that empty a field.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;


public final class IpSegmentTextWatcher implements TextWatcher {
    /**
     * Selects the branch in afterTextChanged: 0 through 9 map to ip2 through gateway3, 10 maps to
     * gateway4, and any other value, such as -1 or 11, falls to the default branch for ip1.
     */
    public final int segmentIndex;
    /**
     * Every branch reads the field references from this activity at call time, so a field the
     * activity reassigns later is the one that gets capped or focused.
     */
    public final OnvifNetModeActivity activity;

    /**
     * The index is fixed at construction, so each field needs its own instance carrying its own
     * index.
     */
    public IpSegmentTextWatcher(OnvifNetModeActivity activity, int i) {
        this.segmentIndex = i;
        this.activity = activity;
    }

    private final void ignoreTextChange1(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange2(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange3(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange4(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange5(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange6(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange7(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange8(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange9(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange10(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange11(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange12(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange13(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange14(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange15(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange16(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange17(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange18(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange19(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange20(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange21(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange22(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange23(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange24(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * A field is acted on only when its text is exactly three characters long, so "25" is left
     * alone and any longer text is neither capped nor advanced. For three characters, a parsed
     * value above 255 is replaced by "255" before focus moves on. For example, "300" parses to
     * 300, which is above 255, so the field becomes "255" and focus goes to the next field, while
     * "199" keeps its text and only moves focus.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.segmentIndex;
        OnvifNetModeActivity onvifNetModeActivity = this.activity;
        switch (i) {
            // Index 0 caps ip2Edit and moves to ip3Edit; the empty check keeps a cleared field
            // from being parsed, while updateNextButton below still runs.
            case 0:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable2 = editable.toString();
                    if (editable2.length() == 3) {
                        // If the rewritten field carries this watcher, setText re-enters
                        // afterTextChanged with "255". That value is not above 255, so the second
                        // pass only moves focus and refreshes the button, and there is no further
                        // rewrite.
                        if (CommonUtils.parseIntOrMinusOne(editable2) > 255) {
                            onvifNetModeActivity.ip2Edit.setText("255");
                        }
                        // Focus moves for any three-character text, capped or not, so the third
                        // digit alone hands input to the next field.
                        onvifNetModeActivity.ip3Edit.requestFocus();
                    }
                }
                int i2 = OnvifNetModeActivity.DEFAULT_MODE;
                // Runs for empty and partial text as well, so the button state follows the fields
                // as they are typed or cleared.
                onvifNetModeActivity.updateNextButton();
                return;
            case 1:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable3 = editable.toString();
                    if (editable3.length() == 3) {
                        if (CommonUtils.parseIntOrMinusOne(editable3) > 255) {
                            onvifNetModeActivity.ip3Edit.setText("255");
                        }
                        onvifNetModeActivity.ip4Edit.requestFocus();
                    }
                }
                int i3 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
            // Index 2 ends the address group: a third digit in ip4Edit hands focus across to
            // mask1Edit.
            case 2:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable4 = editable.toString();
                    if (editable4.length() == 3) {
                        if (CommonUtils.parseIntOrMinusOne(editable4) > 255) {
                            onvifNetModeActivity.ip4Edit.setText("255");
                        }
                        onvifNetModeActivity.mask1Edit.requestFocus();
                    }
                }
                int i4 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
            // Indices 3 to 5 cap mask1Edit to mask3Edit and walk focus through the mask group.
            case 3:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable5 = editable.toString();
                    if (editable5.length() == 3) {
                        if (CommonUtils.parseIntOrMinusOne(editable5) > 255) {
                            onvifNetModeActivity.mask1Edit.setText("255");
                        }
                        onvifNetModeActivity.mask2Edit.requestFocus();
                    }
                }
                int i5 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
            case 4:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable6 = editable.toString();
                    if (editable6.length() == 3) {
                        if (CommonUtils.parseIntOrMinusOne(editable6) > 255) {
                            onvifNetModeActivity.mask2Edit.setText("255");
                        }
                        onvifNetModeActivity.mask3Edit.requestFocus();
                    }
                }
                int i6 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
            case 5:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable7 = editable.toString();
                    if (editable7.length() == 3) {
                        if (CommonUtils.parseIntOrMinusOne(editable7) > 255) {
                            onvifNetModeActivity.mask3Edit.setText("255");
                        }
                        onvifNetModeActivity.mask4Edit.requestFocus();
                    }
                }
                int i7 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
            // Index 6 caps mask4Edit and crosses into the gateway group at gateway1Edit.
            case 6:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable8 = editable.toString();
                    if (editable8.length() == 3) {
                        if (CommonUtils.parseIntOrMinusOne(editable8) > 255) {
                            onvifNetModeActivity.mask4Edit.setText("255");
                        }
                        onvifNetModeActivity.gateway1Edit.requestFocus();
                    }
                }
                int i8 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
            case 7:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable9 = editable.toString();
                    if (editable9.length() == 3) {
                        if (CommonUtils.parseIntOrMinusOne(editable9) > 255) {
                            onvifNetModeActivity.gateway1Edit.setText("255");
                        }
                        onvifNetModeActivity.gateway2Edit.requestFocus();
                    }
                }
                int i9 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
            case 8:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable10 = editable.toString();
                    if (editable10.length() == 3) {
                        if (CommonUtils.parseIntOrMinusOne(editable10) > 255) {
                            onvifNetModeActivity.gateway2Edit.setText("255");
                        }
                        onvifNetModeActivity.gateway3Edit.requestFocus();
                    }
                }
                int i10 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
            case 9:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable11 = editable.toString();
                    if (editable11.length() == 3) {
                        if (CommonUtils.parseIntOrMinusOne(editable11) > 255) {
                            onvifNetModeActivity.gateway3Edit.setText("255");
                        }
                        onvifNetModeActivity.gateway4Edit.requestFocus();
                    }
                }
                int i11 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
            // Index 10 is the last field in the chain: three characters only cap gateway4Edit, and
            // focus stays put because no field follows it.
            case 10:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable12 = editable.toString();
                    if (editable12.length() == 3 && CommonUtils.parseIntOrMinusOne(editable12) > 255) {
                        onvifNetModeActivity.gateway4Edit.setText("255");
                    }
                }
                int i12 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
            // Any index outside 0–10 lands here and handles the first address field, capping
            // ip1Edit and moving focus to ip2Edit.
            default:
                if (!TextUtils.isEmpty(editable.toString())) {
                    String editable13 = editable.toString();
                    if (editable13.length() == 3) {
                        if (CommonUtils.parseIntOrMinusOne(editable13) > 255) {
                            onvifNetModeActivity.ip1Edit.setText("255");
                        }
                        onvifNetModeActivity.ip2Edit.requestFocus();
                    }
                }
                int i13 = OnvifNetModeActivity.DEFAULT_MODE;
                onvifNetModeActivity.updateNextButton();
                return;
        }
    }

    /**
     * Every index, listed or not, returns at once, so nothing happens before an edit and all work
     * is left to afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.segmentIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            default:
                return;
        }
    }

    /**
     * As in beforeTextChanged, no index does anything here, so capping and focus changes happen
     * only once the edit has been applied.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.segmentIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            default:
                return;
        }
    }
}
