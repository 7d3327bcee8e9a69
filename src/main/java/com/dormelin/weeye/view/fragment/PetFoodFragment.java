/*
 * Builds the pet feeder panel of the live play screen on top of LiveFragment. onCreateView takes
 * the presenter, listener and camera from the parent class and inflates the binding plus a
 * separate tab panel. It then builds the control row, the feed button animations and the preset
 * list, in that order. The camera's feature flags decide which control buttons exist. Later
 * updates find buttons by tag in controlViews, so an update for a button that was never built does
 * nothing. Replies from DeviceManager arrive through helper callbacks that write the public
 * fields, and onDestroyView drops handler71, pending messages, sounds and dialogs.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.view.PetCircularProgressBar;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetBarkAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetBellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetCallPetView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetDeviceAlbumView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetLaserSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetMeowAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetMotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetPirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetPlayBackView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetRecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetTeaseSetView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetTimeAlbumView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.ValviViaSetView;
import com.fenrofen.scene.view.activity.SceneItemTouchCallback;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.dormelin.weeye.databinding.FragmentPetFoodBinding;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.adapter.PresetAdapter;
import com.dormelin.weeye.view.adapter.ResolutionAdapter;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter;
import com.dormelin.weeye.view.pop.ListSelectPop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.control.view.PlayControlViews;
import app.control.view.PlayMode;
import app.device.CameraInfoUtils;
import app.dialog2.BottomDialog;
import app.guide.GuideLayoutFactory;
import app.playcontrol.click.PlayControlClickListener;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.util.SettingsStore;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

/**
 * The pet feeder's panel inside the play screen: the pet control buttons (built from
 * PlayControlViews.petViewTags), the hold-to-feed button with its portion counter, the PTZ pan
 * buttons, the pet sound list, the preset point list and the resolution picker. Its helpers
 * (PetFoodClickListener, PetFoodTouchListener, PetFoodResponseCallback ...) read and write the
 * public members below.
 */
public class PetFoodFragment extends LiveFragment {

    public FragmentPetFoodBinding binding;
    public CameraInfo cameraInfo;
    /** Camera whose built-in sound names CommonUtils2.getAudioName looks up. */
    public CameraInfo defaultNameSource;
    /**
     * Both are copied from the parent's presenter and listener in onCreateView. The presenter must
     * be non-null by then, because the camera is read from it there.
     */
    public PlayVideoControlMode playController;
    public PlayerListener playerView;

    /**
     * Voice-mail messages: 1001 shows the sound list (soundList, stored by
     * PetFoodResponseCallback, becomes voiceMails first), 1002 clears the playing state. LiveFragment
     * keeps its own handler for its PTZ messages, which use the same numbers.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new PetFoodHandlerCallback(this)) {
        @Override
        public void dispatchMessage(Message msg) {
            // This runs before PetFoodHandlerCallback sees the message, so for 1001 the fetched
            // list has already replaced voiceMails. With no soundList stored, voiceMails stays as
            // it was.
            if (msg.what == 1001 && soundList != null) {
                voiceMails = soundList;
            }
            super.dispatchMessage(msg);
        }
    };
    /** The handler while the view exists; null once it is destroyed, so late replies are dropped. */
    public Handler handler71;

    // Feed button and portions
    public View feedButton;
    public ImageView feedIconView;
    public ImageView minusView;
    public ImageView addView;
    public TextView copiesText;
    public TextView touchFeedText;
    public PetCircularProgressBar foodProgressBar;
    public float progressStrokeWidth;
    /**
     * Starts at one portion. maxCopies, 12 by default, is the count at which the add icon turns
     * grey.
     */
    public int feedCopies = 1;
    public int maxCopies = 12;
    public boolean pressInvalid;
    public long pressStartTime;
    public boolean animationDone;
    public AnimatorSet pulseAnimator;
    public SoundPool soundPool;
    public int soundId;
    public int longPressSoundId;
    public int streamId;

    // Food level
    public View foodEmptyView;
    public boolean foodEmptyDialogShown;
    public Dialog foodEmptyDialog;

    // PTZ pan buttons
    public ImageView ptzLeftView;
    public ImageView ptzRightView;
    /**
     * Set by both start methods and cleared only in stopPtz. While it is set, moveLeft ignores
     * presses.
     */
    public boolean isPtzBusy;

    // Pet sounds
    public Dialog petSoundDialog;
    public RecyclerView recyclerView;
    public VoiceMailAdapter voiceMailAdapter;
    /**
     * Starts as an empty list, so onCallStart fetches the sounds on first opening. The adapter is
     * built around the list held at that moment.
     */
    public List voiceMails = new ArrayList();
    /**
     * Null until PetFoodResponseCallback stores the fetched sounds.
     */
    public List soundList;
    public boolean isPlaying;

    // Tabs, modes and preset points
    public TextView feedTabText;
    public TextView prefabTabText;
    public View feedPanel;
    public View prefabPanel;
    public RecyclerView prefabRecyclerView;
    public TextView addPrefabText;
    public PresetAdapter prefabAdapter;
    public final ArrayList presetPoints = new ArrayList();
    /**
     * setEditMode fills this with every preset point.
     */
    public final ArrayList selectedPoints = new ArrayList();
    public PrefabricationPointBean editingPoint;
    /**
     * 0 is the feed tab and 1 the preset tab; the value is written only in setSelectedTab.
     */
    public int selectedTab;
    public int petMode;
    public boolean inPrefabMode;

    // Guides
    public boolean guideShown;
    /**
     * Indexes into controlViews, not into petViewTags, filled by initControlViews in button order.
     */
    public final ArrayList<Integer> modeIndexes = new ArrayList<>();

    // Resolution
    public ListSelectPop resolutionDialog;
    public TextView resolutionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; LiveFragment's rootView becomes this root.
        binding = FragmentPetFoodBinding.inflate(inflater, null, false);
        rootView = binding.getRoot();
        // requireArguments throws when the fragment was created without arguments, and a missing
        // type gives 0.
        playType = requireArguments().getInt("type", 0);
        playController = presenter;
        playerView = listener;
        cameraInfo = presenter.getCameraInfo();
        defaultNameSource = cameraInfo;
        handler71 = handler;

        // Inflated against the root for its layout params but attached by addView, so it is
        // appended after the binding's own children.
        View panel = inflater.inflate(R.layout.layout_pet_food_panel, binding.getRoot(), false);
        binding.getRoot().addView(panel);
        feedTabText = panel.findViewById(R.id.tv_pet_tab_feed);
        prefabTabText = panel.findViewById(R.id.tv_pet_tab_prefab);
        foodEmptyView = panel.findViewById(R.id.ll_pet_food_empty);
        feedPanel = panel.findViewById(R.id.ll_pet_feed_copies);
        minusView = panel.findViewById(R.id.iv_pet_feed_minus);
        copiesText = panel.findViewById(R.id.tv_pet_feed_copies);
        addView = panel.findViewById(R.id.iv_pet_feed_add);
        prefabPanel = panel.findViewById(R.id.ll_pet_prefab);
        prefabRecyclerView = panel.findViewById(R.id.rv_pet_prefab);
        addPrefabText = panel.findViewById(R.id.tv_pet_add_prefab);

        feedButton = binding.rlValviVia;
        feedIconView = binding.imgFeed;
        touchFeedText = binding.txtPetTouchFeed;
        foodProgressBar = binding.progressPetFood;
        // Read right after inflation, while the ring still has its laid-out stroke width.
        progressStrokeWidth = foodProgressBar.getStrokeWidth();
        ptzLeftView = binding.imgPtzLeft;
        ptzRightView = binding.imgPtzRight;
        resolutionText = binding.txtResolution;

        // Order matters. The control row must exist before the guide check below reads
        // modeIndexes. initPrefabViews creates prefabAdapter, which onClick needs for the add
        // button.
        initControlViews();
        initFeedViews();
        initPrefabViews();

        feedTabText.setText(R.string.pet_food_tab_feed);
        prefabTabText.setText(R.string.pet_food_tab_prefab);
        addPrefabText.setText(R.string.pet_food_add_prefab);
        // Kinds 5 and 6 of PetFoodClickListener are the two tabs. The add, resolution text and
        // resolution icon clicks go to this fragment's onClick.
        feedTabText.setOnClickListener(new PetFoodClickListener(this, 5));
        prefabTabText.setOnClickListener(new PetFoodClickListener(this, 6));
        addPrefabText.setOnClickListener(this);
        binding.txtResolution.setOnClickListener(this);
        binding.imgResolution.setOnClickListener(this);
        // Touch listeners receive press and release separately; kind 0 is the left button and kind
        // 1 the right.
        ptzLeftView.setOnTouchListener(new PtzButtonTouchListener(this, 0));
        ptzRightView.setOnTouchListener(new PtzButtonTouchListener(this, 1));

        // Initial state: the feed tab is shown, the portion text and icons are set for one
        // portion, the food banner follows the current device params, and a preset fetch starts.
        setSelectedTab(0);
        submitFeedCopies();
        refreshFeedState();
        loadPresetPoints();

        // The tease mode guide runs once per install, after the buttons are laid out.
        SettingsStore.getCacheInstance();
        SettingsStore.init(getContext());
        // An empty modeIndexes means the camera has neither a laser nor a tease button, so there
        // is nothing to guide. The flag reads as false until it is written.
        if (!modeIndexes.isEmpty() && !SettingsStore.preferences.getBoolean("show_tease_mode_guide", false)) {
            // Posted on handler, so onDestroyView's removeCallbacksAndMessages cancels it if the
            // view goes within 500 ms.
            handler.postDelayed(new PetFoodRunnable(this, 0), 500L);
        }
        return rootView;
    }

    /**
     * Builds the pet control buttons in the order of petViewTags, each only when the camera has the
     * feature, and puts them in the control row. The positions of the laser and tease buttons are
     * kept in modeIndexes for the mode guide.
     */
    public final void initControlViews() {
        // Throws when the fragment is not attached; cameraInfo must be non-null here.
        Context context = requireContext();
        CameraInfo info = cameraInfo;
        ArrayList<BasePlayControlView> list = new ArrayList<>();
        PlayMode mode = PlayMode.NORMAL;
        // Cleared so that a rebuild does not keep indexes from a previous row.
        modeIndexes.clear();
        // Buttons appear in the order of petViewTags, and a tag that matches no case adds nothing.
        for (String tag : PlayControlViews.petViewTags) {
            switch (tag) {
                case "ScreenshotView":
                    // The screenshot, record, playback, album and diary buttons all need a uvd of
                    // at least 2.
                    if (info.getUvd() >= 2) {
                        PetScreenshotView view = new PetScreenshotView(context, tag, mode, this);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 26));
                        list.add(view);
                    }
                    break;
                case "RecordVideoView":
                    if (info.getUvd() >= 2) {
                        PetRecordVideoView view = new PetRecordVideoView(context, tag, mode, this);
                        view.updateRecordState(true, false);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 25));
                        list.add(view);
                    }
                    break;
                case "IntercomView":
                    // vtk 3 gives the plain intercom, which gets no click listener here, and vtk 4
                    // gives the bell intercom. At most one of the two appears.
                    if (info.getVtk() == 3) {
                        list.add(new PetIntercomView(context, this));
                    }
                    break;
                case "BellIntercomView":
                    if (info.getVtk() == 4) {
                        PetBellIntercomView view = new PetBellIntercomView(context, tag, mode, this);
                        view.updateIntercomState(true, false);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 16));
                        list.add(view);
                    }
                    break;
                case "LaserLightView":
                    if (CameraInfoUtils.hasLas(info)) {
                        PetLaserSwitchView view = new PetLaserSwitchView(context, tag, mode, this);
                        DeviceParams params = DeviceManager.getInstance().deviceParams;
                        // The laser shows as on only when device params are loaded and report
                        // laserSwitch 1; null params show it as off.
                        view.updateLaserSwitchState(true, params != null && params.getLaserSwitch() == 1);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 20));
                        // list.size() before the add is the index this button gets. For example,
                        // after the screenshot, record and intercom buttons it is 3.
                        modeIndexes.add(list.size());
                        list.add(view);
                    }
                    break;
                case "PetCallView":
                    if (info.getPms() > 0) {
                        PetCallPetView view = new PetCallPetView(context, tag, mode, this);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 17));
                        list.add(view);
                    }
                    break;
                case "PetFoodSetControlView":
                    if (info.getPfp() > 0) {
                        ValviViaSetView view = new ValviViaSetView(context, tag, mode, this);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 19));
                        list.add(view);
                    }
                    break;
                case "TimingTeaseView":
                    if (CameraInfoUtils.hasLas(info)) {
                        PetTeaseSetView view = new PetTeaseSetView(context, tag, mode, this);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 27));
                        modeIndexes.add(list.size());
                        list.add(view);
                    }
                    break;
                case "PetMeowAlarmView":
                    if (CameraInfoUtils.hasPetDetect(info)) {
                        PetMeowAlarmView view = new PetMeowAlarmView(context, tag, mode, this);
                        view.updateMeowAlarmState(true, false);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 21));
                        list.add(view);
                    }
                    break;
                case "MotionAlarmView":
                    // The motion, PIR and bark buttons all need control rights. PIR also needs PIR
                    // detection, and bark needs a positive dbd.
                    if (info.isAllowControl()) {
                        PetMotionAlarmView view = new PetMotionAlarmView(context, tag, mode, this);
                        view.updateMotionAlarmState(true, false);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 22));
                        list.add(view);
                    }
                    break;
                case "PirAlarmView":
                    if (info.isAllowControl() && CameraInfoUtils.hasPirDetect(info)) {
                        PetPirAlarmView view = new PetPirAlarmView(context, tag, mode, this);
                        view.updatePirAlarmState(true, false);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 23));
                        list.add(view);
                    }
                    break;
                case "PetBarkAlarmView":
                    if (info.isAllowControl() && info.getDbd() > 0) {
                        PetBarkAlarmView view = new PetBarkAlarmView(context, tag, mode, this);
                        // By the argument order that setPetBarkAlarm uses, the bark button starts
                        // disabled and closed until the play screen updates it.
                        view.updateBarkAlarmState(false, false);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 15));
                        list.add(view);
                    }
                    break;
                case "play_back":
                    if (info.getUvd() >= 2) {
                        PetPlayBackView view = new PetPlayBackView(context, tag, mode, this);
                        // Enabled by the play screen once loading has finished.
                        view.setTvEnabled(false);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 24));
                        list.add(view);
                    }
                    break;
                case "PictureVideoView":
                    if (info.getUvd() >= 2) {
                        PetDeviceAlbumView view = new PetDeviceAlbumView(context, tag, mode, this);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 18));
                        list.add(view);
                    }
                    break;
                case "PetDiaryView":
                    if (info.getUvd() >= 2) {
                        PetTimeAlbumView view = new PetTimeAlbumView(context, tag, mode, this);
                        view.tvPlayControl.setOnClickListener(new PlayControlClickListener(view, 28));
                        list.add(view);
                    }
                    break;
                default:
                    break;
            }
        }
        // controlViews is the list that findViewByFeaturesTag and showModeGuide search; viewList
        // is reset to an empty list.
        controlViews = list;
        viewList = new ArrayList<>();
        // Zero width with weight 1 shares the row equally among however many buttons were built.
        // The one params object is reused for every button.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        for (BasePlayControlView view : list) {
            binding.linPetControl.addView(view, layoutParams);
        }
    }

    /**
     * Feed button: holding it shrinks the icon and fills the ring (pulseAnimator); a hold of more
     * than a second throws a burger or a bone and feeds. The minus and add buttons set the portions
     * that a tap on the feed icon sends.
     */
    public final void initFeedViews() {
        // Loading is asynchronous, and the returned sound IDs are kept in the public fields the
        // helpers use.
        soundPool = new SoundPool.Builder().build();
        longPressSoundId = soundPool.load(requireContext(), R.raw.longpress, 1);
        soundId = soundPool.load(requireContext(), R.raw.throw_bone, 1);

        // Listener kind 0 belongs to the burger set and kind 1 to the bone set.
        AnimatorSet burgerSet = buildThrowAnimator(binding.imgBurger);
        burgerSet.addListener(new PetFoodAnimatorListener(this, 0));
        AnimatorSet boneSet = buildThrowAnimator(binding.imgBone);
        boneSet.addListener(new PetFoodAnimatorListener(this, 1));

        // Played in sequence, the value falls from 1.0 to 0.7 in the first second and then to 0.5
        // over the next two. With the linear interpolator, two seconds into a hold it is 0.6.
        ValueAnimator firstStage = ValueAnimator.ofFloat(1.0f, 0.7f).setDuration(1000);
        ValueAnimator secondStage = ValueAnimator.ofFloat(0.7f, 0.5f).setDuration(2000);
        firstStage.addUpdateListener(new PetFoodAnimationListener(this, 0));
        firstStage.addListener(new HuntAnimatorListener(2, this));
        secondStage.addUpdateListener(new PetFoodAnimationListener(this, 1));
        secondStage.addListener(new com.dormelin.weeye.view.adapter.FlipAnimatorListener(this, burgerSet, boneSet));
        pulseAnimator = new AnimatorSet();
        pulseAnimator.playSequentially(firstStage, secondStage);
        pulseAnimator.setInterpolator(new LinearInterpolator());

        // The touch listener is given both throw sets, as FlipAnimatorListener is above.
        feedButton.setOnTouchListener(new PetFoodTouchListener(this, burgerSet, boneSet));
        // Kind 0 is minus, kind 3 is add, and kind 4 is the tap on the feed icon.
        minusView.setOnClickListener(new PetFoodClickListener(this, 0));
        addView.setOnClickListener(new PetFoodClickListener(this, 3));
        feedIconView.setOnClickListener(new PetFoodClickListener(this, 4));
    }

    /** Rises from the ground, then flies off while shrinking away, 500 ms each. */
    public final AnimatorSet buildThrowAnimator(View target) {
        // translationY is in pixels and negative is upward: the image rises 700 px, then 200 px
        // more while scaling to nothing, 1000 ms in all.
        ObjectAnimator rise = ObjectAnimator.ofFloat(target, "translationY", 0f, -700f);
        rise.setDuration(500);
        ObjectAnimator away = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("translationY", -700f, -900f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f));
        away.setDuration(500);
        AnimatorSet set = new AnimatorSet();
        // Set on the AnimatorSet, the interpolator applies to both child animators.
        set.setInterpolator(new LinearInterpolator());
        set.playSequentially(rise, away);
        return set;
    }

    /**
     * Plays one of the two throw animations, about half the time each; each restarts from the
     * ground if it is still running.
     */
    public static void playRandomAnimation(PetFoodFragment fragment, AnimatorSet burgerSet, AnimatorSet boneSet) {
        // value runs from 0 to 99, of which 50 are even, so burger and bone have the same chance.
        int value = (int) (Math.random() * 100);
        if (value % 2 == 0) {
            fragment.binding.imgBurger.setVisibility(View.VISIBLE);
            burgerSet.setCurrentPlayTime(0);
            burgerSet.start();
        } else {
            fragment.binding.imgBone.setVisibility(View.VISIBLE);
            boneSet.setCurrentPlayTime(0);
            boneSet.start();
        }
    }

    /**
     * Shows the portions chosen for the next feed and passes them to the play screen. The minus
     * icon is greyed at 1 and the add icon at maxCopies.
     */
    public final void submitFeedCopies() {
        // Only a SingleVideoPlayActivity host receives the count; under any other host the
        // portions are only displayed.
        if (getActivity() instanceof SingleVideoPlayActivity) {
            ((SingleVideoPlayActivity) getActivity()).setFeedCount(feedCopies);
        }
        // The singular string is used for exactly one portion and the plural otherwise; both take
        // the count as their format argument. Locale.CHINA fixes the number formatting whatever
        // the device locale.
        String text = feedCopies == 1 ? getString(R.string.com_serving) : getString(R.string.com_servings);
        copiesText.setText(String.format(Locale.CHINA, text, feedCopies));
        minusView.setImageResource(feedCopies == 1 ? R.drawable.ic_feed_minus : R.drawable.ic_feed_minus_p);
        addView.setImageResource(feedCopies == maxCopies ? R.drawable.ic_feed_add_n : R.drawable.ic_feed_add);
    }

    /**
     * Shows the out-of-food banner when the feeder reports food detection (fprm) and an empty
     * tank; the dialog comes once per fragment.
     */
    public final void refreshFeedState() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // A null camera or null params hides the banner. outFoodInfo 0 counts as empty only when
        // fprm is positive.
        if (cameraInfo != null && cameraInfo.getFprm() > 0 && deviceParams != null && deviceParams.getOutFoodInfo() == 0) {
            if (!foodEmptyDialogShown) {
                // The flag is set before showing, so later refreshes keep the banner but never
                // reopen the dialog, even after it was dismissed.
                foodEmptyDialogShown = true;
                showFoodEmptyDialog();
            }
            foodEmptyView.setVisibility(View.VISIBLE);
        } else {
            foodEmptyView.setVisibility(View.GONE);
        }
    }

    public final void showFoodEmptyDialog() {
        // Built once and reused, and show is skipped while the dialog is already on screen.
        if (foodEmptyDialog == null) {
            foodEmptyDialog = DialogUtils.showPetEmptyFoodDialog(getContext(), cameraInfo);
        }
        if (foodEmptyDialog != null && !foodEmptyDialog.isShowing()) {
            foodEmptyDialog.show();
        }
    }

    // ---- PTZ pan buttons ----

    /** Left starts only when the pan is not busy, like the right button. */
    public final void moveLeft() {
        // A press during a running pan is ignored. Cameras with msc or PTZ turn continuously; the
        // others take a motor step.
        if (!isPtzBusy) {
            if (CameraInfoUtils.hasMscOrPtz(cameraInfo)) {
                startPtzControl("left");
            } else {
                startMotorControl("left");
            }
        }
    }

    /** PTZ cameras keep turning while the button is held. */
    public final void startPtzControl(String direction) {
        isPtzBusy = true;
        continuePtz(direction);
    }

    /** Motor cameras take one step per press. */
    public final void startMotorControl(String direction) {
        isPtzBusy = true;
        startPtz(direction);
    }

    @Override
    public void stopPtz() {
        // Cleared before onPtzUp so that the next press is accepted.
        isPtzBusy = false;
        onPtzUp();
    }

    // ---- Pet sounds ----

    /** The call-pet button opens the pet sound list; the sounds are fetched when none are kept. */
    @Override
    public void onCallStart() {
        // The sheet, its list and its adapter are built once per view. onDestroyView nulls
        // petSoundDialog, so a new view builds them again.
        if (petSoundDialog == null) {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_dialog_pet_sound_list, null, false);
            petSoundDialog = new BottomDialog(getContext(), dialogView, true);
            recyclerView = dialogView.findViewById(R.id.list_pet_sound);
            dialogView.findViewById(R.id.txt_pet_sound_cancel).setOnClickListener(new PetFoodClickListener(this, 1));
            dialogView.findViewById(R.id.tv_voice).setOnClickListener(new PetFoodClickListener(this, 2));
            voiceMailAdapter = new VoiceMailAdapter(R.layout.item_setting_sound3, voiceMails);
            voiceMailAdapter.clickListener = new PetFoodIndexClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(voiceMailAdapter);
        }
        // Type 1 is requested for laser or pet cameras and 0 otherwise. The sheet opens at once
        // and its list fills when the reply arrives.
        if (voiceMails == null || voiceMails.isEmpty()) {
            startProgressDialog();
            DeviceManager.getVoicePetMailList(CameraInfoUtils.hasLasOrPet(cameraInfo) ? 1 : 0, this, cameraInfo.getDeviceID(), new PetFoodResponseCallback(this, 1));
        }
        if (!petSoundDialog.isShowing()) {
            petSoundDialog.show();
        }
    }

    // ---- Tabs, modes and preset points ----

    /** Option 0 is the feed tab, option 1 the preset point tab. */
    public final void selectOption(int option) {
        setSelectedTab(option);
    }

    public final void setSelectedTab(int tab) {
        selectedTab = tab;
        // Any tab value other than 0 or 1 hides both panels.
        feedTabText.setSelected(tab == 0);
        prefabTabText.setSelected(tab == 1);
        feedPanel.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        setPrefabPanel(tab == 1);
    }

    /** Enters editing of the preset points in the given mode; points can then be dragged. */
    public final void setEditMode(int mode) {
        petMode = mode;
        inPrefabMode = true;
        // selectedPoints becomes a copy of all presetPoints.
        selectedPoints.clear();
        selectedPoints.addAll(presetPoints);
    }

    /** Sets the mode and leaves preset editing. */
    public final void setPetMode(int mode) {
        petMode = mode;
        inPrefabMode = false;
        // Leaving edit mode also forgets the point being edited.
        editingPoint = null;
    }

    public final void setPrefabPanel(boolean show) {
        prefabPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void initPrefabViews() {
        prefabAdapter = new PresetAdapter(getActivity(), cameraInfo);
        prefabAdapter.presetListener = new PetFoodItemListener(this);
        // A horizontal list, whose items the kind 1 touch helper makes draggable.
        prefabRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        prefabRecyclerView.setAdapter(prefabAdapter);
        new ItemTouchHelper(new SceneItemTouchCallback(this, 1)).attachToRecyclerView(prefabRecyclerView);
    }

    /** The stored preset points come back through PetFoodCallback2.onList. */
    public final void loadPresetPoints() {
        // The request is keyed by the device ID and the NVR channel.
        DeviceManager.getInstance().getPresetPoints(cameraInfo.getDeviceID(), cameraInfo.getNvrChannelId(), new PetFoodCallback2(this, 0));
    }

    // ---- Buttons the play screen updates ----

    /** Shows or hides the laser button and sets whether it can be used; it is guided once. */
    public final void setLaserSwitchView(boolean isShow, boolean isEnable) {
        // A camera without the laser feature has no such button, so the call then does nothing.
        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("LaserLightView", controlViews);
        if (view instanceof PetLaserSwitchView) {
            PetLaserSwitchView laserView = (PetLaserSwitchView) view;
            laserView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            DeviceParams params = DeviceManager.getInstance().deviceParams;
            // isEnable sets whether the button can be used. Its on state comes from the current
            // device params and is off when they are null.
            laserView.updateLaserSwitchState(isEnable, params != null && params.getLaserSwitch() == 1);
            if (isShow) {
                // Posted so that it runs after the button has been laid out.
                laserView.post(new ViewActionRunnable(4, this, laserView));
            }
        }
    }

    /** The laser button (PlayControlClickListener kind 20) sends 1 to turn the laser on, 0 off. */
    @Override
    public void onSwipeIndex(int position) {
        // The position is passed both as the value queried and to the callback.
        DeviceManager.getInstance().queryIotState(position, new PetFoodCallback(this, position, 0));
    }

    public final void setPetBarkAlarm(boolean isEnable, boolean isOpen) {
        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("PetBarkAlarmView", controlViews);
        if (view instanceof PetBarkAlarmView) {
            ((PetBarkAlarmView) view).updateBarkAlarmState(isEnable, isOpen);
        }
    }

    public final void setTeaseSetEnabled(boolean isEnable) {
        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("TimingTeaseView", controlViews);
        if (view instanceof PetTeaseSetView) {
            ((PetTeaseSetView) view).setTvEnabled(isEnable);
        }
    }

    // ---- Guides ----

    public final boolean isGuideShown() {
        return guideShown;
    }

    public final void setGuideShown(boolean shown) {
        guideShown = shown;
    }

    /** Highlights the mode button at position in modeIndexes; FragmentActionCallback moves on. */
    public final void showModeGuide(int position) {
        // An index past the last mode button ends the guide chain, and without an activity no
        // guide is shown.
        if (position >= modeIndexes.size() || getActivity() == null) {
            return;
        }
        // modeIndexes maps the guide step to the button's place in controlViews.
        View target = (View) controlViews.get(modeIndexes.get(position));
        guideShown = true;
        com.binioter.guideview.GuideBuilder builder = new com.binioter.guideview.GuideBuilder();
        builder.setTargetView(target);
        // An overlay alpha of 200 out of 255 dims the rest of the screen.
        builder.setAlpha(200);
        builder.setHighTargetCorner(0);
        builder.setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new FragmentActionCallback(this, position, 8));
        builder.addComponent(new GuideLayoutFactory(24));
        builder.createGuide().show(getActivity());
    }

    // ---- Resolution ----

    /** The resolution list shows the camera's streams; VideoTypeItemClickListener switches. */
    public final void showResolutionDialog() {
        // Built once per fragment. The adapter gets the resolution text shown at the first opening
        // and this camera's stream types.
        if (resolutionDialog == null) {
            resolutionDialog = new ListSelectPop(requireContext(), R.style.PPSDialog);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog_pet_resolution, null, false);
            resolutionDialog.setContentView(view);
            ListView listView = view.findViewById(R.id.list_resolution);
            ArrayList<VideoTypeInfo> types = CommonUtils2.getVideoTypes(getActivity(), cameraInfo);
            resolutionDialog.listView = listView;
            resolutionDialog.adapter = new ResolutionAdapter(getContext(), resolutionText.getText().toString(), types);
            listView.setAdapter(resolutionDialog.adapter);
            listView.setOnItemClickListener(new VideoTypeItemClickListener(this));
            view.findViewById(R.id.txt_resolution_cancel).setOnClickListener(this);
        }
        resolutionDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view == addPrefabText) {
            // The add action goes through the adapter's listener and is skipped when none is set.
            if (prefabAdapter.presetListener != null) {
                prefabAdapter.presetListener.onAddPreset();
            }
        } else if (view == binding.txtResolution || view == binding.imgResolution) {
            showResolutionDialog();
        } else if (view.getId() == R.id.txt_resolution_cancel) {
            // Reachable only after showResolutionDialog, whose content holds this view, so
            // resolutionDialog is set.
            resolutionDialog.dismiss();
        } else {
            // Other views go to LiveFragment's click handling.
            super.onClick(view);
        }
    }

    @Override
    public void onDestroyView() {
        handler71 = null;
        // Removes pending messages and the delayed guide runnable posted in onCreateView.
        handler.removeCallbacksAndMessages(null);
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            // end() jumps the hold animation to its final values and fires its end listeners.
            pulseAnimator.end();
        }
        if (soundPool != null) {
            // Frees the loaded sounds; the pool cannot be used afterwards.
            soundPool.release();
        }
        if (foodEmptyDialog != null) {
            foodEmptyDialog.dismiss();
            // Nulled so that the next view builds a fresh dialog.
            foodEmptyDialog = null;
        }
        if (petSoundDialog != null) {
            petSoundDialog.dismiss();
            petSoundDialog = null;
        }
        // The parent's cleanup runs last, after this fragment's own resources are released.
        super.onDestroyView();
    }
}
