package com.fenrofen.base.view.widget;

/**
 * Sets the checked state of a switch button a moment after its toggle animation ends (the buttons
 * post it with a 10 ms delay). kind says which button class target is: 0 this package's
 * SwitchButton, 3 com.fenrofen.base.view.SwitchButton, 4 com.fenrofen.base.view.SwitchButton2.
 */
public final class CheckedStateRunnable implements Runnable {
    public final Object target;
    public final boolean checked;
    public final int kind;

    public CheckedStateRunnable(Object target, boolean checked, int kind) {
        this.target = target;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((SwitchButton) target).setChecked(checked);
                break;
            case 3:
                // As DelayedCheckRunnable's kind 3: the flag tells the listeners that a touch set it.
                com.fenrofen.base.view.SwitchButton button = (com.fenrofen.base.view.SwitchButton) target;
                button.hasPendingState = true;
                button.setChecked(checked);
                button.hasPendingState = false;
                break;
            case 4:
                ((com.fenrofen.base.view.SwitchButton2) target).setChecked(checked);
                break;
            default:
                break;
        }
    }
}
