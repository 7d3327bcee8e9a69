/*
 * Binds the views of an SD card settings screen onto the fields of an SdCardActivity, covering
 * recording mode, capacity, formatting, progress, status and capture interval. Each view is found
 * by resource id with Utils.findRequiredView, and typed fields are also checked with
 * Utils.castView. The quoted strings only describe the field and method for the error raised when
 * a view is missing or has the wrong type. The four clickable views each get an
 * SdCardActivityClickListener holding the target and a distinct index from 0 to 3, so one listener
 * class can tell them apart. No lookup depends on another, so their order only matters for which
 * missing view is reported first.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.SwitchButton;

public class SdCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The clickable views, kept on the binding as well as on the target: the three record-type
     * rows and the format button.
     */
    public final View layoutDayRecordView;
    public final View layoutEventRecordView;
    public final View layoutFullTimeRecordView;
    public final View btnFormatView;

    /**
     * All lookups run in the constructor, so every id used here must exist in the layout inside
     * source, or construction fails at the first missing one.
     */
    public SdCardActivity_ViewBinding(SdCardActivity target, View source) {
        super(target, source);
        View view;

        // Plain View fields need no cast, so they skip castView and take the view as found.
        target.layoutRecordMethod = Utils.findRequiredView(source, R.id.layout_record_method, "field 'layoutRecordMethod'");
        target.layoutRecordToggle = Utils.findRequiredView(source, R.id.layout_record_toggle, "field 'layoutRecordToggle'");
        target.layoutEventRecordOnly = Utils.findRequiredView(source, R.id.layout_event_record_only, "field 'layoutEventRecordOnly'");
        // The local view is reused for each clickable row so that the same instance goes to the
        // target field, the binding field and setOnClickListener.
        view = Utils.findRequiredView(source, R.id.layout_day_record, "field 'layoutDayRecord' and method 'onClickRecordType'");
        target.layoutDayRecord = view;
        layoutDayRecordView = view;
        // Indices 0, 1 and 2 separate the day, event and full-time record rows, which all share
        // one onClickRecordType description. The format button takes index 3.
        view.setOnClickListener(new SdCardActivityClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.layout_event_record, "field 'layoutEventRecord' and method 'onClickRecordType'");
        target.layoutEventRecord = view;
        layoutEventRecordView = view;
        view.setOnClickListener(new SdCardActivityClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.layout_full_time_record, "field 'layoutFullTimeRecord' and method 'onClickRecordType'");
        target.layoutFullTimeRecord = view;
        layoutFullTimeRecordView = view;
        view.setOnClickListener(new SdCardActivityClickListener(target, 2));
        target.layout_alarm_manager = Utils.findRequiredView(source, R.id.layout_alarm_manager, "field 'layout_alarm_manager'");
        // SwitchButton is a custom view, and castView checks that the view under this id really is
        // one before assigning it.
        target.switchRecordToggle = Utils.castView(Utils.findRequiredView(source, R.id.switch_record_toggle, "field 'switchRecordToggle'"), R.id.switch_record_toggle, "field 'switchRecordToggle'", SwitchButton.class);
        target.iv_day_record = Utils.castView(Utils.findRequiredView(source, R.id.iv_day_record, "field 'iv_day_record'"), R.id.iv_day_record, "field 'iv_day_record'", ImageView.class);
        target.iv_event_record = Utils.castView(Utils.findRequiredView(source, R.id.iv_event_record, "field 'iv_event_record'"), R.id.iv_event_record, "field 'iv_event_record'", ImageView.class);
        target.iv_full_time_record = Utils.castView(Utils.findRequiredView(source, R.id.iv_full_time_record, "field 'iv_full_time_record'"), R.id.iv_full_time_record, "field 'iv_full_time_record'", ImageView.class);
        target.tv_day_record_des = Utils.castView(Utils.findRequiredView(source, R.id.tv_day_record_des, "field 'tv_day_record_des'"), R.id.tv_day_record_des, "field 'tv_day_record_des'", TextView.class);
        target.tv_event_record_des = Utils.castView(Utils.findRequiredView(source, R.id.tv_event_record_des, "field 'tv_event_record_des'"), R.id.tv_event_record_des, "field 'tv_event_record_des'", TextView.class);
        target.tv_full_record_des = Utils.castView(Utils.findRequiredView(source, R.id.tv_full_record_des, "field 'tv_full_record_des'"), R.id.tv_full_record_des, "field 'tv_full_record_des'", TextView.class);

        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutFormatSd = Utils.castView(Utils.findRequiredView(source, R.id.layout_format_sd, "field 'layoutFormatSd'"), R.id.layout_format_sd, "field 'layoutFormatSd'", LinearLayout.class);
        target.tv_capacity = Utils.castView(Utils.findRequiredView(source, R.id.tv_capacity, "field 'tv_capacity'"), R.id.tv_capacity, "field 'tv_capacity'", TextView.class);
        // These containers are bound as plain View, so the activity can only use View methods on
        // them, such as visibility, unless it casts them itself.
        target.layout_remaining_capacity = Utils.findRequiredView(source, R.id.layout_remaining_capacity, "field 'layout_remaining_capacity'");
        target.layout_capacity = Utils.findRequiredView(source, R.id.layout_capacity, "field 'layout_capacity'");
        target.tv_remaining_capacity = Utils.castView(Utils.findRequiredView(source, R.id.tv_remaining_capacity, "field 'tv_remaining_capacity'"), R.id.tv_remaining_capacity, "field 'tv_remaining_capacity'", TextView.class);
        target.tv_warning = Utils.castView(Utils.findRequiredView(source, R.id.tv_warning, "field 'tv_warning'"), R.id.tv_warning, "field 'tv_warning'", TextView.class);
        // The format button follows the same local-view pattern as the record rows. It is cast to
        // TextView for the target but kept uncast for the listener.
        view = Utils.findRequiredView(source, R.id.btn_format, "field 'btn_format' and method 'onFormatSdClick'");
        target.btn_format = Utils.castView(view, R.id.btn_format, "field 'btn_format'", TextView.class);
        btnFormatView = view;
        view.setOnClickListener(new SdCardActivityClickListener(target, 3));
        target.tv_event_record = Utils.castView(Utils.findRequiredView(source, R.id.tv_event_record, "field 'tv_event_record'"), R.id.tv_event_record, "field 'tv_event_record'", TextView.class);
        target.tv_alarm_manager = Utils.castView(Utils.findRequiredView(source, R.id.tv_alarm_manager, "field 'tv_alarm_manager'"), R.id.tv_alarm_manager, "field 'tv_alarm_manager'", TextView.class);
        // The field named progressBar is bound to the update_progress id and typed as the custom
        // RoundProgressBar. It is separate from the plain ProgressBar bound to pbSdCapacity
        // further down.
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.update_progress, "field 'progressBar'"), R.id.update_progress, "field 'progressBar'", RoundProgressBar.class);

        target.layout_sdcard_status = Utils.findRequiredView(source, R.id.layout_sdcard_status, "field 'layout_sdcard_status'");
        target.layout_days = Utils.findRequiredView(source, R.id.layout_days, "field 'layout_days'");
        target.tv_sdcard = Utils.castView(Utils.findRequiredView(source, R.id.tv_sdcard, "field 'tv_sdcard'"), R.id.tv_sdcard, "field 'tv_sdcard'", TextView.class);
        target.tv_sdcard_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_sdcard_status, "field 'tv_sdcard_status'"), R.id.tv_sdcard_status, "field 'tv_sdcard_status'", TextView.class);
        target.tvRecordTime2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_record_time2, "field 'tvRecordTime2'"), R.id.tv_record_time2, "field 'tvRecordTime2'", TextView.class);
        target.layoutRecordTime2 = Utils.findRequiredView(source, R.id.layout_record_time2, "field 'layoutRecordTime2'");
        target.layout_progress = Utils.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");

        // A standard ProgressBar paired with the percentage TextView on the next line.
        target.pbSdCapacity = Utils.castView(Utils.findRequiredView(source, R.id.pb_sd_capacity, "field 'pbSdCapacity'"), R.id.pb_sd_capacity, "field 'pbSdCapacity'", ProgressBar.class);
        target.tvProgressPercent = Utils.castView(Utils.findRequiredView(source, R.id.tv_progress_percent, "field 'tvProgressPercent'"), R.id.tv_progress_percent, "field 'tvProgressPercent'", TextView.class);
        target.tv_day_record_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_day_record_tip, "field 'tv_day_record_tip'"), R.id.tv_day_record_tip, "field 'tv_day_record_tip'", TextView.class);


        // Capture interval and snapshot interval views are bound like the rest and take no
        // listeners here.
        target.layoutCaptureInterval = Utils.findRequiredView(source, R.id.layout_capture_interval, "field 'layoutCaptureInterval'");
        target.tvCaptureInterval = Utils.castView(Utils.findRequiredView(source, R.id.tv_capture_interval, "field 'tvCaptureInterval'"), R.id.tv_capture_interval, "field 'tvCaptureInterval'", TextView.class);

        target.tvSnapshotInterval = Utils.castView(Utils.findRequiredView(source, R.id.tv_snapshot_interval, "field 'tvSnapshotInterval'"), R.id.tv_snapshot_interval, "field 'tvSnapshotInterval'", TextView.class);
        target.tvSnapshotIntervalDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_snapshot_interval_des, "field 'tvSnapshotIntervalDes'"), R.id.tv_snapshot_interval_des, "field 'tvSnapshotIntervalDes'", TextView.class);

    }
}
