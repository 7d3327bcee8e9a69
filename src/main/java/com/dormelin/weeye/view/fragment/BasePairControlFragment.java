/*
 * A deprecated base fragment for paired-device preview controls. It shows the control views from
 * getItems in a horizontal RecyclerView and answers PlayControlCallback, mostly with empty final
 * methods. stopPicture opens the screenshots screen for the camera's device ID. onSoundTouch
 * builds a dialog for choosing a sound type, starting from the current PairSoundTouchView, and
 * onSoundTypeSelected stores a choice, then calls refreshView and pushes the type back to that
 * view. items is set in onCreateView, and onSoundTouch searches it, so the view must be created
 * first.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSoundTouchView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.view.adapter.PairPlayViewAdapter;

import java.util.List;

import app.dialog2.DismissableDialog;
import app.control.view.PlayControlCallback;
import app.control.view.PlayControlViews;

@Deprecated
public abstract class BasePairControlFragment<P, V> extends BaseFragment implements PlayControlCallback {
    /**
     * Filled by ButterKnife through BasePairControlFragment_ViewBinding and set back to null on
     * unbind.
     */
    @BindView(R.id.rl_preview_control)
    RecyclerView recyclerView;
    public PairPlayViewAdapter adapter;
    /**
     * Read from the "type" argument; it stays 0 when the fragment has no arguments.
     */
    public int type;

    /**
     * In onSoundTouch's switch, 0 highlights original, 2 highlights joker and any other value
     * highlights uncle; the option click listeners are built with original 0, joker 1 and uncle 2.
     */
    public int soundType = 0;
    /**
     * Set again on every onSoundTouch call, so these fields point at the views of the most
     * recently built dialog.
     */
    public DismissableDialog soundDialog;
    public ImageView originalIcon;
    public TextView originalText;
    public ImageView jokerIcon;
    public TextView jokerText;
    public ImageView uncleIcon;
    public TextView uncleText;
    /**
     * One list serves both as the adapter's views and as the list onSoundTouch searches for the
     * sound-touch view.
     */
    public List items;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null != getArguments()) {
            type = getArguments().getInt("type");
        }
        View view = inflater.inflate(R.layout.fragment_pair_preview_control, null);
        // The bind must come before recyclerView is used below, because the field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        // getItems is called once for each view creation, and the same list is passed to the
        // adapter.
        items = getItems();
        PairPlayViewAdapter pairAdapter = new PairPlayViewAdapter();
        pairAdapter.context = getContext();
        pairAdapter.views = items;
        adapter = pairAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    public abstract List getItems();

    public abstract void updateSoundView(int type);

    /**
     * This callback and the others here with empty bodies, or with a constant false return, are
     * final, so subclasses cannot change them.
     */
    @Override
    public final void stopRecordVideo() {

    }

    @Override
    public final void stopPicture() {
        // When the fragment is detached, getActivity() is null and nothing starts.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ScreenShotsActivity.class);
            Bundle bundle = new Bundle();
            // getCameraInfo() must return a camera here, because it is used without a null check.
            bundle.putString("deviceID", getCameraInfo().getDeviceID());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public abstract CameraInfo getCameraInfo();

    @Override
    public final void onMotionAlarm() {

    }

    @Override
    public final void onTamperAlarm(boolean oneZero) {

    }

    @Override
    public final void onMicrophoneMode(int soundMicOrSd) {

    }

    @Override
    public final void startRecordVoice() {

    }

    @Override
    public final void onRecordVoice() {

    }

    @Override
    public final void onSoundLightAlarm() {

    }

    @Override
    public final void onNightColor() {

    }

    @Override
    public final void stopRecordVoice() {

    }

    @Override
    public final void onRgbToggle(boolean enableRgb) {

    }

    @Override
    public final void onPirAlarm() {

    }

    @Override
    public final void onRecordToggle(boolean record) {

    }

    @Override
    public final boolean isRecording2() {
        return false;
    }

    @Override
    public final void onLightBrightness() {

    }

    @Override
    public final void onPirSet() {

    }

    @Override
    public final boolean onNightModeToggle(boolean night) {
        return false;
    }

    @Override
    public final void onScreenshot() {

    }

    @Override
    public final void onHumiture() {

    }

    @Override
    public final void stopHumiture() {

    }

    @Override
    public final void onSoundTouch() {
        BasePlayControlView soundTouch = PlayControlViews.findViewByFeaturesTag("SoundTouchView", items);
        PairSoundTouchView pairSoundTouchView = null;
        // If the tag lookup finds no PairSoundTouchView, soundType keeps its earlier value and a
        // null view is passed to the option listeners.
        if (soundTouch instanceof PairSoundTouchView) {
            pairSoundTouchView = (PairSoundTouchView) soundTouch;
            soundType = pairSoundTouchView.getSoundType();
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pair_sound_touch, null);
        // A new dialog is built on every call, and the icon and text fields are replaced with its
        // views.
        soundDialog = new DismissableDialog(getContext(), contentView, false);
        RelativeLayout rl_top = (RelativeLayout) contentView.findViewById(R.id.rl_top);
        TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);
        LinearLayout ll_original = (LinearLayout) contentView.findViewById(R.id.ll_original);
        originalIcon = (ImageView) contentView.findViewById(R.id.iv_original_sound);
        LinearLayout ll_joker = (LinearLayout) contentView.findViewById(R.id.ll_joker);
        jokerIcon = (ImageView) contentView.findViewById(R.id.iv_joker_sound);
        LinearLayout ll_uncle = (LinearLayout) contentView.findViewById(R.id.ll_uncle);
        uncleIcon = (ImageView) contentView.findViewById(R.id.iv_uncle_sound);
        originalText = (TextView) contentView.findViewById(R.id.tv_original_sound);
        jokerText = (TextView) contentView.findViewById(R.id.tv_joker_sound);
        uncleText = (TextView) contentView.findViewById(R.id.tv_uncle_sound);

        // Exactly one option is highlighted with the main color and icon, and the other two are
        // drawn in the description color.
        switch (soundType) {
            case 0:
                originalIcon.setImageResource(R.drawable.ic_pair_original_sound_selected);
                jokerIcon.setImageResource(R.drawable.ic_pair_joker_unselected);
                uncleIcon.setImageResource(R.drawable.ic_pair_uncle_unselected);
                originalText.setTextColor(getResources().getColor(R.color.color_main));
                jokerText.setTextColor(getResources().getColor(R.color.font_des));
                uncleText.setTextColor(getResources().getColor(R.color.font_des));
                break;
            case 2:
                originalIcon.setImageResource(R.drawable.ic_pair_original_sound_unselected);
                jokerIcon.setImageResource(R.drawable.ic_pair_joker_selected);
                uncleIcon.setImageResource(R.drawable.ic_pair_uncle_unselected);
                originalText.setTextColor(getResources().getColor(R.color.font_des));
                jokerText.setTextColor(getResources().getColor(R.color.color_main));
                uncleText.setTextColor(getResources().getColor(R.color.font_des));
                break;
            default:
                originalIcon.setImageResource(R.drawable.ic_pair_original_sound_unselected);
                jokerIcon.setImageResource(R.drawable.ic_pair_joker_unselected);
                uncleIcon.setImageResource(R.drawable.ic_pair_uncle_selected);
                originalText.setTextColor(getResources().getColor(R.color.font_des));
                jokerText.setTextColor(getResources().getColor(R.color.font_des));
                uncleText.setTextColor(getResources().getColor(R.color.color_main));
                break;
        }
        // The subclass is told about the same type the dialog highlights, before the dialog is
        // shown.
        updateSoundView(soundType);

        // Both the top area and the close text get a dismiss listener, built with 0 and 1.
        rl_top.setOnClickListener(new PairDismissClickListener(this, 0));
        tv_close.setOnClickListener(new PairDismissClickListener(this, 1));
        // Each option listener gets this fragment, the possibly null sound-touch view and a fixed
        // option index.
        ll_original.setOnClickListener(new PairControlClickListener(this, pairSoundTouchView, 0));
        ll_joker.setOnClickListener(new PairControlClickListener(this, pairSoundTouchView, 1));
        ll_uncle.setOnClickListener(new PairControlClickListener(this, pairSoundTouchView, 2));

        soundDialog.show();
    }

    @Override
    public final void onTimeLapseStart() {

    }

    /**
     * Unlike most callbacks here, this one and the three other playback stops are not final, so
     * subclasses may override them.
     */
    @Override
    public void stopTimeLapse() {

    }

    @Override
    public void stopPlayBack() {

    }

    @Override
    public final void stopMap() {

    }

    @Override
    public final void onHangUp() {

    }

    @Override
    public final void stopSound() {

    }

    @Override
    public final void stopMusic() {

    }

    @Override
    public final void stopLight() {

    }

    @Override
    public final void stopMicrophone() {

    }

    @Override
    public final void stopNightColor() {

    }

    @Override
    public void stopPlayBackSd() {

    }

    @Override
    public void stopPlayBackCloud() {

    }

    @Override
    public final void stopPtz() {

    }

    /**
     * cardType is stored without a range check; for example, cardType 1 makes soundType 1, which
     * the dialog switch shows as uncle the next time it opens.
     */
    public final void onSoundTypeSelected(PairSoundTouchView pairSoundTouchView, int cardType) {
        // soundType is stored, the view refreshed and the type mirrored into the control view when
        // there is one.
        soundType = cardType;
        // The subclass redraws with the new type before the type is written back to the control
        // view.
        refreshView();
        if (pairSoundTouchView != null) {
            pairSoundTouchView.setSoundType(soundType);
        }
    }

    public abstract void refreshView();


}
