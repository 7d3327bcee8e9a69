/*
 * Binds the voice message screen's views to its activity and wires its six click targets. The
 * constructor looks up each view by id in the source view and stores it on the
 * LeaveMessageActivity passed in. Three voice slots each get a row layout, a name label, a delete
 * icon and a play icon. The delete and play icons share one listener class and differ only in an
 * index. The rows, labels and play icons are also gathered into three-entry lists on the target,
 * so the activity can reach them by slot as well as by field.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;

import butterknife.internal.Utils;

public class LeaveMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * These six fields hold the delete and play views that received click listeners, one field per
     * icon. Each is final and set exactly once in the constructor.
     */
    public final View deleteVoice1View;
    public final View deleteVoice2View;
    public final View deleteVoice3View;
    public final View playVoice1View;
    public final View playVoice2View;
    public final View playVoice3View;

    /**
     * Every lookup goes through findRequiredView. A layout that lacks one of these ids, or holds a
     * view of a different type, makes construction throw with the quoted field or method name,
     * rather than leaving a field null.
     */
    public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
        super(target, source);
        target.iv_center = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
        target.tvRecordTips = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_record_tips, "field 'tvRecordTips'"), R.id.tv_record_tips, "field 'tvRecordTips'", TextView.class);
        target.tvRecordTime = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_record_time, "field 'tvRecordTime'"), R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        target.rpb_countdown = (RoundProgressBar) Utils.castView(Utils.findRequiredView(source, R.id.rpb_countdown, "field 'rpb_countdown'"), R.id.rpb_countdown, "field 'rpb_countdown'", RoundProgressBar.class);
        target.layoutCustomVoice1 = Utils.findRequiredView(source, R.id.layout_custom_voice1, "field 'layoutCustomVoice1'");
        target.layoutCustomVoice2 = Utils.findRequiredView(source, R.id.layout_custom_voice2, "field 'layoutCustomVoice2'");
        target.layoutCustomVoice3 = Utils.findRequiredView(source, R.id.layout_custom_voice3, "field 'layoutCustomVoice3'");
        target.tvNameCustomVoice1 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_name_custom_voice1, "field 'tvNameCustomVoice1'"), R.id.tv_name_custom_voice1, "field 'tvNameCustomVoice1'", TextView.class);
        target.tvNameCustomVoice2 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_name_custom_voice2, "field 'tvNameCustomVoice2'"), R.id.tv_name_custom_voice2, "field 'tvNameCustomVoice2'", TextView.class);
        target.tvNameCustomVoice3 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_name_custom_voice3, "field 'tvNameCustomVoice3'"), R.id.tv_name_custom_voice3, "field 'tvNameCustomVoice3'", TextView.class);
        // The listener index encodes both the action and the slot: 0 to 2 are the delete icons of
        // voices 1 to 3, and 3 to 5 are the play icons of voices 1 to 3. For example, the second
        // play icon is given index 4. Any renumbering here has to match how
        // LeaveMessageClickListener branches on that index.
        View deleteVoice1View = Utils.findRequiredView(source, R.id.iv_delete_custom_voice1, "method 'onViewClicked'");
        this.deleteVoice1View = deleteVoice1View;
        deleteVoice1View.setOnClickListener(new LeaveMessageClickListener(target, 0));
        View deleteVoice2View = Utils.findRequiredView(source, R.id.iv_delete_custom_voice2, "method 'onViewClicked'");
        this.deleteVoice2View = deleteVoice2View;
        deleteVoice2View.setOnClickListener(new LeaveMessageClickListener(target, 1));
        View deleteVoice3View = Utils.findRequiredView(source, R.id.iv_delete_custom_voice3, "method 'onViewClicked'");
        this.deleteVoice3View = deleteVoice3View;
        deleteVoice3View.setOnClickListener(new LeaveMessageClickListener(target, 2));
        View playVoice1View = Utils.findRequiredView(source, R.id.sdv_play_custom_voice1, "method 'onViewClicked'");
        this.playVoice1View = playVoice1View;
        playVoice1View.setOnClickListener(new LeaveMessageClickListener(target, 3));
        View playVoice2View = Utils.findRequiredView(source, R.id.sdv_play_custom_voice2, "method 'onViewClicked'");
        this.playVoice2View = playVoice2View;
        playVoice2View.setOnClickListener(new LeaveMessageClickListener(target, 4));
        View playVoice3View = Utils.findRequiredView(source, R.id.sdv_play_custom_voice3, "method 'onViewClicked'");
        this.playVoice3View = playVoice3View;
        playVoice3View.setOnClickListener(new LeaveMessageClickListener(target, 5));
        // The play icons are looked up again, this time as SimpleDraweeView. The same views
        // therefore serve both as click targets above and as entries in this list, where index 0
        // to 2 is voice 1 to 3.
        target.sdvPlayCustomVoice = Utils.listFilteringNull(new SimpleDraweeView[]{(SimpleDraweeView) Utils.castView(Utils.findRequiredView(source, R.id.sdv_play_custom_voice1, "field 'sdvPlayCustomVoice'"), R.id.sdv_play_custom_voice1, "field 'sdvPlayCustomVoice'", SimpleDraweeView.class), (SimpleDraweeView) Utils.castView(Utils.findRequiredView(source, R.id.sdv_play_custom_voice2, "field 'sdvPlayCustomVoice'"), R.id.sdv_play_custom_voice2, "field 'sdvPlayCustomVoice'", SimpleDraweeView.class), (SimpleDraweeView) Utils.castView(Utils.findRequiredView(source, R.id.sdv_play_custom_voice3, "field 'sdvPlayCustomVoice'"), R.id.sdv_play_custom_voice3, "field 'sdvPlayCustomVoice'", SimpleDraweeView.class)});
        // This uses the same ids as layoutCustomVoice1 to 3 above, so the single fields and the
        // list refer to the same views. Because every lookup is required, nothing null reaches
        // listFilteringNull and the list always has three entries in slot order.
        target.layoutCustomVoice = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.layout_custom_voice1, "field 'layoutCustomVoice'"), Utils.findRequiredView(source, R.id.layout_custom_voice2, "field 'layoutCustomVoice'"), Utils.findRequiredView(source, R.id.layout_custom_voice3, "field 'layoutCustomVoice'")});
        // The name labels follow the same pattern: index 0 to 2 of tvNameCustomVoice is the same
        // view as tvNameCustomVoice1 to 3.
        target.tvNameCustomVoice = Utils.listFilteringNull(new TextView[]{(TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_name_custom_voice1, "field 'tvNameCustomVoice'"), R.id.tv_name_custom_voice1, "field 'tvNameCustomVoice'", TextView.class), (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_name_custom_voice2, "field 'tvNameCustomVoice'"), R.id.tv_name_custom_voice2, "field 'tvNameCustomVoice'", TextView.class), (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_name_custom_voice3, "field 'tvNameCustomVoice'"), R.id.tv_name_custom_voice3, "field 'tvNameCustomVoice'", TextView.class)});
    }
}
