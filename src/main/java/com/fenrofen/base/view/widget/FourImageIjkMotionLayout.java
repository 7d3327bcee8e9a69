/*
 * Hosts four video tiles (top, bottom, left and right, indices 0 to 3) inflated from one layout,
 * and rearranges them by rebuilding ConstraintSet rules for layout modes 0 to 3. The constructor
 * gives each tile's FourIjkVideoView an o00oO0o_2 built with this layout and the tile index, and
 * the video view's tap handling then calls back into selectFrame or applyLayoutMode. selectFrame
 * records selectedIndex, which mode 3 reads to decide which tile fills the layout, so the
 * selection must be made before that mode is applied. bindCameraTags labels each tile by matching
 * its fixed stream tag against the camera's parsed lens list.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.o00oO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ClnInfo;

import java.util.ArrayList;

import app.device.CameraInfoUtils;
import app.text2.MiscUtils;

public class FourImageIjkMotionLayout extends ConstraintLayout {
    /**
     * The inflated container whose constraints applyLayoutMode clones and rewrites.
     */
    public final ConstraintLayout rootLayout;
    public final FourIjkFrameLayout topFrame;
    public final FourIjkFrameLayout bottomFrame;
    public final FourIjkFrameLayout leftFrame;
    public final FourIjkFrameLayout rightFrame;
    // 四画面 SurfaceView 数组
    public final FourIjkVideoView[] surfaceViews;
    // 四个窗口容器数组
    public final FourIjkFrameLayout[] frameLayouts;

    private final Rect rect = new Rect();
    // 当前布局模式，0~3
    public int layoutMode = 0;

    /**
     * Index into frameLayouts. Values outside 0..3 leave every border off and make
     * getCurrentSelectedFrame fall back to the top tile.
     */
    public int selectedIndex = 0;

    /**
     * Notified after every selectFrame call; still null during the constructor's selectFrame(0).
     */
    public ClickCallback videoClickListener;

    public FourImageIjkMotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FourImageIjkMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated tree is added under this view and the returned view
        // is this layout itself, so the lookups search the whole inflated tree.
        View view = inflater.inflate(R.layout.layout_four_ijk_video_view_vertical, this, true);
        rootLayout = view.findViewById(R.id.root_motion_layout);
        // 获取四个容器视图
        topFrame = view.findViewById(R.id.surface_view_top);
        bottomFrame = view.findViewById(R.id.surface_view_bottom);
        leftFrame = view.findViewById(R.id.surface_view_left);
        rightFrame = view.findViewById(R.id.surface_view_right);
        // These indices match the order of surfaceViews and frameLayouts below and the comparisons
        // in selectFrame.
        topFrame.setIndex(0);
        bottomFrame.setIndex(1);
        leftFrame.setIndex(2);
        rightFrame.setIndex(3);

        // 获取容器内部的 SurfaceView
        surfaceViews = new FourIjkVideoView[4];
        // Entries share their order with frameLayouts, so surfaceViews[i] is the video view inside
        // frameLayouts[i].
        surfaceViews[0] = topFrame.getChildTextureView();
        surfaceViews[1] = bottomFrame.getChildTextureView();
        surfaceViews[2] = leftFrame.getChildTextureView();
        surfaceViews[3] = rightFrame.getChildTextureView();

        // 初始化 frameLayouts 数组
        frameLayouts = new FourIjkFrameLayout[4];
        frameLayouts[0] = topFrame;
        frameLayouts[1] = bottomFrame;
        frameLayouts[2] = leftFrame;
        frameLayouts[3] = rightFrame;

        // Starts with the top tile selected and bordered; this runs before any listener is set.
        selectFrame(0);

        // 监听容器内 SurfaceView 单击事件
        for (int i = 0; i < frameLayouts.length; i++) {
            // Each tile gets its own listener object, built with this layout and that tile's index
            // i.
            frameLayouts[i].getChildTextureView().setOnSurfaceViewClickListener(
                    new o00oO0o_2(this, i, 3));
        }
    }

    public final void bindCameraTags(CameraInfo cameraInfo) {
        // Fixed stream tags are top 3, bottom 4, left 1 and right 2; they are compared with each
        // lens entry's vId below.
        topFrame.getChildTextureView().ppsglSurfaceView.setStreamTag(3);
        bottomFrame.getChildTextureView().ppsglSurfaceView.setStreamTag(4);
        leftFrame.getChildTextureView().ppsglSurfaceView.setStreamTag(1);
        rightFrame.getChildTextureView().ppsglSurfaceView.setStreamTag(2);

        ArrayList<ClnInfo> clnInfos = CameraInfoUtils.parseClnList(cameraInfo);
        for (int i = 0; i < frameLayouts.length; i++) {
            FourIjkFrameLayout frameLayout = frameLayouts[i];
            // All entries are scanned, so if several share a vId the last one's label wins; a tile
            // with no match keeps its previous tag.
            for (int j = 0; j < clnInfos.size(); j++) {
                if (frameLayout.getChildTextureView().ppsglSurfaceView.getStreamTag() == clnInfos.get(j).getvId()) {
                    // Name codes 1 and 2 use string resources and codes 3 to 8 use fixed Chinese
                    // labels; any other code builds a label from the vId and a prefix.
                    String tag = switch (clnInfos.get(j).getName()) {
                        case 3 -> "广角镜头";
                        case 5 -> "居中球机";
                        case 7 -> "左侧球机";
                        case 8 -> "右侧球机";
                        case 1 -> getContext().getString(R.string.device_fixed_lens);
                        case 2 -> getContext().getString(R.string.device_moving_camera);
                        case 4 -> "特写镜头";
                        case 6 -> "全景枪机";
                        default -> MiscUtils.concatIntToString(clnInfos.get(j).getvId(), "镜头 ");
                    };
                    frameLayout.setCameraTag(tag);
                }
            }
        }
    }

    // 应用不同模式下的布局变化
    public final void applyLayoutMode(int mode) {
        // The mode is stored even when it is out of range, in which case the default branch
        // returns without changing constraints.
        layoutMode = mode;
        ConstraintSet set = new ConstraintSet();
        // Cloning keeps the constraints of any other children in rootLayout; only the four tiles
        // are cleared and rebuilt.
        set.clone(rootLayout);

        // 清除四个窗口原有的约束
        set.clear(R.id.surface_view_top);
        set.clear(R.id.surface_view_bottom);
        set.clear(R.id.surface_view_left);
        set.clear(R.id.surface_view_right);

        switch (layoutMode) {
            // Mode 0 stacks the top and bottom tiles at full width, with left and right side by
            // side in the row beneath. ConstraintSet side codes are 3 top, 4 bottom, 6 start and 7
            // end, and 0 is the parent.
            case 0:
                // 上窗口
                set.connect(R.id.surface_view_top, 6, 0, 6);
                set.connect(R.id.surface_view_top, 3, 0, 3);
                set.connect(R.id.surface_view_top, 4, R.id.surface_view_bottom, 3);
                set.connect(R.id.surface_view_top, 7, 0, 7);
                // Height 0 is match-constraint, so "h,16:9" derives the height from the
                // constrained width; for example, 1600 px wide gives 900 px tall.
                set.constrainHeight(R.id.surface_view_top, 0);
                set.setDimensionRatio(R.id.surface_view_top, "h," + 16 + ":" + 9);
                // 下窗口
                set.connect(R.id.surface_view_bottom, 3, R.id.surface_view_top, 4);
                set.connect(R.id.surface_view_bottom, 6, 0, 6);
                set.connect(R.id.surface_view_bottom, 7, 0, 7);
                set.constrainHeight(R.id.surface_view_bottom, 0);
                set.setDimensionRatio(R.id.surface_view_bottom, "h," + 16 + ":" + 9);
                // 左窗口
                set.connect(R.id.surface_view_left, 3, R.id.surface_view_bottom, 4);
                set.connect(R.id.surface_view_left, 6, 0, 6);
                set.connect(R.id.surface_view_left, 7, R.id.surface_view_right, 6);
                set.connect(R.id.surface_view_left, 4, 0, 4);
                set.constrainHeight(R.id.surface_view_left, 0);
                set.setDimensionRatio(R.id.surface_view_left, "h," + 16 + ":" + 9);
                // 右窗口
                set.connect(R.id.surface_view_right, 3, R.id.surface_view_bottom, 4);
                set.connect(R.id.surface_view_right, 6, R.id.surface_view_left, 7);
                set.connect(R.id.surface_view_right, 7, 0, 7);
                set.connect(R.id.surface_view_right, 4, 0, 4);
                set.constrainHeight(R.id.surface_view_right, 0);
                set.setDimensionRatio(R.id.surface_view_right, "h," + 16 + ":" + 9);
                break;
            // Mode 1 stacks all four tiles in one full-width column in the order top, bottom,
            // left, right, each linked to its neighbours so they form a vertical chain.
            case 1:
                // 上窗口
                set.connect(R.id.surface_view_top, 6, 0, 6);
                set.connect(R.id.surface_view_top, 3, 0, 3);
                set.connect(R.id.surface_view_top, 4, R.id.surface_view_bottom, 3);
                set.connect(R.id.surface_view_top, 7, 0, 7);
                set.constrainHeight(R.id.surface_view_top, 0);
                set.setDimensionRatio(R.id.surface_view_top, "h," + 16 + ":" + 9);
                // 下窗口
                set.connect(R.id.surface_view_bottom, 3, R.id.surface_view_top, 4);
                set.connect(R.id.surface_view_bottom, 6, 0, 6);
                set.connect(R.id.surface_view_bottom, 7, 0, 7);
                set.connect(R.id.surface_view_bottom, 4, R.id.surface_view_left, 3);
                set.constrainHeight(R.id.surface_view_bottom, 0);
                set.setDimensionRatio(R.id.surface_view_bottom, "h," + 16 + ":" + 9);
                // 左窗口
                set.connect(R.id.surface_view_left, 3, R.id.surface_view_bottom, 4);
                set.connect(R.id.surface_view_left, 6, 0, 6);
                set.connect(R.id.surface_view_left, 7, 0, 7);
                set.connect(R.id.surface_view_left, 4, R.id.surface_view_right, 3);
                set.constrainHeight(R.id.surface_view_left, 0);
                set.setDimensionRatio(R.id.surface_view_left, "h," + 16 + ":" + 9);
                // 右窗口
                set.connect(R.id.surface_view_right, 3, R.id.surface_view_left, 4);
                set.connect(R.id.surface_view_right, 6, 0, 6);
                set.connect(R.id.surface_view_right, 7, 0, 7);
                set.connect(R.id.surface_view_right, 4, 0, 4);
                set.constrainHeight(R.id.surface_view_right, 0);
                set.setDimensionRatio(R.id.surface_view_right, "h," + 16 + ":" + 9);
                break;
            // Mode 2 is a 2×2 grid, with top and bottom side by side in the first row and left and
            // right in the second. Packed chain styles on the chain heads keep the tiles grouped
            // instead of spread out.
            case 2:
                // 上窗口
                set.connect(R.id.surface_view_top, 3, 0, 3);
                set.connect(R.id.surface_view_top, 6, 0, 6);
                set.connect(R.id.surface_view_top, 4, R.id.surface_view_left, 3);
                set.connect(R.id.surface_view_top, 7, R.id.surface_view_bottom, 6);
                // Unlike the other tiles, the top tile's width is match-constraint, and "w,16:9"
                // derives its width from its height.
                set.constrainWidth(R.id.surface_view_top, 0);
                set.setDimensionRatio(R.id.surface_view_top, "w," + 16 + ":" + 9);
                set.setHorizontalChainStyle(R.id.surface_view_top, ConstraintSet.CHAIN_PACKED);
                set.setVerticalChainStyle(R.id.surface_view_top, ConstraintSet.CHAIN_PACKED);

                // 下窗口
                set.connect(R.id.surface_view_bottom, 3, 0, 3);
                set.connect(R.id.surface_view_bottom, 6, R.id.surface_view_top, 7);
                set.connect(R.id.surface_view_bottom, 7, 0, 7);
                set.connect(R.id.surface_view_bottom, 4, R.id.surface_view_right, 3);
                set.constrainHeight(R.id.surface_view_bottom, 0);
                set.setDimensionRatio(R.id.surface_view_bottom, "h," + 16 + ":" + 9);

                // 左窗口
                set.connect(R.id.surface_view_left, 3, R.id.surface_view_top, 4);
                set.connect(R.id.surface_view_left, 6, 0, 6);
                set.connect(R.id.surface_view_left, 7, R.id.surface_view_right, 6);
                set.connect(R.id.surface_view_left, 4, 0, 4);
                set.constrainHeight(R.id.surface_view_left, 0);
                set.setDimensionRatio(R.id.surface_view_left, "h," + 16 + ":" + 9);
                set.setHorizontalChainStyle(R.id.surface_view_left, ConstraintSet.CHAIN_PACKED);
                set.setVerticalChainStyle(R.id.surface_view_left, ConstraintSet.CHAIN_PACKED);

                // 右窗口
                set.connect(R.id.surface_view_right, 3, R.id.surface_view_bottom, 4);
                set.connect(R.id.surface_view_right, 6, R.id.surface_view_left, 7);
                set.connect(R.id.surface_view_right, 7, 0, 7);
                set.connect(R.id.surface_view_right, 4, 0, 4);
                set.constrainHeight(R.id.surface_view_right, 0);
                set.setDimensionRatio(R.id.surface_view_right, "h," + 16 + ":" + 9);
                break;
            // Mode 3 depends on selectedIndex, so selectFrame must run first; the other three
            // tiles stay cleared and get no constraints.
            case 3:
                // 全屏模式：当前选中窗口铺满整个父布局
                int currentId = getCurrentSelectedFrame().getId();
                set.connect(currentId, 6, 0, 6);
                set.connect(currentId, 3, 0, 3);
                set.connect(currentId, 4, 0, 4);
                set.connect(currentId, 7, 0, 7);
                set.constrainHeight(currentId, 0);
                // "w,16:9" sizes the width from the parent-bound height, while the height is
                // match-constraint.
                set.setDimensionRatio(currentId, "w," + 16 + ":" + 9);
                break;
            default:
                // Unknown modes return here, before applyTo, so the on-screen layout is left
                // untouched.
                return;
        }
        // Until applyTo runs, the cleared and new constraints exist only in the set.
        set.applyTo(rootLayout);
    }

    // 选中窗口，同时更新选中边框状态
    public final void selectFrame(int index) {
        // Each tile's border comes from its own comparison with the index, so at most one border
        // is shown.
        selectedIndex = index;
        boolean showSelected = index == 0;
        topFrame.setSelectedBorder(showSelected);
        showSelected = index == 1;
        bottomFrame.setSelectedBorder(showSelected);
        showSelected = index == 2;
        leftFrame.setSelectedBorder(showSelected);
        showSelected = index == 3;
        rightFrame.setSelectedBorder(showSelected);
        // The callback fires even when the index equals the current selection.
        if (videoClickListener != null) {
            videoClickListener.onClick();
        }
    }

    public FourIjkFrameLayout getCurrentSelectedFrame() {
        // Mirrors the frameLayouts order; anything other than 1 to 3 returns the top tile.
        switch (selectedIndex) {
            case 1:
                return bottomFrame;
            case 2:
                return leftFrame;
            case 3:
                return rightFrame;
            default:
                return topFrame;
        }
    }

    public FourIjkVideoView[] getSurfaceViews() {
        // Returns the internal array itself, so writes by a caller change what this layout holds.
        return surfaceViews;
    }

    public void setOnVideoClickListener(ClickCallback listener) {
        this.videoClickListener = listener;
    }
}
