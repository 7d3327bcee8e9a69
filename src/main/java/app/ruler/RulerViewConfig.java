/*
 * Adapter that feeds a RecyclerView a fixed run of 288 ruler cells, each inflated from one layout
 * whose ruler view is either a RulerItemViewArenti or a RulerItemView. All settings sit in public
 * fields that the adapter reads at two points: backgrounds, visitorMode and alarmMap are pushed
 * once when a holder is created, while time index, scale mode, slot lists, height and zoom-based
 * width are pushed on every bind. A change to a create-time field therefore reaches only holders
 * created after it, and a change to a bind-time field shows only after the cells are rebound.
 */
package app.ruler;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.ruler.RulerItemView;
import com.fenrofen.base.view.ruler.RulerItemViewArenti;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.DensityUtils;

import app.schedule.TimeKey;

public final class RulerViewConfig extends RecyclerView.Adapter {
    public final Context context;

    /**
     * Copied to RulerItemView.highLight only when a holder is created.
     */
    public boolean visitorMode = false;

    public int videoBg;
    public int alarmBg;
    public int videoAreaBg;
    public int visitorBg;

    /**
     * Handed to RulerItemView as highLightMap at holder creation, not on bind.
     */
    public HashMap alarmMap = new HashMap();

    /**
     * Starts as 71 dp converted to pixels and is given to each ruler view through setViewHeight on
     * every bind.
     */
    public int itemHeight;
    /**
     * When true, bind lifts each cell to translationZ 1, and RulerItemView receives the flag
     * through initIcons.
     */
    public boolean elevated = false;
    public HashMap videoSlotMap = new HashMap();
    public HashMap alarmSlotMap = new HashMap();
    public final ArrayList videoTimeSlots = new ArrayList();
    public final ArrayList alarmTimeSlots = new ArrayList();
    public TimeKey scaleMode;

    public final AnimationSet fadeUpAnimation;
    public final AnimationSet fadeDownAnimation;

    /**
     * Added to the 320 px base cell width, so a zoom of 80 makes each cell 400 px wide.
     */
    public float zoom = 0;

    public RulerViewConfig(Context context) {
        this.scaleMode = TimeKey.KEY_MINUTE;
        this.itemHeight = DensityUtils.dpToPx(71.0f);
        this.context = context;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(new Point());
        // Fade-in paired with a horizontal slide from 0 to -3 dp, each 1000 ms and reversing over
        // 30 repeats.
        Animation alphaAnimationSet = new AlphaAnimation(0.0f, 1.0f);
        Animation translateAnimationSet = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, -DensityUtils.dpToPx(3.0f), Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        alphaAnimationSet.setDuration(1000);
        alphaAnimationSet.setRepeatCount(30);
        alphaAnimationSet.setRepeatMode(Animation.REVERSE);
        translateAnimationSet.setDuration(1000);
        translateAnimationSet.setRepeatCount(30);
        translateAnimationSet.setRepeatMode(Animation.REVERSE);
        final AnimationSet arrowUpAnimationSet = new AnimationSet(false);
        arrowUpAnimationSet.addAnimation(alphaAnimationSet);
        arrowUpAnimationSet.addAnimation(translateAnimationSet);
        arrowUpAnimationSet.setDuration(1000);
        arrowUpAnimationSet.setRepeatCount(30);
        this.fadeUpAnimation = arrowUpAnimationSet;
        // Mirror of the set above: it fades out while sliding from 0 to +3 dp on the x axis, with
        // the same timing.
        Animation animationSet2 = new AlphaAnimation(1.0f, 0.0f);
        Animation animationSet1 = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, DensityUtils.dpToPx(3.0f), Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        animationSet2.setDuration(1000);
        animationSet2.setRepeatCount(30);
        animationSet2.setRepeatMode(Animation.REVERSE);
        animationSet1.setDuration(1000);
        animationSet1.setRepeatCount(30);
        animationSet1.setRepeatMode(Animation.REVERSE);
        final AnimationSet arrowDownAnimationSet = new AnimationSet(false);
        arrowDownAnimationSet.addAnimation(animationSet2);
        arrowDownAnimationSet.addAnimation(animationSet1);
        arrowDownAnimationSet.setDuration(1000);
        arrowDownAnimationSet.setRepeatCount(30);
        this.fadeDownAnimation = arrowDownAnimationSet;
    }

    @Override
    public int getItemCount() {
        return 288;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RulerItemHolder itemHolder = (RulerItemHolder) holder;
        // Example: with zoom 0 a cell is 320 px wide.
        final int itemWidth = (int) (320.0f + RulerViewConfig.this.zoom);
        if (RulerViewConfig.this.elevated) {
            itemHolder.itemView.setTranslationZ(1.0f);
        }
        View rootView = itemHolder.rootView;
        View rulerItemView = itemHolder.rulerItemView;
        // These params use WRAP_CONTENT width and itemHeight as height, but both branches below
        // replace them with itemWidth by WRAP_CONTENT, so the final cell height comes from the
        // ruler view itself.
        rootView.setLayoutParams(new RecyclerView.LayoutParams(-2, RulerViewConfig.this.itemHeight));
        if (rulerItemView instanceof RulerItemViewArenti) {
            final RulerItemViewArenti view = (RulerItemViewArenti) rulerItemView;
            // Position 72 maps to index 0, so the first 72 cells carry negative indices.
            view.setCurTimeIndex(position - 72);
            view.setScaleMode(RulerViewConfig.this.scaleMode);
            view.setVideoTimeSlot(RulerViewConfig.this.videoTimeSlots);
            view.setAlarmTimeSlot(RulerViewConfig.this.alarmTimeSlots);
            rootView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, -2));
            view.postInvalidate();
            view.setViewHeight(RulerViewConfig.this.itemHeight);
            return;
        }
        // Any ruler view that is not the other type is cast here, so the layout must hold one of
        // these two classes.
        final RulerItemView view = (RulerItemView) rulerItemView;
        // Unlike the other branch, icons are rebuilt on every bind, so changes to elevated or the
        // slot maps show after a rebind.
        view.initIcons(RulerViewConfig.this.elevated, RulerViewConfig.this.videoSlotMap, RulerViewConfig.this.alarmSlotMap);
        view.setCurTimeIndex(position - 72);
        view.setScaleMode(RulerViewConfig.this.scaleMode);
        view.setVideoTimeSlot(RulerViewConfig.this.videoTimeSlots);
        view.setAlarmTimeSlot(RulerViewConfig.this.alarmTimeSlots);
        rootView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, -2));
        view.postInvalidate();
        view.setViewHeight(RulerViewConfig.this.itemHeight);
        // Only this view type gets the zoom value; the other branch uses zoom only for its width.
        view.setZoom(RulerViewConfig.this.zoom);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {

        // Inflated without a parent, so the layout params are set in code during bind.
        final View rootView = View.inflate(RulerViewConfig.this.context, R.layout.item_ruler, null);
        final RulerItemHolder rulerItemHolder = new RulerItemHolder(rootView);
        rulerItemHolder.rootView = rootView;
        rulerItemHolder.rulerItemView = rulerItemHolder.rootView.findViewById(R.id.riv_ruler_item);
        // Backgrounds are applied only here, once per holder.
        if (rulerItemHolder.rulerItemView instanceof RulerItemViewArenti) {
            final RulerItemViewArenti view = (RulerItemViewArenti) rulerItemHolder.rulerItemView;
            view.setAlarmBg(RulerViewConfig.this.alarmBg);
            view.setVisitorBg(RulerViewConfig.this.visitorBg);
            view.setVideoAreaBg(RulerViewConfig.this.videoAreaBg);
            view.setVideoBg(RulerViewConfig.this.videoBg);
        } else {
            final RulerItemView view2 = (RulerItemView) rulerItemHolder.rulerItemView;
            view2.setAlarmBg(RulerViewConfig.this.alarmBg);
            view2.setVisitorBg(RulerViewConfig.this.visitorBg);
            view2.setVideoAreaBg(RulerViewConfig.this.videoAreaBg);
            view2.setVideoBg(RulerViewConfig.this.videoBg);
            // visitorMode and alarmMap are read only at creation, so changing them later does not
            // reach recycled holders.
            view2.highLight = RulerViewConfig.this.visitorMode;
            view2.highLightMap = RulerViewConfig.this.alarmMap;
            view2.initIcons(RulerViewConfig.this.elevated, RulerViewConfig.this.videoSlotMap, RulerViewConfig.this.alarmSlotMap);
        }
        return rulerItemHolder;
    }
}
