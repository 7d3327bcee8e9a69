/*
 * Drives the playback tool bars over a camera video: a portrait bar (ll_tool) and a landscape bar
 * (ll_tool_l), each with elapsed and duration labels, a seek bar, and pause, voice and speed
 * controls. Clicks and visibility changes go to a PlayerListener host taken from the activity.
 * State is read from its controller (toolData), whose play mode at index 2 is treated as a
 * CloudPlaybackPresenter2. The cloudMode flag decides whether the timeline or the voice button is
 * shown. scaleToolViews resizes the bars from the activity's currentScale, keeping first-seen
 * margins and text sizes so that repeated scaling never compounds. onCreateView must run first,
 * since it binds the views and obtains host and toolData.
 */
package com.dormelin.weeye.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.util.HashMap;

import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;
import app.core.VideoProcessor;
import app.device.Logger2;
import app.playback.CloudPlaybackPresenter2;
import app.util.DisplayUtils;

/**
 * 回看模式下弹出的悬浮按钮
 */
public class CameraPlaybackCloudToolFragment extends BasePlayToolFragment {
    /**
     * Portrait bar; it is toggled in portrait and forced hidden in landscape.
     */
    @BindView(R.id.ll_tool)
    View ll_tool;
    @BindView(R.id.tv_elapse)
    TextView tvElapse;
    @BindView(R.id.sb_time)
    SeekBar sbTime;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;
    @BindView(R.id.iv_reset_screen)
    ImageView iv_reset_screen;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    /**
     * Landscape bar; it is toggled in landscape and forced hidden in portrait.
     */
    @BindView(R.id.ll_tool_l)
    LinearLayout ll_tool_l;
    @BindView(R.id.tv_elapse_l)
    TextView tvElapse_l;
    @BindView(R.id.sb_time_l)
    SeekBar sbTime_l;
    @BindView(R.id.tv_duration_l)
    TextView tvDuration_l;
    @BindView(R.id.iv_pause_l)
    ImageView ivPause_l;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.tv_speed_l)
    TextView tv_speed_l;
    /**
     * When false, updateProgress leaves both labels and seek bars untouched.
     */
    public boolean progressEnabled = true;
    /**
     * When true (with a cloud presenter present), the timeline and pause buttons are hidden and
     * the voice buttons shown; dealToolsView also requires it before enabling the host's speed
     * controls.
     */
    public boolean cloudMode ;
    /**
     * Read from the "type" argument in onCreateView; it is the play-mode index for the initial
     * speed text and is passed to the host on speed and voice clicks.
     */
    public int type;


    /**
     * 是否显示倍速播放功能
     */
    public boolean speedViewVisible;


    /**
     * Both bars feed this one handler: each portrait/landscape pair of ids shares a branch, so the
     * two bars behave the same.
     */
    @OnClick({R.id.iv_full_screen, R.id.iv_pause, R.id.iv_pause_l, R.id.iv_voice, R.id.iv_voice_l,
            R.id.tv_speed, R.id.tv_speed_l, R.id.iv_reset_screen})
    public void OnClickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_full_screen) {
            if (host != null) {
                host.onVideoStopped();
            }
        } else if (id == R.id.iv_pause || id == R.id.iv_pause_l) {
            // A missing tag means the pause state was never set, so the click is ignored. Only the
            // portrait ivPause tag is read, even for the landscape button, because setPauseTag
            // tags only ivPause.
            if (ivPause.getTag() == null) {
                return;
            }
            // Tag "1" calls host.onShowControls; any other tag calls host.onLikeChanged(false).
            if (ivPause.getTag().equals("1")) {
                if (host != null) {
                    host.onShowControls();
                }
            } else {
                if (host != null) {
                    host.onLikeChanged(false);
                }
            }
        } else if (id == R.id.iv_voice || id == R.id.iv_voice_l) {
            onVoiceClick();
        } else if (id == R.id.tv_speed || id == R.id.tv_speed_l) {
            if (host != null) {
                host.onItemViewClicked(type, view);
            }
        } else if (id == R.id.iv_reset_screen) {
            if (host != null) {
                host.onFavoriteToggled();
            }
            // The icon follows the activity's isFullScreen as it stands after the host call.
            if (((CameraPlayActivity) getActivity()).isFullScreen) {
                iv_reset_screen.setImageResource(R.drawable.ic_small_screen_white);

            } else {
                iv_reset_screen.setImageResource(R.drawable.ic_big_screen_white);
            }
            // Scaling is posted so it runs after the new layout has been applied.
            if (getView() != null) {
                getView().post(this::scaleToolViews);
            }
        }
    }

    @Override
    public final void dealToolsView() {
        // Flips the bar for the current orientation between shown and hidden and syncs the title
        // bar and host flags. Without an activity or host nothing happens.
        if (getActivity() == null || host == null) return;

        // 检测播放状态，只有在回放且播放状态时才显示倍速按钮
        boolean isPlaying = true;
        if (toolData != null) {
            // Index 2 of the controller's play modes is cast to the cloud presenter; a different
            // type there would throw ClassCastException.
            CloudPlaybackPresenter2 cloudPresenter = (CloudPlaybackPresenter2) toolData.getPlayModeAt(2);
            if (cloudPresenter != null && cloudPresenter.playerController != null && cloudPresenter.playerController.player != null) {
                IjkVideoView player = cloudPresenter.playerController.player;
                isPlaying = player.isPlaying();
            }
        }

        // Landscape: the landscape bar toggles and the portrait bar is always forced hidden.
        if (((CameraPlayActivity) getActivity()).orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
                ((CameraPlayActivity) getActivity()).onTitleBarVisibilityChanged(false);
                host.onSwitchChanged(false);
                host.onEnableChanged(false);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
                ((CameraPlayActivity) getActivity()).onTitleBarVisibilityChanged(true);
                host.onSwitchChanged(true);
                // 只有回放时且播放状态才显示倍速按钮
                host.onEnableChanged(cloudMode && isPlaying);
            }
            // Also covers a rotation that left the portrait bar showing.
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
        } else {
            // Portrait: the switch flag is always cleared, the landscape bar is forced hidden and
            // the portrait bar toggles.
            host.onSwitchChanged(false);
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
                ((CameraPlayActivity) getActivity()).onTitleBarVisibilityChanged(false);
                host.onEnableChanged(false);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
                ((CameraPlayActivity) getActivity()).onTitleBarVisibilityChanged(true);
                // 只有回放时且播放状态才显示倍速按钮
                host.onEnableChanged(cloudMode && isPlaying);
            }
        }
        // onStartCapture fires whenever either bar is showing after the toggle.
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            host.onStartCapture();
        }
        // Reapplies the per-mode visibilities and icons and posts a rescale.
        updateScreenLayout(((CameraPlayActivity) getActivity()).orientation);
    }

    @Override
    public final void activationView() {
    }

    @Override
    public final void hideToolView() {
        // Hides both bars and the title bar first, so those still happen when host is null; only
        // the host flags need the host.
        ll_tool.setVisibility(View.GONE);
        ll_tool_l.setVisibility(View.GONE);
        ((CameraPlayActivity) getActivity()).onTitleBarVisibilityChanged(false);
        if (host == null) {
            return;
        }
        host.onSwitchChanged(false);
        host.onEnableChanged(false);
    }

    @Override
    public final int getCurVideoId() {
        // Always 0 here.
        return 0;
    }

    @Override
    public final void setVoiceTalkView(boolean showVoiceTalkView, boolean isVoiceTalk) {
    }

    @Override
    public final void showRecordView(boolean showRecording, boolean showRecordBtn) {
    }

    /**
     * Both buttons get the same image; the null checks let this run before views are bound.
     */
    public final void setPauseIcon(int resId) {
        if (ivPause != null) {
            ivPause.setImageResource(resId);
        }
        if (ivPause_l != null) {
            ivPause_l.setImageResource(resId);
        }
    }

    /**
     * 更新进度条
     */
    public final void updateProgress(int ffLevel, int fbLevel, int curVideoId, int playSecond) {
        // Only playSecond is used, and it is in milliseconds: the seek bar takes it as is (its max
        // comes from setDuration in ms), while the label gets whole seconds, e.g. 83500 becomes 83
        // before formatDuration.
        if (progressEnabled) {
            if (tvElapse != null && sbTime != null) {
                tvElapse.setText(VideoProcessor.formatDuration(playSecond / 1000));
                sbTime.setProgress(playSecond);
            }
            if (tvElapse_l != null && sbTime_l != null) {
                tvElapse_l.setText(VideoProcessor.formatDuration(playSecond / 1000));
                sbTime_l.setProgress(playSecond);
            }
        }
    }

    /**
     * These three maps, keyed by view, hold the first margins and text sizes seen, so each rescale
     * starts from the original values.
     */
    public final HashMap<View, Integer> marginStartCache = new HashMap<>();
    public final HashMap<View, Integer> marginEndCache = new HashMap<>();
    public final HashMap<TextView, Float> textSizeCache = new HashMap<>();

    /**
     * 修改MarginStart和MarginEnd
     */
    public final void scaleMargins(View view, float scale) {
        // Only views with margin parameters are changed; any other view is left alone.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;

            // 缓存原始边距
            if (!marginStartCache.containsKey(view)) {
                marginStartCache.put(view, mlp.getMarginStart());
                marginEndCache.put(view, mlp.getMarginEnd());
            }

            // 计算缩放边距（基于原始边距）
            int origStart = marginStartCache.get(view);
            int origEnd = marginEndCache.get(view);

            // 设置新边距
            int scaledStart = (int) (origStart * scale);
            int scaledEnd = (int) (origEnd * scale);

            mlp.setMarginStart(scaledStart);
            mlp.setMarginEnd(scaledEnd);

            // 更新左右边距（兼容RTL）
            mlp.leftMargin = scaledStart;
            mlp.rightMargin = scaledEnd;

            // 应用布局参数
            view.setLayoutParams(mlp);
        }
    }

    /**
     * 缩放播放条
     */
    public final void scaleSeekBar(SeekBar seekBar, float scale) {
        // On the first call the seek bar is wrapped in a FrameLayout inside its LinearLayout
        // parent. On later calls the parent is that FrameLayout, which is reused, so wrapping
        // happens only once. With any other parent, frameLayout stays null and nothing changes.
        ViewGroup parentLayout = (ViewGroup) seekBar.getParent();
        // 统一应用逻辑
        FrameLayout frameLayout = null;

        if (parentLayout instanceof FrameLayout) {
            // 直接使用已有的FrameLayout
            frameLayout = (FrameLayout) parentLayout;
        } else if (parentLayout instanceof LinearLayout) {
            // 创建新的FrameLayout来容纳SeekBar
            frameLayout = new FrameLayout(seekBar.getContext());
            // Assumes the parent is a LinearLayout, which this branch has just checked.
            LinearLayout.LayoutParams seekBarParams = (LinearLayout.LayoutParams) seekBar.getLayoutParams();

            // 复制SeekBar的布局参数到FrameLayout
            LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(
                    0, // 宽度由权重决定
                    seekBarParams.height, // 保持与SeekBar相同的高度
                    seekBarParams.weight // 保持与SeekBar相同的权重
            );
            frameLayout.setLayoutParams(frameLayoutParams);

            // 找到SeekBar在父容器中的位置
            int seekBarIndex = parentLayout.indexOfChild(seekBar);

            // 从父容器中移除SeekBar
            parentLayout.removeViewAt(seekBarIndex);

            // 将FrameLayout添加到父容器
            parentLayout.addView(frameLayout, seekBarIndex);

            // 设置SeekBar的布局参数，使其在FrameLayout中居中显示且可以溢出
            FrameLayout.LayoutParams seekBarInFrameParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            seekBarInFrameParams.gravity = android.view.Gravity.CENTER;
            seekBar.setLayoutParams(seekBarInFrameParams);

            // 将SeekBar添加到FrameLayout
            frameLayout.addView(seekBar);

            // 设置FrameLayout不裁剪子视图，避免缩放后被裁剪
            frameLayout.setClipChildren(false);

            // 同时设置父容器也不裁剪子视图
            parentLayout.setClipChildren(false);
        }

        // 调整FrameLayout的左右外边距
        if (frameLayout != null) {
            // 获取布局参数
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            // 应用缩放后的左右边距，只调整左右边距
            int scaledMargin = (int) (DisplayUtils.dpToPxInt(14, getActivity()) * scale);
            layoutParams.leftMargin = scaledMargin;
            layoutParams.rightMargin = scaledMargin;
            // 应用布局参数
            frameLayout.setLayoutParams(layoutParams);
            // 缩放SeekBar本身
            seekBar.setScaleX(scale);
            seekBar.setScaleY(scale);
            // Posted so it runs after layout, with the same wrapper, bar and scale.
            frameLayout.post(new ScaleSeekBarRunnable(frameLayout, seekBar, scale));
        }
    }

    /**
     * The cloud clip's play position in milliseconds (CameraPlayActivity.updateCloudPlayTime), shown
     * on both bars and their elapsed labels as updateProgress does.
     */
    public final void setPlayTime(long time) {
        // The position is cast to int and passed as playSecond; the other three arguments are
        // unused by updateProgress.
        updateProgress(0, 0, 0, (int) time);
    }

    /**
     * Takes a length in seconds. If the cloud presenter is playing a list, the timeline is hidden
     * on both bars; otherwise it is shown. toolData is not null-checked.
     */
    public final void setDuration(long seconds) {
        CloudPlaybackPresenter2 cloudPresenter = (CloudPlaybackPresenter2) toolData.getPlayModeAt(2);
        if (cloudPresenter != null && cloudPresenter.isPlayingList) {
            tvElapse.setVisibility(View.GONE);
            sbTime.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);

            tvElapse_l.setVisibility(View.GONE);
            sbTime_l.setVisibility(View.GONE);
            tvDuration_l.setVisibility(View.GONE);
        } else {
            tvElapse.setVisibility(View.VISIBLE);
            sbTime.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);

            tvElapse_l.setVisibility(View.VISIBLE);
            sbTime_l.setVisibility(View.VISIBLE);
            tvDuration_l.setVisibility(View.VISIBLE);
        }
        // The max is in milliseconds to match updateProgress, e.g. 90 seconds gives 90000. The int
        // cast happens before the multiply, so the product is int arithmetic and overflows above
        // 2147483 seconds.
        sbTime.setMax((int) seconds * 1000);
        tvDuration.setText(VideoProcessor.formatDuration((int) seconds));

        sbTime_l.setMax((int) seconds * 1000);
        tvDuration_l.setText(VideoProcessor.formatDuration((int) seconds));
        Logger2.logError("tag", "setDuration = " + seconds);
    }

    public final void hideToolBar(int curVideoId) {
        // Only the portrait bar is hidden, and only for ids of -1 or more.
        if (curVideoId >= -1) {
            if (ll_tool != null && ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tags only the portrait button, whose tag OnClickView reads for both pause buttons.
     */
    public final void setPauseTag(String o) {
        if (ivPause != null) {
            ivPause.setTag(o);
        }
    }


    /**
     * The flag is stored even if toolData is null, but views change only when toolData is present.
     * The cloud branch leaves the speed views as they are. The other branch hides them and tells
     * the host to disable its speed controls.
     */
    public final void updatePlaybackControls(boolean cloudMode) {
        this.cloudMode = cloudMode;
        if (toolData != null) {
            CloudPlaybackPresenter2 cloudPresenter = (CloudPlaybackPresenter2) toolData.getPlayModeAt(2);
            if (cloudPresenter != null && cloudMode) {
                tvElapse.setVisibility(View.GONE);
                sbTime.setVisibility(View.GONE);
                tvDuration.setVisibility(View.GONE);
                iv_voice.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);

                tvElapse_l.setVisibility(View.GONE);
                sbTime_l.setVisibility(View.GONE);
                tvDuration_l.setVisibility(View.GONE);
                iv_voice_l.setVisibility(View.VISIBLE);
                ivPause_l.setVisibility(View.GONE);
            } else {
                tvElapse.setVisibility(View.VISIBLE);
                sbTime.setVisibility(View.VISIBLE);
                tvDuration.setVisibility(View.VISIBLE);
                iv_voice.setVisibility(View.GONE);
                tv_speed.setVisibility(View.GONE);
                ivPause.setVisibility(View.VISIBLE);

                tvElapse_l.setVisibility(View.VISIBLE);
                sbTime_l.setVisibility(View.VISIBLE);
                tvDuration_l.setVisibility(View.VISIBLE);
                iv_voice_l.setVisibility(View.GONE);
                tv_speed_l.setVisibility(View.GONE);
                ivPause_l.setVisibility(View.VISIBLE);
                if (host != null) {
                    host.onEnableChanged(false);
                }
            }
        }
    }

    /**
     * 缩放所有子视图
     */
    public final void scaleToolViews() {

            if (getActivity() == null)
                                return;
            // 获取当前缩放比例
            float scale = 1.0f / ((CameraPlayActivity) getActivity()).currentScale;
            // Any factor other than 1 is also multiplied by 24/29. For example, currentScale 1.25
            // gives 0.8, then 0.8 × 24 / 29 ≈ 0.662. currentScale 1 leaves exactly 1.
            scale = scale != 1.0f ? 24 * scale / 29 : scale;

            // 处理横屏布局中的所有子视图
            for (int i = 0; i < ll_tool_l.getChildCount(); i++) {
                View child = ll_tool_l.getChildAt(i);

                // 如果子视图是布局组（LinearLayout等），需要处理其子视图
                if (child instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) child;

                    // 确保ViewGroup不裁剪子视图
                    viewGroup.setClipChildren(false);

                    // 处理所有子视图
                    for (int j = 0; j < viewGroup.getChildCount(); j++) {
                        View childView = viewGroup.getChildAt(j);

                        // 检查是否是SeekBar或其父容器
                        View targetView = childView;
                        // A FrameLayout holding a SeekBar is the wrapper made by scaleSeekBar;
                        // looking inside it lets later passes still find the bar.
                        if (childView instanceof FrameLayout && ((FrameLayout) childView).getChildCount() > 0
                                && ((FrameLayout) childView).getChildAt(0) instanceof SeekBar) {
                            targetView = ((FrameLayout) childView).getChildAt(0);
                        }

                        // 处理SeekBar的特殊缩放
                        if (targetView instanceof SeekBar) {
                            scaleSeekBar((SeekBar) targetView, scale);
                        }
                        // 对于TextView，使用缓存的原始字号并进行缩放
                        else if (childView instanceof TextView) {
                            TextView textView = (TextView) childView;

                            // 缓存原始字号
                            if (!textSizeCache.containsKey(textView)) {
                                // getTextSize returns pixels, which is why the new size is set in
                                // COMPLEX_UNIT_PX.
                                textSizeCache.put(textView, textView.getTextSize());
                            }

                            // 使用缓存的原始字号进行缩放
                            float originalSize = textSizeCache.get(textView);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalSize * scale);
                            // 处理边距缩放
                            scaleMargins(textView, scale);
                            textView.setScaleX(1.0f);
                            textView.setScaleY(1.0f);
                        }
                        // 其他视图简单缩放（但不包括FrameLayout自身）
                        else if (!(childView instanceof FrameLayout)) {
                            childView.setScaleX(scale);
                            childView.setScaleY(scale);
                            scaleMargins(childView, scale);
                        }
                    }
                } else {
                    // 简单视图直接缩放
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                    // 处理直接子视图的边距
                    scaleMargins(child, scale);
                }
            }
            // 处理竖屏布局中的所有子视图
            if (ll_tool != null && ll_tool instanceof ViewGroup) {
                ViewGroup portraitToolLayout = (ViewGroup) ll_tool;

                for (int i = 0; i < portraitToolLayout.getChildCount(); i++) {
                    View child = portraitToolLayout.getChildAt(i);

                    // 如果子视图是布局组，需要处理其子视图
                    if (child instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) child;

                        // 确保ViewGroup不裁剪子视图
                        viewGroup.setClipChildren(false);

                        // 处理所有子视图
                        for (int j = 0; j < viewGroup.getChildCount(); j++) {
                            View childView = viewGroup.getChildAt(j);

                            // 检查是否是SeekBar或其父容器
                            View targetView = childView;
                            if (childView instanceof FrameLayout && ((FrameLayout) childView).getChildCount() > 0
                                    && ((FrameLayout) childView).getChildAt(0) instanceof SeekBar) {
                                targetView = ((FrameLayout) childView).getChildAt(0);
                            }

                            // 处理SeekBar的特殊缩放
                            if (targetView instanceof SeekBar) {
                                scaleSeekBar((SeekBar) targetView, scale);
                            }
                            // 对于时间TextView，使用缓存的原始字号并进行缩放
                            else if (childView instanceof TextView
                                    && (childView.getId() == R.id.tv_elapse_l
                                        || childView.getId() == R.id.tv_duration_l
                                        || childView.getId() == R.id.tv_elapse
                                        || childView.getId() == R.id.tv_duration)) {
                                TextView textView = (TextView) childView;

                                // 缓存原始字号
                                if (!textSizeCache.containsKey(textView)) {
                                    textSizeCache.put(textView, textView.getTextSize());
                                }

                                float originalSize = textSizeCache.get(textView);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalSize * scale);
                                scaleMargins(textView, scale);
                                textView.setScaleX(1.0f);
                                textView.setScaleY(1.0f);
                            }
                            // 其他视图简单缩放（但不包括FrameLayout自身）
                            else if (!(childView instanceof FrameLayout)) {
                                childView.setScaleX(scale);
                                childView.setScaleY(scale);
                                scaleMargins(childView, scale);
                            }
                        }
                    } else {
                        // 简单子视图直接缩放
                        child.setScaleX(scale);
                        child.setScaleY(scale);
                        // 处理直接子视图的边距
                        scaleMargins(child, scale);
                    }
                }
            }


            // 处理ll_ai_tag及其所有子视图缩放逻辑，确保正常显示
            LinearLayout layoutAiTag = ((CameraPlayActivity) getActivity()).layoutAiTag;
            if (layoutAiTag != null) {
                // 确保AI标签布局不裁剪子视图
                layoutAiTag.setClipChildren(false);
                if (layoutAiTag.getParent() instanceof ViewGroup) {
                    ((ViewGroup) layoutAiTag.getParent()).setClipChildren(false);
                }
                // 处理AI标签布局的边距
                scaleMargins(layoutAiTag, scale);
                // 处理布局内的所有子视图
                for (int i = 0; i < layoutAiTag.getChildCount(); i++) {
                    View child = layoutAiTag.getChildAt(i);
                    // 对直接子视图进行缩放
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                    // 处理子视图的边距，但不修改padding
                    scaleMargins(child, scale);
                }
            }
    }

    /**
     * 根据当前方向更新屏幕布局
     * 作用：切换回看布局UI
     * @param orientation 当前屏幕方向
     */
    public final void updateScreenLayout(int orientation) {
        CloudPlaybackPresenter2 cloudPresenter = (CloudPlaybackPresenter2) toolData.getPlayModeAt(2);
        if (cloudPresenter != null && cloudMode) {
            tvElapse.setVisibility(View.GONE);
            sbTime.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
            iv_voice.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.GONE);

            tvElapse_l.setVisibility(View.GONE);
            sbTime_l.setVisibility(View.GONE);
            tvDuration_l.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.VISIBLE);
            ivPause_l.setVisibility(View.GONE);
        } else {
            tvElapse.setVisibility(View.VISIBLE);
            sbTime.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
            iv_voice.setVisibility(View.GONE);
            tv_speed.setVisibility(View.GONE);// 回看模式都不显示 倍速
            ivPause.setVisibility(View.VISIBLE);

            tvElapse_l.setVisibility(View.VISIBLE);
            sbTime_l.setVisibility(View.VISIBLE);
            tvDuration_l.setVisibility(View.VISIBLE);
            iv_voice_l.setVisibility(View.GONE);
            tv_speed_l.setVisibility(View.GONE);// 回看模式都不显示 倍速
            ivPause_l.setVisibility(View.VISIBLE);
            // While the host's thumbnail view is visible, every control on both bars is hidden,
            // overriding the visibilities just set.
            if (host != null && host.getThumbnailView() != null && host.getThumbnailView().getVisibility() == View.VISIBLE) {
                tvElapse.setVisibility(View.GONE);
                sbTime.setVisibility(View.GONE);
                tvDuration.setVisibility(View.GONE);
                iv_voice.setVisibility(View.GONE);
                tv_speed.setVisibility(View.GONE);// 回看模式都不显示 倍速
                ivPause.setVisibility(View.GONE);

                tvElapse_l.setVisibility(View.GONE);
                sbTime_l.setVisibility(View.GONE);
                tvDuration_l.setVisibility(View.GONE);
                iv_voice_l.setVisibility(View.GONE);
                tv_speed_l.setVisibility(View.GONE);// 回看模式都不显示 倍速
                ivPause_l.setVisibility(View.GONE);
            }
        }
        // Landscape shows the reset button, with the small-screen icon in full screen and the
        // big-screen icon otherwise; portrait shows only the full-screen button.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.iv_full_screen.setVisibility(View.GONE);
            this.iv_reset_screen.setVisibility(View.VISIBLE);
            if (((CameraPlayActivity) getActivity()).isFullScreen) {
                this.iv_reset_screen.setImageResource(R.drawable.ic_small_screen_white);
            } else {
                this.iv_reset_screen.setImageResource(R.drawable.ic_big_screen_white);
            }
        } else {
            this.iv_full_screen.setVisibility(View.VISIBLE);
            this.iv_reset_screen.setVisibility(View.GONE);
        }
        
        if (getView() != null) {
            // Rescales the tool views on a later frame, as the click path does.
            getView().post(this::scaleToolViews);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
            ll_tool_l.setVisibility(View.VISIBLE);
        } else {
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
            }
            ll_tool.setVisibility(View.VISIBLE);
        }
        // One bar has just been set visible, so this check always passes and onStartCapture is
        // always called; host is not null-checked here.
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            host.onStartCapture();
        }
        updateScreenLayout(newConfig.orientation);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound, host and controller obtained, controls set up, and the
        // layout applied last, once everything is bound.
        View rootView = inflater.inflate(R.layout.fragment_camera_playback_cloud_tool, container, false);
        // getArguments must carry "type"; without arguments this throws.
        type = getArguments().getInt("type");
        ButterKnife.bind(this, rootView);
        // The host and controller are taken from the activity only if none was assigned before
        // view creation.
        if (toolData == null && getActivity() instanceof PlayerListener) {
            host = (PlayerListener) getActivity();
            toolData = host.getController();
        }
        if (toolData != null) {
            // The controller's default mode is passed as the duration; the seek bar max set here
            // is reset to 0 a few lines below.
            this.setDuration(toolData.getDefaultMode());
        }
        // A cached cloud recording on a type-2 controller forces cloud mode; otherwise the current
        // field value is applied, which is false unless set beforehand.
        if (toolData != null && toolData.hasCloudCache && toolData.type == 2) {
            updatePlaybackControls(true);
        } else {
            updatePlaybackControls(cloudMode);
        }
        // toolData is used here without a null check. Applying speedViewVisible afterwards shows
        // or hides the speed views according to a showSpeedView call made before the views
        // existed.
        this.updateSpeedView(this.toolData.getPlayModeAt(type).getPlaySpeed());
        // 应用初始速度选项显示状态，现在 tv_speed 视图应该已经初始化
        this.showSpeedView(speedViewVisible);
        if (this.toolData != null && this.toolData instanceof CameraPlayPresenter) {
            CameraPlayPresenter presenter = (CameraPlayPresenter) this.toolData;
            // An empty playback list hides both bars straight away.
            if (presenter.playbackAdapter != null && presenter.playbackAdapter.getData().size() <= 0) {
                hideToolView();
            }
        }
        // Each bar gets a listener tagged 0 for portrait and 1 for landscape. Their max stays 0
        // until setDuration runs again.
        sbTime.setMax(0);
        sbTime.setOnSeekBarChangeListener(new ProgressChangeListener(this, 0));

        sbTime_l.setMax(0);
        sbTime_l.setOnSeekBarChangeListener(new ProgressChangeListener(this, 1));

        // 在控件初始化后再设置语音按钮，避免控件未初始化完成就赋值
        if (toolData != null) {
            // Both buttons are tagged here, but later toggles update only the portrait tag.
            iv_voice.setTag(toolData.isSoundOn());
            iv_voice_l.setTag(toolData.isSoundOn());

            this.setVoiceView(true, toolData.isSoundOn());
        }
        updateScreenLayout(((CameraPlayActivity) getActivity()).orientation);
        ((CameraPlayActivity) getActivity()).onTitleBarVisibilityChanged(true);
        host.onSoundChanged(true);
        return rootView;
    }

    @Override
    public final void onVoiceClick() {
        boolean isSoundOn = (boolean) iv_voice.getTag();
        setVoiceView(true, !isSoundOn);
        toolData.setSoundEnabled(!isSoundOn);
        host.onQualitySwitched(this.type, !isSoundOn);
    }

    /**
     * Enables or disables both pause buttons; unbound views are skipped.
     */
    public final void setPauseEnabled(boolean enabled) {
        if (ivPause != null) {
            ivPause.setEnabled(enabled);
        }
        if (ivPause_l != null) {
            ivPause_l.setEnabled(enabled);
        }
    }

    /**
     * The loading argument is not used. Only the portrait tag is updated, and it is the one
     * onVoiceClick reads. With sound on both buttons get the close-voice drawable, otherwise the
     * open-voice drawable.
     */
    public final void setVoiceView(boolean loading, boolean isSoundOn) {
        iv_voice.setTag(isSoundOn);

        if (isSoundOn) {
            iv_voice.setImageResource(R.drawable.ic_close_voice_new_n);
            iv_voice_l.setImageResource(R.drawable.ic_close_voice_new_n);
        } else {
            iv_voice.setImageResource(R.drawable.ic_open_voice_new_n);
            iv_voice_l.setImageResource(R.drawable.ic_open_voice_new_n);
        }
    }

    /**
     * 显示或隐藏倍速选项
     * 
     * @param show true显示倍速，false隐藏
     */
    @Override
    public final void showSpeedView(boolean show) {
        // 保存当前显示状态，以便后续更新
        speedViewVisible = show;
        // 确保Fragment已经添加到Activity中，并且视图已经创建
        if (this.isAdded() && !this.isDetached()) {
            if (tv_speed != null) {
                tv_speed.setVisibility(show ? View.VISIBLE : View.GONE);
            }
            if (tv_speed_l != null) {
                tv_speed_l.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 更新速度显示文本
     * 
     * @param speed 当前播放速度
     */
    @Override
    public final void updateSpeedView(double speed) {
        // Speeds are compared as exact doubles: 0.5 (tested as speed*2 == 1), 1, 2, 4, 8 and 16
        // get a label, and any other value leaves the text unchanged. Only tv_speed is
        // null-checked; tv_speed_l is assumed to be bound with it.
        if (this.isAdded() && !this.isDetached()) {
            if (tv_speed != null) {
                if (speed * 2 == 1) {
                    tv_speed.setText("0.5x");
                    tv_speed_l.setText("0.5x");
                } else if (speed == 1) {
                    tv_speed.setText("1.0x");
                    tv_speed_l.setText("1.0x");
                } else if (speed == 2) {
                    tv_speed.setText("2.0x");
                    tv_speed_l.setText("2.0x");
                } else if (speed == 4) {
                    tv_speed.setText("4.0x");
                    tv_speed_l.setText("4.0x");
                } else if (speed == 8) {
                    tv_speed.setText("8.0x");
                    tv_speed_l.setText("8.0x");
                } else if (speed == 16) {
                    tv_speed.setText("16.0x");
                    tv_speed_l.setText("16.0x");
                }
            }
        }
    }

}
