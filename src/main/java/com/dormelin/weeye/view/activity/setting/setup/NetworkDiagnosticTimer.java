/*
 * Drives a fake progress display on the network diagnostic screen for up to 100 seconds. Each tick
 * adds a random step to the activity's playState and writes it as a percentage. When the value
 * reaches 100, or time runs out, the timer hides the loading views and shows the refresh button.
 * Both callbacks first check whether the activity is finishing or destroyed, so no view is touched
 * after that point.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;

public final class NetworkDiagnosticTimer extends CountDownTimer{

    public final NetworkDiagnosticActivity activity;

    public NetworkDiagnosticTimer(NetworkDiagnosticActivity activity){
        // Runs 100000 ms with a tick every 1000 ms, about 100 ticks. At the smallest step of 1 it
        // needs about 100 ticks to reach 100; at the largest step of 5 it needs 20.
        super(100000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish(){
        NetworkDiagnosticActivity diagnosticActivity = this.activity;
        if(diagnosticActivity.isFinishingOrDestroyed()){
            return;
        }else{
            // The reference is cleared so the activity does not keep a finished timer; the four
            // visibility calls give the same end state as the tick path.
            diagnosticActivity.countDownTimer = null;
            diagnosticActivity.loading_view.setVisibility(View.GONE);
            diagnosticActivity.tvProgress.setVisibility(View.GONE);
            diagnosticActivity.tvReconnectionDes.setVisibility(View.GONE);
            diagnosticActivity.btn_refresh.setVisibility(View.VISIBLE);
            return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished){
        NetworkDiagnosticActivity diagnosticActivity = this.activity;
        if(diagnosticActivity.isFinishingOrDestroyed()){
            return;
        }else{
            // advance the shown progress by 1 to 5 percent per tick
            diagnosticActivity.playState += (int)(Math.random() * 5.0 + 1.0);
            // For example, playState 97 plus a step of 4 gives 101. The timer then cancels itself,
            // so onFinish is not also reached, and it shows the end state directly.
            if(diagnosticActivity.playState >= 100){
                CountDownTimer timer = diagnosticActivity.countDownTimer;
                if(timer != null){
                    timer.cancel();
                    diagnosticActivity.countDownTimer = null;
                }

                diagnosticActivity.loading_view.setVisibility(View.GONE);
                diagnosticActivity.tvProgress.setVisibility(View.GONE);
                diagnosticActivity.tvReconnectionDes.setVisibility(View.GONE);
                diagnosticActivity.btn_refresh.setVisibility(View.VISIBLE);
            }else{
                // Below 100 the label is the description string, a space and the number, for
                // example that text followed by " 42%".
                TextView progressView = diagnosticActivity.tvProgress;
                progressView.setText(diagnosticActivity.getString(R.string.video_play_state_2_desc)+" "+diagnosticActivity.playState+"%");
            }

        }
    }
}
