/*
 * Percentage loading overlay whose number climbs by a random step each time an animator produces a
 * new value. initViews must run first because it inflates the layout and assigns percentText,
 * which setText and onProgressUpdate both use, and the constructors do not call it.
 * onProgressUpdate is a static per-frame callback. On reaching 100 it stops the animator, resets
 * progress and hands completion to the adapter behind completeListener.
 */
package com.fenrofen.base.view;

import app.dispatch.CameraTask;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.adapter.ChimeMainAdapter;

import app.guide.CalendarMarkerC;

public class LoadingView extends FrameLayout {

    public CalendarMarkerC completeListener;
    public TextView percentText;
    public int progress=1;
    public ValueAnimator animator;
    public int lastAnimatedValue=0;

    public void setCompleteListener(CalendarMarkerC listener) {
        this.completeListener = listener;
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.dlg_loading, this);
        ProgressBar progressBar = findViewById(R.id.prodlg_loading_iv);
        progressBar.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.progress_loading_style));
        percentText = findViewById(R.id.loading_text);
        percentText.setText(progress+"%");
    }

    public void setText(String percent) {
        percentText.setText(percent);
    }
    public static void onProgressUpdate(LoadingView view, ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        // Repeated animated values are skipped, so progress advances only when the animator's
        // integer value changes.
        if (animatedValue != view.lastAnimatedValue) {
            view.lastAnimatedValue = animatedValue;
            view.progress += view.getRandomValue();

            // 更新TextView的文本
            if(view.progress<100) {
                view.percentText.setText(view.progress + "%");
            }else {
                if (view.animator != null) {
                    view.animator.cancel();
                    view.progress = 1;
                }

                if (view.completeListener != null) {
                    // completeListener must be a CameraTask whose owner is a ChimeMainAdapter, or
                    // these casts throw ClassCastException. The adapter is then told, in order,
                    // that progress is done, that its activity has dismissed loading, and finally
                    // the dismissal hook.
                    ChimeMainAdapter adapter = (ChimeMainAdapter) ((CameraTask) view.completeListener).owner;
                    adapter.onProgressComplete();
                    adapter.activity.dismissLoading();
                    adapter.onLoadingDismissed();
                }
            }
        }
    }
    private int getRandomValue() {
        // Math.random lies in [0,1), so the cast yields 0..4 and each step is 1..5.
        return (int)(Math.random() * 5) + 1;
    }
}
