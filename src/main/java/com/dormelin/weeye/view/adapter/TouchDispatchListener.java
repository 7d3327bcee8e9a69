/*
 * Routes touch events from many views through one listener, with type picking how the target is
 * cast and handled. Types 0 and 1 pause banner auto-scrolling while a finger is down or moving and
 * resume it on release or cancel. The intercom types stop an ongoing talk on release or cancel,
 * and some also restore icons and scrolling. Type 8 queues a preview refresh and forwards the
 * event to the controller's gesture detector, and it is the only branch that returns true. Every
 * other branch returns false, so the view's own touch handling still runs.
 */
package com.dormelin.weeye.view.adapter;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.king.logx.LogX;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.widget.LockableNestedScrollView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.IntercomView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairIntercomLargeView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetIntercomView;

import app.playback.TaskQueueHandler;
import app.playback.PreviewController;

import app.zaldavo.DelayedTask;


public final class TouchDispatchListener implements View.OnTouchListener {

    public final int type;
    /**
     * Its runtime class must match type, otherwise the cast in onTouch throws a ClassCastException
     * on the first touch.
     */
    public final Object target;

    public TouchDispatchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.type) {
            case 0:
                CarouselViewHolder bannerHolder = (CarouselViewHolder) this.target;
                // The codes are MotionEvent actions: 0 down, 1 up, 2 move, 3 cancel. getAction
                // keeps the pointer index, so a second finger going down gives 261 rather than 5
                // and matches no handled code.
                int action = event.getAction();
                // Down (0) and move (2) both fall through to the cancel calls below, up and cancel
                // schedule hiding, and any other code does nothing.
                if (action != 0) {
                    if (action == 1) {
                        bannerHolder.scheduleHide();
                        return false;
                    }
                    if (action != 2) {
                        if (action != 3) {
                            return false;
                        }
                        bannerHolder.scheduleHide();
                        return false;
                    }
                }
                bannerHolder.cancelAutoScroll();
                bannerHolder.cancelHide();
                return false;
            case 1:
                BannerViewHolder2 bannerHolder2 = (BannerViewHolder2) this.target;
                int action2 = event.getAction();
                // Same shape as type 0: down or move cancels the slide and stops auto-scroll,
                // while up or cancel restarts it.
                if (action2 != 0) {
                    if (action2 == 1) {
                        bannerHolder2.startAutoScroll();
                        return false;
                    }
                    if (action2 != 2) {
                        if (action2 != 3) {
                            return false;
                        }
                        bannerHolder2.startAutoScroll();
                        return false;
                    }
                }
                bannerHolder2.cancelSlide();
                bannerHolder2.stopAutoScroll();
                return false;
            case 3:
                BasePlayControlView feedView = (FeedIntercomView) this.target;
                int action3 = event.getAction();
                // Only release or cancel is acted on, and the talk is stopped only when a
                // play-control implementation is attached.
                if (action3 == 1 || action3 == 3) {
                    Log.i("tag", "===>发送");
                    if (feedView.getPlayControlImp() != null) {
                        feedView.getPlayControlImp().stopTalk();
                    }
                }
                return false;
            case 4:
                IntercomView intercomView = (IntercomView) this.target;
                Log.i("tag", "===>发送event:" + event.getAction());
                int action4 = event.getAction();
                if (action4 == 1 || action4 == 3) {
                    Log.i("tag", "===>发送");
                    // Scrolling is re-enabled on the pager and on a LockableNestedScrollView
                    // exactly three parents up; each level is null-checked, so a view outside that
                    // layout skips this step.
                    if (intercomView.getPlayControlImp() != null && (intercomView.getPlayControlImp().getPageView() instanceof NoScrollViewPager)) {
                        ((NoScrollViewPager) intercomView.getPlayControlImp().getPageView()).setScroll(true);
                    }
                    if (intercomView.getParent() != null && intercomView.getParent().getParent() != null && intercomView.getParent().getParent().getParent() != null && (intercomView.getParent().getParent().getParent() instanceof LockableNestedScrollView)) {
                        LockableNestedScrollView lockableNestedScrollView = (LockableNestedScrollView) intercomView.getParent().getParent().getParent();
                        lockableNestedScrollView.setScrollingEnabled(true);
                    }
                    if (intercomView.getPlayControlImp() != null) {
                        // The talk icon is restored before the talk is stopped, and only when a
                        // play-control implementation exists.
                        intercomView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, intercomView.talkIcon, null, null);
                        intercomView.getPlayControlImp().stopTalk();
                    }
                    // The talking flag is cleared even without a play-control implementation.
                    intercomView.inVoiceTalking = false;
                }
                return false;
            case 5:
                BabyIntercomView babyView = (BabyIntercomView) this.target;
                int action5 = event.getAction();
                if (action5 == 1 || action5 == 3) {
                    Log.i("tag", "===>发送");
                    if (babyView.getPlayControlImp() != null) {
                        babyView.getPlayControlImp().stopTalk();
                    }
                    babyView.inVoiceTalking = false;
                }
                return false;
            case 6:
                PairIntercomLargeView pairView = (PairIntercomLargeView) this.target;
                int action6 = event.getAction();
                if (action6 == 1 || action6 == 3) {
                    Log.i("tag", "===>发送");
                    TextView textView = pairView.tvPlayControl;
                    Resources resources = pairView.getContext().getResources();
                    // The icon is reset on every release or cancel, whether or not a play control
                    // is attached; the null theme asks Resources for the drawable without theming.
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.ic_pair_pronunciation_large_d, (Resources.Theme) null), null, null);
                    if (pairView.getPlayControlImp() != null) {
                        pairView.getPlayControlImp().stopTalk();
                    }
                }
                return false;
            case 7:
                BasePlayControlView petView = (PetIntercomView) this.target;
                int action7 = event.getAction();
                if (action7 == 1 || action7 == 3) {
                    Log.i("tag", "===>发送");
                    if (petView.getPlayControlImp() != null) {
                        petView.getPlayControlImp().stopTalk();
                    }
                }
                return false;
            // On release or cancel the refresh task is queued to the handler unless it has
            // stopped; the event always goes to the gesture detector and is consumed.
            case 8: {
                PreviewController controller = (PreviewController) this.target;
                int controllerAction = event.getAction();
                if (controllerAction == 1 || controllerAction == 3) {
                    TaskQueueHandler handler = controller.workerThread;
                    // With no worker handler, the refresh is skipped entirely.
                    if (handler != null) {
                        DelayedTask task = controller.refreshTask;
                        if (!handler.paused) {
                            // The task is appended first, then message 0 is sent to the handler.
                            handler.queue.add(task);
                            handler.sendEmptyMessage(0);
                        }
                    }
                }
                // The detector sees every action, down and move included, not just release or
                // cancel.
                controller.gestureDetector.onTouchEvent(event);
                return true;
            }
            default:
                // Any type not matched above, including 2, lands here and expects a
                // HuntIntercomView.
                HuntIntercomView huntView = (HuntIntercomView) this.target;
                int action8 = event.getAction();
                // As with the baby intercom, release or cancel stops the talk if a play control
                // exists and always clears the talking flag.
                if (action8 == 1 || action8 == 3) {
                    Log.i("tag", "===>发送");
                    if (huntView.getPlayControlImp() != null) {
                        huntView.getPlayControlImp().stopTalk();
                    }
                    huntView.inVoiceTalking = false;
                }
                return false;
        }
    }
}
