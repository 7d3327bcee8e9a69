/*
 * Turns a list of option keys into RecyclerView rows, each with a text label, an icon and a tag
 * icon. onCreateViewHolder inflates item_option_sort and stores its three child views in an
 * OptionSortViewHolder. onBindViewHolder then colours the row and fills the label and icon by
 * matching the key at that position, passing them to OooOo00.OooOOOO. The public fields context,
 * hideFirstItem and items are read by both calls, so they must be set before the list first asks
 * for its count or rows. CommonUtils2.pageCount equal to 1 switches several rows to other colours
 * and drawables.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;

import app.util.CommonUtils2;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter type, so each holder that reaches onBindViewHolder has to
 * be cast back to OptionSortViewHolder.
 */
public final class OptionSortAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to look up colour resources, so it must be non-null before the
     * first row is created.
     */
    public Context context;

    /**
     * When true, row 0 loses its tag icon and gets the faded label colour; all other rows are
     * drawn the usual way.
     */
    public boolean hideFirstItem;

    /**
     * Its elements are cast to String keys in onBindViewHolder, and its size is the row count, so
     * a null list fails in getItemCount.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own layout parameters are applied.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_option_sort, viewGroup, false);
        OptionSortViewHolder optionSortViewHolder = new OptionSortViewHolder(inflate);
        // The holder's fields are filled here, after construction, so every holder handed to
        // onBindViewHolder already carries its three views.
        optionSortViewHolder.rootView = inflate;
        optionSortViewHolder.label = (TextView) inflate.findViewById(R.id.tv_option);
        optionSortViewHolder.icon = (AppCompatImageView) inflate.findViewById(R.id.iv_option);
        optionSortViewHolder.tagIcon = (AppCompatImageView) inflate.findViewById(R.id.iv_option_tag);
        return optionSortViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only OptionSortViewHolder instances.
        OptionSortViewHolder viewHolder = (OptionSortViewHolder) holder;
        // With hideFirstItem set, row 0 gets GONE, so the tag icon takes no space; any other row
        // gets VISIBLE, which also restores a recycled holder that was hidden before.
        viewHolder.tagIcon.setVisibility(hideFirstItem && position == 0 ? View.GONE : View.VISIBLE);
        // Every bind sets a colour on one branch or the other, so a recycled row never keeps the
        // faded colour from an earlier row 0.
        if(hideFirstItem && position == 0) {
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.font_gray_trans_40, null));
        } else {
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.font_new_dark_2, null));
        }
        // tv_label and tv_icon both point at the same label TextView, so every colour set through
        // tv_icon lands on the label text.
        TextView tv_label = viewHolder.label;
        TextView tv_icon = viewHolder.label;
        // When pageCount is 1, this colour replaces the one chosen just above; for the
        // PlayBackSdView row it is replaced again inside the switch.
        if(CommonUtils2.pageCount==1){
            tv_icon.setTextColor(Color.parseColor("#b3ffffff"));
        }

        // Keys match exactly and case-sensitively; a null element throws NullPointerException and
        // a non-String one throws ClassCastException. A key that matches no case leaves the label
        // text and icon as the holder last had them. Several keys share a string and drawable, for
        // example voiceHangUp, RgbLightSwitchView and voiceChanger all use device_len_switch with
        // ic_alarms_small_n.
        switch ((String) items.get(position)) {
            // Each case passes OooOo00.OooOOOO the context, a string resource, the label, the icon
            // and a drawable; any pageCount check after it runs later, so its setImageResource
            // replaces whatever the icon then shows.
            case "PlayBackSdView" : OooOo00.OooOOOO(context, R.string.device_sd, tv_label, viewHolder.icon, R.drawable.ic_play_back_sd_d);
                if(CommonUtils2.pageCount==1) {
                    // With pageCount 1, this row gets a different drawable and also a second text
                    // colour, which overrides the one set before the switch.
                    viewHolder.icon.setImageResource(R.drawable.ic_play_back_sd_d_d);
                    tv_icon.setTextColor(Color.parseColor("#4dffffff"));
                }
                break;
            case "voiceMicrophone" : OooOo00.OooOOOO(context, R.string.com_Intercom, tv_label, viewHolder.icon, R.drawable.btn_pronunciation_small);
                if(CommonUtils2.pageCount==1)
                    viewHolder.icon.setImageResource(R.drawable.btn_pronunciation_small_dark);
                break;
            case "voiceHangUp" : OooOo00.OooOOOO(context, R.string.device_len_switch, tv_label, viewHolder.icon, R.drawable.ic_alarms_small_n);
                break;
            case "relayOnView" : OooOo00.OooOOOO(context, R.string.device_switch, tv_label, viewHolder.icon, R.drawable.ic_door_close_n);
                break;
            // PirAlarmView and MotionAlarmView get the same string and drawables, including the
            // swap when pageCount is 1.
            case "PirAlarmView" : OooOo00.OooOOOO(context, R.string.device_setting_motion_detection, tv_label, viewHolder.icon, R.drawable.ic_alarms_small_n);
                if(CommonUtils2.pageCount==1) {
                    viewHolder.icon.setImageResource(R.drawable.ic_alarms_small_n_d_hunt);
                }
                break;
            case "LightScheduleView" : OooOo00.OooOOOO(context, R.string.device_setting_light_setting, tv_label, viewHolder.icon, R.drawable.btn_light_schedule_small);
                break;
            case "MusicPlayView" : OooOo00.OooOOOO(context, R.string.com_music, tv_label, viewHolder.icon, R.drawable.ic_music_play_small_n);
                break;
            case "MotionAlarmView" : OooOo00.OooOOOO(context, R.string.device_setting_motion_detection, tv_label, viewHolder.icon, R.drawable.ic_alarms_small_n);
                if(CommonUtils2.pageCount==1)
                    viewHolder.icon.setImageResource(R.drawable.ic_alarms_small_n_d_hunt);
                break;
            case "RgbLightSwitchView" : OooOo00.OooOOOO(context, R.string.device_len_switch, tv_label, viewHolder.icon, R.drawable.ic_alarms_small_n);
                break;
            case "LightBrightnessView" : OooOo00.OooOOOO(context, R.string.device_setting_light_adjust, tv_label, viewHolder.icon, R.drawable.btn_light_brightness);
                break;
            case "PtzControlView" : OooOo00.OooOOOO(context, R.string.com_ptz, tv_label, viewHolder.icon, R.drawable.btn_cloud_control_small);
                break;
            case "DegreeTour" : OooOo00.OooOOOO(context, R.string.device_patrol_one_click, tv_label, viewHolder.icon, R.drawable.ic_tour_small_n);
                break;
            // Uses the same drawables as voiceMicrophone, including its pageCount swap, but shows
            // hold_to_talk as its text.
            case "IntercomView" : OooOo00.OooOOOO(context, R.string.hold_to_talk, tv_label, viewHolder.icon, R.drawable.btn_pronunciation_small);
                if(CommonUtils2.pageCount==1)
                    viewHolder.icon.setImageResource(R.drawable.btn_pronunciation_small_dark);
                break;
            case "PetCallView" : OooOo00.OooOOOO(context, R.string.com_call_pet, tv_label, viewHolder.icon, R.drawable.ic_pet_call_n);
                break;
            case "PetBarkAlarmView" : OooOo00.OooOOOO(context, R.string.com_dog_dark_detection, tv_label, viewHolder.icon, R.drawable.ic_alarms_small_n);
                break;
            case "SirenView" : OooOo00.OooOOOO(context, R.string.device_flight_siren, tv_label, viewHolder.icon, R.drawable.ic_siren_small_d);
                break;
            case "TamperAlarmView" : OooOo00.OooOOOO(context, R.string.device_setting_tamper_alarm, tv_label, viewHolder.icon, R.drawable.ic_tamper_n_s);
                break;
            case "PairPrefabricationPoint" : OooOo00.OooOOOO(context, R.string.com_pair_device_prefabrication_point, tv_label, viewHolder.icon, R.drawable.btn_prefabrication_point_small);
                break;
            case "RecordVideoView" : OooOo00.OooOOOO(context, R.string.com_recording, tv_label, viewHolder.icon, R.drawable.btn_record_small);
                if(CommonUtils2.pageCount==1)
                    viewHolder.icon.setImageResource(R.drawable.btn_record_small_dark);
                break;
            case "TimeLapsePhotography" : OooOo00.OooOOOO(context, R.string.com_time_lapse_photography, tv_label, viewHolder.icon, R.drawable.ic_time_lapse_n);
                break;
            case "ScreenshotView" : OooOo00.OooOOOO(context, R.string.com_screenshots, tv_label, viewHolder.icon, R.drawable.btn_snop_small);
                if(CommonUtils2.pageCount==1)
                    viewHolder.icon.setImageResource(R.drawable.btn_snop_small_dark);
                break;
            case "PictureVideoView" : OooOo00.OooOOOO(context, R.string.com_device_album, tv_label, viewHolder.icon, R.drawable.btn_picture_video_small);
                if(CommonUtils2.pageCount==1)
                    viewHolder.icon.setImageResource(R.drawable.btn_picture_video_small_dark);
                break;
            case "LightSwitchView" : OooOo00.OooOOOO(context, R.string.device_preview_flight_light, tv_label, viewHolder.icon, R.drawable.btn_flight_off_s);
                break;
            case "PirSetView" : OooOo00.OooOOOO(context, R.string.device_setting_hunting_pir, tv_label, viewHolder.icon, R.drawable.ic_pir_small_n);
                break;
            case "voiceChanger" : OooOo00.OooOOOO(context, R.string.device_len_switch, tv_label, viewHolder.icon, R.drawable.ic_alarms_small_n);
                break;
            case "weather" : OooOo00.OooOOOO(context, R.string.com_weather, tv_label, viewHolder.icon, R.drawable.ic_weather_n);
                break;
            case "NightColorSwitchView" : OooOo00.OooOOOO(context, R.string.com_device_full_color_mode, tv_label, viewHolder.icon, R.drawable.btn_full_color_w_small);
                break;
            case "HumitureView" : OooOo00.OooOOOO(context, R.string.com_humiture, tv_label, viewHolder.icon, R.drawable.ic_temp_hum_small_n);
                break;
            case "map" : OooOo00.OooOOOO(context, R.string.com_map, tv_label, viewHolder.icon, R.drawable.ic_map_n);
                break;
            case "SoundTouchView" : OooOo00.OooOOOO(context, R.string.com_sound_touch_origina, tv_label, viewHolder.icon, R.drawable.ic_single_view_normal_small);
                break;
            case "CloseCamera" : OooOo00.OooOOOO(context, R.string.device_len_switch, tv_label, viewHolder.icon, R.drawable.ic_close_camera_small_n);
                break;
            case "quick_reply" : OooOo00.OooOOOO(context, R.string.com_bell_quick_reply, tv_label, viewHolder.icon, R.drawable.ic_quick_reply_small_n);
                break;
            // Same string and drawable as voiceMicrophone, but without the pageCount check, so
            // this row keeps the normal drawable when pageCount is 1.
            case "BellIntercomView" : OooOo00.OooOOOO(context, R.string.com_Intercom, tv_label, viewHolder.icon, R.drawable.btn_pronunciation_small);
                break;
            case "charmView" : OooOo00.OooOOOO(context, R.string.device_setting_chime_reminder, tv_label, viewHolder.icon, R.drawable.ic_charm_small_n);
                break;
            case "SoundLightAlarmView" : OooOo00.OooOOOO(context, R.string.device_setting_audio_light_warning, tv_label, viewHolder.icon, R.drawable.ic_sound_light_black_small);
                break;
        }
    }


}
