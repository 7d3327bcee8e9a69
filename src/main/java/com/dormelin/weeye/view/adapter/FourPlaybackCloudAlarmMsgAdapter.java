/*
 * Binds device alarm messages into rows that show the event's time of day, an event label and an
 * icon for the first AI detection type. Every position reports type level 1, so each row is
 * inflated from the horizontal alarm layout and filled by the level-1 branch of convert. The
 * layout id 0 passed to the base class is not used for inflation here, because
 * onCreateDefViewHolder inflates the row itself by view type.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.List;

import app.core.ChannelUtils;

public class FourPlaybackCloudAlarmMsgAdapter extends BaseQuickAdapter<DeviceAlarmMessage, BaseViewHolder> {
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    @Override
    public final int getDefItemViewType(int position) {
        return TYPE_LEVEL_1;
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) return createBaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pair_playback_cloud_alarm_msg, parent, false));
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_alarm_pair_horizontal, parent, false));
    }

    @Override
    public final void convert(BaseViewHolder helper, DeviceAlarmMessage item) {
        switch (getItemViewType(helper.getLayoutPosition())){
            case TYPE_LEVEL_1:
                TextView eventTv = helper.getView(R.id.tv_event);
                TextView eventTimeTv = helper.getView(R.id.tv_event_time);
                ImageView playIv = helper.getView(R.id.iv_play);
                String date1 = item.getCreateDate();
                // Cleared first so that a row whose message has no usable date shows no time,
                // instead of the time left from a recycled row.
                eventTimeTv.setText("");
                if(!TextUtils.isEmpty(date1)){
                    // The date and the time are expected to be separated by a space. If the second
                    // part is 13:45:09, the row shows 13:45:09 and the hour, minute and second
                    // parse to 13, 45 and 9. A time part with fewer than three colon-separated
                    // fields throws ArrayIndexOutOfBoundsException, and a non-numeric field throws
                    // NumberFormatException.
                    String dateStr1[] = date1.split(" ");
                    if(dateStr1.length >= 2) {
                        int startHour = Integer.parseInt(dateStr1[1].split(":")[0]);
                        int startMinuter = Integer.parseInt(dateStr1[1].split(":")[1]);
                        int startSecond = Integer.parseInt(dateStr1[1].split(":")[2]);
                        VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
                        videoTimeRecord.StartHour = startHour;
                        videoTimeRecord.StartMinute = startMinuter;
                        videoTimeRecord.StartSecond = startSecond;
                        eventTimeTv.setText(dateStr1[1]);
                        playIv.setVisibility(View.GONE);
                    }
                }
                eventTv.setText(ChannelUtils.INSTANCE.buildAiJson(item));
                helper.setVisible(R.id.iv_play, true);
                // Removing the drawable first keeps a recycled row from showing the previous
                // message's icon when none of the types below matches.
                playIv.setImageDrawable(null);
                List<String> aiList = item.getAiInfoTypeList();
                if(aiList != null && !aiList.isEmpty()){
                    // Only the first AI type picks the icon. For a type other than person, car or
                    // pet, the row shows no image.
                    String ai = aiList.get(0);
                    if ("person".equals(ai)){
                        helper.setImageResource(R.id.iv_play, R.drawable.ic_person);
                    } else if ("car".equals(ai)){
                        helper.setImageResource(R.id.iv_play, R.drawable.ic_car);
                    } else if ("pet".equals(ai)){
                        helper.setImageResource(R.id.iv_play, R.drawable.ic_pet);
                    }
                }
                break;
            default:
                throw new NullPointerException();
        }
    }

    protected FourPlaybackCloudAlarmMsgAdapter() {
        super(0);
    }
}
