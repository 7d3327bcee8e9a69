/*
 * Lays out four camera preview panes (top, bottom, left, right) inside one constraint root and
 * switches them between arrangements. The constructor inflates the base vertical layout, stores
 * the panes in a fixed order whose position becomes each pane's index, and wires per-pane click,
 * focus and PTZ callbacks. applyConstraintsForMode rebuilds a constraint set in code for modes 0
 * to 3, while setPresetMode loads a preset layout chosen by the selected pane and turns the other
 * panes into draggable small windows. Both paths first call resetSmallWindows, which clears
 * presetLayoutId, so enableSmallWindowShift acts only after a later setPresetMode.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ClnInfo;

import java.util.ArrayList;

import app.device.CameraInfoUtils;
import app.dispatch.CameraTask;
import app.dispatch6.ViewCallbackDispatcher;
import app.text2.MiscUtils;
import androidx.transition.TransitionManager;

public class MultiTextureMotionLayout extends ConstraintLayout {
    /**
     * Texture views taken from the panes in the same order as frames, so surfaceViews[i] belongs
     * to frames[i].
     */
    public final MultiTextureView[] surfaceViews;
    public final MultiFrameLayout leftFrame;
    public final MultiFrameLayout rightFrame;
    /**
     * Fixed order top, bottom, left, right; a pane's position here is the index given to setIndex
     * and read back by setPresetMode and shiftUnselectedFrames.
     */
    public final MultiFrameLayout[] frames;
    // 当前布局形态
    public int layoutMode = 0;
    public final MultiFrameLayout topFrame;
    public final MultiFrameLayout bottomFrame;
    /**
     * Starts as topFrame and must never be null, because setPresetMode, shiftUnselectedFrames,
     * updatePtzVisibility and mode 3 read it without a check.
     */
    public MultiFrameLayout currentSelectedFrame;
    public PreviewSurfaceCallback childFocusChangeListener;
    public EmptyMarkerE childPtzControlListener;
    public FrameLayoutCallback videoClickListener;
    public final ConstraintLayout rootMotionLayout;
    // 是否已将未选中的小窗口平移开
    public boolean smallWindowActive = false;
    public static final int DEFAULT_STATE = 0;
    /**
     * -1 means no preset layout is applied; resetSmallWindows writes -1, setPresetMode writes a
     * layout resource, and enableSmallWindowShift tests it.
     */
    public int presetLayoutId = -1; // 存储当前使用的预设布局ID
    // 切换按钮视图
    public ImageView toggleView;
    public MultiTextureMotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiTextureMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // 初始使用垂直布局（上下布局）作为基础
        View view = inflater.inflate(R.layout.layout_preview_multi_texture_view_vertical, this, true);

        // 获取ConstraintLayout和MultiFrameLayout控件
        rootMotionLayout = view.findViewById(R.id.root_motion_layout);
        topFrame = view.findViewById(R.id.surface_view_top);
        bottomFrame = view.findViewById(R.id.surface_view_bottom);
        leftFrame = view.findViewById(R.id.surface_view_left);
        rightFrame = view.findViewById(R.id.surface_view_right);

        // 初始化切换按钮
        toggleView = view.findViewById(R.id.iv_toggle);
        if (toggleView != null) {
            // Only bound if the inflated layout contains the button; setPresetMode later binds a
            // listener built with 0 instead of 1.
            toggleView.setOnClickListener(new LayoutToggleClickListener2(this, 1));
        }
        // Created before the panes are configured so that setPresetMode can attach this one shared
        // instance to every small window.
        dragTouchListener = new com.google.android.material.textfield.OooOOOO_2(this, context);
        surfaceViews = new MultiTextureView[]{
                topFrame.getChildTextureView(),
                bottomFrame.getChildTextureView(),
                leftFrame.getChildTextureView(),
                rightFrame.getChildTextureView()
        };
        frames = new MultiFrameLayout[]{
                topFrame, bottomFrame, leftFrame, rightFrame
        };
        // 设置每个MultiFrameLayout的索引
        for (int i = 0; i < frames.length; i++) {
            // Index equals array position: top 0, bottom 1, left 2, right 3.
            frames[i].setIndex(i);
        }
        // vIds differ from indexes: top 3, bottom 4, left 1, right 2; bindCameraInfo matches
        // device entries by vId, and the focus methods look for vId 3, which is topFrame as set
        // here.
        topFrame.getChildTextureView().setvId(3);
        bottomFrame.getChildTextureView().setvId(4);
        leftFrame.getChildTextureView().setvId(1);
        rightFrame.getChildTextureView().setvId(2);

        // 默认选中第一个
        currentSelectedFrame = topFrame;
        // Exactly one pane gets the selected border, the one equal to currentSelectedFrame.
        for (MultiFrameLayout frame : frames) {
            frame.setSelectedBorder(frame == currentSelectedFrame);
        }
        if (videoClickListener != null) {
            videoClickListener.onLayoutUpdated(currentSelectedFrame);
        }

        // 设置子View的点击、焦点变化和PTZ控制监听器
        for (int i = 0; i < frames.length; i++) {
            final int index = i;
            // The click listener receives the pane's array position through the final copy of the
            // loop counter.
            frames[index].getChildTextureView().setOnSurfaceViewClickListener(new androidx.constraintlayout.widget.o00oO0o_2(this, index, 4));
            frames[index].setOnChildPtzControlListener(new ViewCallbackDispatcher(this, 10));
            frames[index].setOnChildFocusChangeListener(new CameraTask(this, 21));
        }
    }

    // 拖动触摸监听器
    public final com.google.android.material.textfield.OooOOOO_2 dragTouchListener;

    public MultiFrameLayout getCurrentSelectedFrame() {
        return currentSelectedFrame;
    }

    public void setOnVideoClickListener(FrameLayoutCallback listener) {
        videoClickListener = listener;
    }

    public MultiTextureView[] getSurfaceViews() {
        return surfaceViews;
    }

    public void setOnChildFocusChangeListener(PreviewSurfaceCallback l) {
        childFocusChangeListener = l;
    }

    public void setOnChildPtzControlListener(EmptyMarkerE l) {
        childPtzControlListener = l;
    }

    /**
     * Loads the preset layout for the selected pane, then makes every other pane a small draggable
     * window; smallWindow only decides whether the change is animated.
     */
    public void setPresetMode(boolean smallWindow) {
        resetSmallWindows();
        // 获取当前选中的索引，用于确定哪个窗口保持大尺寸
        int selectedIndex = currentSelectedFrame.getIndex();
        // 根据当前选中的索引选择对应的预设布局
        switch (selectedIndex) {
            // For example, with leftFrame selected the index is 2 and the vertical_2 preset is
            // used; an index outside 0 to 3 falls back to the base vertical layout.
            case 0:
                presetLayoutId = R.layout.layout_preview_multi_texture_view_vertical_0;
                break;
            case 1:
                presetLayoutId = R.layout.layout_preview_multi_texture_view_vertical_1;
                break;
            case 2:
                presetLayoutId = R.layout.layout_preview_multi_texture_view_vertical_2;
                break;
            case 3:
                presetLayoutId = R.layout.layout_preview_multi_texture_view_vertical_3;
                break;
            default:
                presetLayoutId = R.layout.layout_preview_multi_texture_view_vertical;

        }
        // The constraints come from the preset layout resource and are then applied to
        // rootMotionLayout's existing children, matched by view id.
        ConstraintSet set = new ConstraintSet();
        set.clear(rootMotionLayout.getId());
        set.clone(getContext(), presetLayoutId);
        // With a null transition TransitionManager uses its default transition; with smallWindow
        // false the new constraints take effect at once.
        if (smallWindow) {
            TransitionManager.beginDelayedTransition(rootMotionLayout, null);
        }
        // 应用约束
        set.applyTo(rootMotionLayout);

        // 显示切换按钮
        toggleView = rootMotionLayout.findViewById(R.id.iv_toggle);
        // The button is looked up again in rootMotionLayout and, if present, shown with the
        // listener built with 0.
        if (toggleView != null) {
            toggleView.setVisibility(View.VISIBLE);
            toggleView.setOnClickListener(new LayoutToggleClickListener2(this, 0));
        }
        // At a density of 3.0 this is 36 px of elevation, which lifts the small windows above the
        // selected pane.
        float dp12 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < frames.length; i++) {
            // The selected pane stays full size, keeps no drag handler and shows its camera tag.
            if (selectedIndex == i) {
                // 选中的窗口使用正常尺寸
                frames[i].setElevation(0);
                frames[i].setSmallWindow(false);
                frames[i].setOnTouchListener(null);
                frames[i].setCameraTagVisible(true);
            } else {
                // 未选中的窗口使用小尺寸
                frames[i].setElevation(dp12);
                frames[i].setSmallWindow(true);
                // Unselected panes share dragTouchListener and hide their camera tag.
                frames[i].setOnTouchListener(dragTouchListener);
                frames[i].setCameraTagVisible(false);
            }
        }
        for (MultiFrameLayout frame : frames) {
            // A pane whose view reports a PTZ value of 0 or less is removed from layout with GONE,
            // whether or not it is selected.
            if (frame.getChildTextureView().getPtz() > 0) {
                frame.setVisibility(VISIBLE);
            } else {
                frame.setVisibility(GONE);
            }
        }
        // Cleared so the next enableSmallWindowShift call performs the shift again.
        smallWindowActive = false;
    }

    /**
     * 重置所有窗口的小窗口状态
     */
    public final void resetSmallWindows() {
        // Undoes what setPresetMode and shiftUnselectedFrames did to every pane: small-window
        // state, drag handler and horizontal shift.
        for (MultiFrameLayout frame : frames) {
            frame.setSmallWindow(false);
            frame.setOnTouchListener(null);
            frame.setTranslationX(0);
        }
        if (toggleView != null) {
            toggleView.setVisibility(GONE);
        }
        smallWindowActive = false;
        // Marks that no preset is active, which blocks enableSmallWindowShift until setPresetMode
        // runs again.
        presetLayoutId = -1;
    }

    // 处于预设布局且尚未平移时，平移未选中的小窗口
    public final void enableSmallWindowShift() {
        // Acts once per preset: the flag is set before shifting, so repeated calls do nothing
        // until setPresetMode clears it.
        if (!smallWindowActive && presetLayoutId != -1) {
            smallWindowActive = true;
            shiftUnselectedFrames();
        }
    }

    // 带过渡动画地平移未选中的窗口
    public final void shiftUnselectedFrames() {
        if (rootMotionLayout != null) {
            TransitionManager.beginDelayedTransition(rootMotionLayout, null);
            // Distance is 0 when smallWindowActive is false, which moves the unselected panes
            // back.
            float shiftDistance = 0f;
            if (smallWindowActive) {
                // At a density of 3.0, 100 dp is 300 px to the right.
                shiftDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
            }
            for (int i = 0; i < frames.length; i++) {
                // The selected pane is never moved.
                if (i != currentSelectedFrame.getIndex()) {
                    frames[i].setTranslationX(shiftDistance);
                }
            }
        }
    }

    /**
     * 根据当前选中窗口的PTZ能力设置PTZ控件的显示状态。
     */
    public final void updatePtzVisibility(int vidcount, boolean isTappedLayout, boolean isPlaying) {
        // 获取当前选中窗口的PTZ状态
        int currentPtz = currentSelectedFrame.getChildTextureView().getPtz();
        // 先统一隐藏所有子View的Ptz
        for (MultiFrameLayout frame : frames) {
            // All panes are hidden first, so at most one pane shows PTZ controls after this call.
            frame.setChildPtzVisible(false);
        }
        // With vidcount equal to 2 every PTZ control stays hidden.
        if (vidcount != 2) {
            // In the tapped layout only bottomFrame can show controls, and only while playing and
            // while the selected pane reports PTZ above 0; bottomFrame's own PTZ value is not
            // checked.
            if (isTappedLayout) {
                boolean shouldShow = isPlaying && currentPtz > 0;
                bottomFrame.setChildPtzVisible(shouldShow);
            } else {
                currentSelectedFrame.setChildPtzVisible(currentPtz > 0);
            }
        }
    }

    // 更新vId为3的窗口的对焦布局显示
    public final void updateFocusLayout(boolean show) {
        // Only the pane with vId 3 can show the focus layout; every other pane is hidden whatever
        // show is.
        for (MultiFrameLayout frame : frames) {
            frame.setFocusLayoutVisible(frame.getChildTextureView().getvId() == 3 && show);
        }
    }

    /**
     * 更新vId为3的窗口的对焦引导显示。
     *
     * @param visibility 是否显示
     */
    public final void updateFocusGuide(boolean visibility) {
        // Same vId 3 rule as updateFocusLayout, applied to the focus guide.
        for (MultiFrameLayout frame : frames) {
            frame.setFocusGuideVisible(frame.getChildTextureView().getvId() == 3 && visibility);
        }
    }
    /**
     * 绑定设备下发的能力值。
     *
     */
    public final void bindCameraInfo(CameraInfo senLsp) {
        // Every pane gets initPtzControlView with the same CameraInfo, even if no parsed entry
        // matches its vId.
        ArrayList<ClnInfo> clnInfos = CameraInfoUtils.parseClnList(senLsp);
        for (int i = 0; i < frames.length; i++) {
            MultiFrameLayout frame = frames[i];
            frame.initPtzControlView(senLsp);
            // Each matching entry sets the tag, so when two entries share a vId the later one
            // wins.
            for (int j = 0; j < clnInfos.size(); j++) {
                if (frame.getChildTextureView().getvId() == (clnInfos.get(j).getvId())) {
                    // 更新布局内影音窗标签状态
                    int name = clnInfos.get(j).getName();
                    int vid = frame.getChildTextureView().getvId();
                    Context context = getContext();
                    // Codes 1 and 2 use string resources, 3 to 8 use fixed labels, and any other
                    // code builds a label from the pane's vId through MiscUtils.
                    String diName = switch (name) {
                        // 固定镜头
                        case 1 -> context.getString(R.string.device_fixed_lens);
                        // 云台球机
                        case 2 -> context.getString(R.string.device_moving_camera);
                        case 3 -> "广角镜头";
                        case 4 -> "特写镜头";
                        case 5 -> "居中球机";
                        case 6 -> "全景枪机";
                        case 7 -> "左侧球机";
                        case 8 -> "右侧球机";
                        // 其余情况设置vid类型
                        default -> MiscUtils.concatIntToString(vid, "镜头 ");
                    };
                    // A pane with no matching entry keeps its previous tag.
                    frame.setCameraTag(diName);
                }
            }
        }
    }
    /**
     * 根据当前的布局模式应用对应的动态约束。
     *
     */
    public final void applyConstraintsForMode(int mode) {
        // 先改变标签状态
        for (MultiFrameLayout frame : frames) {
            // Tags are turned on before resetSmallWindows, undoing the tags setPresetMode hid on
            // small windows.
            frame.setCameraTagVisible(true);
        }
        // 重置小窗口状态
        resetSmallWindows();
        // Stored before the switch, so an unknown mode still changes layoutMode even though no
        // constraints are applied.
        layoutMode = mode;
        ConstraintSet set = new ConstraintSet();
        // Cloning from the live layout keeps settings for views not cleared below; the four panes
        // are then cleared so nothing from the previous mode remains.
        set.clone(rootMotionLayout);

        set.clear(R.id.surface_view_top);
        set.clear(R.id.surface_view_bottom);
        set.clear(R.id.surface_view_left);
        set.clear(R.id.surface_view_right);
        // 约束边：3 上，4 下，6 起始，7 结束；目标 0 表示父布局
        switch (layoutMode) {
            // Mode 0: top and bottom stack full width, and left and right sit side by side beneath
            // them through a two-way horizontal link.
            case 0:
                // 上、下窗口纵向排列，左、右窗口并排在下方
                set.connect(R.id.surface_view_top, 6, 0, 6);
                set.connect(R.id.surface_view_top, 3, 0, 3);
                set.connect(R.id.surface_view_top, 4, R.id.surface_view_bottom, 3);
                set.connect(R.id.surface_view_top, 7, 0, 7);
                // Height 0 with an "h,16:9" ratio derives height from width, for example 1080 px
                // wide gives 607.5 px tall.
                set.constrainHeight(R.id.surface_view_top, 0);
                set.setDimensionRatio(R.id.surface_view_top, "h,16:9");

                set.connect(R.id.surface_view_bottom, 3, R.id.surface_view_top, 4);
                set.connect(R.id.surface_view_bottom, 6, 0, 6);
                set.connect(R.id.surface_view_bottom, 7, 0, 7);
                set.constrainHeight(R.id.surface_view_bottom, 0);
                set.setDimensionRatio(R.id.surface_view_bottom, "h,16:9");

                set.connect(R.id.surface_view_left, 3, R.id.surface_view_bottom, 4);
                set.connect(R.id.surface_view_left, 6, 0, 6);
                // Left ends at right's start and right starts at left's end, forming a horizontal
                // chain that splits the width.
                set.connect(R.id.surface_view_left, 7, R.id.surface_view_right, 6);
                set.connect(R.id.surface_view_left, 4, 0, 4);
                set.constrainHeight(R.id.surface_view_left, 0);
                set.setDimensionRatio(R.id.surface_view_left, "h,16:9");

                set.connect(R.id.surface_view_right, 3, R.id.surface_view_bottom, 4);
                set.connect(R.id.surface_view_right, 6, R.id.surface_view_left, 7);
                set.connect(R.id.surface_view_right, 7, 0, 7);
                set.connect(R.id.surface_view_right, 4, 0, 4);
                set.constrainHeight(R.id.surface_view_right, 0);
                set.setDimensionRatio(R.id.surface_view_right, "h,16:9");
                break;
            // Mode 1: each pane links to its neighbours above and below, making one vertical chain
            // from top to right.
            case 1:
                // 四个窗口纵向排列
                set.connect(R.id.surface_view_top, 6, 0, 6);
                set.connect(R.id.surface_view_top, 3, 0, 3);
                set.connect(R.id.surface_view_top, 4, R.id.surface_view_bottom, 3);
                set.connect(R.id.surface_view_top, 7, 0, 7);
                set.constrainHeight(R.id.surface_view_top, 0);
                set.setDimensionRatio(R.id.surface_view_top, "h,16:9");

                set.connect(R.id.surface_view_bottom, 3, R.id.surface_view_top, 4);
                set.connect(R.id.surface_view_bottom, 6, 0, 6);
                set.connect(R.id.surface_view_bottom, 7, 0, 7);
                // This bottom link is what joins bottom to left; mode 0 leaves bottom without a
                // bottom constraint.
                set.connect(R.id.surface_view_bottom, 4, R.id.surface_view_left, 3);
                set.constrainHeight(R.id.surface_view_bottom, 0);
                set.setDimensionRatio(R.id.surface_view_bottom, "h,16:9");

                set.connect(R.id.surface_view_left, 3, R.id.surface_view_bottom, 4);
                set.connect(R.id.surface_view_left, 6, 0, 6);
                set.connect(R.id.surface_view_left, 7, 0, 7);
                set.connect(R.id.surface_view_left, 4, R.id.surface_view_right, 3);
                set.constrainHeight(R.id.surface_view_left, 0);
                set.setDimensionRatio(R.id.surface_view_left, "h,16:9");

                set.connect(R.id.surface_view_right, 3, R.id.surface_view_left, 4);
                set.connect(R.id.surface_view_right, 6, 0, 6);
                set.connect(R.id.surface_view_right, 7, 0, 7);
                set.connect(R.id.surface_view_right, 4, 0, 4);
                set.constrainHeight(R.id.surface_view_right, 0);
                set.setDimensionRatio(R.id.surface_view_right, "h,16:9");
                break;
            // Mode 2: top and bottom share the first row and left and right the second, with top
            // and left heading packed chains.
            case 2:
                // 两行布局，每行并排两个窗口
                set.connect(R.id.surface_view_top, 6, 0, 6);
                set.connect(R.id.surface_view_top, 3, 0, 3);
                set.connect(R.id.surface_view_top, 4, R.id.surface_view_left, 3);
                set.connect(R.id.surface_view_top, 7, R.id.surface_view_bottom, 6);
                // Top sizes its width from the ratio ("w,16:9") while the other three size their
                // height from their width.
                set.constrainWidth(R.id.surface_view_top, 0);
                set.setDimensionRatio(R.id.surface_view_top, "w,16:9");
                // Chain style is set on the chain heads so that the chains stay packed.
                set.setHorizontalChainStyle(R.id.surface_view_top, ConstraintSet.CHAIN_PACKED);
                set.setVerticalChainStyle(R.id.surface_view_top, ConstraintSet.CHAIN_PACKED);

                set.connect(R.id.surface_view_bottom, 3, 0, 3);
                set.connect(R.id.surface_view_bottom, 6, R.id.surface_view_top, 7);
                set.connect(R.id.surface_view_bottom, 7, 0, 7);
                set.connect(R.id.surface_view_bottom, 4, R.id.surface_view_right, 3);
                set.constrainHeight(R.id.surface_view_bottom, 0);
                set.setDimensionRatio(R.id.surface_view_bottom, "h,16:9");

                set.connect(R.id.surface_view_left, 3, R.id.surface_view_top, 4);
                set.connect(R.id.surface_view_left, 6, 0, 6);
                set.connect(R.id.surface_view_left, 7, R.id.surface_view_right, 6);
                set.connect(R.id.surface_view_left, 4, 0, 4);
                set.constrainHeight(R.id.surface_view_left, 0);
                set.setDimensionRatio(R.id.surface_view_left, "h,16:9");
                set.setHorizontalChainStyle(R.id.surface_view_left, ConstraintSet.CHAIN_PACKED);
                set.setVerticalChainStyle(R.id.surface_view_left, ConstraintSet.CHAIN_PACKED);

                set.connect(R.id.surface_view_right, 3, R.id.surface_view_bottom, 4);
                set.connect(R.id.surface_view_right, 6, R.id.surface_view_left, 7);
                set.connect(R.id.surface_view_right, 7, 0, 7);
                set.connect(R.id.surface_view_right, 4, 0, 4);
                set.constrainHeight(R.id.surface_view_right, 0);
                set.setDimensionRatio(R.id.surface_view_right, "h,16:9");
                break;
            // Mode 3: only the selected pane gets constraints, so the other panes keep just the
            // cleared state.
            case 3:
                // 单个窗口全屏
                int selectedFrameId = getCurrentSelectedFrame().getId();
                set.connect(selectedFrameId, 6, 0, 6);
                set.connect(selectedFrameId, 3, 0, 3);
                set.connect(selectedFrameId, 4, 0, 4);
                set.connect(selectedFrameId, 7, 0, 7);
                set.constrainHeight(selectedFrameId, 0);
                set.setDimensionRatio(selectedFrameId, "w,16:9");
                break;
            default:
                // An unknown mode leaves the constraints unchanged, although tags and small-window
                // state were already reset above.
                return;
        }
        // Applied without a transition, so the new arrangement appears at once.
        set.applyTo(rootMotionLayout);
    }
}
