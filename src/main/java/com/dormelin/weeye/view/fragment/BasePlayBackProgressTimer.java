/*
 * Advances a playback loading indicator by writing the fragment's loadingProgress directly, once
 * per second. When fakeProgress is set, progress rises by exactly one per tick and loading is
 * abandoned at 30. Otherwise it rises by a random 1 to 3, is capped at 100, and the state
 * description text is refreshed on each tick. Ticks do nothing once the playback activity reports
 * that playback has started. onFinish clears the fragment's timer reference unless the fragment is
 * already destroyed.
 */
package com.dormelin.weeye.view.fragment;

import android.os.CountDownTimer;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import java.util.Random;

public final class BasePlayBackProgressTimer extends CountDownTimer {
    public final BasePlayBackFragment fragment;
    public final boolean fakeProgress;

    /**
     * jms is the total countdown length in milliseconds, with one tick every 1000 ms; loading
     * selects the fake-progress mode.
     */
    public BasePlayBackProgressTimer(BasePlayBackFragment fragment, long jms, boolean loading) {
        super(jms, 1000L);
        this.fragment = fragment;
        this.fakeProgress = loading;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        BasePlayBackFragment basePlayBackFragment = this.fragment;
        if (basePlayBackFragment.isDestroyed) {
            return;
        }
        // When the countdown runs out, this clears the fragment's handle to the timer; it is
        // skipped for a destroyed fragment so that nothing is written to it.
        basePlayBackFragment.loadingCountDownTimer = null;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        BasePlayBackFragment playBackFragment = this.fragment;
        // Once playback has started, the indicator stops advancing, but the timer keeps ticking
        // until it is cancelled or finishes.
        if (playBackFragment.getPlayBackActivity().isPlayBackStarted) {
            return;
        }
        boolean z = this.fakeProgress;
        if (z) {
            playBackFragment.loadingProgress += 1;
        } else if (playBackFragment.lastStateType == 0) {
            BasePlayBackFragment basePlayBackFragment = this.fragment;
            int i = basePlayBackFragment.loadingProgress;
            Random random = basePlayBackFragment.random;
            // nextInt(3)+1 yields 1, 2 or 3. The other-state branch below adds the same step, so
            // lastStateType does not change the increment. For example, 99+3 = 102 is clamped to
            // 100.
            basePlayBackFragment.loadingProgress = i + random.nextInt(3) + 1;
            if (this.fragment.loadingProgress > 100) {
                this.fragment.loadingProgress = 100;
            }
        } else {
            BasePlayBackFragment otherStateFragment = this.fragment;
            int progress = otherStateFragment.loadingProgress;
            Random stateRandom = otherStateFragment.random;
            otherStateFragment.loadingProgress = progress + stateRandom.nextInt(3) + 1;
            if (this.fragment.loadingProgress > 100) {
                this.fragment.loadingProgress = 100;
            }
        }
        if (!z) {
            // The clamp makes exactly 100 reachable even when the random step overshoots. Reaching
            // it cancels the timer and sets the video view status to 1.
            if (this.fragment.loadingProgress == 100) {
                this.fragment.cancelLoadingTimer();
                this.fragment.setVideoViewStatus(1);
            }
            // The description for lastStateType is still refreshed on the tick that cancels the
            // timer.
            String str = this.fragment.getStateDesc(this.fragment.lastStateType);
            this.fragment.loadingStateDescTv.setText(str);
            return;
        }
        // fake progress gives up once it reaches 30
        if (this.fragment.loadingProgress == 30) {
            // A fake run steps by one, so the equality test with 30 is met exactly. The
            // connection-failure toast is shown only when currentType is 1.
            this.fragment.cancelLoadingTimer();
            this.fragment.setVideoViewStatus(1);
            if (this.fragment.currentType == 1) {
                CommonUtils2.showToast(this.fragment.getString(R.string.device_connect_err_fail), true);
            }
        }
    }
}
