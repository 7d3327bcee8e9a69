/*
 * Supplies a fixed set of vertical ruler rows to a RecyclerView, each a VerticalRulerItemView held
 * in a VerticalRulerItemHolder. Callers set the public colour, label, slot, zoom and scale fields
 * before rows are created or bound. Colours, interactive and labelMap reach a row only in
 * onCreateViewHolder. Labels, highlight, slot lists, scale mode and zoom are pushed again on every
 * bind. So changed colours need fresh holders, while the other fields need only a rebind. The
 * constructor also builds two looping fade animation sets, which it exposes as public fields.
 */
package app.ruler;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.ruler.VerticalRulerItemView;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.DensityUtils;

import app.util.CommonUtils2;

import app.schedule.TimeKey;

public final class RulerAdapter extends RecyclerView.Adapter {
    public final Context context;

    public  int  alarmBg;            //报警时间段背景色
    public  int  visitorBg;          //访客时间段背景色
    public  int  videoAreaBg;        //视频播放区域背景色
    public int  videoBg;
    /**
     * Copied into each new row's alarmColorEnabled, while labelMap becomes that row's
     * alarmColorMap as the same map object.
     */
    public boolean interactive   = false;
    public HashMap labelMap =  new HashMap();
    /**
     * When true, bound rows get translationZ 1 and configureIcons gets the flag. A row bound while
     * false keeps any elevation it already had.
     */
    public boolean  highlighted = false;
    public HashMap videoLabels = new HashMap();
    public HashMap alarmLabels = new HashMap();
    /**
     * Both lists are passed to every bound row as the same list objects.
     */
    public final ArrayList videoTimeSlots = new ArrayList();//视频数组
    public final ArrayList alarmTimeSlots = new ArrayList();
    public float zoom ;
    public TimeKey scaleMode = TimeKey.KEY_MINUTE;


    public RulerAdapter(Context context) {
        this.context = context;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Each child runs for 1000 ms and reverses on each of its 30 repeats. The up set fades in
        // while shifting 3 dp toward negative x.
        Animation aa = new AlphaAnimation(0.0f, 1.0f);
        Animation at = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, -DensityUtils.dpToPx(3.0f), Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f);
        aa.setDuration(1000);
        aa.setRepeatCount(30);
        aa.setRepeatMode(Animation.REVERSE);
        at.setDuration(1000);
        at.setRepeatCount(30);
        at.setRepeatMode(Animation.REVERSE);
        // false lets each child keep its own interpolator. The set's duration and repeat count are
        // set to match its children.
        fadeUpAnimation = new AnimationSet(false);
        fadeUpAnimation.addAnimation(aa);
        fadeUpAnimation.addAnimation(at);
        fadeUpAnimation.setDuration(1000);
        fadeUpAnimation.setRepeatCount(30);

        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        // Mirror of the up set: this shift goes 3 dp toward positive x.
        at = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, DensityUtils.dpToPx(3.0f), Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f);
        fadeOut.setDuration(1000);
        fadeOut.setRepeatCount(30);
        fadeOut.setRepeatMode(Animation.REVERSE);
        at.setDuration(1000);
        at.setRepeatCount(30);
        at.setRepeatMode(Animation.REVERSE);
        fadeDownAnimation = new AnimationSet(false);
        // the down set uses its own fade-out alpha
        fadeDownAnimation.addAnimation(fadeOut);
        fadeDownAnimation.addAnimation(at);
        fadeDownAnimation.setDuration(1000);
        fadeDownAnimation.setRepeatCount(30);
    }

    public final AnimationSet fadeUpAnimation;
    public final AnimationSet fadeDownAnimation;
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int position) {
        // Inflated with no parent, so the row has no layout params until onBindViewHolder assigns
        // them.
        View rootView = View.inflate(context, R.layout.item_ruler_vertical, null);
        VerticalRulerItemHolder vh = new VerticalRulerItemHolder(rootView);
        vh.rootView = rootView;
        vh.rulerItemView = rootView.findViewById(R.id.riv_ruler_item);
        VerticalRulerItemView riv = ((VerticalRulerItemView) vh.rulerItemView);
        riv.setAlarmBg(alarmBg);
        riv.setVisitorBg(visitorBg);
        riv.setVideoAreaBg(videoAreaBg);
        riv.setVideoBg(videoBg);
        riv.alarmColorEnabled = interactive;
        riv.alarmColorMap = labelMap;
        riv.configureIcons(
                highlighted,
                videoLabels,
                alarmLabels
        );
        // The row root gets the dark background only when pageCount is exactly 1. Otherwise it
        // keeps the layout's own background.
        if (CommonUtils2.pageCount == 1)
        {
            rootView.findViewById(R.id.rl_all).setBackgroundColor(context.getResources().getColor(R.color.color_dark_1));
        }
        return vh;
    }
    @Override
    public final int getItemCount() {
        // The row count stays fixed at 288 whatever the slot lists hold.
        return 288;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VerticalRulerItemHolder vh = ((VerticalRulerItemHolder) holder);
        // The row height in pixels is zoom plus 320; for example, zoom 80 gives 400 px.
        int itemHeight = (int) (zoom + 320.0f);
        if (highlighted) vh.itemView.setTranslationZ(1);
        View rootView = vh.rootView;
        View contentView = vh.rulerItemView;
        rootView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        VerticalRulerItemView rulerItem = ((VerticalRulerItemView) contentView);
        // Repeated on every bind so that recycled holders pick up the current highlight flag and
        // label maps.
        rulerItem.configureIcons(
                highlighted,
                videoLabels,
                alarmLabels
        );
        // Rows are indexed from the far end: position 0 binds index 215, and position 215 binds
        // index 0.
        int index = 215-position;
        rulerItem.setCurTimeIndex(index);
        rulerItem.setScaleMode(scaleMode);
        rulerItem.setVideoTimeSlot(videoTimeSlots);
        rulerItem.setAlarmTimeSlot(alarmTimeSlots);
        // These params replace the MATCH_PARENT pair set above, so itemHeight decides the final
        // row height.
        vh.rootView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight));
        // postInvalidate only schedules a redraw, so the zoom set on the next line is already in
        // place when the row draws.
        rulerItem.postInvalidate();
        rulerItem.setZoom(zoom);
    }
}
