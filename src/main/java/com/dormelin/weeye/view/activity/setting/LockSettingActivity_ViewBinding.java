/*
 * Wires the lock settings layout into a LockSettingActivity. Each required view is looked up in
 * the source view, cast to its expected type and stored on the target. Each tappable row also gets
 * a LockSettingClickListener built from the target and an index of its own. findRequiredView and
 * castView throw instead of returning null, so construction fails at the first id that is missing
 * from the layout or is of the wrong widget type. The row views are also kept in this binding's
 * final fields, apart from the target's fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * 门锁 - 设置 (binding)
 */
public class LockSettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Each row view is kept here as a plain View reference and is the same object as the matching
     * target field. The lock voice row is the exception: it has no target field.
     */
    public final View lockAutoCorrectView;

    public final View fastUnlockView;
    public final View lockProtectView;
    public final View transitPasswordView;
    public final View lockedView;
    public final View autoLockView;
    public final View unclosedLockReminderView;
    public final View unrecordedWhenUnlockedView;

    public final View lockCorrectView;
    public final View lockVolumeView;
    public final View lockVoiceView;

    /**
     * The layout must already be inside source. The description strings only feed the error
     * message that names the failing field or method.
     */
    public LockSettingActivity_ViewBinding(final LockSettingActivity target, View source) {
        super(target, source);

        // This variable is reused for each clickable row, so one row's lookup, cast, capture and
        // listener are all done before the next row starts.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_lock_protect, "field 'rl_lock_protect' and method 'onViewClicked'");
        target.rl_lock_protect = Utils.castView(view, R.id.rl_lock_protect, "field 'rl_lock_protect'", RelativeLayout.class);
        lockProtectView = view;
        // Across the eleven rows the listener indices cover 0 to 10, and each index is used once;
        // this row gets 2.
        view.setOnClickListener(new LockSettingClickListener(target, 2));
        // Status labels get no listener; only the rows around them are clickable.
        target.tv_lock_protect_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_lock_protect_status, "field 'tv_lock_protect_status'"), R.id.tv_lock_protect_status, "field 'tv_lock_protect_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_transit_password, "field 'rl_transit_password' and method 'onViewClicked'");
        target.rl_transit_password = Utils.castView(view, R.id.rl_transit_password, "field 'rl_transit_password'", RelativeLayout.class);
        transitPasswordView = view;
        view.setOnClickListener(new LockSettingClickListener(target, 3));
        target.tv_transit_password_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_transit_password_status, "field 'tv_transit_password_status'"), R.id.tv_transit_password_status, "field 'tv_transit_password_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_locked, "field 'rl_locked' and method 'onViewClicked'");
        target.rl_locked = Utils.castView(view, R.id.rl_locked, "field 'rl_locked'", RelativeLayout.class);
        lockedView = view;
        view.setOnClickListener(new LockSettingClickListener(target, 4));
        target.tv_locked_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_locked_status, "field 'tv_locked_status'"), R.id.tv_locked_status, "field 'tv_locked_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_fast_unlock, "field 'rl_fast_unlock' and method 'onViewClicked'");
        target.rl_fast_unlock = Utils.castView(view, R.id.rl_fast_unlock, "field 'rl_fast_unlock'", RelativeLayout.class);
        fastUnlockView = view;
        view.setOnClickListener(new LockSettingClickListener(target, 5));
        target.tv_fast_unlock_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_fast_unlock_status, "field 'tv_fast_unlock_status'"), R.id.tv_fast_unlock_status, "field 'tv_fast_unlock_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_auto_lock, "field 'rl_auto_lock' and method 'onViewClicked'");
        target.rl_auto_lock = Utils.castView(view, R.id.rl_auto_lock, "field 'rl_auto_lock'", RelativeLayout.class);
        autoLockView = view;
        view.setOnClickListener(new LockSettingClickListener(target, 6));
        target.tv_auto_lock_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_auto_lock_status, "field 'tv_auto_lock_status'"), R.id.tv_auto_lock_status, "field 'tv_auto_lock_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_unclosed_lock_reminder, "field 'rl_unclosed_lock_reminder' and method 'onViewClicked'");
        target.rl_unclosed_lock_reminder = Utils.castView(view, R.id.rl_unclosed_lock_reminder, "field 'rl_unclosed_lock_reminder'", RelativeLayout.class);
        unclosedLockReminderView = view;
        view.setOnClickListener(new LockSettingClickListener(target, 7));
        // The unclosed-lock reminder row binds two labels, a text and a status, while the rows
        // above bind only a status label.
        target.tv_unclosed_lock_reminder_text = Utils.castView(Utils.findRequiredView(source, R.id.tv_unclosed_lock_reminder_text, "field 'tv_unclosed_lock_reminder_text'"), R.id.tv_unclosed_lock_reminder_text, "field 'tv_unclosed_lock_reminder_text'", TextView.class);
        target.tv_unclosed_lock_reminder_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_unclosed_lock_reminder_status, "field 'tv_unclosed_lock_reminder_status'"), R.id.tv_unclosed_lock_reminder_status, "field 'tv_unclosed_lock_reminder_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_unrecorded_when_unlocked, "field 'rl_unrecorded_when_unlocked' and method 'onViewClicked'");
        target.rl_unrecorded_when_unlocked = Utils.castView(view, R.id.rl_unrecorded_when_unlocked, "field 'rl_unrecorded_when_unlocked'", RelativeLayout.class);
        unrecordedWhenUnlockedView = view;
        view.setOnClickListener(new LockSettingClickListener(target, 8));
        target.tv_unrecorded_when_unlocked_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_unrecorded_when_unlocked_status, "field 'tv_unrecorded_when_unlocked_status'"), R.id.tv_unrecorded_when_unlocked_status, "field 'tv_unrecorded_when_unlocked_status'", TextView.class);
        // The lock correct and lock volume rows bind no status label here.
        view = Utils.findRequiredView(source, R.id.rl_lock_correct, "field 'rl_lock_correct' and method 'onViewClicked'");
        target.rl_lock_correct = Utils.castView(view, R.id.rl_lock_correct, "field 'rl_lock_correct'", RelativeLayout.class);
        lockCorrectView = view;
        view.setOnClickListener(new LockSettingClickListener(target, 9));
        view = Utils.findRequiredView(source, R.id.rl_lock_volume, "field 'rl_lock_volume' and method 'onViewClicked'");
        target.rl_lock_volume = Utils.castView(view, R.id.rl_lock_volume, "field 'rl_lock_volume'", RelativeLayout.class);
        lockVolumeView = view;
        view.setOnClickListener(new LockSettingClickListener(target, 10));
        view = Utils.findRequiredView(source, R.id.rl_lock_auto_correct, "field 'rl_lock_auto_correct' and method 'onViewClicked'");
        target.rl_lock_auto_correct = Utils.castView(view, R.id.rl_lock_auto_correct, "field 'rl_lock_auto_correct'", RelativeLayout.class);
        lockAutoCorrectView = view;
        // This row takes index 0 even though it is bound late, so binding order does not follow
        // index order.
        view.setOnClickListener(new LockSettingClickListener(target, 0));
        // tv_1 and the unrecorded text label are bound last and carry no listener.
        target.tv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_unrecorded_when_unlocked_text = Utils.castView(Utils.findRequiredView(source, R.id.tv_unrecorded_when_unlocked_text, "field 'tv_unrecorded_when_unlocked_text'"), R.id.tv_unrecorded_when_unlocked_text, "field 'tv_unrecorded_when_unlocked_text'", TextView.class);

        // The lock voice row is looked up only to attach its click handler. It is neither cast nor
        // assigned to the target, so the activity has no field for it.
        lockVoiceView = Utils.findRequiredView(source, R.id.rl_lock_voice, "method 'onViewClicked'");
        lockVoiceView.setOnClickListener(new LockSettingClickListener(target, 1));
    }
}
